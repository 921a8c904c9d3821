/*
 * Checks the results screen, LoadScore, by feeding it made-up rounds through the same intent
 * extras a round hands on. The score helper builds one ContentQuestions per mark letter, joins
 * their toString forms with "@:@:@" and opens the screen. The tests then read back the time and
 * count texts, the sentence and tree drawable picked for each score band, each grid cell's colour,
 * where home and back lead, and the review popup that steps through the answers and wraps at both
 * ends.
 */
package com.melvomex.app.belamtoan;

import static com.melvomex.app.belamtoan.Screens.background;
import static com.melvomex.app.belamtoan.Screens.open;
import static com.melvomex.app.belamtoan.Screens.started;
import static com.melvomex.app.belamtoan.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadScoreTest {

	/**
	 * Sentence of the band that holds 7/10 and 9/10; both the first test and the band table expect
	 * it.
	 */
	private static final String GOOD = "BẠN CHƠI GIỎI LẮM! ĐÚNG GẦN HẾT RỒI ĐẤY!";

	@Before
	public void setUp() {
		// Every test opens a screen that loads sounds, so MediaPlayer is given media info before
		// any screen is built.
		Screens.allowSounds();
	}

	/** A made-up round: the answers as PlayGame hands them on, one letter a question (r right, w wrong, - none). */
	private static LoadScore score(String strModelPlay, String strPlayMode, int intTimePlayed, String strMarks, String... strQues) {
		// The questions travel as one string with "@:@:@" between them, the same separator that
		// PlayGameTest splits the real hand-on with.
		StringBuilder strContQues = new StringBuilder();
		for (int i = 0; i < strMarks.length(); i++) {
			ContentQuestions ques = new ContentQuestions();
			// With no texts given, question i reads "i + 1"; given texts cycle by index modulo
			// their count, so the single "ca.png" serves all three questions of the popup test.
			ques.setStrQues(strQues.length > 0 ? strQues[i % strQues.length] : i + " + 1");
			ques.setStrAnsA("a" + i);
			ques.setStrAnsB("b" + i);
			ques.setStrAnsC("c" + i);
			ques.setStrAnsD("d" + i);
			// Answer A is always the right one, so an 'r' picks "a"+i and a 'w' picks "b"+i.
			ques.setStrAnsTrue("a" + i);
			char mark = strMarks.charAt(i);
			// A '-' leaves the choice, the checked index and the result unset, which the screen
			// treats as unanswered: a gray cell in the grid and the skip face in the popup.
			if (mark != '-') {
				// intChecked is the 1-based option picked, so 1 for A and 2 for B, as PlayGameTest
				// sees for real taps.
				ques.setIntChecked(mark == 'r' ? 1 : 2);
				ques.setStrAnsChoi(mark == 'r' ? "a" + i : "b" + i);
				ques.setBlnResult(mark == 'r');
			}
			strContQues.append(i > 0 ? "@:@:@" : "").append(ques);
		}
		// TimePlayed is in seconds; 75 shows as "01:15".
		return open(LoadScore.class, new Intent().putExtra("ArrayList Content Question", strContQues.toString())
				.putExtra("ModelPlay", strModelPlay).putExtra("PlayMode", strPlayMode).putExtra("TimePlayed", intTimePlayed));
	}

	private static String text(LoadScore score, int id) {
		return ((TextView) score.findViewById(id)).getText().toString();
	}

	private static int tree(LoadScore score) {
		// The resource id the animation's drawable was created from tells which tree the score
		// chose.
		return shadowOf(((ImageView) score.findViewById(R.id.imgLoadScoreAnimation)).getDrawable()).getCreatedFromResId();
	}

	private static int gridColour(LoadScore score, int position) {
		GridView grid = score.findViewById(R.id.gridLoadScore);
		// A null convertView makes the adapter build a fresh cell for the position, whose text
		// colour marks the result.
		return ((TextView) grid.getAdapter().getView(position, null, grid)).getCurrentTextColor();
	}

	@Test
	public void scoreShowsTimeCountBandAndGridColoursThenGoesHome() {
		// "rrrwrrrrw-" holds seven r's, two w's and one skip, so the count reads 7/10 and falls in
		// the GOOD band.
		LoadScore score = score("Calculus", "Testing", 75, "rrrwrrrrw-");
		assertEquals("Thời gian 01:15", text(score, R.id.txtLoadScoreTimeOut));
		assertEquals("7/10 CÂU", text(score, R.id.txtLoadScoreNumRightAns));
		assertEquals(GOOD, text(score, R.id.txtLoadScoreRateTerm));
		assertEquals(R.drawable.ani_tree_good, tree(score));
		// Position 0 is right (blue), 3 is wrong (red), 9 was skipped (gray).
		assertEquals(Color.BLUE, gridColour(score, 0));
		assertEquals(Color.RED, gridColour(score, 3));
		assertEquals(Color.GRAY, gridColour(score, 9));

		touch(score.findViewById(R.id.btnLoadScoreHome));
		started(score, MainMenu.class);
		// A fresh screen is needed because the first one's start of MainMenu was already taken by
		// started, which pops the intent.
		score = score("Calculus", "Testing", 75, "rrrwrrrrw-");
		score.onBackPressed();
		started(score, MainMenu.class);
	}

	@Test
	public void scoreBandsChangeAtTheirEdges() {
		// Each row gives marks, expected sentence and expected tree, placed at band edges: 10
		// right is excellent, 9 good, 6 and 4 average, 3 and none bad; with 7/10 from the first
		// test this bounds every cut.
		Object[][] bands = { { "rrrrrrrrrr", "BẠN ĐÃ HOÀN THÀNH XUẤT SẮC TOÀN BỘ CÂU HỎI!", R.drawable.ani_tree_excellent },
				{ "rrrrrrrrrw", GOOD, R.drawable.ani_tree_good },
				{ "rrrrrrwwww", "BẠN LÀM RẤT KHÁ! HÃY CỐ GẮNG THÊM NỮA NHÉ!", R.drawable.ani_tree_average },
				{ "rrrrwwwwww", "BẠN LÀM RẤT KHÁ! HÃY CỐ GẮNG THÊM NỮA NHÉ!", R.drawable.ani_tree_average },
				{ "rrrwwwwwww", "THỬ LẠI LẦN NỮA NHÉ! BẠN CÓ THỂ LÀM TỐT HƠN!", R.drawable.ani_tree_bad },
				{ "----------", "THỬ LẠI LẦN NỮA NHÉ! BẠN CÓ THỂ LÀM TỐT HƠN!", R.drawable.ani_tree_bad } };
		for (Object[] band : bands) {
			LoadScore score = score("Calculus", "Testing", 0, (String) band[0]);
			// The marks serve as the assertion message, so a failure names its band.
			assertEquals(band[0].toString(), band[1], text(score, R.id.txtLoadScoreRateTerm));
			assertEquals(band[0].toString(), band[2], tree(score));
		}
		// Practice gives no sentence, and a wrong answer shows gray, not red
		LoadScore practice = score("Calculus", "Practice", 0, "rw");
		assertEquals("", text(practice, R.id.txtLoadScoreRateTerm));
		assertEquals(R.drawable.ani_tree_excellent, tree(practice));
		assertEquals(Color.GRAY, gridColour(practice, 1));
	}

	@Test
	public void reviewPopupShowsEachAnswerAndWrapsAround() {
		// Marks "rw-": question 1 right, 2 wrong, 3 skipped, each showing "ca.png" since this is
		// Reading.
		LoadScore score = score("Reading", "Testing", 30, "rw-", "ca.png");
		GridView grid = score.findViewById(R.id.gridLoadScore);
		// Clicking cell 0 opens the popup at question 1; the view and id arguments are not needed.
		grid.performItemClick(null, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Câu số 1", ((TextView) dialog.findViewById(R.id.txtPopUpResultSeqQues)).getText().toString());
		assertNotNull(((ImageView) dialog.findViewById(R.id.imgPopUpResultContQuesRea)).getDrawable());
		assertEquals("a0", ((TextView) dialog.findViewById(R.id.txtPopUpResultAnsTrue)).getText().toString());
		assertEquals("Bạn chọn: a0", ((TextView) dialog.findViewById(R.id.txtPopUpResultAnsChoi)).getText().toString());
		assertEquals(R.drawable.ani_face_true, background(dialog.findViewById(R.id.imgPopUpResultAniFace)));

		// Prev from the first question wraps to the last, the skipped third.
		touch(dialog.findViewById(R.id.btnPopUpResultPreResult));
		assertEquals("Câu số 3", ((TextView) dialog.findViewById(R.id.txtPopUpResultSeqQues)).getText().toString());
		assertEquals("Bạn chưa chọn câu trả lời.", ((TextView) dialog.findViewById(R.id.txtPopUpResultAnsChoi)).getText().toString());
		assertEquals(R.drawable.ani_face_skip, background(dialog.findViewById(R.id.imgPopUpResultAniFace)));
		// Next from the last wraps to the first; the second next reaches question 2, the wrong
		// one.
		touch(dialog.findViewById(R.id.btnPopUpResultNextResult));
		touch(dialog.findViewById(R.id.btnPopUpResultNextResult));
		assertEquals("Câu số 2", ((TextView) dialog.findViewById(R.id.txtPopUpResultSeqQues)).getText().toString());
		assertEquals(R.drawable.ani_face_wrong, background(dialog.findViewById(R.id.imgPopUpResultAniFace)));

		touch(dialog.findViewById(R.id.btnPopUpResultExitDialog));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void reviewPopupShowsCalculusAsTextAndCountingAsAGrid() {
		// Calculus puts the question in the text view and hides the Cou layout; Counting hides the
		// text and places a ViewCounting as the layout's first child, built from the "name.png_n"
		// form.
		LoadScore score = score("Calculus", "Testing", 0, "r", "3 + 4");
		((GridView) score.findViewById(R.id.gridLoadScore)).performItemClick(null, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("3 + 4", ((TextView) dialog.findViewById(R.id.txtPopUpResultContQuesCal)).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.llayPopUpResultContQuesCou).getVisibility());

		score = score("Counting", "Testing", 0, "r", "tao.png_4");
		((GridView) score.findViewById(R.id.gridLoadScore)).performItemClick(null, 0, 0);
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.txtPopUpResultContQuesCal).getVisibility());
		assertTrue(((LinearLayout) dialog.findViewById(R.id.llayPopUpResultContQuesCou)).getChildAt(0) instanceof ViewCounting);
	}
}
