/*
 * Shows the end-of-game result screen. It rebuilds the answered questions from one delimited
 * string in the launching Intent, counts the correct ones, and shows that count, a rating message
 * with an animation, and the play time. A grid numbers every question and colours it by outcome.
 * Tapping a number opens one reusable dialog with that question, the right answer and the player's
 * choice, plus next and previous buttons that wrap around. A single touch listener drives every
 * button: it swaps in a hover image on press and acts on release.
 */
package com.melvomex.app.belamtoan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Result activity that is also the touch listener for its own buttons and the dialog's buttons, so
 * onTouch dispatches on the view id.
 */
public class LoadScore extends Activity implements
		View.OnTouchListener {

	private SoundManager soundManager;
	private RelativeLayout rlayLoadScore;
	private ImageView imgPan;
	private TextView txtTimePlayed;
	private ImageView imgTit;
	private ImageView imgAniTree;
	private TextView txtRightAnsTerm;
	private TextView txtNumRightAns;
	private TextView txtRateTerm;
	private Button btnHome;
	private TextView txtGuide ;
	private GridView gridAnswers;

	/**
	 * Parsed questions in the order they arrive in the Intent string; a grid position and the
	 * dialog index both point straight into this list.
	 */
	private ArrayList<ContentQuestions> arrlstContQues;
	/**
	 * Selects how the dialog shows a question: as calculation text, as a counting view, or as an
	 * image loaded from resources.
	 */
	private String strModelPlay = "";
	/**
	 * Compared with the practice value to change both the rating text and the grid colours.
	 */
	private String strPlayMode = "";
	/**
	 * Set once after parsing; it is the grid item count and the wrap bound for next and previous.
	 */
	private int intNumQues = 0;
	/**
	 * Index of the question shown in the dialog, kept within 0 to intNumQues-1 by the wrap logic
	 * in nextPopUpResult and prevPopUpResult.
	 */
	private int intSeqCurQues = 0;
	/**
	 * Number of correct answers, counted while the Intent string is parsed.
	 */
	private int intResult = 0;
	private SharedPreferences sharedPref;

	private Dialog dialog;
	private RelativeLayout rlayPopUpResult;
	private TextView txtPopUpResultSeqQues;
	private ImageView imgPopUpResultAniFace;
	private TextView txtPopUpResultContQuesCal;
	private ImageView imgPopUpResultContQuesRea;
	private LinearLayout llayPopUpResultContQuesCou;
	private TextView txtPopUpResultRightAnsTerm;
	private TextView txtPopUpResultRightAns;
	private TextView txtPopUpResultAnsChoi;
	private Button btnPopUpResultNxt;
	private Button btnPopUpResultPre;
	private Button btnPopUpResultExit;
	private Button btnVol;

	/**
	 * Seconds played, read from the Intent; it defaults to 0 when the extra is absent.
	 */
	private int intTimePlayed;
	/**
	 * Fraction of correct answers, from 0 to 1, used to pick the rating band.
	 */
	private float fltScore;

	private Attributes attr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or the framework rejects
		// it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.result);

		// The list must exist before conToContQuesByStr, which appends to it.
		arrlstContQues = new ArrayList<ContentQuestions>();
		soundManager = new SoundManager(this);
		initialDialog();
		attr = new Attributes(this);

		// Parsing uses attr for the Intent key, so it has to run after attr is created; intNumQues
		// is only valid after this call.
		conToContQuesByStr();
		intNumQues = arrlstContQues.size();

		try {
			strModelPlay = this.getIntent().getStringExtra(
					attr.getStrGenKeyModelPlay());
			strPlayMode = this.getIntent().getStringExtra(
					attr.getStrGenKeyPlayMode());
			intTimePlayed = this.getIntent().getIntExtra(
					attr.getStrGenKeyTimePlayed(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Binds all views, so it must run before the adapter is attached and before the time and
		// result text are filled.
		setAttributeActivity();

		gridAnswers.setAdapter(new ImageAdapter(this));

		gridAnswers
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {

						// Plays the select sound, highlights the title image and opens the dialog
						// at the tapped question. The title image is restored in exitPopUpResult.
						soundManager.getMplSelect().start();
						imgTit.setBackgroundResource(attr
								.getIntLoadScoreImgTitHover());
						loadDialog(position);
					}
				});

		// Needs txtTimePlayed, which is bound only in setAttributeActivity.
		convertTimePlayed(intTimePlayed);
		showInfoResult();

		btnHome.setOnTouchListener(this);
		btnVol.setOnTouchListener(this);

		btnPopUpResultExit.setOnTouchListener(this);
		btnPopUpResultNxt.setOnTouchListener(this);
		btnPopUpResultPre.setOnTouchListener(this);
	}

	public void setAttributeActivity() {
		setAttributeLoadScore();
		initialDialog();
		setAttributeDialog();
	}

	// Set Attribute LoadScore
	public void setAttributeLoadScore() {

		rlayLoadScore = (RelativeLayout) findViewById(R.id.rlayLoadScore);
		rlayLoadScore.setBackgroundResource(attr.getIntLoadScoreImgBack());

		imgPan = (ImageView) findViewById(R.id.imgLoadScorePannel);
		imgPan.setBackgroundResource(attr.getIntGenImgPannelBlue());

		txtTimePlayed = (TextView) findViewById(R.id.txtLoadScoreTimeOut);

		btnVol = (Button) findViewById(R.id.btnLoadScoreVol);
		btnVol.setBackgroundResource(attr.getIntGenBtnSpeaker());

		imgTit = (ImageView) findViewById(R.id.imgLoadScoreTit);
		imgTit.setBackgroundResource(attr.getIntLoadScoreImgTit());

		imgAniTree = (ImageView) findViewById(R.id.imgLoadScoreAnimation);

		txtRightAnsTerm = (TextView) findViewById(R.id.txtLoadScoreScoreTerm);
		txtRightAnsTerm.setText(attr.getStrLoadScoreTitTrueAns());

		txtNumRightAns = (TextView) findViewById(R.id.txtLoadScoreNumRightAns);
		txtRateTerm = (TextView) findViewById(R.id.txtLoadScoreRateTerm);
		gridAnswers = (GridView) findViewById(R.id.gridLoadScore);

		btnHome = (Button) findViewById(R.id.btnLoadScoreHome);
		btnHome.setBackgroundResource(attr.getIntLoadScoreBtnHome());

		txtGuide = (TextView) findViewById(R.id.txtLoadScoreGuide);
		txtGuide.setText(attr.getStrLoadScoreGuide());
		txtGuide.setBackgroundResource(attr.getIntGenImgPannelOrange());
	}

	// Start contruct/setAttribute Dialog
	public void initialDialog() {
		// One dialog instance is reused for every question; loadDialog refills its views before
		// showing it.
		dialog = new Dialog(this);
		dialog.getWindow();
		// As with the activity, the title feature has to be requested before the content view is
		// set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_result);
		// A tap outside the dialog does not close it, so the exit button is the on-screen way out.
		dialog.setCanceledOnTouchOutside(false);
	}

	// Set Attribute Dialog Result
	public void setAttributeDialog() {

		// These views belong to the dialog's layout, so they are looked up through
		// dialog.findViewById rather than the activity.
		rlayPopUpResult = (RelativeLayout) dialog
				.findViewById(R.id.rlayPopUpResult);
		rlayPopUpResult.setBackgroundResource(attr.getIntPopUpResultImgBack());

		txtPopUpResultSeqQues = (TextView) dialog
				.findViewById(R.id.txtPopUpResultSeqQues);
		imgPopUpResultAniFace = (ImageView) dialog
				.findViewById(R.id.imgPopUpResultAniFace);

		txtPopUpResultContQuesCal = (TextView) dialog
				.findViewById(R.id.txtPopUpResultContQuesCal);

		imgPopUpResultContQuesRea = (ImageView) dialog
				.findViewById(R.id.imgPopUpResultContQuesRea);

		llayPopUpResultContQuesCou = (LinearLayout) dialog
				.findViewById(R.id.llayPopUpResultContQuesCou);

		txtPopUpResultRightAnsTerm = (TextView) dialog
				.findViewById(R.id.txtPopUpResultAnsTerm);
		txtPopUpResultRightAnsTerm.setText(attr.getStrPopUpResultAnsTerm());
		txtPopUpResultRightAns = (TextView) dialog
				.findViewById(R.id.txtPopUpResultAnsTrue);
		txtPopUpResultAnsChoi = (TextView) dialog
				.findViewById(R.id.txtPopUpResultAnsChoi);

		btnPopUpResultNxt = (Button) dialog
				.findViewById(R.id.btnPopUpResultNextResult);
		btnPopUpResultNxt.setBackgroundResource(attr.getIntGenBtnNext());

		btnPopUpResultPre = (Button) dialog
				.findViewById(R.id.btnPopUpResultPreResult);
		btnPopUpResultPre.setBackgroundResource(attr.getIntGenBtnPrev());

		btnPopUpResultExit = (Button) dialog
				.findViewById(R.id.btnPopUpResultExitDialog);
		btnPopUpResultExit.setBackgroundResource(attr.getIntPopUpGenBtnExit());
	}

	// End contruct/setAttribute Dialog

	// Show time played as mm:ss
	public void convertTimePlayed(int intTimePlay) {
		// Splits the seconds into minutes and seconds and pads each below 10 with a zero. For
		// example, 125 becomes "02:05", 754 becomes "12:34", and 6000 becomes "100:00" because
		// minutes are not capped.
		int intSecTime = intTimePlay % 60;
		int intMinTime = intTimePlay / 60;
		String strTimePlay = "Thời gian ";

		if (intMinTime < 10) {
			if (intSecTime < 10) {
				txtTimePlayed.setText(strTimePlay + "0" + intMinTime + ":0"
						+ intSecTime);

			} else {
				txtTimePlayed.setText(strTimePlay + "0" + intMinTime + ":"
						+ intSecTime);

			}

		} else {
			txtTimePlayed.setText(strTimePlay + intMinTime
					+ (intSecTime < 10 ? ":0" : ":") + intSecTime);
		}
	}

	// Get arrlstQuesCont by convert String
	public void conToContQuesByStr() {
		// Splits on the literal separator "@:@:@"; String.split drops trailing empty pieces. Each
		// piece is parsed by ContentQuestions.convertString, and correct ones are counted as they
		// are added.
		String[] strContQues = this.getIntent().getStringExtra(
				attr.getStrGenKeyArrLstQuesCont()).split("@:@:@");

		for (int i = 0; i < strContQues.length; i++) {
			ContentQuestions contQuesTemp = new ContentQuestions();
			contQuesTemp.convertString(strContQues[i]);
			arrlstContQues.add(contQuesTemp);

			// Get Result question
			if (arrlstContQues.get(i).isBlnResult()) {
				intResult++;
			}
		}
	}

	// Final Result
	public void showInfoResult() {
		// Both operands are cast to float so the division is not integer division, which would
		// give 0 for any score below full marks. For example, 7 correct out of 10 gives 0.7, which
		// falls in the second band.
		fltScore = ((float) intResult / (float) (intNumQues));
		String strFinalResult = "";

		// Validate Play Mode
		if (!strPlayMode.equals(attr.getStrGenValPlayModePrac())) {
			if (fltScore == 1.0f) {
				strFinalResult = "BẠN ĐÃ HOÀN THÀNH XUẤT SẮC TOÀN BỘ CÂU HỎI!";
				imgAniTree
						.setImageResource(attr.getIntLoadScoreAnimationExcellent());
			} else if (fltScore >= 0.7f && fltScore < 1.0f) {
				strFinalResult = "BẠN CHƠI GIỎI LẮM! ĐÚNG GẦN HẾT RỒI ĐẤY!";
				imgAniTree
						.setImageResource(attr.getIntLoadScoreAnimationGood());
			} else if (fltScore >= 0.4f && fltScore < 0.7f) {
				strFinalResult = "BẠN LÀM RẤT KHÁ! HÃY CỐ GẮNG THÊM NỮA NHÉ!";
				imgAniTree
						.setImageResource(attr.getIntLoadScoreAnimationAverage());
			} else if (fltScore >= 0.0f && fltScore < 0.4f) {
				strFinalResult = "THỬ LẠI LẦN NỮA NHÉ! BẠN CÓ THỂ LÀM TỐT HƠN!";
				imgAniTree.setImageResource(attr.getIntLoadScoreAnimationBad());
			}
		} else {
			imgAniTree.setImageResource(attr.getIntLoadScoreAnimationExcellent());
		}
		// Shows the raw count, for example "7/10" followed by the unit word.
		txtNumRightAns.setText(intResult + "/" + intNumQues + " CÂU");
		txtRateTerm.setText(strFinalResult);

	}

	// Adapter for the answer numbers in the GridView
	public class ImageAdapter extends BaseAdapter {
		Context MyContext;

		public ImageAdapter(Context _MyContext) {
			MyContext = _MyContext;
		}

		@Override
		public int getCount() {
			return intNumQues;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater vi = getLayoutInflater();
			// A fresh cell is inflated on every call, and convertView is not reused.
			View v = vi.inflate(R.layout.list_item, null);
			TextView text = (TextView) v.findViewById(R.id.answer_number);
			text.setText("" + (position + 1));

			// The loop only acts when i equals position, so each cell is coloured from the
			// question at its own index.
			for (int i = 0; i < intNumQues; i++) {
				if (position == i) {
					// In practice mode a cell is blue when correct and grey otherwise. In other
					// modes it is blue when correct, grey when unanswered (intChecked is 0) and
					// red when wrong.
					if (strPlayMode.equals(attr.getStrGenValPlayModePrac())) {
						if (arrlstContQues.get(i).isBlnResult())
							text.setTextColor(Color.BLUE);
						else
							text.setTextColor(Color.GRAY);
					} else {
						if (arrlstContQues.get(i).isBlnResult()) 
							text.setTextColor(Color.BLUE);
						else if (arrlstContQues.get(i).getIntChecked() == 0) 
							text.setTextColor(Color.GRAY);
						else 
							text.setTextColor(Color.RED);
					}
				}
			}
			return v;
		}
	}

	// Start code at dialog

	// Validate button Vol and Control button at popup
	public boolean onTouch(View v, MotionEvent event) {
		// Only single-pointer events count. On release (ACTION_UP) the button's action runs, and
		// each action method restores the button's normal image.
		if ((event.getPointerCount() == 1)
				&& (event.getAction() == MotionEvent.ACTION_UP)) {
			switch (v.getId()) {
			// Validate Touch Button Previous on Popup
			case R.id.btnPopUpResultPreResult:
				prevPopUpResult();
				break;
			// Validate Touch Button Exit on Popup
			case R.id.btnPopUpResultExitDialog:
				exitPopUpResult();
				break;
			// Validate Touch Button Next on Popup
			case R.id.btnPopUpResultNextResult:
				nextPopUpResult();
				break;
			// Validate Touch Button Vol on LoadScore
			case R.id.btnLoadScoreVol:
				soundManager.createPopUpAdjVol(btnVol, attr);
				break;
			// Validate Touch Button Home on LoadScore
			case R.id.btnLoadScoreHome:
				goHome();
				break;
			}
		}

		// On press (ACTION_DOWN) the button shows its hover image; the Home button also highlights
		// the title image.
		if ((event.getPointerCount() == 1)
				&& (event.getAction() == MotionEvent.ACTION_DOWN)) {
			switch (v.getId()) {
			// Validate Touch Button Previous on Popup
			case R.id.btnPopUpResultPreResult:
				btnPopUpResultPre.setBackgroundResource(attr
						.getIntGenBtnPrevHover());
				break;
			// Validate Touch Button Exit on Popup
			case R.id.btnPopUpResultExitDialog:
				btnPopUpResultExit.setBackgroundResource(attr
						.getIntPopUpGenBtnExitHover());
				break;
			// Validate Touch Button Next on Popup
			case R.id.btnPopUpResultNextResult:
				btnPopUpResultNxt.setBackgroundResource(attr
						.getIntGenBtnNextHover());
				break;
			// Validate Touch Button Vol on LoadScore
			case R.id.btnLoadScoreVol:
				btnVol.setBackgroundResource(attr.getIntGenBtnSpeakerHover());
				break;
			// Validate Touch Button Home on LoadScore
			case R.id.btnLoadScoreHome:
				imgTit.setBackgroundResource(attr.getIntLoadScoreImgTitHover());
				btnHome.setBackgroundResource(attr.getIntLoadScoreBtnHomeHover());
				break;
			}
		}
		// Every event is consumed, so these buttons get no default click handling.
		return true;

	}

	// Control at LoadScore
	// Button Home
	public void goHome() {
		// Stops the background music before leaving. finish() removes this screen, so back from
		// the main menu does not return to it.
		soundManager.getMplBackground().stop();
		soundManager.getMplSelect().start();
		btnHome.setBackgroundResource(attr.getIntLoadScoreBtnHome());
		imgTit.setBackgroundResource(attr.getIntLoadScoreImgTit());
		startActivity(new Intent(LoadScore.this, MainMenu.class));
		this.finish();
	}

	// Control at LoadScore
	// Button Exit
	public void exitPopUpResult() {
		// Also restores the title image that was highlighted when a grid cell was tapped.
		soundManager.getMplBack().start();
		btnPopUpResultExit.setBackgroundResource(attr.getIntPopUpGenBtnExit());
		imgTit.setBackgroundResource(attr.getIntLoadScoreImgTit());
		dialog.dismiss();
	}

	// Control at LoadScore
	// Button Next
	public void nextPopUpResult() {
		soundManager.getMplNext().start();
		btnPopUpResultNxt.setBackgroundResource(attr.getIntGenBtnNext());
		// Wraps forward: with 5 questions, index 4 moves to 5, which resets to 0.
		intSeqCurQues++;
		if (intSeqCurQues == intNumQues)
			intSeqCurQues = 0;
		loadDialog(intSeqCurQues);
	}

	// Control at LoadScore
	// Button Previous
	public void prevPopUpResult() {
		soundManager.getMplPrev().start();
		btnPopUpResultPre.setBackgroundResource(attr.getIntGenBtnPrev());
		// Wraps backward: with 5 questions, index 0 moves to -1, which becomes 4.
		intSeqCurQues--;
		if (intSeqCurQues == -1)
			intSeqCurQues = intNumQues - 1;
		loadDialog(intSeqCurQues);
	}

	// Function having performances Dialog
	// Validate position at GirdView
	// setText at Dialog
	public void loadDialog(int position) {
		// Storing the position here lets next and previous continue from the tapped question. The
		// content is filled before show(), so the dialog never appears with the previous
		// question's data.
		intSeqCurQues = position;
		txtPopUpResultSeqQues.setText("Câu số " + (intSeqCurQues + 1));
		loadQuestionType();
		loadResultAnswer();
		dialog.show();
	}

	/**
	 * Picks one of three question views: the counting view, a resource image, or calculation text.
	 * It hides the other two so only one is visible.
	 */
	public void loadQuestionType() {
		// Not Calculate
		if (!strModelPlay.equals(attr.getStrGenValModelPlayCal())) {

			// Counting
			if (strModelPlay.equals(attr.getStrGenValModelPlayCou())) {
				llayPopUpResultContQuesCou.setVisibility(View.VISIBLE);
				// The question string is saved under "strQuesCounting" in the "DoVuiPref"
				// preferences before a new ViewCounting is built. The container is cleared first
				// so only one counting view is present.
				sharedPref = getSharedPreferences("DoVuiPref",
						Context.MODE_PRIVATE);
				setSharedPref(sharedPref, "strQuesCounting", arrlstContQues
						.get(intSeqCurQues).getStrQues());
				llayPopUpResultContQuesCou.removeAllViews();
				ViewCounting view = new ViewCounting(this, false);
				llayPopUpResultContQuesCou.addView(view);
				imgPopUpResultContQuesRea.setVisibility(View.GONE);
			}
			// Other modes show the question as an image
			else {
				// The image path is the attr base path followed by the question string.
				// Try-with-resources closes the stream after the Drawable is decoded.
				try (InputStream inStream = this.getClass().getResourceAsStream(
						attr.getStrPlayGamePathImg()
								+ arrlstContQues.get(intSeqCurQues).getStrQues())) {

					imgPopUpResultContQuesRea.setVisibility(View.VISIBLE);
					imgPopUpResultContQuesRea.setImageDrawable(Drawable
							.createFromStream(inStream, ""));
				} catch (IOException e) {
					e.printStackTrace();
				}
				llayPopUpResultContQuesCou.setVisibility(View.GONE);

			}

			// Calculation text is hidden in both non-calculation branches.
			txtPopUpResultContQuesCal.setVisibility(View.GONE);
		}
		// Show question in dialog if this is Calculate
		else {
			txtPopUpResultContQuesCal.setVisibility(View.VISIBLE);
			llayPopUpResultContQuesCou.setVisibility(View.GONE);
			imgPopUpResultContQuesRea.setVisibility(View.GONE);
			txtPopUpResultContQuesCal.setText(arrlstContQues
					.get(intSeqCurQues).getStrQues());
		}
	}

	public void setSharedPref(SharedPreferences sharedPref, String name,
			String value) {
		// commit() writes synchronously, so the value is stored before loadQuestionType goes on to
		// create the counting view.
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(name, value);
		editor.commit();
	}

	/**
	 * The correct answer is always shown. The face image and the choice text depend on whether an
	 * answer was chosen and whether it was right.
	 */
	public void loadResultAnswer() {
		// Load full result answer
		txtPopUpResultRightAns.setText(arrlstContQues.get(intSeqCurQues)
				.getStrAnsTrue());

		// Show the chosen answer and its result
		if (arrlstContQues.get(intSeqCurQues).getIntChecked() == 0) {
			// intChecked of 0 means no answer was chosen, so the skip face is shown instead of a
			// correct or wrong face.
			txtPopUpResultAnsChoi.setText("Bạn chưa chọn câu trả lời.");
			imgPopUpResultAniFace.setBackgroundResource(attr
					.getIntPopUpResultAniSkip());
		} else {
			txtPopUpResultAnsChoi.setText("Bạn chọn: "
					+ arrlstContQues.get(intSeqCurQues).getStrAnsChoi());
			if (arrlstContQues.get(intSeqCurQues).isBlnResult()) {
				imgPopUpResultAniFace.setBackgroundResource(attr
						.getIntPopUpResultAniTrue());
			} else {
				imgPopUpResultAniFace.setBackgroundResource(attr
						.getIntPopUpResultAniWrong());
			}
		}
	}

	// End code at dialog

	// Start code at main application
	public void onBackPressed() {
		// Behaves like goHome, but plays the back sound.
		soundManager.getMplBackground().stop();
		soundManager.getMplBack().start();
		startActivity(new Intent(LoadScore.this, MainMenu.class));
		this.finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the music when the screen is hidden without finishing, for example when About is
		// opened or the app goes to the background. The finishing paths already stop it
		// themselves.
		if (!this.isFinishing()) {
			soundManager.getMplBackground().stop();
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.aboutus:
			// Opens About without finishing this screen, so returning from it passes through
			// onRestart.
			soundManager.getMplBackground().stop();
			soundManager.getMplSelect().start();
			startActivity(new Intent(LoadScore.this, AboutUs.class));
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onRestart() {
		// The sound manager is replaced with a new instance before the screen becomes visible
		// again, since its music was stopped when the screen left.
		soundManager = new SoundManager(this);
		super.onRestart();
	}

}
