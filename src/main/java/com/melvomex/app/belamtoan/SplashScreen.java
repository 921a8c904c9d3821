package com.melvomex.app.belamtoan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Launcher. Shows the balloon animation on the general background, then opens MainMenu after a
 * short pause and finishes, so back from the menu does not return here.
 */
public class SplashScreen extends Activity {

	private RelativeLayout rlaySplashScreen;
	private Attributes attr;
	private int intTimeSplash = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);

		attr = new Attributes(this);

		rlaySplashScreen = (RelativeLayout) findViewById(R.id.rlaySplashScreen);
		rlaySplashScreen.setBackgroundResource(attr.getIntSplashScreenImgBack());

		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashScreen.this, MainMenu.class));
				finish();
			}
		}, intTimeSplash);
	}
}
