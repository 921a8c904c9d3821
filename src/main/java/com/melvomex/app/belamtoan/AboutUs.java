/*
 * Shows a full-screen about screen whose background color and logo image come from Attributes, and
 * plays sounds through a SoundManager. The back key stops the background player and plays the back
 * sound before finishing. onStop plays the back sound again and stops the background player only
 * when the activity leaves the screen without finishing.
 */
package com.melvomex.app.belamtoan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AboutUs extends Activity {
	
	// Attributes
	private Attributes attr;
	
	// SoundManager
	private SoundManager soundManager;
	
	// UI Components
	private RelativeLayout rlayAbtUs;
	private ImageView imgLogo;
	
	// Method onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Both window calls must come before setContentView, since Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.aboutus);
		
		// Runs after setContentView because findViewById only finds the views once the layout is
		// inflated.
		setAttributeActivity();
		
		soundManager = new SoundManager(this);
		
	}
	
	// Set Attribute to Activity
	public void setAttributeActivity() {
		
		attr = new Attributes(this);
		
		// Set the background
		rlayAbtUs = (RelativeLayout) findViewById(R.id.rlayAboutUs);
		rlayAbtUs.setBackgroundColor(attr.getIntAboutUsImgBack());
		
		// Set up logo
		imgLogo = (ImageView) findViewById(R.id.imgAbtLogo);
		imgLogo.setBackgroundResource(attr.getIntGenImgLogo());
		
	}
	
	// Method Overide onBackPressed
	@Override
	public void onBackPressed() {
		
		soundManager.getMplBackground().stop();
		soundManager.getMplBack().start();
		super.onBackPressed();
		
	}
	
	// Method Overide onStop
	@Override
	protected void onStop() {
		
		super.onStop();
		
		soundManager.getMplBack().start();
		
		if (isFinishing() == false) {
			soundManager.getMplBackground().stop();
		}
		
	}
	
}
