/*
 * Checks the launcher: the package's launch intent points at SplashScreen, its animation view
 * draws the balloon and both clouds and moves them between frames, and MainMenu starts only once
 * three seconds of main-looper time have passed, with the splash finishing.
 */
package com.melvomex.app.belamtoan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launcherDrawsTheAnimationThenOpensMainMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.melvomex.app.belamtoan");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

		View animation = splash.findViewById(R.id.viewSplashAnimation);
		assertTrue(animation instanceof ViewSplashAnimation);
		// Each frame draws the clouds and the balloon, and the next frame moves them
		Canvas frame = new Canvas(), nextFrame = new Canvas();
		animation.draw(frame);
		animation.draw(nextFrame);
		String strFrame = shadowOf(frame).getDescription();
		assertTrue(strFrame.contains("drawable/img_air_balloon"));
		assertTrue(strFrame.contains("drawable/img_cloud_i at"));
		assertTrue(strFrame.contains("drawable/img_cloud_ii at"));
		assertNotEquals(strFrame, shadowOf(nextFrame).getDescription());
		// Nothing is started before the delay runs out.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Advancing the main looper three seconds reaches the splash's 3000 ms delay, so the
		// posted start of MainMenu runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(MainMenu.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// The splash finishes, so back from the menu does not return to it.
		assertTrue(splash.isFinishing());
	}
}
