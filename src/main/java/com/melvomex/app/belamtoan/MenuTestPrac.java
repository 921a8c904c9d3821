/*
 * Second menu, which receives the model-play value from MainMenu and lets the user choose test or
 * practice. It then starts TestMenu or PracticeMenu with both the model-play and play-mode values
 * and finishes itself. Like MainMenu, one onTouch swaps in hover images on a one-finger press and
 * acts on release. The model-play value chooses the title image in both its normal and hover
 * states. Back starts a new MainMenu, since that screen finished itself when it opened this one.
 */
package com.melvomex.app.belamtoan;

import android.app.Activity;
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

public class MenuTestPrac extends Activity implements OnTouchListener
{
	private RelativeLayout rlayMenuTestPrac;
	private Button btnVol, btnTest, btnPrac;
	private ImageView imgTit, imgPan, imgJet;
	private SoundManager soundManager;
	private Attributes attr;
	/**
	 * Read in onCreate and passed on unchanged to the next screen.
	 */
	private String strModelPlay = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu_test_prac);

		soundManager = new SoundManager(this);
		attr = new Attributes(this);

		// If reading the extra throws, the empty default stays; if the extra is absent,
		// getStringExtra returns null instead.
		try
		{
			strModelPlay = getIntent().getStringExtra(attr.getStrGenKeyModelPlay());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Must run before the listeners are attached, because it assigns the button fields.
		setAttributeActivity();

		btnPrac.setOnTouchListener(this);
		btnTest.setOnTouchListener(this);
		btnVol.setOnTouchListener(this);
	}

	public void setAttributeActivity() 
	{
		rlayMenuTestPrac = (RelativeLayout)findViewById(R.id.rlayMenuTestPrac);
		rlayMenuTestPrac.setBackgroundResource(attr.getIntMenuTestPracImgBack());
	
		imgPan = (ImageView)findViewById(R.id.imgMenuTestPracPannel);
		imgPan.setBackgroundResource(attr.getIntGenImgPannelBlue());
		
		imgTit = (ImageView)findViewById(R.id.imgMenuTestPracTit);
		imgTit.setBackgroundResource(attr.getIntMenuTestPracImgTit(strModelPlay));
	
		imgJet = (ImageView)findViewById(R.id.imgMenuTestPracJet);
		imgJet.setBackgroundResource(attr.getIntGenImgJet());
		
		btnVol = (Button)findViewById(R.id.btnMenuTestPracVol);
		btnVol.setBackgroundResource(attr.getIntGenBtnSpeaker());
		
		btnTest = (Button)findViewById(R.id.btnMenuTestPracTest);
		btnTest.setBackgroundResource(attr.getIntMenuTestPracBtnTest());
		
		btnPrac = (Button)findViewById(R.id.btnMenuTestPracPrac);
		btnPrac.setBackgroundResource(attr.getIntMenuTestPracBtnPrac());
	}
	
	public boolean onTouch(View v, MotionEvent event)
	{
		if(event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP)
		{
			switch(v.getId())
			{
				case R.id.btnMenuTestPracVol:
					soundManager.createPopUpAdjVol(btnVol,attr);
					break;

				case R.id.btnMenuTestPracPrac:
					// goTestPracMenu runs first, so the buttons are disabled after the next
					// activity has been requested.
					goTestPracMenu(attr.getStrGenValPlayModePrac());
					disableButton();
					break;

				case R.id.btnMenuTestPracTest:
					goTestPracMenu(attr.getStrGenValPlayModeTest());
					disableButton();
					break;

				default:
					break;
			}
		}
		
		if(event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_DOWN)
		{
			switch(v.getId())
			{
				case R.id.btnMenuTestPracVol:
					btnVol.setBackgroundResource(attr.getIntGenBtnSpeakerHover());
					break;

				// Pressing either choice also switches the title to its hover image, and
				// goTestPracMenu puts the normal one back.
				case R.id.btnMenuTestPracPrac:
					imgTit.setBackgroundResource(attr.getIntMenuTestPracImgTitHover(strModelPlay));
					btnPrac.setBackgroundResource(attr.getIntMenuTestPracBtnPracHover());
					break;

				case R.id.btnMenuTestPracTest:
					imgTit.setBackgroundResource(attr.getIntMenuTestPracImgTitHover(strModelPlay));
					btnTest.setBackgroundResource(attr.getIntMenuTestPracBtnTestHover());
					break;

				default:
					break;
			}
		}
		return true;
	}

	public void disableButton()
	{
		btnTest.setEnabled(false);
		btnPrac.setEnabled(false);
	}
	
	public void goTestPracMenu(String strPlayMode)
	{
		soundManager.getMplBackground().stop();
		soundManager.getMplSelect().start();
		
		imgTit.setBackgroundResource(attr.getIntMenuTestPracImgTit(strModelPlay));
		Intent intent;
		// The test value goes to TestMenu; any other value, including practice, goes to
		// PracticeMenu.
		if(strPlayMode.equals(attr.getStrGenValPlayModeTest()))
		{
			btnTest.setBackgroundResource(attr.getIntMenuTestPracBtnTest());
			intent = new Intent(this, TestMenu.class);
		}
		else
		{
			btnPrac.setBackgroundResource(attr.getIntMenuTestPracBtnPrac());
			intent = new Intent(this, PracticeMenu.class);
		}
		intent.putExtra(attr.getStrGenKeyModelPlay(), strModelPlay);
		intent.putExtra(attr.getStrGenKeyPlayMode(), strPlayMode);
		startActivity(intent);
		finish();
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

	@Override
	protected void onRestart()
	{
		soundManager = new SoundManager(this);
		super.onRestart();
	}
    
	/**
	 * Stops the background sound itself, because onStop skips it while finishing.
	 */
	@Override
	public void onBackPressed()
	{
		soundManager.getMplBackground().stop();
		soundManager.getMplBack().start();
		startActivity(new Intent(this,MainMenu.class));
		finish();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		if(!isFinishing())
		{
			soundManager.getMplBackground().stop();
		}
	}	
}//End Class
