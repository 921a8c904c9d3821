/*
 * Plays real rounds of PlayGame on the bundled question banks and checks what a round shows, how
 * answers lock and move on, the clock, the practice rules and the back warning. Most tests end by
 * reading the "ArrayList Content Question" extra the round hands to LoadScore, rebuilt into
 * ContentQuestions by handedOn, so the checks cover exactly what the results screen receives. The
 * bank helper reads the same raw XML with the app's XMLParser to know each question's level and
 * right answer. The round's clock is a Timer on its own thread, so tick sleeps real time and then
 * idles the main looper for the work it posted there, and every controller is kept so stopClocks
 * can pause each one after the test.
 */
package com.melvomex.app.belamtoan;

import static com.melvomex.app.belamtoan.Screens.press;
import static com.melvomex.app.belamtoan.Screens.release;
import static com.melvomex.app.belamtoan.Screens.started;
import static com.melvomex.app.belamtoan.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

	/**
	 * Every controller opened in a test, so each one can be paused afterwards and its Timer
	 * stopped before the next test.
	 */
	private final List<ActivityController<PlayGame>> games = new ArrayList<>();

	@Before
	public void setUp() {
		Screens.allowSounds();
	}

	/** onPause cancels the round's clock, a Timer on a thread of its own. */
	@After
	public void stopClocks() {
		for (ActivityController<PlayGame> game : games) {
			game.pause();
		}
	}

	private PlayGame play(String strModelPlay, String strPlayMode, String strLevelPlay, int intNumQues, int intTimePlay) {
		Intent intent = new Intent().putExtra("ModelPlay", strModelPlay).putExtra("PlayMode", strPlayMode)
				.putExtra("LevelPlay", strLevelPlay).putExtra("NumQues", intNumQues).putExtra("TimePlay", intTimePlay);
		// setup takes the activity through create, start and resume, so the round is on screen and
		// playing when the test gets it.
		ActivityController<PlayGame> game = Robolectric.buildActivity(PlayGame.class, intent).setup();
		games.add(game);
		return game.get();
	}

	/** Content to {level, right answer}, read with the app's own parser. */
	private static Map<String, String[]> bank(int intRaw) throws Exception {
		// Only the first entry of a question's first table is used: its key is the level and its
		// value the content, which becomes the map key; the right answer sits in the second table
		// under "1". A Hard Calculus question has level "3".
		XMLParser parser = new XMLParser();
		parser.Parse(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(RuntimeEnvironment.getApplication().getResources().openRawResource(intRaw)));
		Map<String, String[]> bank = new HashMap<>();
		for (ArrayList<Hashtable<String, String>> ques : parser.getAllQuestion()) {
			Map.Entry<String, String> content = ques.get(0).entrySet().iterator().next();
			bank.put(content.getValue(), new String[] { content.getKey(), ques.get(1).get("1") });
		}
		return bank;
	}

	/** The answers that the round handed on to LoadScore. */
	private static List<ContentQuestions> handedOn(PlayGame game) {
		List<ContentQuestions> list = new ArrayList<>();
		// Pops the LoadScore intent, splits on "@:@:@" and parses each piece with convertString,
		// the inverse of toString that RulesTest round-trips.
		for (String strQues : started(game, LoadScore.class).getStringExtra("ArrayList Content Question").split("@:@:@")) {
			ContentQuestions contQues = new ContentQuestions();
			contQues.convertString(strQues);
			list.add(contQues);
		}
		return list;
	}

	private static RadioButton[] radios(PlayGame game) {
		return new RadioButton[] { game.findViewById(R.id.radPlayGameA), game.findViewById(R.id.radPlayGameB),
				game.findViewById(R.id.radPlayGameC), game.findViewById(R.id.radPlayGameD) };
	}

	private static int buttonImage(RadioButton rad) {
		// The radio's button drawable is inflated from a state image; its resource id tells which
		// state the radio shows.
		return shadowOf(rad.getButtonDrawable()).getCreatedFromResId();
	}

	private static void tick(long millis) throws InterruptedException {
		Thread.sleep(millis);
		// Sleeping lets the Timer thread run; idling then runs what it posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void testRoundDrawsFromTheModesBankAndShowsEachKind() throws Exception {
		// Each mode is paired with its raw bank, and each round has 12 questions and 120 seconds.
		Object[][] modes = { { "Calculus", R.raw.calculus_database }, { "Reading", R.raw.reading_database },
				{ "Counting", R.raw.counting_database } };
		for (Object[] mode : modes) {
			Map<String, String[]> bank = bank((Integer) mode[1]);
			PlayGame game = play((String) mode[0], "Testing", null, 12, 120);
			TextView txtQues = game.findViewById(R.id.txtPlayGameContQuesCal);
			ImageView imgQues = game.findViewById(R.id.imgPlayGameContQuesRea);
			LinearLayout llayQues = game.findViewById(R.id.llayPlayGameContQuesCout);
			String strShown;
			// Calculus shows text only, Reading only an image (so there is no text to compare),
			// Counting only the drawn grid.
			if (mode[0].equals("Calculus")) {
				strShown = txtQues.getText().toString();
				assertEquals(View.GONE, imgQues.getVisibility());
				assertEquals(View.GONE, llayQues.getVisibility());
			} else if (mode[0].equals("Reading")) {
				assertNotNull(imgQues.getDrawable());
				assertEquals(View.GONE, txtQues.getVisibility());
				assertEquals(View.GONE, llayQues.getVisibility());
				strShown = null;
			} else {
				// The round stores its current Counting question in DoVuiPref, where ViewCounting
				// reads it to draw.
				strShown = game.getSharedPreferences("DoVuiPref", Context.MODE_PRIVATE).getString("strQuesCounting", "");
				Canvas canvas = new Canvas();
				llayQues.getChildAt(0).draw(canvas);
				// "tao.png_4" splits into "tao" and "4"; the canvas description must name that
				// drawable exactly four times, counted as pieces of the split minus one, with
				// limit -1 keeping a trailing empty piece so a final match counts.
				String[] item = strShown.split("\\.png_");
				assertEquals(Integer.parseInt(item[1]),
						shadowOf(canvas).getDescription().split("drawable/" + item[0] + " at", -1).length - 1);
				assertEquals(View.GONE, imgQues.getVisibility());
			}

			// Finish ends the round early and still hands on all 12 questions, answered or not.
			touch(game.findViewById(R.id.btnPlayGameFinish));
			List<ContentQuestions> questions = handedOn(game);
			assertEquals(12, questions.size());
			Set<String> seen = new HashSet<>();
			for (ContentQuestions ques : questions) {
				// add returns false on a repeat, so no question appears twice; each right answer
				// matches the bank and is one of the four options.
				assertTrue(seen.add(ques.getStrQues()));
				assertEquals(bank.get(ques.getStrQues())[1], ques.getStrAnsTrue());
				assertTrue(Arrays.asList(ques.getStrAnsA(), ques.getStrAnsB(), ques.getStrAnsC(), ques.getStrAnsD())
						.contains(ques.getStrAnsTrue()));
			}
			if (strShown != null) {
				// The question shown at the start must be the first one handed on.
				assertEquals(questions.get(0).getStrQues(), strShown);
			}
		}
	}

	@Test
	public void testAnswerLocksAndMovesOnAndTheLastOpensLoadScore() {
		PlayGame game = play("Calculus", "Testing", null, 6, 60);
		TextView txtQues = game.findViewById(R.id.txtPlayGameContQuesCal);
		RadioButton[] rad = radios(game);
		String strFirst = txtQues.getText().toString();
		// In Testing a tap moves on at once, right or wrong.
		touch(rad[1]);
		assertNotEquals(strFirst, txtQues.getText().toString());

		touch(game.findViewById(R.id.btnPlayGamePrev));
		assertEquals(strFirst, txtQues.getText().toString());
		// Back on question 1 the pick stays locked: B shows the checked image and gray text.
		assertEquals(R.drawable.rad_true_checked, buttonImage(rad[1]));
		assertEquals(Color.GRAY, rad[1].getCurrentTextColor());
		touch(game.findViewById(R.id.btnPlayGameNext));

		// Five taps on A answer questions 2 to 6; the sixth answer ends the round and starts
		// LoadScore without Finish.
		for (int i = 1; i < 6; i++) {
			touch(rad[0]);
		}
		for (RadioButton radio : rad) {
			assertFalse(radio.isEnabled());
		}
		List<ContentQuestions> questions = handedOn(game);
		// Question 1 was B, so checked is 2 and the choice equals option B's text; question 6 was
		// A, so 1.
		assertEquals(2, questions.get(0).getIntChecked());
		assertEquals(questions.get(0).getStrAnsB(), questions.get(0).getStrAnsChoi());
		assertEquals(1, questions.get(5).getIntChecked());
	}

	@Test
	public void clockCountsDownAndOpensLoadScoreAtZero() throws Exception {
		// A 2-second round, so the clock runs out within the test.
		PlayGame game = play("Counting", "Testing", null, 6, 2);
		TextView txtTime = game.findViewById(R.id.txtPlayGameTime);
		tick(300);
		assertEquals(View.VISIBLE, txtTime.getVisibility());
		// After 300 ms the clock reads 00 : 01 or 00 : 02, depending on when the Timer ticked.
		assertTrue(txtTime.getText().toString().matches("00 : 0[12]"));
		Intent intent = null;
		// Polls up to 50 steps of 100 ms, 5 seconds in all, because nothing is started until the
		// clock reaches zero.
		for (int i = 0; i < 50 && intent == null; i++) {
			tick(100);
			intent = shadowOf(game).getNextStartedActivity();
		}
		assertEquals("00 : 00", txtTime.getText().toString());
		assertEquals(LoadScore.class.getName(), intent.getComponent().getClassName());
		// The whole 2 seconds count as played, and all 6 questions are handed on though none was
		// answered.
		assertEquals(2, intent.getIntExtra("TimePlayed", -1));
		assertEquals(6, intent.getStringExtra("ArrayList Content Question").split("@:@:@").length);
	}

	@Test
	public void practiceRoundKeepsItsLevelHoldsAWrongAnswerAndMovesOnARightOne() throws Exception {
		Map<String, String[]> bank = bank(R.raw.calculus_database);
		// Practice at Hard with 12 questions and no time.
		PlayGame game = play("Calculus", "Practice", "Hard", 12, 0);
		TextView txtQues = game.findViewById(R.id.txtPlayGameContQuesCal);
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		for (int i = 0; i < 12; i++) {
			String strQues = txtQues.getText().toString();
			// Every shown question must carry level "3", the bank's key for Hard.
			assertEquals("3", bank.get(strQues)[0]);
			RadioButton right = null, wrong = null;
			for (RadioButton rad : radios(game)) {
				if (rad.getText().toString().equals(bank.get(strQues)[1])) {
					right = rad;
				} else {
					// wrong ends as the last radio whose text is not the right answer.
					wrong = rad;
				}
			}
			// On question 2 a wrong pick shows the wrong image on press, vibrates 300 ms on
			// release and does not move on: next then prev shows the same question again.
			if (i == 1) {
				press(wrong);
				assertEquals(R.drawable.rad_wrong_check, buttonImage(wrong));
				release(wrong);
				assertEquals(300, shadowOf(vibrator).getMilliseconds());
				touch(game.findViewById(R.id.btnPlayGameNext));
				touch(game.findViewById(R.id.btnPlayGamePrev));
				assertEquals(strQues, txtQues.getText().toString());
			}
			// A right pick shows the right image on press and moves on at release, except after
			// the twelfth.
			press(right);
			assertEquals(R.drawable.rad_true_check, buttonImage(right));
			release(right);
			if (i < 11) {
				assertNotEquals(strQues, txtQues.getText().toString());
			}
		}
		for (ContentQuestions ques : handedOn(game)) {
			// Every question ended right, so the earlier wrong pick is not what was handed on.
			assertTrue(ques.isBlnResult());
		}
	}

	@Test
	public void backAsksToLeaveAndHoldsTheClockUntilCancel() throws Exception {
		PlayGame game = play("Counting", "Testing", null, 6, 60);
		TextView txtTime = game.findViewById(R.id.txtPlayGameTime);
		// Lets the clock start before back is pressed.
		tick(300);
		game.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String strTime = txtTime.getText().toString();
		// 1200 ms spans more than one clock second, so a running clock would change the text.
		tick(1200);
		assertEquals(strTime, txtTime.getText().toString());

		touch(dialog.findViewById(R.id.btnPopUpWarnCancel));
		assertFalse(dialog.isShowing());
		tick(1200);
		// After Cancel the clock runs again and the text moves on.
		assertNotEquals(strTime, txtTime.getText().toString());

		game.onBackPressed();
		touch(dialog.findViewById(R.id.btnPopUpWarnOK));
		// OK leaves the round for TestMenu with the mode kept, and the round finishes.
		Intent intent = started(game, TestMenu.class);
		assertEquals("Counting", intent.getStringExtra("ModelPlay"));
		assertEquals("Testing", intent.getStringExtra("PlayMode"));
		assertTrue(game.isFinishing());

		PlayGame practice = play("Reading", "Practice", "Easy", 8, 0);
		practice.onBackPressed();
		touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnPopUpWarnOK));
		// In Practice, OK on the warning starts PracticeMenu instead.
		assertEquals("Reading", started(practice, PracticeMenu.class).getStringExtra("ModelPlay"));
	}
}
