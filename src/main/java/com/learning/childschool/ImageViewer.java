/*
 * Shows an example picture from the imgres extra and plays the asset path from the sound extra,
 * both sent by EnglishLet. playWithHandler schedules each playback and locks the repeat button
 * around it. whatsound keeps one MediaPlayer in player, and onDestroy releases it.
 */
package com.learning.childschool;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;

public class ImageViewer extends Activity {
	
	ImageView img;
	ImageButton repeat;
	AssetManager mngr;
	AssetFileDescriptor afd;
	String sounds;
	MediaPlayer player;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		initialize();
	   Bundle extras = getIntent().getExtras();
	   // The asset path is kept in sounds so that every delayed replay reuses it.
	   sounds = extras.getString("sound");
	   int src  = extras.getInt("imgres");
	   img.setImageResource(src);
	   repeat.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			playWithHandler();
		}
	});
	   // After the listener, which would make repeat clickable again.
	   playWithHandler();
	}
	
	private void initialize() {
		img = findViewById(R.id.img_example_let);
		repeat= findViewById(R.id.btn_example_repeat);
	}
	
	/**
	 * Both delays count from this call: the sound starts at 500 ms and repeat is enabled again at
	 * 2000 ms, so the button stays locked for about 1.5 s after playback begins. Taps made while
	 * it is locked are ignored.
	 */
	private void playWithHandler() {
		repeat.setClickable(false);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				whatsound(sounds);
				
			}
			
		}, 500);

		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				repeat.setClickable(true);
				
			}
			
		}, 2000);
	}
	/**
	 * Each call builds a new MediaPlayer for the asset, releasing the one before. An IOException,
	 * such as a missing file, is only printed.
	 */
	public void whatsound(String filename){
		try{ 
			afd = getAssets().openFd(filename);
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
	protected void onDestroy() {
		super.onDestroy();
		// Stops and frees the last player so that no sound keeps playing after the activity is
		// gone.
		if (player != null) player.release();
	}

}
