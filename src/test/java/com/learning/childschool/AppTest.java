/*
 * Drives the whole app through Robolectric. A Main is built before each test, and helpers tap
 * views, run the main looper and fetch the fragment in content_frame. Every MediaPlayer created is
 * recorded in order, so a test can check that the newest one plays a given asset and that older
 * ones were released. Activities started by the app are rebuilt from their intents with started,
 * since Robolectric does not launch them itself. The tests cover the home panels, letter pages,
 * song lists, back navigation, both quizzes and the grade bounds.
 */
package com.learning.childschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	final List<MediaPlayer> players = new ArrayList<>();
	ActivityController<Main> controller;
	Main main;

	@Before
	public void start() {
		// The host has no decoder: every data source plays, named by its offset in the assets.
		DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
		// Gives every source a default MediaInfo so that the shadow player accepts it.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		// Players are kept in creation order, so the last entry is always the newest player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	Fragment shown() {
		// Fragment commits are posted to the main looper, so the looper is run first; otherwise
		// the old fragment would still be found.
		idle(0);
		return main.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	void tapItem(ListView list, int position) {
		list.performItemClick(null, position, 0);
		idle(0);
	}

	/** Opens a home panel's menu by its icon and taps one of its items. */
	void menu(int icon, int list, int position) {
		tap(main, icon);
		tapItem(main.findViewById(list), position);
	}

	ListView fragmentList() {
		return shown().getView().findViewById(android.R.id.list);
	}

	void assertPlays(String asset) throws Exception {
		// Only the newest player is checked, and the asset is matched by its start offset, the
		// name the transform above gives it.
		MediaPlayer player = players.get(players.size() - 1);
		assertTrue(player.isPlaying());
		String offset = String.valueOf(main.getAssets().openFd(asset).getStartOffset());
		assertEquals(DataSource.toDataSource(offset), shadowOf(player).getDataSource());
	}

	void assertReleased(MediaPlayer player) {
		// A released shadow player reaches the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	int picture(Activity activity, int id) {
		// Returns the resource id the image view's drawable was created from, for comparison with
		// R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	<T extends Activity> T started(Activity from, Class<T> type) {
		// Takes the next intent the activity started, checks its target class and builds that
		// activity from it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void startsOnHomePageWithBothPanelsClosed() {
		assertTrue(shown() instanceof MainPage);
		assertFalse(main.findViewById(R.id.viewframe).isShown());
		assertFalse(main.findViewById(R.id.arabviewframe).isShown());
	}

	@Test
	public void panelsToggleOnIconAndOnSurroundingTouch() {
		View english = main.findViewById(R.id.viewframe), arabic = main.findViewById(R.id.arabviewframe);
		tap(main, R.id.viewimg);
		assertTrue(english.isShown());
		ListView list = main.findViewById(R.id.listView1);
		assertEquals("Letters", list.getAdapter().getItem(0));
		assertEquals(3, list.getCount());
		tap(main, R.id.viewimg);
		assertFalse(english.isShown());
		tap(main, R.id.arabviewimg);
		assertTrue(arabic.isShown());
		assertEquals("الحروف", ((ListView) main.findViewById(R.id.arablistView)).getAdapter().getItem(0));
		// The test expects a touch at x=1 on LinearLayout2 to close the Arabic panel, and a touch
		// at the right edge of Linre to open the English one.
		touch(R.id.LinearLayout2, 1);
		assertFalse(arabic.isShown());
		touch(R.id.Linre, main.findViewById(R.id.Linre).getWidth() - 1);
		assertTrue(english.isShown());
	}

	void touch(int panel, int x) {
		// Only a down event at height 1 is sent; obtain takes the down time, event time, action,
		// x, y and meta state.
		main.findViewById(panel).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
	}

	@Test
	public void backOnHomePageLeavesTheApp() {
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void englishLetterPagePlaysItsLetterAndRepeats() throws Exception {
		menu(R.id.viewimg, R.id.listView1, 0);
		assertEquals(26, fragmentList().getCount());
		tapItem(fragmentList(), 1);
		assertTrue(shown() instanceof EnglishLet);
		assertEquals(R.drawable.eng_b, picture(main, R.id.arpic));
		assertPlays("English/B.mp3");
		View repeat = main.findViewById(R.id.btn_ar_let_repeat);
		assertFalse(repeat.isClickable());
		// After 2500 ms of looper time, the repeat button is expected to be clickable.
		idle(2500);
		assertTrue(repeat.isClickable());
		int before = players.size();
		tap(main, R.id.btn_ar_let_repeat);
		assertEquals(before + 1, players.size());
		assertPlays("English/B.mp3");
		// before - 1 is the player created when the page opened; the repeat must release it before
		// playing again.
		assertReleased(players.get(before - 1));

		main.onBackPressed();
		idle(0);
		// Going back to the list must release the letter page's player.
		assertReleased(players.get(before));
		tapItem(fragmentList(), 25);
		assertEquals(R.drawable.eng_z, picture(main, R.id.arpic));
		assertPlays("English/Z.mp3");
	}

	@Test
	public void exampleButtonOpensTheAnimalWithItsWord() throws Exception {
		menu(R.id.viewimg, R.id.listView1, 0);
		tapItem(fragmentList(), 1);
		idle(2500);
		tap(main, R.id.btn_first);
		ActivityController<ImageViewer> shown =
				Robolectric.buildActivity(ImageViewer.class, shadowOf(main).getNextStartedActivity()).setup();
		ImageViewer viewer = shown.get();
		assertEquals(R.drawable.bear, picture(viewer, R.id.img_example_let));
		assertFalse(viewer.findViewById(R.id.btn_example_repeat).isClickable());
		// The example sound is expected to start within 500 ms of opening the viewer.
		idle(500);
		assertPlays("engexam/bear.mp3");
		idle(1500);
		int before = players.size();
		tap(viewer, R.id.btn_example_repeat);
		idle(500);
		assertEquals(before + 1, players.size());
		assertPlays("engexam/bear.mp3");
		assertReleased(players.get(before - 1));
		// Destroying the viewer must release its last player.
		shown.destroy();
		assertReleased(players.get(before));
	}

	@Test
	public void backGoesFromLetterPageToListToHome() {
		menu(R.id.viewimg, R.id.listView1, 0);
		tapItem(fragmentList(), 3);
		main.onBackPressed();
		assertTrue(shown() instanceof English);
		main.onBackPressed();
		assertTrue(shown() instanceof MainPage);
		assertFalse(main.isFinishing());
	}

	@Test
	public void arabicLettersOpenTheirPictureAndSound() throws Exception {
		menu(R.id.arabviewimg, R.id.arablistView, 0);
		assertEquals(28, fragmentList().getCount());
		assertEquals("ي", fragmentList().getAdapter().getItem(27));
		// Letters 1 and 28 check both ends of the 1-based file numbering.
		for (int letter : new int[] {1, 28}) {
			tapItem(fragmentList(), letter - 1);
			ImageViewer viewer = started(main, ImageViewer.class);
			assertEquals(main.getResources().getIdentifier("arab_" + letter, "drawable", main.getPackageName()),
					picture(viewer, R.id.img_example_let));
			idle(500);
			assertPlays("Arabic/" + letter + ".mp3");
		}
		main.onBackPressed();
		assertTrue(shown() instanceof MainPage);
	}

	@Test
	public void songListsPlayTheTappedSong() throws Exception {
		menu(R.id.arabviewimg, R.id.arablistView, 1);
		Arab_song arab = started(main, Arab_song.class);
		assertEquals("أنشودة الحروف", arab.getListAdapter().getItem(0));
		tapItem(arab.getListView(), 0);
		assertPlays("songs/Arab1.mp3");
		menu(R.id.viewimg, R.id.listView1, 1);
		Arab_song english = started(main, Arab_song.class);
		tapItem(english.getListView(), 0);
		MediaPlayer first = players.get(players.size() - 1);
		// The English list uses the same Arab_song class; tapping item 2 plays Eng3 and releases
		// the player from the item 0 tap.
		tapItem(english.getListView(), 2);
		assertPlays("songs/Eng3.mp3");
		assertReleased(first);
	}

	/** Answers a whole quiz, wrong on the first {@code wrong} questions, and returns the grade screen. */
	FinalResult quiz(Training training, String sounds, int wrong) throws Exception {
		String[] letters = training.letters();
		for (int question = 0; question < letters.length; question++) {
			// Arabic sounds are numbered from 1 and English ones are named by letter, so question
			// 0 expects Arabic/1.mp3 or English/A.mp3.
			assertPlays(sounds + (sounds.equals("Arabic/") ? question + 1 + "" : letters[question]) + ".mp3");
			if (question > 0) {
				assertReleased(players.get(players.size() - 2));
			}
			for (Button choice : training.choices) {
				// Clicks the right letter when the question should be answered correctly and
				// otherwise the first wrong one. With wrong set to 2, questions 0 and 1 are
				// missed.
				if (choice.getText().equals(letters[question]) != question < wrong) {
					choice.performClick();
					break;
				}
			}
			// Pausing first means the resume after the result screen runs onResume, which reads
			// the back flag set by the tap on the result picture.
			controller.pause();
			Resault resault = started(main, Resault.class);
			assertEquals(question < wrong ? R.drawable.wronganswer : R.drawable.correctanswer,
					picture(resault, R.id.img_corr_or_no));
			tap(resault, R.id.img_corr_or_no);
			assertTrue(resault.isFinishing());
			controller.resume();
		}
		FinalResult result = started(main, FinalResult.class);
		// The quiz resets its counter when it opens the grade screen.
		assertEquals(0, training.question);
		return result;
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void englishQuizEndsInItsGrade() throws Exception {
		menu(R.id.viewimg, R.id.listView1, 2);
		// 26 questions with 2 missed give 24 correct answers.
		FinalResult result = quiz((TrainingEnglish) shown(), "English/", 2);
		assertEquals("Correct Answer : 24", text(result, R.id.correct_ans));
		assertEquals("Wrong Answer : 2", text(result, R.id.wrong_ans));
		assertEquals("Good", text(result, R.id.txt_good_orNo));
		main.onBackPressed();
		assertTrue(shown() instanceof MainPage);
	}

	@Test
	public void arabicQuizEndsInItsGradeAndStartsAgain() throws Exception {
		menu(R.id.arabviewimg, R.id.arablistView, 2);
		Training training = (Training) shown();
		assertEquals("ممتاز", text(quiz(training, "Arabic/", 0), R.id.txt_good_orNo));
		// The back flag is now NO, so this resume asks the first letter again.
		controller.pause().resume();
		assertPlays("Arabic/1.mp3");
	}

	String grade(int correct, int wrong) {
		Intent intent = new Intent(main, FinalResult.class).putExtra("Correct", correct).putExtra("Wrong", wrong);
		return text(Robolectric.buildActivity(FinalResult.class, intent).setup().get(), R.id.txt_good_orNo);
	}

	@Test
	public void gradesFollowTheirBounds() {
		assertEquals("Excellent", grade(26, 0));
		assertEquals("Good", grade(23, 3));
		assertEquals("Acceptable", grade(22, 4));
		assertEquals("جيد", grade(25, 3));
		assertEquals("مقبول", grade(24, 4));
		assertEquals("", grade(10, 5));
	}
}
