/*
 * Draws an animated splash scene of two clouds and a hot-air balloon, redrawing itself without
 * end. Each onDraw rebuilds the three target rectangles from two shared counters, draws the
 * bitmaps, advances the counters and calls invalidate to ask for the next frame.
 */
package com.melvomex.app.belamtoan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ViewSplashAnimation extends View {
	private Bitmap bmpCloudLeft, bmpCloudRight, bmpAirBalloon;
	private Rect recCloudLeft, recCloudRight, recAirBalloon;
	private int intMove = 0;
	private int intMoveZizac = 3;
	private Boolean isMoveLeft = true;
	private Attributes attr ;
	/**
	 * Decodes the three bitmaps from resource ids supplied by Attributes; the rectangles set here
	 * are replaced on the first onDraw.
	 */
	public ViewSplashAnimation(Context context, AttributeSet attrs) {
		super(context, attrs);
		attr= new Attributes(context);
		bmpAirBalloon = BitmapFactory.decodeResource(getResources(), attr.getIntSplashScreenBalloon());
		bmpCloudLeft = BitmapFactory.decodeResource(getResources(), attr.getIntSplashScreenCloudLeft());
		bmpCloudRight = BitmapFactory.decodeResource(getResources(), attr.getIntSplashScreenCloudRight());
		recCloudLeft = new Rect(100, 100, bmpCloudLeft.getWidth() + 100, bmpCloudLeft.getHeight() + 100);
		recCloudRight = new Rect(300, 400, bmpCloudRight.getWidth() + 300, bmpCloudRight.getHeight() + 400);
		recAirBalloon = new Rect(100, 100, bmpAirBalloon.getWidth() + 100, bmpAirBalloon.getHeight() + 100);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.i("check int zizac", intMoveZizac + "");
		Log.i("check int zizac",  isMoveLeft + "");
		// The clouds drift apart by intMove, the left one rightwards and the right one leftwards,
		// at their full bitmap size.
		recCloudLeft = new Rect(intMove + 100, 100, bmpCloudLeft.getWidth() + 100 + intMove, bmpCloudLeft.getHeight() + 100);
		recCloudRight = new Rect(300 - intMove, 400, bmpCloudRight.getWidth() + 300 - intMove, bmpCloudRight.getHeight() + 400);
		// The balloon is drawn at half size around the point (240 + intMoveZizac, 450 - intMove),
		// so it rises as intMove grows; a 200x100 bitmap gives a 100x50 target.
		recAirBalloon = new Rect((240 - bmpAirBalloon.getWidth() / 4 + intMoveZizac), (450 - bmpAirBalloon.getHeight() / 4 - intMove), (bmpAirBalloon.getWidth() / 4 + 240 + intMoveZizac), (bmpAirBalloon.getHeight() / 4 + 450 - intMove));
		canvas.drawBitmap(bmpCloudLeft, new Rect(0, 0, bmpCloudLeft.getWidth(), bmpCloudLeft.getHeight()), recCloudLeft, null);
		canvas.drawBitmap(bmpCloudRight, new Rect(0, 0, bmpCloudRight.getWidth(), bmpCloudRight.getHeight()), recCloudRight, null);
		canvas.drawBitmap(bmpAirBalloon, new Rect(0, 0, bmpAirBalloon.getWidth(), bmpAirBalloon.getHeight()), recAirBalloon, null);
		// Swing the balloon sideways between -6 and 6
		if (intMoveZizac >= 6 && isMoveLeft) {
			intMoveZizac--;
			isMoveLeft = false;
		} else if (intMoveZizac <= -6 && !isMoveLeft){
			intMoveZizac++;
			isMoveLeft = true;
		}
		if(isMoveLeft){
			intMoveZizac++;
		}else {
			intMoveZizac-- ;
		}
		
		// intMove has no upper bound, so the clouds and the balloon keep moving until they leave
		// the view.
		intMove = intMove + 3;
		invalidate();
	}

}
