/*
 * Lists the Arabic letters and opens each one full-screen in ImageViewer, passing its drawable id
 * and asset path in the intent.
 */
package com.learning.childschool;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The 28 Arabic letters, right-aligned. A letter opens ImageViewer with its picture arab_N and
 * its sound Arabic/N.mp3, N counting from 1.
 */
public class Arabic extends ListFragment {

	/**
	 * Splitting on the empty pattern gives one string per character, 28 entries here; Training
	 * also uses this array as its quiz.
	 */
	static final String[] LETTERS = "ابتثجحخدذرزسشصضطظعغفقكلمنهوي".split("");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// "Arabic" is neither "Home" nor "English", so the back key from this list returns to the
		// home page.
		Main.getInstance().sharedPreferancesCreator(getActivity(), "ishome", "Arabic");
		setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.text_righit, LETTERS));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent in = new Intent(getActivity(), ImageViewer.class);
		// getIdentifier returns 0 when no arab_N drawable exists.
		in.putExtra("imgres", getResources().getIdentifier("arab_" + (position + 1), "drawable", getActivity().getPackageName()));
		in.putExtra("sound", "Arabic/" + (position + 1) + ".mp3");
		startActivity(in);
	}
}
