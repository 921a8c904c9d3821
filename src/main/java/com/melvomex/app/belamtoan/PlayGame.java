/*
 * Runs one quiz session. It reads the model, mode, level, question count and time limit from the
 * starting intent, loads the questions through Question, and shows them one at a time by the index
 * intSeqQues. Every button and answer touch goes through onTouch, which shows a pressed look on
 * ACTION_DOWN and acts on ACTION_UP. Answers are stored on the current ContentQuestions entry so
 * that moving back and forth can redraw them. A one-second Timer started in onResume counts
 * elapsed seconds and, outside practice mode, counts the time limit down; the session ends in
 * LoadScore or, after the back dialog is confirmed, in a menu.
 */
package com.melvomex.app.belamtoan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/* Play Game Activity */
public class PlayGame extends Activity implements View.OnTouchListener {

	// Declare Variables
	private TextView txtPopUpWarnCont, txtPopUpWarnTit, txtTimer, txtQuesContCal;
	private RelativeLayout rlayPlayGame, rlayPopUpWarn;
	private Button btnNxtQues, btnPreQues, btnFinish, btnVol;
	private Button btnPopUpWarnOK, btnPopUpWarnCancel;
	private RadioButton radA, radB, radC, radD;
	private ImageView imgPan, imgQuesContRea;
	private LinearLayout llayQuesContCou;

	/**
	 * Questions of this session, filled in onCreate from Question; each entry also keeps the
	 * chosen position, the chosen text and whether it was right, so LoadQuestion can redraw a
	 * question that was already answered.
	 */
	private ArrayList<ContentQuestions> arrlstContQues;
	private SharedPreferences sharedPref;

	/**
	 * The model selects how LoadQuestion draws a question (text, counting view or image), and the
	 * mode selects the rules in onTouch, checkRadioAnswer and the navigation methods; the empty
	 * defaults are replaced by the intent extras.
	 */
	private String strModelPlay = "", strPlayMode = "", strLevelPlay = "";
	/**
	 * intSeqQues is the zero-based index of the shown question and must stay below intNumQues;
	 * intTimePlay holds the remaining seconds counted down by timeRun, while countTimePlay counts
	 * every timer tick and is sent to the score screen as time played.
	 */
	private int intSeqQues = 0, intNumQues = 0, intTimePlay = 30, intSecsTime = 0, intMinsTime = 0, countTimePlay = 0;
	/**
	 * blnPause is set while the back dialog is open and stops the countdown; blnFinish is set once
	 * the score screen has been started.
	 */
	private boolean blnPause, blnFinish;
	/**
	 * Created in onResume and cancelled in onPause, so a fresh timer runs each time the screen
	 * comes to the front.
	 */
	private Timer tmrAutoUpdate;

	// Declare Class Objects
	private Dialog dialog;
	private SoundManager soundManager;
	private Attributes attr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature has to be requested before setContentView, or Android throws an
		// exception.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.play_game);

		// Initial Object
		arrlstContQues = new ArrayList<>();
		soundManager = new SoundManager(this);
		attr = new Attributes(this);
		initialDialog();

		// Initial variables from previous activity
		try {
			// If reading an extra throws, the catch keeps the field defaults; missing int extras
			// fall back to 10 questions and 30 seconds.
			strModelPlay = getIntent().getStringExtra(
					attr.getStrGenKeyModelPlay());
			strPlayMode = getIntent().getStringExtra(attr.getStrGenKeyPlayMode());
			strLevelPlay = getIntent().getStringExtra(attr.getStrPracMenuKeyLevelPlay());
			intNumQues = getIntent().getIntExtra(attr.getStrGenKeyNumQues(), 10);
			intTimePlay = getIntent().getIntExtra(attr.getStrGenKeyTimePlay(), 30);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Initial User Interface
		setAttributeActivity();

		// Load questions
		Question objQuestion = new Question(this, intNumQues, strModelPlay, strPlayMode, strLevelPlay, attr);
		arrlstContQues = objQuestion.getArrlstContQues();

		// Shows question 0, since intSeqQues starts at 0.
		LoadQuestion();

		// Init Listener
		radA.setOnTouchListener(this);
		radB.setOnTouchListener(this);
		radC.setOnTouchListener(this);
		radD.setOnTouchListener(this);
		btnNxtQues.setOnTouchListener(this);
		btnPreQues.setOnTouchListener(this);
		btnFinish.setOnTouchListener(this);
		btnVol.setOnTouchListener(this);
		btnPopUpWarnOK.setOnTouchListener(this);
		btnPopUpWarnCancel.setOnTouchListener(this);
	}
	// onCreate
	
	public void setAttributeActivity(){
		// Set attribute for Play Game Activity
		setAttributePlayGame();
		
		// Initial Dialog
		initialDialog();
		
		// Set attribute Dialog
		setAttributeDialog();
	}
	// setAttributeActivity
	
	public void setAttributePlayGame(){
		
		// Rlay Play Game
		rlayPlayGame	= (RelativeLayout) findViewById(R.id.rlayPlayGame);
		rlayPlayGame.setBackgroundResource(attr.getIntPlayGameImgBack());

		// Img Pannel Play Game
		imgPan = (ImageView) findViewById(R.id.imgPlayGamePannel);
		imgPan.setBackgroundResource(attr.getIntGenImgPannelBlue());

		// Txt Time
		txtTimer = (TextView) findViewById(R.id.txtPlayGameTime);

		// Txt Question Calculator
		txtQuesContCal = (TextView) findViewById(R.id.txtPlayGameContQuesCal);

		// Img Question Realistic
		imgQuesContRea = (ImageView) findViewById(R.id.imgPlayGameContQuesRea);

		// Linear Question Counting
		llayQuesContCou = (LinearLayout) findViewById(R.id.llayPlayGameContQuesCout);

		// Btn Speaker mini
		btnVol = (Button) findViewById(R.id.btnPlayGameVol);
		btnVol.setBackgroundResource(attr.getIntGenBtnSpeaker());

		// Radio Button A, B, C, D
		radA = (RadioButton) findViewById(R.id.radPlayGameA);
		radB = (RadioButton) findViewById(R.id.radPlayGameB);
		radC = (RadioButton) findViewById(R.id.radPlayGameC);
		radD = (RadioButton) findViewById(R.id.radPlayGameD);

		// Button Next Question
		btnNxtQues = (Button) findViewById(R.id.btnPlayGameNext);
		btnNxtQues.setBackgroundResource(attr.getIntGenBtnNext());

		// Button Previous Question
		btnPreQues = (Button) findViewById(R.id.btnPlayGamePrev);
		btnPreQues.setBackgroundResource(attr.getIntGenBtnPrev());

		// Button Finish
		btnFinish = (Button) findViewById(R.id.btnPlayGameFinish);
		btnFinish.setBackgroundResource(attr.getIntPlayGameBtnResult());
	}
	// setAttributePlayGame
	
	public void initialDialog(){
		// setAttributeActivity calls this again after onCreate did, so the dialog kept in the
		// field and shown by onBackPressed is the second instance, and setAttributeDialog binds
		// the popup views of that one.
		dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_warning_back);
		// A touch outside the popup does not dismiss it.
		dialog.setCanceledOnTouchOutside(false);
	}
	// initialDialog
	
	public void setAttributeDialog(){
		// Rlay Pop Up Warning
		rlayPopUpWarn = (RelativeLayout) dialog.findViewById(R.id.rlayPopUpWarn);
		rlayPopUpWarn.setBackgroundResource(attr.getIntGenPopUpImgBack());

		// Txt title Pop Up Warning
		txtPopUpWarnTit = (TextView) dialog.findViewById(R.id.txtPopUpWarnTit);
		txtPopUpWarnTit.setText(attr.getStrPopUpWarnTit());

		// Txt context Pop Up Warning
		txtPopUpWarnCont = (TextView) dialog.findViewById(R.id.txtPopUpWarnCont);
		txtPopUpWarnCont.setText(attr.getStrPopUpWarnCont());

		// Button OK Pop Up Warning
		btnPopUpWarnOK = (Button) dialog.findViewById(R.id.btnPopUpWarnOK);
		btnPopUpWarnOK.setBackgroundResource(attr.getIntPopUpWarnImgOK());

		// Button Cancel Pop Up Warning
		btnPopUpWarnCancel = (Button) dialog.findViewById(R.id.btnPopUpWarnCancel);
		btnPopUpWarnCancel.setBackgroundResource(attr.getIntPopUpWarnImgCancel());
	}
	// setAttributeDialog
	
	public void LoadQuestion(){
		// All four answers are enabled again, because test mode and a wrong practice answer
		// disable them and the same buttons are reused for every question.
		radA.setEnabled(true);
		radB.setEnabled(true);
		radC.setEnabled(true);
		radD.setEnabled(true);

		// Prev is hidden on the first question and Next on the last. With intNumQues 1 the first
		// branch wins and Next stays visible; goNext then opens the score screen, because 0 equals
		// 1 - 1. Invisible buttons get no touches, which keeps goPrevQuestion from stepping below
		// index 0.
		if (intSeqQues == 0) {
			btnPreQues.setVisibility(View.INVISIBLE);
			btnNxtQues.setVisibility(View.VISIBLE);
		}// if
		else if (intSeqQues == intNumQues - 1) {
			btnPreQues.setVisibility(View.VISIBLE);
			btnNxtQues.setVisibility(View.INVISIBLE);
		}// else if
		else {
			btnPreQues.setVisibility(View.VISIBLE);
			btnNxtQues.setVisibility(View.VISIBLE);
		}// else

		// Load question
		if (strModelPlay.equals(attr.getStrGenValModelPlayCal())) {
			txtQuesContCal.setText(arrlstContQues.get(intSeqQues).getStrQues());
			imgQuesContRea.setVisibility(View.GONE);
			llayQuesContCou.setVisibility(View.GONE);
		}// if
		else {
			if (strModelPlay.equals(attr.getStrGenValModelPlayCou())) {

				// Open shared preference
				sharedPref = getSharedPreferences("DoVuiPref", MODE_PRIVATE);

				// Set shared preference
				setSharedPref(sharedPref, "strQuesCounting", arrlstContQues.get(intSeqQues).getStrQues());

				// Old views are removed first, or each visit would add another counting view to
				// the layout.
				llayQuesContCou.removeAllViews();
				ViewCounting vCounter = new ViewCounting(this, true);
				llayQuesContCou.addView(vCounter);

				imgQuesContRea.setVisibility(View.GONE);
			}// if
			else {
				// Any other model treats the question string as a file name appended to the image
				// path and loads it as a class-path resource; try-with-resources closes the stream
				// after the drawable is decoded.
				try (InputStream istr = this.getClass().getResourceAsStream(
						attr.getStrPlayGamePathImg()
								+ arrlstContQues.get(intSeqQues).getStrQues())) {
					imgQuesContRea.setImageDrawable(Drawable.createFromStream(istr,
							""));
				} catch (IOException e) {
					e.printStackTrace();
				}
				llayQuesContCou.setVisibility(View.GONE);
			}// else

			txtQuesContCal.setVisibility(View.GONE);
		}// else

		// checkingAnswer and checkAnswer compare these texts as strings with getStrAnsTrue, so the
		// right option must match it exactly.
		radA.setText(arrlstContQues.get(intSeqQues).getStrAnsA());
		radB.setText(arrlstContQues.get(intSeqQues).getStrAnsB());
		radC.setText(arrlstContQues.get(intSeqQues).getStrAnsC());
		radD.setText(arrlstContQues.get(intSeqQues).getStrAnsD());

		// Runs last so the saved selection is drawn over the freshly reset buttons.
		checkRadioAnswered();
	}
	// LoadQuestion

	public void setSharedPref(SharedPreferences sharedPreferences, String strName, String strValue) {

		// Define a shared preferences editor
		SharedPreferences.Editor editor = sharedPreferences.edit();

		// Set preferences
		editor.putString(strName, strValue);
		// commit() writes synchronously and returns only after the value is stored.
		editor.commit();
	}
	// setSharedPref
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only single-finger events count: ACTION_UP carries out the action, while ACTION_DOWN
		// further below only changes the pressed look.
		if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
				case R.id.btnPlayGameVol:
					soundManager.createPopUpAdjVol(btnVol, attr);
					break;
					
				case R.id.btnPlayGamePrev:
					goPrevQuestion();
					break;
					
				case R.id.btnPlayGameNext:
					goNextQuestion();
					break;
					
				case R.id.btnPlayGameFinish:
					goFinish();
					break;
					
				case R.id.radPlayGameA:
					// In test mode all four answers are disabled at once, and a disabled view no
					// longer passes touches to this listener, so no second answer can be given
					// before the next question loads.
					if (strPlayMode.equals(attr.getStrGenValPlayModeTest())) {
						disableRadio();
					}// if
					// The int passed here is stored as getIntChecked; checkRadioAnswered later
					// maps the values 1 to 4 back to A to D.
					checkRadioAnswer(radA, attr.getIntPlayGameCheckedRadA());
					break;
					
				case R.id.radPlayGameB:
					if (strPlayMode.equals(attr.getStrGenValPlayModeTest())) {
						disableRadio();
					}// if
					checkRadioAnswer(radB, attr.getIntPlayGameCheckedRadB());
					break;
					
				case R.id.radPlayGameC:
					if (strPlayMode.equals(attr.getStrGenValPlayModeTest())) {
						disableRadio();
					}// if
					checkRadioAnswer(radC, attr.getIntPlayGameCheckedRadC());
					break;
					
				case R.id.radPlayGameD:
					if (strPlayMode.equals(attr.getStrGenValPlayModeTest())) {
						disableRadio();
					}// if
					checkRadioAnswer(radD, attr.getIntPlayGameCheckedRadD());
					break;
					
				// The dialog's OK and Cancel buttons share this listener, so they are handled in
				// the same switch.
				case R.id.btnPopUpWarnOK:
					exitApp();
					break;
					
				case R.id.btnPopUpWarnCancel:
					dismissDialog();
					break;
			}// switch
		}// if
		
		if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_DOWN) {
			// In practice mode, pressing an answer already shows whether it is right through
			// checkingAnswer. In the other modes every pressed answer gets the same true-check
			// image, so nothing is revealed.
			if (strPlayMode.equals(attr.getStrGenValPlayModePrac())) {
				switch (v.getId()) {
					case R.id.btnPlayGameVol:
						btnVol.setBackgroundResource(attr.getIntGenBtnSpeakerHover());
						break;
						
					case R.id.btnPlayGamePrev:
						btnPreQues.setBackgroundResource(attr.getIntGenBtnPrevHover());
						break;
						
					case R.id.btnPlayGameNext:
						btnNxtQues.setBackgroundResource(attr.getIntGenBtnNextHover());
						break;
						
					case R.id.btnPlayGameFinish:
						btnFinish.setBackgroundResource(attr.getIntPlayGameBtnResultHover());
						break;
						
					case R.id.radPlayGameA:
						checkingAnswer(radA.getText().toString(), radA);
						break;
						
					case R.id.radPlayGameB:
						checkingAnswer(radB.getText().toString(), radB);
						break;
						
					case R.id.radPlayGameC:
						checkingAnswer(radC.getText().toString(), radC);
						break;
						
					case R.id.radPlayGameD:
						checkingAnswer(radD.getText().toString(), radD);
						break;
					
					case R.id.btnPopUpWarnOK:
						btnPopUpWarnOK.setBackgroundResource(attr.getIntPopUpWarnImgOKHover());
						break;
						
					case R.id.btnPopUpWarnCancel:
						btnPopUpWarnCancel.setBackgroundResource(attr.getIntPopUpWarnImgCancelHover());
						break;
				}// switch
			}// if
			else {
				switch (v.getId()) {
					case R.id.btnPlayGameVol:
						btnVol.setBackgroundResource(attr.getIntGenBtnSpeakerHover());
						break;
						
					case R.id.btnPlayGamePrev:
						btnPreQues.setBackgroundResource(attr
								.getIntGenBtnPrevHover());
						break;
						
					case R.id.btnPlayGameNext:
						btnNxtQues.setBackgroundResource(attr
								.getIntGenBtnNextHover());
						break;
						
					case R.id.btnPlayGameFinish:
						btnFinish.setBackgroundResource(attr
								.getIntPlayGameBtnResultHover());
						break;
						
					case R.id.radPlayGameA:
						radA.setButtonDrawable(attr.getIntPlayGameRadTrueCheck());
						break;
						
					case R.id.radPlayGameB:
						radB.setButtonDrawable(attr.getIntPlayGameRadTrueCheck());
						break;
						
					case R.id.radPlayGameC:
						radC.setButtonDrawable(attr.getIntPlayGameRadTrueCheck());
						break;
						
					case R.id.radPlayGameD:
						radD.setButtonDrawable(attr.getIntPlayGameRadTrueCheck());
						break;
						
					case R.id.btnPopUpWarnOK:
						btnPopUpWarnOK.setBackgroundResource(attr.getIntPopUpWarnImgOKHover());
						break;
						
					case R.id.btnPopUpWarnCancel:
						btnPopUpWarnCancel.setBackgroundResource(attr.getIntPopUpWarnImgCancelHover());
						break;
				}// switch
			}// else
		}// if

		// Returning true consumes every event, so the RadioButtons never toggle their own checked
		// state; the selection shows only through the drawables set here and in
		// checkRadioAnswered.
		return true;
	}
	// onTouch
	
	public void disableRadio() {
		// Disabled radios stop passing touches to onTouch until LoadQuestion enables them again.
		radA.setEnabled(false);
		radB.setEnabled(false);
		radC.setEnabled(false);
		radD.setEnabled(false);
	}// disableRadio

	public void checkingAnswer(String strAnswer, RadioButton rad) {
		// Checking Answer and change radio button drawable
		if (arrlstContQues.get(intSeqQues).getStrAnsTrue().equals(strAnswer)) {
			rad.setButtonDrawable(attr.getIntPlayGameRadTrueCheck());
		}// if
		else {
			rad.setButtonDrawable(attr.getIntPlayGameRadWrongCheck());
		}// else
	}// checkingAnswer

	public void checkRadioAnswered() {
		// Every radio is reset first; a stored value of 1 to 4 then marks A to D, and 0 or any
		// other value leaves the question shown as unanswered.
		setUncheckRadio();

		switch (arrlstContQues.get(intSeqQues).getIntChecked()) {
			case 1:
				checkedRadioAnswered(radA);
				break;
				
			case 2:
				checkedRadioAnswered(radB);
				break;
				
			case 3:
				checkedRadioAnswered(radC);
				break;
				
			case 4:
				checkedRadioAnswered(radD);
				break;
		}// switch
	}// checkRadioAnswered

	public void setUncheckRadio() {
		// Set Uncheck text of radio
		radA.setTextColor(attr.getIntPlayGameColorAns());
		radB.setTextColor(attr.getIntPlayGameColorAns());
		radC.setTextColor(attr.getIntPlayGameColorAns());
		radD.setTextColor(attr.getIntPlayGameColorAns());

		// Set Uncheck button of radio
		radA.setButtonDrawable(attr.getIntPlayGameRadUnChecked());
		radB.setButtonDrawable(attr.getIntPlayGameRadUnChecked());
		radC.setButtonDrawable(attr.getIntPlayGameRadUnChecked());
		radD.setButtonDrawable(attr.getIntPlayGameRadUnChecked());
	}// setUncheckRadio

	public void checkedRadioAnswered(RadioButton rad) {
		// In practice mode, a question that is left behind holds either no answer or a right one,
		// because goNextQuestion and goPrevQuestion refuse to leave a wrong one; test mode uses
		// the skip colour so the result stays hidden.
		rad.setButtonDrawable(attr.getIntPlayGameRadTrueChecked());

		// Set Text Color
		if (strPlayMode.equals(attr.getStrGenValPlayModeTest())) {
			rad.setTextColor(attr.getIntPlayGameColorAnsSkip());
		}// if
		else {
			rad.setTextColor(attr.getIntPlayGameColorAnsRight());
		}// else
	}// checkedRadioAnswered

	public void checkRadioAnswer(RadioButton rad, int intChecked) {
		// Disable the chosen radio and store the answer
		rad.setEnabled(false);

		// The position and, through checkAnswer, the text and result are stored on the current
		// question before goNext may replace it.
		arrlstContQues.get(intSeqQues).setIntChecked(intChecked);
		boolean blnXet = checkAnswer(rad.getText().toString());

		// Outside practice mode, an answer is accepted whatever its result, and the next question
		// or the score screen follows at once.
		if (!strPlayMode.equals(attr.getStrGenValPlayModePrac())) {
			soundManager.getMplSelect().start();
			goNext();
		}// if
		else {
			// In practice mode only a right answer advances. A wrong one plays the wrong sound,
			// vibrates for 300 ms and marks the radio, which stays disabled while the other three
			// remain open.
			if (blnXet) {
				// Start sound select
				soundManager.getMplSelect().start();
				// Set text color for right answer
				rad.setTextColor(attr.getIntPlayGameColorAnsRight());
				// Set check button
				rad.setButtonDrawable(attr.getIntPlayGameRadTrueChecked());

				goNext();
			}// if
			else {
				// Start sound when the answer were wrong
				soundManager.getMplWrong().start();
				// Vibrator when the answer was wrong
				Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(300);

				// Set text color for wrong answer
				rad.setTextColor(attr.getIntPlayGameColorAnsWrong());

				// Set check button
				rad.setButtonDrawable(attr.getIntPlayGameRadWrongChecked());
			}// else
		}// else
	}// checkRadioAnswer

	public void goNextQuestion() {
		// Reset background when Next button was touched
		btnNxtQues.setBackgroundResource(attr.getIntGenBtnNext());

		// Check what the mode of user play game
		if (!(strPlayMode.equals(attr.getStrGenValPlayModePrac()))) {
			// Outside practice mode, Next moves on unconditionally.
			soundManager.getMplNext().start();
			goNext();
		}// if
		else {
			// In practice mode, picking a wrong answer sets intChecked to a non-zero value and
			// blnResult to false; both checks then fail, and only the wrong sound plays until the
			// right answer is chosen.
			if ((arrlstContQues.get(intSeqQues).getIntChecked() == 0)	|| (arrlstContQues.get(intSeqQues).isBlnResult())) {
				// Start sound next question
				soundManager.getMplNext().start();

				goNext();
			}// if
			else {
				// Start sound wrong
				soundManager.getMplWrong().start();
			}// else
		}// else

	}// goNextQuestion

	public void goPrevQuestion() {
		// Reset background when Previous button was touched
		btnPreQues.setBackgroundResource(attr.getIntGenBtnPrev());

		// Check what the mode of user play game
		if (!strPlayMode.equals(attr.getStrGenValPlayModePrac())) {
			soundManager.getMplPrev().start();
			// Relies on Prev being hidden at index 0, so intSeqQues stays at 0 or above.
			intSeqQues--;
			LoadQuestion();
		}// if
		else {
			// The same rule as goNextQuestion applies: a question answered wrong in practice mode
			// cannot be left backwards either.
			if ((arrlstContQues.get(intSeqQues).getIntChecked() == 0)
					|| (arrlstContQues.get(intSeqQues).isBlnResult())) {
				// Start sound previous question
				soundManager.getMplPrev().start();

				intSeqQues--;
				LoadQuestion();
			}// if
			else {
				// Start sound wrong
				soundManager.getMplWrong().start();
			}// else
		}// else
	}// goPrevQuestion
	
	public void goFinish(){
		// Start sound select
		soundManager.getMplSelect().start();

		// Reset background when Finish button was touched
		btnFinish.setBackgroundResource(attr.getIntPlayGameBtnResult());

		// Finish can be pressed on any question, and the score screen receives the whole list,
		// answered or not.
		LoadScoreActivity();
	}
	// goFinish

	public void exitApp() {
		// Stoping background sound
		soundManager.getMplBackground().stop();

		// Playing sound select
		soundManager.getMplSelect().start();

		// The pressed look is reset before leaving the screen.
		btnPopUpWarnOK.setBackgroundResource(attr.getIntPopUpWarnImgOK());

		Intent startActivity;
		// Check what mode of user to load menu activity
		if (strPlayMode.equals(attr.getStrGenValPlayModePrac())) {
			// Returns to the menu that matches the mode, passing back the model and mode this
			// screen was started with.
			startActivity = new Intent(this, PracticeMenu.class);
		}// if
		else {
			startActivity = new Intent(this, TestMenu.class);
		}// else

		startActivity.putExtra(attr.getStrGenKeyModelPlay(), strModelPlay);
		startActivity.putExtra(attr.getStrGenKeyPlayMode(), strPlayMode);

		startActivity(startActivity);

		// The dialog is dismissed before finish(); otherwise Android reports its window as leaked
		// from a finished activity.
		dialog.dismiss();
		finish();
	}// exitApp

	public void dismissDialog() {
		// Playing sound back
		soundManager.getMplBack().start();

		btnPopUpWarnCancel.setBackgroundResource(attr.getIntPopUpWarnImgCancel());
		dialog.dismiss();
		// Clearing the pause lets timeRun count down again on the next tick.
		blnPause = false;
	}// dismissDialog

	public boolean checkAnswer(String strAnswer) {
		// Store the chosen answer and check whether it is right
		boolean blnXet;
		// The stored text and result are what the score screen receives and what the practice
		// navigation checks in goNextQuestion and goPrevQuestion.
		arrlstContQues.get(intSeqQues).setStrAnsChoi(strAnswer);

		if (arrlstContQues.get(intSeqQues).getStrAnsTrue().equals(strAnswer)) {
			arrlstContQues.get(intSeqQues).setBlnResult(true);
			blnXet = true;
		}// if
		else {
			arrlstContQues.get(intSeqQues).setBlnResult(false);
			blnXet = false;
		}// else

		return blnXet;
	}// checkAnswer

	public void goNext() {
		// Check the end of questions
		if (intSeqQues == intNumQues - 1) {
			// Load score activity
			LoadScoreActivity();
		}// if
		else {
			intSeqQues++;
			LoadQuestion();
		}// else
	}// goNext

	public void LoadScoreActivity() {
		// Setting blnFinish stops timeRun counting down and opening the score screen again.
		blnFinish = true;

		// Stopping background sound
		soundManager.getMplBackground().stop();

		// The questions go as one string from conToStrContQues, together with the ticks counted as
		// time played; finish() means Back on the score screen cannot return here.
		Intent startActivity = new Intent(this, LoadScore.class);

		startActivity.putExtra(attr.getStrGenKeyArrLstQuesCont(),	conToStrContQues());
		startActivity.putExtra(attr.getStrGenKeyModelPlay(), strModelPlay);
		startActivity.putExtra(attr.getStrGenKeyTimePlayed(), countTimePlay);
		startActivity.putExtra(attr.getStrGenKeyPlayMode(), strPlayMode);

		startActivity(startActivity);
		finish();
	}// LoadScoreActivity

	@Override
	public void onResume() {
		super.onResume();

		// Time start
		tmrAutoUpdate = new Timer();
		tmrAutoUpdate.schedule(new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the timer's own thread, so the work is posted to the UI
				// thread, where views and fields are touched; the first tick runs at once, then
				// every 1000 ms.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!strPlayMode.equals(attr.getStrGenValPlayModePrac())) {
							if (!blnPause) {
								timeRun();
							}// if
						}// if

						// Elapsed time counts every tick in every mode, even while the back dialog
						// pauses the countdown.
						countTimePlay++;
					}// run
				});
			}// run
		}, 0, 1000);
	}// onResume

	public String conToStrContQues() {
		// Convert arrays into string to send to the next activity
		String strContQues = "";
		int i = 0;

		// Entries are joined with "@:@:@" between them: three questions give "q0@:@:@q1@:@:@q2",
		// each part being that entry's toString(). The loop stops one short, so i ends on the last
		// index and no separator trails; the list needs at least one entry, since the final get(i)
		// always runs.
		for (i = 0; i < arrlstContQues.size() - 1; i++) {
			strContQues += arrlstContQues.get(i).toString()
					+ "@:@:@";
		}// for

		strContQues += arrlstContQues.get(i).toString();

		return strContQues;
	}// conToStrContQues

	public void timeRun() {
		// The remaining seconds are split into minutes and seconds: 75 gives 1 and 15, shown as
		// "01 : 15", and 5 shows "00 : 05"; minutes of 10 or more are not padded, so 600 shows "10
		// : 00".
		intSecsTime = intTimePlay % 60;
		intMinsTime = intTimePlay / 60;

		txtTimer.setVisibility(View.VISIBLE);
		if (intMinsTime < 10) {
			if (intSecsTime < 10) {
				txtTimer.setText("0" + intMinsTime + " : " + "0" + intSecsTime);
			}// if
			else {
				txtTimer.setText("0" + intMinsTime + " : " + intSecsTime);
			}// else
		}// if
		else if (intSecsTime < 10) {
			txtTimer.setText(intMinsTime + " : " + "0" + intSecsTime);
		}// else if
		else {
			txtTimer.setText(intMinsTime + " : " + intSecsTime);
		}// else

		// The value is shown before it is lowered, so a 30-second limit shows 30 down to 0, and
		// the tick that shows "00 : 00" opens the score screen. blnFinish stops both the countdown
		// and a second launch on ticks that still run before onPause cancels the timer.
		if (intTimePlay != 0 && !blnFinish) {
			intTimePlay--;
		}// if
		else if (!blnFinish) {
			LoadScoreActivity();
		}// else if
	}// timeRun

	@Override
	public void onPause() {
		// Cancelling here stops ticks while the screen is hidden, including once the score screen
		// has started.
		tmrAutoUpdate.cancel();
		super.onPause();
	}// onPause

	@Override
	public void onBackPressed() {
		// Playing back sound
		soundManager.getMplBack().start();

		// Back does not leave the screen, since super is not called: the countdown pauses and the
		// confirm dialog opens, closed by OK through exitApp or Cancel through dismissDialog.
		blnPause = true;
		dialog.show();
	}// onBackPressed

	@Override
	protected void onStop() {
		super.onStop();
		// When the screen stops without finishing, for example because another app came to the
		// front, the session ends without a score: the dialog closes, the music stops and the
		// activity finishes. exitApp and LoadScoreActivity have already finished the activity and
		// stopped the music.
		if (!isFinishing()) {
			dialog.dismiss();

			// Stopping background sound
			soundManager.getMplBackground().stop();

			finish();
		}// if
	}// onStop

}// End play game activity
