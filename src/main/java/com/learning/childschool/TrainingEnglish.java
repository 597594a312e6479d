/*
 * Reuses Training's quiz with the English letters; letter 1 plays English/B.mp3.
 */
package com.learning.childschool;

/**
 * The English letter quiz: Training over A to Z with the sounds English/A.mp3 to English/Z.mp3.
 */
public class TrainingEnglish extends Training {

	@Override
	protected String[] letters() {
		return English.LETTERS;
	}

	@Override
	protected String sound(int letter) {
		return "English/" + English.LETTERS[letter] + ".mp3";
	}
}
