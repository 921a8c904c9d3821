/*
 * Shows a menu for picking one of three timed test variants. It reads model and mode strings from
 * the launching intent and styles every view from Attributes. It handles raw touches on its four
 * buttons itself: ACTION_DOWN swaps in hover images and ACTION_UP acts. Picking a time disables
 * the three time buttons, stops the music and starts PlayGame with model, mode, time and question
 * count, then finishes. Back returns to MenuTestPrac. Background music is stopped whenever the
 * screen leaves and is recreated on restart.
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
import android.widget.TextView;

public class TestMenu extends Activity implements View.OnTouchListener {
	private RelativeLayout rlayTestMenu;
	private ImageView imgPan, imgTit, imgClock;
	private TextView txtGuide;
	private Button btnVol, btnTimeA, btnTimeB, btnTimeC;
	private SoundManager soundManager;
	private Attributes attr;
	private String strModelPlay = "", strPlayMode = "";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.test_menu);
		// Constructing SoundManager also starts the background loop.
		soundManager = new SoundManager(this);
		attr = new Attributes(this);
		// getStringExtra returns null for an absent key, so a missing extra replaces the ""
		// defaults with null.
		try {
			strModelPlay = getIntent().getStringExtra(
					attr.getStrGenKeyModelPlay());
			strPlayMode = getIntent()
					.getStringExtra(attr.getStrGenKeyPlayMode());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Must run after the extras are read, because the title image depends on strPlayMode. It
		// must also run before the listeners are set, since it assigns the button fields.
		setAttributeActivity();
		btnTimeA.setOnTouchListener(this);
		btnTimeB.setOnTouchListener(this);
		btnTimeC.setOnTouchListener(this);
		btnVol.setOnTouchListener(this);
	}

	public void setAttributeActivity() {
		rlayTestMenu = (RelativeLayout) findViewById(R.id.rlayTestMenu);
		rlayTestMenu.setBackgroundResource(attr.getIntTestMenuImgBack());
		imgPan = (ImageView) findViewById(R.id.imgTestMenuPannel);
		imgPan.setBackgroundResource(attr.getIntGenImgPannelBlue());
		imgTit = (ImageView) findViewById(R.id.imgTestMenuTit);
		imgTit.setBackgroundResource(attr.getIntGenImgTit(strPlayMode));
		imgClock = (ImageView) findViewById(R.id.imgTestMenuClock);
		imgClock.setBackgroundResource(attr.getIntTestMenuImgClock());
		txtGuide = (TextView) findViewById(R.id.txtTestMenuGuide);
		txtGuide.setBackgroundResource(attr.getIntGenImgPannelOrange());
		txtGuide.setText(attr.getStrTestMenuGuide());
		btnVol = (Button) findViewById(R.id.btnTestMenuVol);
		btnVol.setBackgroundResource(attr.getIntGenBtnSpeaker());
		btnTimeA = (Button) findViewById(R.id.btnTestMenuTimeA);
		btnTimeA.setBackgroundResource(attr.getIntTestMenuImgWoodI());
		btnTimeA.setText(attr.getStrTestMenuBtnTimeA());
		btnTimeB = (Button) findViewById(R.id.btnTestMenuTimeB);
		btnTimeB.setBackgroundResource(attr.getIntTestMenuImgWoodII());
		btnTimeB.setText(attr.getStrTestMenuBtnTimeB());
		btnTimeC = (Button) findViewById(R.id.btnTestMenuTimeC);
		btnTimeC.setBackgroundResource(attr.getIntTestMenuImgWoodI());
		btnTimeC.setText(attr.getStrTestMenuBtnTimeC());
	}

	/**
	 * Returning true for every event consumes it, so these buttons get no default click handling
	 * and the behaviour lives entirely here. Android delivers to a touch listener only while its
	 * view is enabled, which is why disableButton and SoundManager's setEnabled(false) block
	 * repeat taps.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getPointerCount() == 1
				&& event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.btnTestMenuVol:
				soundManager.createPopUpAdjVol(btnVol, attr);
				break;
			// Each time button passes its own time and question-count pair from Attributes. For
			// example, B sends the B time with the B question count.
			case R.id.btnTestMenuTimeB:
				disableButton();
				goPlayCalReaTest(attr.getIntTestMenuValTimePlayB(),
						attr.getIntTestMenuValNumQuesB());
				break;
			case R.id.btnTestMenuTimeA:
				disableButton();
				goPlayCalReaTest(attr.getIntTestMenuValTimePlayA(),
						attr.getIntTestMenuValNumQuesA());
				break;
			case R.id.btnTestMenuTimeC:
				disableButton();
				goPlayCalReaTest(attr.getIntTestMenuValTimePlayC(),
						attr.getIntTestMenuValNumQuesC());
				break;
			default:
				break;
			}
		}
		// Press feedback swaps in hover images for the title and the touched button.
		// goPlayCalReaTest restores them for the time buttons, and createPopUpAdjVol restores the
		// speaker.
		if (event.getPointerCount() == 1
				&& event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.btnTestMenuVol:
				btnVol.setBackgroundResource(attr.getIntGenBtnSpeakerHover());
				break;
			case R.id.btnTestMenuTimeB:
				imgTit.setBackgroundResource(attr.getIntGenImgTitHover(strPlayMode));
				btnTimeB.setBackgroundResource(attr.getIntTestMenuImgWoodIIHover());
				break;
			case R.id.btnTestMenuTimeA:
				imgTit.setBackgroundResource(attr.getIntGenImgTitHover(strPlayMode));
				btnTimeA.setBackgroundResource(attr.getIntTestMenuImgWoodIHover());
				break;
			case R.id.btnTestMenuTimeC:
				imgTit.setBackgroundResource(attr.getIntGenImgTitHover(strPlayMode));
				btnTimeC.setBackgroundResource(attr.getIntTestMenuImgWoodIHover());
				break;
			default:
				break;
			}
		}
		return true;
	}

	/**
	 * Leaves btnVol enabled, so the volume dialog can still open.
	 */
	public void disableButton() {
		btnTimeA.setEnabled(false);
		btnTimeB.setEnabled(false);
		btnTimeC.setEnabled(false);
	}

	public void goPlayCalReaTest(int intTimePlay, int intNumQues) {
		soundManager.getMplBackground().stop();
		soundManager.getMplSelect().start();
		imgTit.setBackgroundResource(attr.getIntGenImgTit(strPlayMode));
		// The button to restore is found by comparing the chosen time with the A and C values. Any
		// other value is treated as B, so if A and C share a value, A wins.
		if (intTimePlay == attr.getIntTestMenuValTimePlayA()) {
			btnTimeA.setBackgroundResource(attr.getIntTestMenuImgWoodI());
		} else if (intTimePlay == attr.getIntTestMenuValTimePlayC()) {
			btnTimeC.setBackgroundResource(attr.getIntTestMenuImgWoodI());
		} else {
			btnTimeB.setBackgroundResource(attr.getIntTestMenuImgWoodII());
		}
		Intent intent = new Intent(TestMenu.this, PlayGame.class);
		intent.putExtra(attr.getStrGenKeyModelPlay(), strModelPlay);
		intent.putExtra(attr.getStrGenKeyPlayMode(), strPlayMode);
		intent.putExtra(attr.getStrGenKeyTimePlay(), intTimePlay);
		intent.putExtra(attr.getStrGenKeyNumQues(), intNumQues);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so leaving PlayGame does not return
		// here.
		finish();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.aboutus:
			// Music stops before AboutUs opens, and onRestart brings it back on return.
			soundManager.getMplBackground().stop();
			soundManager.getMplSelect().start();
			startActivity(new Intent(TestMenu.this, AboutUs.class));
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A stopped MediaPlayer cannot start again without being prepared. A fresh SoundManager
	 * therefore recreates the players and restarts the loop at the saved volumes.
	 */
	protected void onRestart() {
		soundManager = new SoundManager(this);
		super.onRestart();
	}

	public void onBackPressed() {
		soundManager.getMplBackground().stop();
		soundManager.getMplBack().start();
		startActivity(new Intent(TestMenu.this, MenuTestPrac.class).putExtra(
				attr.getStrGenKeyModelPlay(), strModelPlay));
		finish();
	}

	/**
	 * The two paths here that call finish already stop the music. This check covers leaving
	 * without finishing, such as going to the background.
	 */
	protected void onStop() {
		super.onStop();
		if (!isFinishing()) {
			soundManager.getMplBackground().stop();
		}
	}
}
