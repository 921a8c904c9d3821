/*
 * Builds a full-screen main menu where each of three choice buttons sends its model-play value to
 * MenuTestPrac and closes this screen; a volume button opens a volume pop-up, and the back key
 * opens an exit confirmation dialog. Attributes supplies every image resource and text, and
 * SoundManager supplies the media players. A single onTouch serves all six buttons: a one-finger
 * press swaps in a hover image, and a release performs the action and restores the normal image.
 * The dialog is built once in onCreate, shown by onBackPressed, and closed by its buttons or by
 * onStop.
 */
package com.melvomex.app.belamtoan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainMenu extends Activity implements OnTouchListener
{
	private RelativeLayout rlayMainMenu, rlayPopUpWarn;
	private Button btnVol, btnCal, btnRea, btnCou, btnPopUpWarnOK, btnPopUpWarnCancel;
	private TextView txtPopUpWarnTit, txtPopUpWarnCont;
	private ImageView imgPan, imgTit, imgHeli;
	private SoundManager soundManager;
	/**
	 * Created once and reused, so each back press shows the same dialog with the views already set
	 * up.
	 */
	private Dialog dialog;
	private Attributes attr;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_menu);

		soundManager = new SoundManager(this);
		// Must exist before setAttributeActivity, since every background image and dialog text
		// comes from it.
		attr = new Attributes(this);

		setAttributeActivity();

		// Touch listeners, not click listeners, so that both press and release are seen. They are
		// attached after setAttributeActivity because the button fields stay null until then.
		btnCal.setOnTouchListener(this);
		btnRea.setOnTouchListener(this);
		btnCou.setOnTouchListener(this);
		btnVol.setOnTouchListener(this);
		btnPopUpWarnCancel.setOnTouchListener(this);
		btnPopUpWarnOK.setOnTouchListener(this);
	}
	
	public void setAttributeActivity() 
	{
		initialMainMenuAttribute();
		// initialDialog loads the dialog layout that initialDialogAttribute searches, so these two
		// calls must stay in this order.
		initialDialog();
		initialDialogAttribute();
	
	}
	
	public void initialDialog() 
	{
		dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_warning_back);
		
		// With this off, an outside touch leaves the dialog open, so it closes only through OK,
		// Cancel or onStop.
		dialog.setCanceledOnTouchOutside(false);
	}
	
	public void initialMainMenuAttribute()
	{
		rlayMainMenu = (RelativeLayout)findViewById(R.id.rlayMainMenu);
		rlayMainMenu.setBackgroundResource(attr.getIntMainMenuImgBack());
	
		imgPan = (ImageView)findViewById(R.id.imgMainMenuPannel);
		imgPan.setBackgroundResource(attr.getIntGenImgPannelBlue());
		
		imgTit = (ImageView)findViewById(R.id.imgMainMenuTit);
		imgTit.setBackgroundResource(attr.getIntMainMenuImgTit());
	
		imgHeli = (ImageView)findViewById(R.id.imgMainMenuHelicoper);
		imgHeli.setBackgroundResource(attr.getIntGenImgHelicoper());
		
		btnVol = (Button)findViewById(R.id.btnMainMenuVol);
		btnVol.setBackgroundResource(attr.getIntGenBtnSpeaker());
		
		btnCal = (Button)findViewById(R.id.btnMainMenuCalculus);
		btnCal.setBackgroundResource(attr.getIntMainMenuBtnCalculus());
		
		btnRea = (Button)findViewById(R.id.btnMainMenuReading);
		btnRea.setBackgroundResource(attr.getIntMainMenuBtnReading());
		
		btnCou = (Button)findViewById(R.id.btnMainMenuCounting);
		btnCou.setBackgroundResource(attr.getIntMainMenuBtnCounting());
	}
	
	public void initialDialogAttribute()
	{
		rlayPopUpWarn = (RelativeLayout)dialog.findViewById(R.id.rlayPopUpWarn);
		rlayPopUpWarn.setBackgroundResource(attr.getIntGenPopUpImgBack());

		txtPopUpWarnTit = (TextView)dialog.findViewById(R.id.txtPopUpWarnTit);
		txtPopUpWarnTit.setText(attr.getStrPopUpWarnTit());
		
		txtPopUpWarnCont = (TextView)dialog.findViewById(R.id.txtPopUpWarnCont);
		txtPopUpWarnCont.setText(attr.getStrPopUpWarnCont());
		
		btnPopUpWarnOK = (Button)dialog.findViewById(R.id.btnPopUpWarnOK);
		btnPopUpWarnOK.setBackgroundResource(attr.getIntPopUpWarnImgOK());
		
		btnPopUpWarnCancel = (Button)dialog.findViewById(R.id.btnPopUpWarnCancel);
		btnPopUpWarnCancel.setBackgroundResource(attr.getIntPopUpWarnImgCancel());
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		// Only a one-finger release runs an action; multi-touch events skip both branches.
		if(event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP)
		{
			switch(v.getId())
			{
				case R.id.btnMainMenuVol:
					soundManager.createPopUpAdjVol(btnVol,attr);
					break;

				case R.id.btnMainMenuCalculus:
					// Disabling the three choices keeps later touches on them from reaching
					// onTouch while the next activity starts.
					disableButton();
					goModelPlay(attr.getStrGenValModelPlayCal());
					break;

				case R.id.btnMainMenuReading:
					disableButton();
					goModelPlay(attr.getStrGenValModelPlayRea());
					break;

				case R.id.btnMainMenuCounting:
					disableButton();
					goModelPlay(attr.getStrGenValModelPlayCou());
					break;

				case R.id.btnPopUpWarnOK:
					exitApp();
					break;

				case R.id.btnPopUpWarnCancel:
					dismissDialog();
					break;

				default:
					break;
			}
		}

		// The press phase only swaps images; goModelPlay, exitApp and dismissDialog restore the
		// normal image on release.
		if(event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_DOWN)
		{
			switch(v.getId())
			{
				case R.id.btnMainMenuVol:
					btnVol.setBackgroundResource(attr.getIntGenBtnSpeakerHover());
					break;

				case R.id.btnMainMenuCalculus:
					btnCal.setBackgroundResource(attr.getIntMainMenuBtnCalculusHover());
					break;

				case R.id.btnMainMenuReading:
					btnRea.setBackgroundResource(attr.getIntMainMenuBtnReadingHover());
					break;

				case R.id.btnMainMenuCounting:
					btnCou.setBackgroundResource(attr.getIntMainMenuBtnCountingHover());
					break;

				case R.id.btnPopUpWarnOK:
					btnPopUpWarnOK.setBackgroundResource(attr.getIntPopUpWarnImgOKHover());
					break;

				case R.id.btnPopUpWarnCancel:
					btnPopUpWarnCancel.setBackgroundResource(attr.getIntPopUpWarnImgCancelHover());
					break;

				default:
					break;
			}
		}
		// Consuming every event keeps this view receiving the rest of the gesture, so the
		// ACTION_UP that follows an ACTION_DOWN arrives here.
		return true;
	}
	
	public void disableButton()
	{
		btnCal.setEnabled(false);
		btnRea.setEnabled(false);
		btnCou.setEnabled(false);
	}

	
	/**
	 * Compares the value with the counting and reading values to pick which button image to reset;
	 * any other value resets calculus. It then passes the value to MenuTestPrac under the
	 * model-play key and finishes, so back from the next screen does not land on this instance.
	 */
	public void goModelPlay(String strModelPlay)
	{
		soundManager.getMplBackground().stop();
		soundManager.getMplSelect().start();
		
		if(strModelPlay.equals(attr.getStrGenValModelPlayCou()))
		{
			btnCou.setBackgroundResource(attr.getIntMainMenuBtnCounting());
		}
		else if(strModelPlay.equals(attr.getStrGenValModelPlayRea()))
		{
			btnRea.setBackgroundResource(attr.getIntMainMenuBtnReading());
		}
		else
		{
			btnCal.setBackgroundResource(attr.getIntMainMenuBtnCalculus());
		}
		
		startActivity(new Intent(this,MenuTestPrac.class).putExtra(attr.getStrGenKeyModelPlay(), strModelPlay));
		finish();
	}
	
	public void exitApp()
	{
		soundManager.getMplBackground().stop();
		soundManager.getMplSelect().start();
		
		btnPopUpWarnOK.setBackgroundResource(attr.getIntPopUpWarnImgOK());
		
		// The dialog is dismissed before finish so it does not outlive the activity window.
		dialog.dismiss();
		
		finish();
	}

	/**
	 * Cancel only closes the dialog, and the background sound keeps playing.
	 */
	public void dismissDialog()
	{
		soundManager.getMplBack().start();
		
		btnPopUpWarnCancel.setBackgroundResource(attr.getIntPopUpWarnImgCancel());
		
		dialog.dismiss();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.aboutus: 
				soundManager.getMplBackground().stop();
				soundManager.getMplSelect().start();
				startActivity(new Intent(this,AboutUs.class));
				break;

			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds a fresh SoundManager on return, because onStop stopped the old background player.
	 */
	@Override
	protected void onRestart()
	{
		soundManager = new SoundManager(this);
		super.onRestart();
	}
    
	/**
	 * Back never leaves directly; it opens the confirmation dialog, and only its OK button
	 * finishes.
	 */
	@Override
	public void onBackPressed()
	{
		soundManager.getMplBack().start();
		dialog.show();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		// A dialog still showing when the activity stops is closed here.
		if(dialog.isShowing())
		{
			dialog.dismiss();
		}
		
		// The finishing paths (goModelPlay, exitApp) already stop the background sound
		// themselves.
		if(!isFinishing())
		{
			soundManager.getMplBackground().stop();
		}
	}	
}//End Class
