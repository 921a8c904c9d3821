/*
 * Checks rules that need no screen: that a ContentQuestions survives toString and convertString,
 * how a large ViewCounting lays out its items, and which fallbacks Attributes returns for unknown
 * names. The grid helper stores a counting question in DoVuiPref, draws a large ViewCounting on a
 * Robolectric canvas and parses the drawing's description into the item's name, the count drawn
 * and the distinct columns and rows used.
 */
package com.melvomex.app.belamtoan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void contentQuestionSurvivesItsStringRoundTrip() {
		ContentQuestions ques = new ContentQuestions();
		ques.setStrQues("12 - 5");
		ques.setStrAnsA("6");
		ques.setStrAnsB("7");
		ques.setStrAnsC("8");
		ques.setStrAnsD("9");
		ques.setStrAnsTrue("7");
		ques.setStrAnsChoi("7");
		ques.setIntChecked(2);
		ques.setBlnResult(true);
		ContentQuestions back = new ContentQuestions();
		back.convertString(ques.toString());
		// Equal strings after the round trip show every field came back; the single checks cover
		// text, the last option, the int and the boolean.
		assertEquals(ques.toString(), back.toString());
		assertEquals("12 - 5", back.getStrQues());
		assertEquals("9", back.getStrAnsD());
		assertEquals(2, back.getIntChecked());
		assertTrue(back.isBlnResult());
	}

	/** Draws "name.png_n" in the large grid: the item's name, and the columns and rows used. */
	private static Object[] grid(String strQues) {
		Context ctx = RuntimeEnvironment.getApplication();
		ctx.getSharedPreferences("DoVuiPref", Context.MODE_PRIVATE).edit().putString("strQuesCounting", strQues).commit();
		Canvas canvas = new Canvas();
		new ViewCounting(ctx, true).draw(canvas);
		// Each bitmap drawn reads "drawable/name at (x,y)"; distinct x values count columns and
		// distinct y values count rows.
		Matcher item = Pattern.compile("drawable/(\\w+) at \\((-?\\d+),(-?\\d+)\\)").matcher(shadowOf(canvas).getDescription());
		Set<String> columns = new HashSet<>(), rows = new HashSet<>(), names = new HashSet<>();
		int count = 0;
		while (item.find()) {
			names.add(item.group(1));
			columns.add(item.group(2));
			rows.add(item.group(3));
			count++;
		}
		return new Object[] { String.join(",", names), count, columns.size(), rows.size() };
	}

	@Test
	public void countingGridHoldsFiveColumnsAtMost() {
		// Rows never pass five: 7 items use 4 columns in 2 rows, 12 use 4 in 3, 15 use 5 in 3.
		assertEquals(asList("tao", 4, 4, 1), asList(grid("tao.png_4")));
		assertEquals(asList("tao", 5, 5, 1), asList(grid("tao.png_5")));
		assertEquals(asList("tao", 7, 4, 2), asList(grid("tao.png_7")));
		assertEquals(asList("tao", 12, 4, 3), asList(grid("tao.png_12")));
		assertEquals(asList("tao", 15, 5, 3), asList(grid("tao.png_15")));
		// A name that no drawable has falls back to bongda
		assertEquals(asList("bongda", 3, 3, 1), asList(grid("khongco.png_3")));
	}

	@Test
	public void unknownResourceNameFallsBackToTheBuiltInDrawable() {
		Attributes attr = new Attributes(RuntimeEnvironment.getApplication());
		// An unknown resource name yields the given default; an unknown mode and the lowercase
		// "testing" get the default title images.
		assertEquals(R.drawable.logo, attr.getIntResource("drawable/khongco", R.drawable.logo));
		assertEquals(R.drawable.img_title_hoctoan, attr.getIntMenuTestPracImgTit("Unknown"));
		assertEquals(R.drawable.img_title_luyentap, attr.getIntGenImgTit("testing"));
	}
}
