/*
 * Lists the song titles of one language and plays the tapped song from the assets. The "WHO" extra
 * picks both the title array and the file prefix. Main.play releases the previous player first, so
 * the activity holds at most one player at a time.
 */
package com.learning.childschool;

import android.app.ListActivity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The song list of the language named by the extra "WHO" ("Arab" or "Eng"): titles from the
 * arab_songs or eng_songs; song i plays songs/WHO(i+1).mp3, stopping the one before.
 */
public class Arab_song extends ListActivity {

	String who;
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		who = getIntent().getStringExtra("WHO");
		boolean arab = who.equals("Arab");
		String[] songs = getResources().getStringArray(arab ? R.array.arab_songs : R.array.eng_songs);
		setListAdapter(new ArrayAdapter<String>(this, arab ? R.layout.text_righit : R.layout.text_style, songs));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Positions count from 0 and files from 1, so the first item of the "Arab" list plays
		// songs/Arab1.mp3.
		player = Main.play(this, player, "songs/" + who + (position + 1) + ".mp3");
	}
}
