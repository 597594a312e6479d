/*
 * Shows the quiz result from the Correct and Wrong extras, with a grade word, while the stars view
 * animates. The total chooses the language: 28 questions give Arabic texts, 26 give English texts,
 * and any other total leaves the text views as the layout set them.
 */
package com.learning.childschool;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class FinalResult extends Activity{

	
	TextView txt_good,txt_corr,txt_wron;
	 View view;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_result);
		initialize();
		 Animation anim =AnimationUtils.loadAnimation(this, R.anim.movetext);
		view.startAnimation(anim);
		Bundle extras = getIntent().getExtras();
		int corr = extras.getInt("Correct");
		int wro = extras.getInt("Wrong");
		// Arabic grading: all 28 correct gives the top word, 25 to 27 gives the middle word, and
		// 24 or fewer gives the lowest.
		if ( ( corr + wro )  == 28) {
			txt_corr.setText("أجوبتك الصحيحه هي : "+corr);
			txt_wron.setText("أجوبتك الخاطئه هي : "+wro);
			if (corr == 28) {
				txt_good.setText("ممتاز");
			}else if(corr < 28 && corr > 24){
				
				txt_good.setText("جيد");
			}else{
				txt_good.setText("مقبول");
			}
		}else if(( corr + wro )  == 26){
			
			txt_corr.setText("Correct Answer : "+corr);
			txt_wron.setText("Wrong Answer : "+wro);
			// For example, corr 24 with wro 2 sums to 26, and 24 > 22 gives Good; 22 or fewer
			// gives Acceptable.
			if (corr == 26) {
				txt_good.setText("Excellent");
			}else if(corr < 26 && corr > 22){
				
				txt_good.setText("Good");
			}else{
				txt_good.setText("Acceptable");
			}
		}
	}
	private void initialize() {
		view  = findViewById(R.id.rel_stars);
		txt_good = findViewById(R.id.txt_good_orNo);
		txt_corr = findViewById(R.id.correct_ans);
		txt_wron = findViewById(R.id.wrong_ans);
	}
}
