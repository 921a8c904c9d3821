/*
 * Draws one picture repeated a set number of times in a grid, centred inside a question area. The
 * question is read from preferences as name.ext_count, and the name is resolved to a drawable with
 * a fallback image. The constructor picks large or small dp sizes and converts them to pixels.
 * init then parses the question, decodes the bitmap and computes rows, columns and tile size.
 * onDraw places tiles row by row and stops once count tiles are drawn.
 */
package com.melvomex.app.belamtoan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ViewCounting extends View {

	private Context ctx;
	private boolean blnDensity;
	private Bitmap bmpQues;
	private Paint paint;
	private Rect rectItem, rectIndex;
	private int intResource;
	private float fltWidQues, fltHeiQues;
	// intDimenItem la kich thuoc hinh vuong
	private int intDimenItem, intColItemMax = 5, intColItem = 1, intRowItem = 1,
			intCoLeft, intCoTop;
	private String strRootPath = "drawable/";
	private int intItemQues = 1;
	/**
	 * Candidate tile sizes in dp, largest first. The loadDensity methods overwrite them in place
	 * with pixel values.
	 */
	private float[] arrFltDensityLarge = new float[] { 100.0f, 75.0f, 60.0f }, arrFltDensitySmall = new float[] {
			80.0f, 60.0f, 48.0f };
	private SharedPreferences sharedPref;

	public ViewCounting(Context context, boolean blnDensity) {
		super(context);
		this.ctx = context;
		this.blnDensity = blnDensity;
		if (blnDensity) {
			loadDensityLarge();
		} else {
			loadDensitySmall();
		}
		init();
	}

	public void loadDensityLarge() {
		intDimenItem = dpToPxInt(100);
		fltWidQues = dpToPxFloat(300);
		fltHeiQues = dpToPxFloat(200);
		intCoLeft = dpToPxInt(100);
		intCoTop = dpToPxInt(50);
		// Converts in place: at density 2.0, 100dp becomes 200.0 px.
		for(int i=0;i<arrFltDensityLarge.length;i++) {
			arrFltDensityLarge[i]=dpToPxFloat(arrFltDensityLarge[i]);
		}
	}

	public void loadDensitySmall() {
		intDimenItem = dpToPxInt(80);
		fltWidQues = dpToPxFloat(240);
		fltHeiQues = dpToPxFloat(160);
		intCoLeft = dpToPxInt(80);
		intCoTop = dpToPxInt(40);
		for(int i=0;i<arrFltDensitySmall.length;i++) {
			arrFltDensitySmall[i]=dpToPxFloat(arrFltDensitySmall[i]);
		}
	}

	private float dpToPxFloat(float fltDP) {
		float scale = ctx.getResources().getDisplayMetrics().density;
		return fltDP * scale;
	}

	private int dpToPxInt(int intDP) {
		float scale = ctx.getResources().getDisplayMetrics().density;
		return Math.round(intDP * scale);
	}

	public void init() {
		sharedPref = ctx.getSharedPreferences("DoVuiPref", Context.MODE_PRIVATE);
		// The default "qua.png_7" parses to image name qua and a count of 7.
		parseQuestion(getSharedPref(sharedPref, "strQuesCounting", "qua.png_7"));
		bmpQues = BitmapFactory.decodeResource(getResources(), intResource);
		// The source rect covers the whole bitmap, so drawBitmap scales it into each square tile.
		rectItem = new Rect(0, 0, bmpQues.getWidth(), bmpQues.getHeight());
		getMaxColRowDen();
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(Color.BLACK);
		// Centres the grid in the question area, for example large sizes at density 1 with 7
		// items: rows 2, columns 4, tile 75, so the top is 100-75=25 and the left is 150-150=0.
		intCoTop=(int) ((fltHeiQues / 2) - ((intDimenItem * intRowItem) / 2));
		intCoLeft=(int) ((fltWidQues / 2) - ((intDimenItem * intColItem) / 2));
		int intCount = 0;
		for (int i = 0; i < intRowItem; i++) {
			for (int j = 0; j < intColItem; j++) {
				rectIndex = new Rect(intCoLeft, intCoTop, intCoLeft
						+ intDimenItem, intCoTop + intDimenItem);
				canvas.drawBitmap(bmpQues, rectItem, rectIndex, paint);
				intCount++;
				// Stopping at the count lets the last row be partial: 7 items in a 2×4 grid leave
				// 3 in row two.
				if (intCount == intItemQues) {
					return;
				}
				intCoLeft += intDimenItem;
			}
			// Each row restarts at the same left edge, so a short last row is left-aligned rather
			// than centred.
			intCoLeft=(int) ((fltWidQues / 2) - ((intDimenItem * intColItem) / 2));
			intCoTop += intDimenItem;
		}
	}

	public void parseQuestion(String strQues) {
		// Expects name.ext_count. The part after the underscore must parse as an integer or
		// valueOf throws NumberFormatException.
		String[] arrStrQues = strQues.split("_");
		if (arrStrQues[1] != null) {
			intItemQues = Integer.valueOf(arrStrQues[1]);
		}
		String[] arrStrQuesImg = arrStrQues[0].split("\\.");
		if (arrStrQues[0] != null) {
			// getIdentifier returns 0 when no drawable with that name exists, and the check below
			// then falls back to bongda.
			intResource = getResources().getIdentifier(
					strRootPath + arrStrQuesImg[0], null, ctx.getPackageName());
		} else {
			intResource = getResources().getIdentifier(strRootPath + "bongda",
					null, ctx.getPackageName());
		}
		if (intResource == 0)
			intResource = R.drawable.bongda;
	}

	public void getMaxColRowDen() {
		getRowImage();
		getColumnImage();
		intDimenItem = getDensityImage();
	}

	/**
	 * Rows = ceil(count / 5): 7 gives 2, and 10 gives 2.
	 */
	public void getRowImage() {
		if (intItemQues % intColItemMax == 0) {
			intRowItem = intItemQues / intColItemMax;
		} else {
			intRowItem = (intItemQues / intColItemMax) + 1;
		}
	}

	/**
	 * Columns = ceil(count / rows), capped at 5: 7 items over 2 rows gives 4.
	 */
	public void getColumnImage() {
		if (intItemQues % intRowItem == 0) {
			intColItem = intItemQues / intRowItem;
		} else {
			intColItem = (intItemQues / intRowItem) + 1;
			if (intColItem >= intColItemMax) {
				intColItem = intColItemMax;
			}
		}
	}

	/**
	 * Picks the largest candidate whose width times the column count fits the question width.
	 * Small sizes allow 5 columns × 48 = 240, exactly the width.
	 */
	public int getDensityImage() {
		int intDenImg=0;
		if (blnDensity) {
			for (int i = 0; i < arrFltDensityLarge.length; i++) {
				if (intColItem * arrFltDensityLarge[i] <= fltWidQues) {
					intDenImg = (int) arrFltDensityLarge[i];
					break;
				}
			}
			// Zero only when no candidate fits, and then the largest size is used even though the
			// row overflows.
			if(intDenImg==0) intDenImg=(int) arrFltDensityLarge[0];
		} else {
			for (int i = 0; i < arrFltDensitySmall.length; i++) {
				if (intColItem * arrFltDensitySmall[i] <= fltWidQues) {
					intDenImg = (int) arrFltDensitySmall[i];
					break;
				}
			}
			if(intDenImg==0) intDenImg=(int) arrFltDensitySmall[0];
		}
		return intDenImg;
	}

	public String getSharedPref(SharedPreferences sharedPref,String name, String valrtn) {
		return sharedPref.getString(name, valrtn);
	}
}
