/*
 * Lists A to Z in content_frame and, on a tap, swaps in the letter page.
 */
package com.learning.childschool;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The English letter list, A to Z. A letter's position and picture go into the host activity's
 * intent, where EnglishLet reads them.
 */
public class English extends ListFragment {

	static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Main.getInstance().sharedPreferancesCreator(getActivity(), "ishome", "Letters");
		setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.text_style, LETTERS));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The extras go on the activity's own intent, not on fragment arguments, so they must be
		// written before the replace. Position 1 gives "B" and the drawable eng_b.
		getActivity().getIntent().putExtra("LABEL", position)
				.putExtra("id", getResources().getIdentifier("eng_" + LETTERS[position].toLowerCase(), "drawable", getActivity().getPackageName()));
		getFragmentManager().beginTransaction().replace(R.id.content_frame, new EnglishLet()).commit();
	}
}
