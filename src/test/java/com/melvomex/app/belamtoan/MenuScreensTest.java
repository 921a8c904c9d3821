/*
 * Drives the menu screens between launch and a round: MainMenu's mode buttons, exit warning,
 * volume popup and options menu, then MenuTestPrac's choice of test or practice and the TestMenu
 * and PracticeMenu settings that start PlayGame. Each test checks the extras carried forward
 * (ModelPlay, PlayMode and the round settings) and where back leads, since every later screen is
 * started with the mode and back starts the previous screen again with it. Screens are reopened
 * before each further check because started pops the intent it reads.
 */
package com.melvomex.app.belamtoan;

import static com.melvomex.app.belamtoan.Screens.background;
import static com.melvomex.app.belamtoan.Screens.follow;
import static com.melvomex.app.belamtoan.Screens.open;
import static com.melvomex.app.belamtoan.Screens.press;
import static com.melvomex.app.belamtoan.Screens.release;
import static com.melvomex.app.belamtoan.Screens.started;
import static com.melvomex.app.belamtoan.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	@Before
	public void setUp() {
		// Screens load sounds on creation, so MediaPlayer is given media info first.
		Screens.allowSounds();
	}

	/**
	 * The two extras the screens after MainMenu read; MenuTestPrac gets a null PlayMode because it
	 * is the screen that picks one.
	 */
	private static Intent mode(String strModelPlay, String strPlayMode) {
		return new Intent().putExtra("ModelPlay", strModelPlay).putExtra("PlayMode", strPlayMode);
	}

	@Test
	public void mainMenuModeButtonShowsHoverThenOpensMenuTestPracWithTheMode() {
		MainMenu menu = open(MainMenu.class, new Intent());
		Button btnRea = menu.findViewById(R.id.btnMainMenuReading);
		// Buttons act on DOWN and UP apart: the press alone swaps in the hover image, and only the
		// release starts MenuTestPrac and finishes MainMenu.
		press(btnRea);
		assertEquals(R.drawable.btn_doanhinh_hover, background(btnRea));
		release(btnRea);
		assertEquals("Reading", started(menu, MenuTestPrac.class).getStringExtra("ModelPlay"));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void mainMenuBackAsksBeforeClosing() {
		MainMenu menu = open(MainMenu.class, new Intent());
		// Back shows a warning instead of closing; Cancel closes it and keeps the menu open.
		menu.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		touch(dialog.findViewById(R.id.btnPopUpWarnCancel));
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		// OK is reached through the dialog from the first back; it closes the warning and finishes
		// the menu.
		touch(dialog.findViewById(R.id.btnPopUpWarnOK));
		assertFalse(dialog.isShowing());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void volumePopupStoresBothLevelsForTheNextSoundManager() {
		MainMenu menu = open(MainMenu.class, new Intent());
		Button btnVol = menu.findViewById(R.id.btnMainMenuVol);
		touch(btnVol);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		SeekBar sbrBack = dialog.findViewById(R.id.sbrPopUpAdjVolBack);
		// Both bars run 0 to 10, and a level is written to DoVuiPref under intCurVolBack as soon
		// as it is set, without pressing exit.
		assertEquals(10, sbrBack.getMax());
		sbrBack.setProgress(3);
		((SeekBar) dialog.findViewById(R.id.sbrPopUpAdjVolInter)).setProgress(6);
		assertEquals(3, menu.getSharedPreferences("DoVuiPref", Context.MODE_PRIVATE).getInt("intCurVolBack", -1));

		// A new SoundManager reads both stored levels, 3 and 6, so the change reaches sounds on
		// later screens.
		SoundManager soundManager = new SoundManager(menu);
		assertEquals(3, soundManager.getIntCurVolBack());
		assertEquals(6, soundManager.getIntCurVolInter());

		dialog.findViewById(R.id.btnPopUpAdjVolExit).performClick();
		assertFalse(dialog.isShowing());
		// The volume button is enabled after exit, so the popup can open again.
		assertTrue(btnVol.isEnabled());

		// The system back key closes it as well, and the button opens it again.
		touch(btnVol);
		ShadowDialog.getLatestDialog().onBackPressed();
		// Dialog dismiss callbacks are delivered through the main looper, so it is idled before
		// the button state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(btnVol.isEnabled());
		touch(btnVol);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aboutUsOpensFromTheOptionsMenuAndBackReturns() {
		MainMenu menu = open(MainMenu.class, new Intent());
		// Picking the options item starts AboutUs; follow opens it with the intent it was started
		// with.
		shadowOf(menu).clickMenuItem(R.id.aboutus);
		AboutUs about = follow(menu, AboutUs.class);
		assertEquals(Color.WHITE, ((ColorDrawable) about.findViewById(R.id.rlayAboutUs).getBackground()).getColor());
		assertEquals(R.drawable.logo, background(about.findViewById(R.id.imgAbtLogo)));
		about.onBackPressed();
		assertTrue(about.isFinishing());
	}

	@Test
	public void menuTestPracShowsTheModeTitleAndOpensTestOrPractice() {
		MenuTestPrac testPrac = open(MenuTestPrac.class, mode("Counting", null));
		// The title image follows ModelPlay, here Counting.
		assertEquals(R.drawable.img_title_tapdem, background(testPrac.findViewById(R.id.imgMenuTestPracTit)));
		touch(testPrac.findViewById(R.id.btnMenuTestPracTest));
		Intent intent = started(testPrac, TestMenu.class);
		assertEquals("Counting", intent.getStringExtra("ModelPlay"));
		assertEquals("Testing", intent.getStringExtra("PlayMode"));

		testPrac = open(MenuTestPrac.class, mode("Counting", null));
		touch(testPrac.findViewById(R.id.btnMenuTestPracPrac));
		// The Practice button starts PracticeMenu with PlayMode Practice; back starts MainMenu.
		assertEquals("Practice", started(testPrac, PracticeMenu.class).getStringExtra("PlayMode"));

		testPrac = open(MenuTestPrac.class, mode("Counting", null));
		testPrac.onBackPressed();
		started(testPrac, MainMenu.class);
	}

	@Test
	public void testMenuPresetOpensPlayGameAndBackOpensMenuTestPrac() {
		TestMenu testMenu = open(TestMenu.class, mode("Calculus", "Testing"));
		Button btnTimeB = testMenu.findViewById(R.id.btnTestMenuTimeB);
		// Preset B reads 90 seconds and starts PlayGame with TimePlay 90 and 9 questions, keeping
		// mode and play mode.
		assertEquals("90 GIÂY", btnTimeB.getText().toString());
		touch(btnTimeB);
		Intent intent = started(testMenu, PlayGame.class);
		assertEquals(90, intent.getIntExtra("TimePlay", 0));
		assertEquals(9, intent.getIntExtra("NumQues", 0));
		assertEquals("Calculus", intent.getStringExtra("ModelPlay"));
		assertEquals("Testing", intent.getStringExtra("PlayMode"));

		testMenu = open(TestMenu.class, mode("Calculus", "Testing"));
		testMenu.onBackPressed();
		assertEquals("Calculus", started(testMenu, MenuTestPrac.class).getStringExtra("ModelPlay"));
	}

	@Test
	public void practiceMenuLevelOpensPlayGameAndBackOpensMenuTestPrac() {
		PracticeMenu pracMenu = open(PracticeMenu.class, mode("Reading", "Practice"));
		// Hard starts PlayGame with LevelPlay Hard and 12 questions.
		touch(pracMenu.findViewById(R.id.btnPracMenuHard));
		Intent intent = started(pracMenu, PlayGame.class);
		assertEquals("Hard", intent.getStringExtra("LevelPlay"));
		assertEquals(12, intent.getIntExtra("NumQues", 0));
		assertEquals("Practice", intent.getStringExtra("PlayMode"));

		pracMenu = open(PracticeMenu.class, mode("Reading", "Practice"));
		pracMenu.onBackPressed();
		// Back starts MenuTestPrac again with the same ModelPlay.
		assertEquals("Reading", started(pracMenu, MenuTestPrac.class).getStringExtra("ModelPlay"));
	}
}
