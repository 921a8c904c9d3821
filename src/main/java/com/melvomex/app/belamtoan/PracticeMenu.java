/*
 * Shows the practice difficulty menu. It reads the model and play mode from the launching intent
 * and styles every view with drawables from Attributes. Touch handling swaps in hover images on
 * press. On release of a level button it opens PlayGame with that level's key and question count,
 * then finishes. The two mode strings and the SoundManager are shared state. The views must be
 * bound before the touch listeners are attached.
 */
package com.melvomex.app.belamtoan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PracticeMenu extends Activity implements View.OnTouchListener {

	private RelativeLayout rlayPracMenu;
	private ImageView imgPan, imgTit, imgHeli;

	private Button btnVol, btnEasy, btnNormal, btnHard;

	private String strModelPlay, strPlayMode;

	private SoundManager soundManager;
	private Attributes attr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.practice_menu);

		// These empty defaults survive only if the try block throws before assigning. An absent
		// extra makes getStringExtra return null instead.
		strModelPlay = strPlayMode = "";

		soundManager = new SoundManager(this);
		// Attributes must exist before the extras are read, because the extra keys come from it.
		attr = new Attributes(this);

		try{
			strModelPlay = getIntent().getStringExtra(attr.getStrGenKeyModelPlay());

			strPlayMode = getIntent().getStringExtra(attr.getStrGenKeyPlayMode());
		}catch(Exception e){
			e.printStackTrace();
		}

		// This must run before the listeners below are attached, since it is what assigns the
		// button fields they use.
		setAttributeActivity();

		btnEasy.setOnTouchListener(this);
		btnNormal.setOnTouchListener(this);
		btnHard.setOnTouchListener(this);
		btnVol.setOnTouchListener(this);
	}

	public void setAttributeActivity() {
		rlayPracMenu = (RelativeLayout) findViewById(R.id.rlayPracMenu);

		rlayPracMenu.setBackgroundResource(attr.getIntPracMenuImgBack());

		imgPan = (ImageView) findViewById(R.id.imgPracMenuPannel);
		imgPan.setBackgroundResource(attr.getIntGenImgPannelBlue());

		imgTit = (ImageView) findViewById(R.id.imgPracMenuTit);
		imgTit.setBackgroundResource(attr.getIntGenImgTit(strPlayMode));

		imgHeli = (ImageView) findViewById(R.id.imgPracMenuHelicoper);
		imgHeli.setBackgroundResource(attr.getIntGenImgHelicoper());

		btnVol = (Button) findViewById(R.id.btnPracMenuVol);
		btnVol.setBackgroundResource(attr.getIntGenBtnSpeaker());

		btnEasy = (Button) findViewById(R.id.btnPracMenuEasy);
		btnEasy.setBackgroundResource(attr.getIntPracMenuBtnEasy());

		btnNormal = (Button) findViewById(R.id.btnPracMenuNormal);
		btnNormal.setBackgroundResource(attr.getIntPracMenuBtnNormal());

		btnHard = (Button) findViewById(R.id.btnPracMenuHard);
		btnHard.setBackgroundResource(attr.getIntPracMenuBtnHard());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a single-pointer release acts, so a multi-finger gesture never triggers a button.
		if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.btnPracMenuVol:
				soundManager.createPopUpAdjVol(btnVol, attr);
				break;

			case R.id.btnPracMenuEasy:
				// Disabling the three level buttons stops a second tap from launching another
				// PlayGame before finish runs. The volume button stays enabled.
				disableButton();
				goPlayCalReaPrac(attr.getStrPracMenuKeyEasy(), attr.getIntPracMenuNumQuesEasy());
				break;

			case R.id.btnPracMenuNormal:
				disableButton();
				goPlayCalReaPrac(attr.getStrPracMenuKeyNormal(), attr.getIntPracMenuNumQuesNormal());
				break;

			case R.id.btnPracMenuHard:
				disableButton();
				goPlayCalReaPrac(attr.getStrPracMenuKeyHard(), attr.getIntPracMenuNumQuesHard());
				break;

			default:
				break;
			}
		}
		// Press only swaps in hover images. For the level buttons, goPlayCalReaPrac restores the
		// normal title and button images on release.
		if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.btnPracMenuVol:
				btnVol.setBackgroundResource(attr.getIntGenBtnSpeakerHover());
				break;

			case R.id.btnPracMenuEasy:
				imgTit.setBackgroundResource(attr.getIntGenImgTitHover(strPlayMode));
				btnEasy.setBackgroundResource(attr.getIntPracMenuBtnEasyHover());
				break;

			case R.id.btnPracMenuNormal:
				imgTit.setBackgroundResource(attr.getIntGenImgTitHover(strPlayMode));
				btnNormal.setBackgroundResource(attr.getIntPracMenuBtnNormalHover());
				break;

			case R.id.btnPracMenuHard:
				imgTit.setBackgroundResource(attr.getIntGenImgTitHover(strPlayMode));
				btnHard.setBackgroundResource(attr.getIntPracMenuBtnHardHover());
				break;

			default:
				break;
			}
		}
		// Returning true consumes every event, so the buttons' default touch handling never runs.
		return true;
	}

	public void disableButton() {
		btnEasy.setEnabled(false);
		btnNormal.setEnabled(false);
		btnHard.setEnabled(false);
	}

	/**
	 * Stops background music, plays the select sound and resets the title image. Then it matches
	 * the level key to restore that button's image. For example, the Easy key resets btnEasy,
	 * while any key other than Easy or Hard resets btnNormal.
	 */
	public void goPlayCalReaPrac(String strLevelPlay, int intNumQues) {
		soundManager.getMplBackground().stop();
		soundManager.getMplSelect().start();
		imgTit.setBackgroundResource(attr.getIntGenImgTit(strPlayMode));

		if (strLevelPlay.equals(attr.getStrPracMenuKeyEasy()))
			btnEasy.setBackgroundResource(attr.getIntPracMenuBtnEasy());
		else if (strLevelPlay.equals(attr.getStrPracMenuKeyHard()))
			btnHard.setBackgroundResource(attr.getIntPracMenuBtnHard());
		else
			btnNormal.setBackgroundResource(attr.getIntPracMenuBtnNormal());

		Intent intent = new Intent(this, PlayGame.class);

		intent.putExtra(attr.getStrGenKeyModelPlay(), strModelPlay);
		intent.putExtra(attr.getStrGenKeyPlayMode(), strPlayMode);
		// PlayGame receives the level key and the question count from Attributes. For example,
		// tapping Hard sends getStrPracMenuKeyHard and getIntPracMenuNumQuesHard.
		intent.putExtra(attr.getStrPracMenuKeyLevelPlay(), strLevelPlay);
		intent.putExtra(attr.getStrGenKeyNumQues(), intNumQues);

		startActivity(intent);
		// Finishing removes this menu from the back stack, so Back in PlayGame does not return
		// here.
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.aboutus:
			soundManager.getMplBackground().stop();
			soundManager.getMplSelect().start();
			startActivity(new Intent(this, AboutUs.class));
			break;
		}
		// The About item still falls through to super after starting AboutUs.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onRestart() {
		// A fresh SoundManager replaces the old one after onStop may have stopped its background
		// player.
		soundManager = new SoundManager(this);
		super.onRestart();
	}

	@Override
	public void onBackPressed() {
		soundManager.getMplBackground().stop();
		soundManager.getMplBack().start();
		// Back goes to MenuTestPrac carrying only the model play, not the play mode.
		startActivity(new Intent(this, MenuTestPrac.class).putExtra(attr.getStrGenKeyModelPlay(),
				strModelPlay));
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops music only when the activity is stopped without finishing, such as when the app is
		// backgrounded. The paths that call finish stop it themselves first.
		if (!isFinishing())
			soundManager.getMplBackground().stop();
	}
}
