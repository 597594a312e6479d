/*
 * Shows the correct-answer picture when the IsTrue extra equals the string true, and the
 * wrong-answer picture otherwise; tapping the picture closes the screen. It also passes key back
 * with value YES to Main's sharedPreferancesCreator.
 */
package com.learning.childschool;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Resault extends Activity {
	

		ImageView image;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState); 
			setContentView(R.layout.resault);
			image = findViewById(R.id.img_corr_or_no);
			Main.getInstance().sharedPreferancesCreator(this, "back", "YES");
			Bundle extras = getIntent().getExtras();
			String value = extras.getString("IsTrue");
			extras.getInt("Count");
			// Any value other than exactly true, including TRUE, shows the wrong-answer image.
			if (value.equals("true")) {
				image.setImageResource(R.drawable.correctanswer);
			}else{
				image.setImageResource(R.drawable.wronganswer);
			}
			image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	

		@Override
		protected void onStop() {
			
			super.onStop();
		}
	}
