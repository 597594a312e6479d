/*
 * Runs a multiple-choice letter quiz over an array of letters, asking one question per letter in
 * order. The question, correct and wrong counters live in the fragment. The result screen signals
 * through the "back" preference, which onResume reads to move on. Subclasses supply the letter
 * array and the sound path, so the same flow serves both languages.
 */
package com.learning.childschool;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Arabic letter quiz: one question a letter. Each plays the letter's sound and offers three
 * letters; an answer opens Resault, which sets "back" to "YES". When the quiz shows again with
 * that flag, it clears it and asks the next question; after the last it opens FinalResult and
 * starts again from the first letter.
 */
public class Training extends Fragment implements View.OnClickListener {

	Button[] choices = new Button[3];
	int question, correct, wrong;
	MediaPlayer player;

	protected String[] letters() {
		return Arabic.LETTERS;
	}

	/**
	 * Letter indexes count from 0 and files from 1: letter 0 plays Arabic/1.mp3.
	 */
	protected String sound(int letter) {
		return "Arabic/" + (letter + 1) + ".mp3";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.training, container, false);
		Main.getInstance().sharedPreferancesCreator(getActivity(), "ishome", "Training");
		int[] ids = {R.id.choice_1, R.id.choice_2, R.id.choice_3};
		for (int i = 0; i < 3; i++) {
			choices[i] = rootView.findViewById(ids[i]);
			choices[i].setOnClickListener(this);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A resume without the flag, such as the first one, repeats the current question instead
		// of moving on.
		if ("YES".equals(getActivity().getSharedPreferences(Main.PREFS, Context.MODE_PRIVATE).getString("back", null))) {
			Main.getInstance().sharedPreferancesCreator(getActivity(), "back", "NO");
			// With 26 letters, answering question 25 makes question 26, which ends the quiz. The
			// counters are reset before the start, so the next resume asks letter 0 again.
			if (++question == letters().length) {
				Intent in = new Intent(getActivity(), FinalResult.class);
				in.putExtra("Correct", correct);
				in.putExtra("Wrong", wrong);
				question = correct = wrong = 0;
				startActivity(in);
				return;
			}
		}
		ask();
	}

	/** Shows the right letter and two others in random places, and plays the right letter's sound. */
	private void ask() {
		String right = letters()[question];
		List<String> others = new ArrayList<String>(Arrays.asList(letters()));
		// The right letter is removed so that neither distractor matches it; the array needs at
		// least three letters.
		others.remove(right);
		Collections.shuffle(others);
		List<String> shown = new ArrayList<String>(Arrays.asList(right, others.get(0), others.get(1)));
		Collections.shuffle(shown);
		for (int i = 0; i < 3; i++) {
			choices[i].setText(shown.get(i));
		}
		player = Main.play(getActivity(), player, sound(question));
	}

	@Override
	public void onClick(View v) {
		boolean isTrue = ((Button) v).getText().toString().equals(letters()[question]);
		if (isTrue) {
			correct++;
		} else {
			wrong++;
		}
		Intent in = new Intent(getActivity(), Resault.class);
		in.putExtra("IsTrue", String.valueOf(isTrue));
		// Count is the 1-based number of the question just answered.
		in.putExtra("Count", question + 1);
		startActivity(in);
	}
}
