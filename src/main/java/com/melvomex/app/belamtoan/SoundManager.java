/*
 * Loads one looping background clip and five short effect clips, scales each to a stored level
 * from 0 to 10 kept in a private preferences file, and starts the background at once.
 * createPopUpAdjVol shows a dialog with one seek bar per group. It builds the dialog with
 * initialDialog, fills it with setAttributeDialog, then attaches listeners. Each seek bar change
 * is saved through the volume setters and applied to that group's players immediately, so the next
 * SoundManager reads the new levels.
 */
package com.melvomex.app.belamtoan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SoundManager {
	private Context ctx;
	private Attributes attr;
	private MediaPlayer mplBackground;
	private MediaPlayer mplSelect;
	private MediaPlayer mplBack;
	private MediaPlayer mplNext;
	private MediaPlayer mplPrev;
	private MediaPlayer mplWrong;
	private Dialog dialog;
	private AudioManager audioManager;
	private RelativeLayout rlayPopUpAdjVol;
	private TextView txtPopUpAdjVolTit,txtPopUpAdjVolTitBack,txtPopUpAdjVolTitInter;
	private SeekBar sbrBack,sbrInter;
	private Button btnExit;
	private int intCurVolBack,intCurVolInter;
	private SharedPreferences sharedPref;
	
	public SoundManager(Context context) {
		this.ctx=context;
		mplBackground = MediaPlayer.create(ctx, R.raw.bg_back);
		mplBackground.setLooping(true);
		mplSelect = MediaPlayer.create(ctx, R.raw.btn_select);
		mplBack = MediaPlayer.create(ctx, R.raw.btn_back);
		mplNext = MediaPlayer.create(ctx, R.raw.btn_next);
		mplPrev = MediaPlayer.create(ctx, R.raw.btn_prev);
		mplWrong = MediaPlayer.create(ctx, R.raw.btn_wrong);
		audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		sharedPref = ctx.getSharedPreferences(
				"DoVuiPref", Context.MODE_PRIVATE);
		// A missing key gives 10, the top of the scale. Dividing by 10.0f maps a level to
		// MediaPlayer's 0.0–1.0 gain: for example, 7 becomes 0.7f for both channels.
		intCurVolBack=getIntApp(sharedPref, "intCurVolBack", 10);
		mplBackground.setVolume(intCurVolBack/10.0f, intCurVolBack/10.0f);
		intCurVolInter=getIntApp(sharedPref, "intCurVolInter", 10);
		mplSelect.setVolume(intCurVolInter/10.0f, intCurVolInter/10.0f);
		mplBack.setVolume(intCurVolInter/10.0f, intCurVolInter/10.0f);
		mplNext.setVolume(intCurVolInter/10.0f, intCurVolInter/10.0f);
		mplPrev.setVolume(intCurVolInter/10.0f, intCurVolInter/10.0f);
		mplWrong.setVolume(intCurVolInter/10.0f, intCurVolInter/10.0f);
		// Playback begins as a side effect of construction, so every new instance starts the
		// background loop.
		mplBackground.start();
	}
	
	public MediaPlayer getMplBackground() {
		return mplBackground;
	}

	public void setMplBackground(MediaPlayer mplBackground) {
		this.mplBackground = mplBackground;
	}

	public MediaPlayer getMplSelect() {
		return mplSelect;
	}

	public void setMplSelect(MediaPlayer mplClick) {
		this.mplSelect = mplClick;
	}

	public MediaPlayer getMplBack() {
		return mplBack;
	}

	public void setMplBack(MediaPlayer mplBack) {
		this.mplBack = mplBack;
	}

	public MediaPlayer getMplNext() {
		return mplNext;
	}

	public void setMplNext(MediaPlayer mplNext) {
		this.mplNext = mplNext;
	}

	public MediaPlayer getMplPrev() {
		return mplPrev;
	}

	public void setMplPrev(MediaPlayer mplPrev) {
		this.mplPrev = mplPrev;
	}

	public MediaPlayer getMplWrong() {
		return mplWrong;
	}

	public void setMplWrong(MediaPlayer mplWrong) {
		this.mplWrong = mplWrong;
	}

	public AudioManager getAudioManager() {
		return audioManager;
	}

	public void setAudioManager(AudioManager audioManager) {
		this.audioManager = audioManager;
	}
	
	/**
	 * Returns valrtn when the key has never been written.
	 */
	public int getIntApp(SharedPreferences sharedPref,String name,int valrtn) {
		return sharedPref.getInt(name, valrtn);
	}

	/**
	 * commit writes synchronously on the calling thread. Its boolean result is not checked here.
	 */
	public void setIntApp(SharedPreferences sharedPref,String name,int value) {
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(name, value);
		editor.commit();
	}

	public int getIntCurVolBack() {
		return intCurVolBack;
	}

	/**
	 * Both volume setters update the field and persist it in the same call. The constructor reads
	 * these keys, so later instances start at the saved level.
	 */
	public void setIntCurVolBack(int intCurVolBack) {
		this.intCurVolBack = intCurVolBack;
		setIntApp(sharedPref, "intCurVolBack", intCurVolBack);
	}

	public int getIntCurVolInter() {
		return intCurVolInter;
	}

	public void setIntCurVolInter(int intCurVolInter) {
		this.intCurVolInter = intCurVolInter;
		setIntApp(sharedPref, "intCurVolInter", intCurVolInter);
	}

	/**
	 * Opens the volume dialog for the given speaker button and resets that button's image from its
	 * hover state. attr supplies every image and label used in the dialog.
	 */
	public void createPopUpAdjVol(final Button btnVol, final Attributes attr) {
		mplSelect.start();
		// A disabled button gets no touch events, so a second dialog cannot open until Exit or the
		// back key re-enables it.
		btnVol.setEnabled(false);
		btnVol.setBackgroundResource(attr.getIntGenBtnSpeaker());
		// Must be stored before setAttributeDialog, which reads this.attr rather than the
		// parameter.
		this.attr=attr;
		// Order matters: initialDialog creates the dialog and inflates its layout,
		// setAttributeDialog looks up sbrBack, sbrInter and btnExit inside it, and the listener
		// calls below need those fields non-null.
		initialDialog();
		setAttributeDialog();
		sbrBack.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			// fromUser is ignored, so any progress change saves and applies the level. The initial
			// setProgress calls run before this listener is attached, so opening the dialog writes
			// nothing.
			public void onProgressChanged(SeekBar sbr, int progress,
					boolean fromUser) {
				setIntCurVolBack(progress);
				mplBackground.setVolume(progress/10.0f, progress/10.0f);
			}
		});
		sbrInter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			public void onProgressChanged(SeekBar sbr, int progress,
					boolean fromUser) {
				setIntCurVolInter(progress);
				// The effect group shares one level, so all five effect players get the same gain.
				mplSelect.setVolume(progress/10.0f, progress/10.0f);
				mplBack.setVolume(progress/10.0f, progress/10.0f);
				mplNext.setVolume(progress/10.0f, progress/10.0f);
				mplPrev.setVolume(progress/10.0f, progress/10.0f);
				mplWrong.setVolume(progress/10.0f, progress/10.0f);
			}
		});
		btnExit.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mplSelect.start();
				btnVol.setEnabled(true);
				// Disabling Exit stops a second tap from replaying the click before the dismiss
				// completes. dismiss does not fire the cancel listener, so btnVol is re-enabled
				// here directly.
				btnExit.setEnabled(false);
				btnExit.setBackgroundResource(attr.getIntPopUpGenBtnExitHover());
				dialog.dismiss();
			}
		});
		// Cancel comes only from the back key, since touches outside the dialog are set not to
		// cancel it. Re-enabling btnVol here keeps the speaker button usable after that path.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			public void onCancel(DialogInterface d) {
				btnVol.setEnabled(true);
			}
		});
		dialog.show();
	}

	public void initialDialog() {
		dialog = new Dialog(ctx);
		dialog.getWindow();
		// requestWindowFeature has to precede setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.pop_up_adjust_volume);
	}

	public void setAttributeDialog() {
		rlayPopUpAdjVol=(RelativeLayout)dialog.findViewById(R.id.rlayPopUpAdjVol);
		rlayPopUpAdjVol.setBackgroundResource(attr.getIntGenPopUpImgBack());
		txtPopUpAdjVolTit=(TextView)dialog.findViewById(R.id.txtPopUpAdjVolTit);
		txtPopUpAdjVolTit.setText(attr.getStrPopUpAdjVolTit());
		txtPopUpAdjVolTitBack=(TextView)dialog.findViewById(R.id.txtPopUpAdjVolTitBack);
		txtPopUpAdjVolTitBack.setText(attr.getStrPopUpAdjVolTitBack());
		sbrBack=(SeekBar)dialog.findViewById(R.id.sbrPopUpAdjVolBack);
		// A maximum of 10 matches the 0–10 scale that the listeners divide by 10.0f.
		sbrBack.setMax(10);
		sbrBack.setProgress(intCurVolBack);
		txtPopUpAdjVolTitInter=(TextView)dialog.findViewById(R.id.txtPopUpAdjVolTitInter);
		txtPopUpAdjVolTitInter.setText(attr.getStrPopUpAdjVolTitInter());
		sbrInter=(SeekBar)dialog.findViewById(R.id.sbrPopUpAdjVolInter);
		sbrInter.setMax(10);
		sbrInter.setProgress(intCurVolInter);
		btnExit=(Button)dialog.findViewById(R.id.btnPopUpAdjVolExit);
		btnExit.setBackgroundResource(attr.getIntPopUpGenBtnExit());
	}
}
