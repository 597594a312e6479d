/*
 * Shows the image resource passed in the hosting activity's id extra and plays a sound chosen by
 * the LABEL extra, held in po: value 0 plays English/A.mp3 and value 25 plays English/Z.mp3. The
 * same po selects matching entries from the two parallel 26-entry arrays firstImage and
 * firstSound, which onClick sends to ImageViewer. The repeat and example buttons are locked for
 * 2.5 seconds each time sounds runs. whatsound keeps a single MediaPlayer in player, and onDestroy
 * releases it.
 */
package com.learning.childschool;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;

@SuppressLint("NewApi") public class EnglishLet extends Fragment implements View.OnClickListener{
	
	
	ImageView img;
	AssetManager mngr;
	AssetFileDescriptor afd;
	MediaPlayer player;
	ImageButton repeat;ImageButton first;
	ImageButton last;ImageButton middle;
	/**
	 * Index from 0 to 25 read from the LABEL extra; it selects both the case in sounds and the
	 * entries in the two arrays below.
	 */
	int po;
	
	/**
	 * Entry i must line up with firstSound[i] and with case i in sounds; both arrays hold 26
	 * entries.
	 */
	public	int[] firstImage= {R.drawable.aligator,R.drawable.bear,R.drawable.cat,R.drawable.dog,
			R.drawable.elephant,R.drawable.fish,R.drawable.girafee,R.drawable.horse,R.drawable.iguana
			,R.drawable.jaguar,R.drawable.kangaroo,R.drawable.lion,R.drawable.monkey,R.drawable.newt,
			R.drawable.octupos,R.drawable.panda,R.drawable.quail,R.drawable.rabbit,R.drawable.snake,
			R.drawable.toucan,R.drawable.unicorn,R.drawable.vulture,R.drawable.worm,R.drawable.xerus,
			R.drawable.yak,R.drawable.zebra
		};
	/**
	 * Asset paths under engexam/ that ImageViewer plays; each one is sent together with the image
	 * at the same index.
	 */
	public	String[] firstSound={"engexam/aligator.mp3","engexam/bear.mp3","engexam/cat.mp3","engexam/dog.mp3","engexam/elephant.mp3",
			"engexam/fish.mp3","engexam/giraffe.mp3","engexam/horse.mp3","engexam/iguana.mp3","engexam/jaguar.mp3","engexam/kangaroo.mp3"
			,"engexam/lion.mp3","engexam/monkey.mp3","engexam/newt.mp3",
			"engexam/octupos.mp3","engexam/panda.mp3","engexam/quail.mp3","engexam/rabbit.mp3",
			"engexam/snake.mp3","engexam/toucan.mp3","engexam/unicorn.mp3","engexam/vulture.mp3","engexam/worm.mp3","engexam/xerus.mp3",
			"engexam/yak.mp3","engexam/zebra.mp3"
		};

	@Override
	public View onCreateView (LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.ar_let, container, false);
		initialize(rootView);
		// The extras come from the hosting activity's Intent, not from fragment arguments; a
		// missing LABEL reads as 0, so the A sound plays.
		Bundle bundle = getActivity().getIntent().getExtras();
		po = bundle.getInt("LABEL");
		int id = bundle.getInt("id");
		img.setImageResource(id);
		repeat.setOnClickListener(this);
		first.setOnClickListener(this);
		// After the listeners, which would make the buttons clickable again.
		sounds(po);
		return rootView;
	}
	private void initialize(View rootView) {
		
		// Passes key ishome with value English to Main's sharedPreferancesCreator; MainPage passes
		// Home under the same key.
		Main.getInstance().sharedPreferancesCreator(getActivity(), "ishome", "English");
		img = rootView.findViewById(R.id.arpic);
		repeat = rootView.findViewById(R.id.btn_ar_let_repeat);
		first =rootView.findViewById(R.id.btn_first);
	
		}
	
	private void sounds(int po){
		 
		// Maps po 0 to 25 to English/A.mp3 through English/Z.mp3; any other value matches no case
		// and plays nothing, yet the buttons below are still locked.
		switch(po){
		case 0:
		       whatsound("English/A.mp3");
			break;
		case 1:
		       whatsound("English/B.mp3");
		break;
		case 2:
		       whatsound("English/C.mp3");
		break;
		case 3:
		       whatsound("English/D.mp3");
		break;
		case 4:
		       whatsound("English/E.mp3");
		break;
		case 5:
		       whatsound("English/F.mp3");
		break;
		case 6:
		       whatsound("English/G.mp3");
		break;
		case 7:
		       whatsound("English/H.mp3");
		break;
		case 8:
		       whatsound("English/I.mp3");
		break;
		case 9:
		       whatsound("English/J.mp3");
		break;
		case 10:
		       whatsound("English/K.mp3");
		break;
		
		case 11:
		       whatsound("English/L.mp3");
		break;
		case 12:
		       whatsound("English/M.mp3");
		break;
		case 13:
		       whatsound("English/N.mp3");
		break;
		case 14:
		       whatsound("English/O.mp3");
		break;
		case 15:
		       whatsound("English/P.mp3");
		break;
		case 16:
		       whatsound("English/Q.mp3");
		break;
		case 17:
		       whatsound("English/R.mp3");
		break;
		case 18:
		       whatsound("English/S.mp3");
		break;
		case 19:
		       whatsound("English/T.mp3");
		break;
		case 20:
		       whatsound("English/U.mp3");
		break;
		case 21:
		       whatsound("English/V.mp3");
		break;
		case 22:
		       whatsound("English/W.mp3");
		break;
		case 23:
		       whatsound("English/X.mp3");
		break;
		case 24:
		       whatsound("English/Y.mp3");
		break;
		case 25:
		       whatsound("English/Z.mp3");
		break;
	   }	
		
	   // keep the buttons disabled while the letter sound plays
	   repeat.setClickable(false);
	   first.setClickable(false);
	   // The unlock is a fixed 2500 ms after playback is requested and does not depend on the
	   // clip's length; the Handler posts back to the thread that created it.
	   new Handler().postDelayed(new Runnable() {
	   
			@Override
			public void run() {
				repeat.setClickable(true);
				first.setClickable(true);
			
			}
		}, 2500);
	}
/**
 * Each call opens the asset and creates a new MediaPlayer, releasing the one held in player.
 * A missing asset makes openFd throw IOException, which is only printed, so no sound plays.
 */
public void whatsound(String filename){
	try{ 
		afd = getActivity().getAssets().openFd(filename);
		// openFd runs first, so when it throws the previous player is left playing untouched;
		// releasing before creating keeps at most one player in this field.
		if (player != null) player.release();
		player = new MediaPlayer();
		player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		afd.close();
		player.setLooping(false);
		player.prepare();
		player.start();
	}catch (IOException e) {
		e.printStackTrace(); 
	}
}
@Override
public void onDestroy() {
	super.onDestroy();
	// Releases the last player so its playback does not outlive the fragment.
	if (player != null) player.release();
}
@Override
public void onClick(View v) {
	switch (v.getId()) {
	// Sends the picture and sound for index po to ImageViewer, which reads them back from the
	// imgres and sound extras.
	case R.id.btn_first:
		Intent inte = new Intent(getActivity(),ImageViewer.class);
		inte.putExtra("imgres", firstImage[po]);
		inte.putExtra("sound", firstSound[po]);
		startActivity(inte);
		
		break;
	case R.id.btn_ar_let_repeat:
	     // Going through sounds applies the 2.5 s lock again, and while the button is unclickable
	     // a second tap cannot queue another playback.
	     sounds(po);
		
		break;

	default:
		break;
	}
	
}
}
