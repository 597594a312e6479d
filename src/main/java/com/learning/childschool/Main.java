/*
 * Hosts the app's fragment screens in one content_frame and routes the back key by a string that
 * each screen saves in shared preferences. Screens call sharedPreferancesCreator on creation, so
 * the last screen shown decides what back does. play is the shared audio helper: each caller keeps
 * the returned player and passes it back on the next call, so the old player is released first.
 */
package com.learning.childschool;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;

import java.io.IOException;

/**
 * Launcher activity: shows the home page, and the screens that replace it, in content_frame.
 * Each screen stores its "ishome" value through sharedPreferancesCreator; the back key reads it.
 */
public class Main extends Activity {

	static final String PREFS = "childschool";
	private static Main instance;

	/** Hands back a Main for its preference writer, also when no Main has been started. */
	public static Main getInstance() {
		if (instance == null) {
			instance = new Main();
		}
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		show(new MainPage());
	}

	/**
	 * Uses only the given context's preferences file, so any Main, even one from getInstance,
	 * writes to the same store; apply saves without blocking.
	 */
	public void sharedPreferancesCreator(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(key, value).apply();
	}

	/** "Home" leaves the app, "English" (a letter page) goes back to the letter list, any other screen to the home page. */
	@Override
	public void onBackPressed() {
		// With nothing stored yet, the default "Home" applies, so the first back press finishes
		// the activity.
		String ishome = getSharedPreferences(PREFS, MODE_PRIVATE).getString("ishome", "Home");
		if (ishome.equals("Home")) {
			super.onBackPressed();
		} else {
			show(ishome.equals("English") ? new English() : new MainPage());
		}
	}

	private void show(Fragment fragment) {
		getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}

	/**
	 * Releases the replaced player, if any, and plays an asset through a new MediaPlayer, as the
	 * letter screens do; an IOException is only printed.
	 */
	static MediaPlayer play(Context context, MediaPlayer replaced, String filename) {
		if (replaced != null) {
			replaced.release();
		}
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor afd = context.getAssets().openFd(filename)) {
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The player is returned even when the asset failed to open, so the caller can still
		// release it on its next call.
		return player;
	}
}
