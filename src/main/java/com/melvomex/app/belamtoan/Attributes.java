/*
 * Gathers the look and fixed values of the screens in one place: drawable resource IDs, colors,
 * label texts, key and value strings, time limits and question counts. Each image getter reads a
 * string resource holding a resource name and resolves it at run time through getIntResource. When
 * that lookup finds nothing, the getter falls back to the compile-time drawable. The selector
 * methods compare a passed-in play mode or model play string with the constant values defined here
 * and return the matching image. The only state is ctx and the result of the last lookup.
 */
package com.melvomex.app.belamtoan;

import android.content.Context;
import android.graphics.Color;

public class Attributes {
	
	/**
	 * Used both to read the name strings and to reach Resources and the package name for lookups,
	 * so it must be non-null before any getter that calls getIntResource.
	 */
	private Context ctx;
	/**
	 * Holds the ID found by the most recent getIntResource call; each lookup overwrites it, and it
	 * is read only within that same call.
	 */
	private int intResource = 0;
	
	// Constructor
	public Attributes(Context ctx) {
		this.ctx = ctx;
	}
	
	// Get Integer Resource ID
	public int getIntResource(String strRes, int intResDef) {
		
		// With a null type argument, getIdentifier expects the name to carry its own type, as in a
		// type/name form, and returns 0 when no resource matches.
		intResource = ctx.getResources().getIdentifier(strRes, null, ctx.getPackageName());
		// Zero means the lookup failed, so the default is returned; for example, a name with no
		// matching resource yields 0 and the caller gets the drawable ID passed as intResDef.
		return (intResource != 0) ? intResource : intResDef;
		
	}
	
	/* GENERAL ATTRIBUTE */
	public int getIntGenBtnSpeaker() {
		// Pattern used by the image getters below: the string resource gives the name to look up,
		// and the drawable of the same identifier is the fallback, so an image ID is still
		// returned if the name does not resolve.
		return getIntResource(ctx.getString(R.string.btn_set), R.drawable.btn_set); 
	}
	
	public int getIntGenBtnSpeakerHover() {
		return getIntResource(ctx.getString(R.string.btn_set_hover), R.drawable.btn_set_hover);
	}
	
	public int getIntGenImgLogo() {
		return getIntResource(ctx.getString(R.string.logo), R.drawable.logo); 
	}

	public int getIntGenImgPannelBlue() {
		return getIntResource(ctx.getString(R.string.pannel_blue), R.drawable.pannel_blue); 
	}

	public int getIntGenImgPannelOrange() {
		return getIntResource(ctx.getString(R.string.pannel_orange), R.drawable.pannel_orange); 
	}

	public int getIntGenPopUpImgBack() {
		return getIntResource(ctx.getString(R.string.pop_up_frame), R.drawable.pop_up_frame); 
	}

	public int getIntGenImgTit(String strPlayMode) {
		// Only an exact, case-sensitive match with Testing selects the test title; Practice and
		// any other value give the practice title, and a null mode throws NullPointerException
		// because equals is called on it.
		return (strPlayMode.equals(getStrGenValPlayModeTest()) == true) ? getIntGenImgTitTest() : getIntGenImgTitPrac(); 
	}
	
	public int getIntGenImgTitHover(String strPlayMode) {
		// Same choice as getIntGenImgTit, returning the hover variant of the chosen title.
		return (strPlayMode.equals(getStrGenValPlayModeTest()) == true) ? getIntGenImgTitTestHover() : getIntGenImgTitPracHover(); 
	}

	public int getIntGenImgTitTest() {
		return getIntResource(ctx.getString(R.string.img_title_kiemtra), R.drawable.img_title_kiemtra); 
	}
	
	public int getIntGenImgTitTestHover() {
		return getIntResource(ctx.getString(R.string.img_title_kiemtra_hover), R.drawable.img_title_kiemtra_hover);
	}

	public int getIntGenImgTitPrac() {
		return getIntResource(ctx.getString(R.string.img_title_luyentap), R.drawable.img_title_luyentap); 
	}

	public int getIntGenImgTitPracHover() {
		return getIntResource(ctx.getString(R.string.img_title_luyentap_hover), R.drawable.img_title_luyentap_hover); 
	}

	// Keys and values
	
	// Model Play
	
	public String getStrGenKeyModelPlay() {
		// Key for the model play value; the three values that follow are what
		// getIntMenuTestPracImgTit and its hover twin compare against.
		return "ModelPlay"; // KEY
	} public String getStrGenValModelPlayCal() {
		return "Calculus"; // VALUE
	} public String getStrGenValModelPlayRea() {
		return "Reading"; // VALUE
	} public String getStrGenValModelPlayCou() {
		return "Counting"; // VALUE
	}
	
	// Play Mode
	
	public String getStrGenKeyPlayMode() {
		return "PlayMode"; // KEY
	} public String getStrGenValPlayModeTest() {
		// getIntGenImgTit and getIntGenImgTitHover compare against this value, so changing it
		// changes which mode they treat as testing.
		return "Testing"; // VALUE
	} public String getStrGenValPlayModePrac() {
		return "Practice"; // VALUE
	} public String getStrGenKeyTimePlay() {
		// Keys for the time limit, question count, time already played and the question list; each
		// is a fixed literal, so code that stores and code that reads a value must use the same
		// getter to match.
		return "TimePlay"; // KEY
	} public String getStrGenKeyNumQues() {
		return "NumQues"; // KEY
	} public String getStrGenKeyTimePlayed() {
		return "TimePlayed"; // KEY
	} public String getStrGenKeyArrLstQuesCont() {
		return "ArrayList Content Question"; // KEY
	}
	
	// Button Next
	public int getIntGenBtnNext() {
		// Next and previous arrows each have a normal and a hover image, resolved with the same
		// name-then-fallback lookup.
		return getIntResource(ctx.getString(R.string.btn_arrow_right), R.drawable.btn_arrow_right);
	}

	public int getIntGenBtnNextHover() {
		return getIntResource(ctx.getString(R.string.btn_arrow_right_hover), R.drawable.btn_arrow_right_hover);
	}

	// Button Previous
	public int getIntGenBtnPrev() {
		return getIntResource(ctx.getString(R.string.btn_arrow_left), R.drawable.btn_arrow_left);
	}
	
	public int getIntGenBtnPrevHover() {
		return getIntResource(ctx.getString(R.string.btn_arrow_left_hover), R.drawable.btn_arrow_left_hover);
	}
	
	public int getIntPopUpGenBtnExit() {
		return getIntResource(ctx.getString(R.string.btn_thoat), R.drawable.btn_thoat); 
	}
	
	public int getIntPopUpGenBtnExitHover() {
		return getIntResource(ctx.getString(R.string.btn_thoat_hover), R.drawable.btn_thoat_hover); 
	}

	public int getIntGenImgHelicoper() {
		return getIntResource(ctx.getString(R.string.img_helicoper), R.drawable.img_helicoper); 
	}
	
	public int getIntGenImgJet() {
		return getIntResource(ctx.getString(R.string.img_jet), R.drawable.img_jet); 
	}
	
	/* SPLASH SCREEN */
	
	public int getIntSplashScreenImgBack() {
		// The splash screen, main menu, test-practice menu, test menu and practice menu all
		// resolve the same bg_general name, so they share one background.
		return getIntResource(ctx.getString(R.string.bg_general), R.drawable.bg_general);
	}
	
	public int getIntSplashScreenBalloon() {
		return getIntResource(ctx.getString(R.string.img_air_balloon), R.drawable.img_air_balloon); 
	}

	public int getIntSplashScreenCloudLeft() {
		return getIntResource(ctx.getString(R.string.img_cloud_i), R.drawable.img_cloud_i); 
	}
	
	public int getIntSplashScreenCloudRight() {
		return getIntResource(ctx.getString(R.string.img_cloud_ii), R.drawable.img_cloud_ii); 
	}

	/** MAIN MENU **/
	
	// Backgrounds
	public int getIntMainMenuImgBack() {
		return getIntResource(ctx.getString(R.string.bg_general), R.drawable.bg_general);
	}
	
	// Title
	public int getIntMainMenuImgTit() {
		return getIntResource(ctx.getString(R.string.img_title_behoctoan), R.drawable.img_title_behoctoan); 
	}

	// Buttons
	
	// Reading
	public int getIntMainMenuBtnReading() {
		return getIntResource(ctx.getString(R.string.btn_doanhinh), R.drawable.btn_doanhinh); 
	}
	
	public int getIntMainMenuBtnReadingHover() {
		return getIntResource(ctx.getString(R.string.btn_doanhinh_hover), R.drawable.btn_doanhinh_hover); 
	}
	
	// Calculus
	public int getIntMainMenuBtnCalculus() {
		return getIntResource(ctx.getString(R.string.btn_hoctoan), R.drawable.btn_hoctoan);
	}
	
	public int getIntMainMenuBtnCalculusHover() {
		return getIntResource(ctx.getString(R.string.btn_hoctoan_hover), R.drawable.btn_hoctoan_hover);
	}
	
	// Counting
	public int getIntMainMenuBtnCounting() {
		return getIntResource(ctx.getString(R.string.btn_tapdem), R.drawable.btn_tapdem); 
	}
	
	public int getIntMainMenuBtnCountingHover() {
		return getIntResource(ctx.getString(R.string.btn_tapdem_hover), R.drawable.btn_tapdem_hover);
	}
	
	// ABOUT US
	public int getIntAboutUsImgBack() {
		// Returns a fixed color rather than a resource ID, which is why AboutUs passes it to
		// setBackgroundColor instead of setBackgroundResource.
		return Color.WHITE; 
	}
	
	/** MENU TEST - PRAC */
	
	// Background
	public int getIntMenuTestPracImgBack() {
		return getIntResource(ctx.getString(R.string.bg_general), R.drawable.bg_general);
	}

	// Title
	public int getIntMenuTestPracImgTit(String strModelPlay) {
		// Reading is checked first, then Counting; Calculus and any other value fall through to
		// the calculus title, and a null argument throws NullPointerException.
		return strModelPlay.equals(getStrGenValModelPlayRea()) == true ? getIntMenuTestPracImgTitRea() : 
			strModelPlay.equals(getStrGenValModelPlayCou()) == true ? getIntMenuTestPracImgTitCou() : getIntMenuTestPracImgTitCal();
	}

	public int getIntMenuTestPracImgTitHover(String strModelPlay) {
		// Same three-way choice as getIntMenuTestPracImgTit, returning the hover images.
		return strModelPlay.equals(getStrGenValModelPlayRea()) == true ? getIntMenuTestPracImgTitReaHover() : 
			strModelPlay.equals(getStrGenValModelPlayCou()) == true ? getIntMenuTestPracImgTitCouHover() : getIntMenuTestPracImgTitCalHover();
	}
	
	// Calculus
	public int getIntMenuTestPracImgTitCal() {
		return getIntResource(ctx.getString(R.string.img_title_hoctoan), R.drawable.img_title_hoctoan); 
	}
	
	public int getIntMenuTestPracImgTitCalHover() {
		return getIntResource(ctx.getString(R.string.img_title_hoctoan_hover), R.drawable.img_title_hoctoan_hover); 
	}
	
	// Reading
	public int getIntMenuTestPracImgTitRea() {
		return getIntResource(ctx.getString(R.string.img_title_doanhinh), R.drawable.img_title_doanhinh); 
	}
	
	public int getIntMenuTestPracImgTitReaHover() {
		return getIntResource(ctx.getString(R.string.img_title_doanhinh_hover), R.drawable.img_title_doanhinh_hover); 
	}
	
	// Counting
	public int getIntMenuTestPracImgTitCou() {
		return getIntResource(ctx.getString(R.string.img_title_tapdem), R.drawable.img_title_tapdem); 
	}
	
	public int getIntMenuTestPracImgTitCouHover() {
		return getIntResource(ctx.getString(R.string.img_title_tapdem_hover), R.drawable.img_title_tapdem_hover); 
	}

	// Button Test Mode
	public int getIntMenuTestPracBtnTest() {
		return getIntResource(ctx.getString(R.string.btn_kiemtra), R.drawable.btn_kiemtra); 
	}
	
	public int getIntMenuTestPracBtnTestHover() {
		return getIntResource(ctx.getString(R.string.btn_kiemtra_hover), R.drawable.btn_kiemtra_hover); 
	}

	// Button Prac Mode
	public int getIntMenuTestPracBtnPrac() {
		return getIntResource(ctx.getString(R.string.btn_luyentap), R.drawable.btn_luyentap); 
	}
	
	public int getIntMenuTestPracBtnPracHover() {
		return getIntResource(ctx.getString(R.string.btn_luyentap_hover), R.drawable.btn_luyentap_hover); 
	}

	/** TEST MENU **/

	// Background
	public int getIntTestMenuImgBack() {
		return getIntResource(ctx.getString(R.string.bg_general), R.drawable.bg_general);
	}

	// Clock
	public int getIntTestMenuImgClock() {
		return getIntResource(ctx.getString(R.string.img_clock), R.drawable.img_clock); 
	
	}

	// Text
	public String getStrTestMenuGuide() {
		// Returned as a literal rather than read from string resources, so it does not change with
		// device language.
		return "CHỌN THỜI GIAN KIỂM TRA";
	}

	// Wood I
	public int getIntTestMenuImgWoodI() {
		return getIntResource(ctx.getString(R.string.btn_wood_i), R.drawable.btn_wood_i); 
	}

	public int getIntTestMenuImgWoodIHover() {
		return getIntResource(ctx.getString(R.string.btn_wood_i_hover), R.drawable.btn_wood_i_hover); 
	}

	// Wood II
	public int getIntTestMenuImgWoodII() {
		return getIntResource(ctx.getString(R.string.btn_wood_ii), R.drawable.btn_wood_ii); 
	}

	public int getIntTestMenuImgWoodIIHover() {
		return getIntResource(ctx.getString(R.string.btn_wood_ii_hover), R.drawable.btn_wood_ii_hover); 
	}

	// Time button labels
	public String getStrTestMenuBtnTimeA() {
		// Labels A, B and C show the same second counts that getIntTestMenuValTimePlayA to C
		// return: 60, 90 and 120.
		return "60 GIÂY";
	}

	public String getStrTestMenuBtnTimeB() {
		return "90 GIÂY";
	}

	public String getStrTestMenuBtnTimeC() {
		return "120 GIÂY";
	}

	// Value of Time Play
	public int getIntTestMenuValTimePlayA() {
		// Time limits in seconds, rising by 30 per step: A is 60, B is 90 and C is 120.
		return 60;
	}

	public int getIntTestMenuValTimePlayB() {
		return 90;
	}

	public int getIntTestMenuValTimePlayC() {
		return 120;
	}
	
	// Value of Number Of Question
	public int getIntTestMenuValNumQuesA() {
		// Question counts that line up with the time limits of the same letter: 6, 9 and 12, which
		// gives ten seconds per question in each case, for example 90 seconds over 9 questions.
		return 6;
	}
	
	public int getIntTestMenuValNumQuesB() {
		return 9;
	}
	
	public int getIntTestMenuValNumQuesC() {
		return 12;
	}

	/** PRAC MENU **/

	// Background
	public int getIntPracMenuImgBack() {
		return getIntResource(ctx.getString(R.string.bg_general), R.drawable.bg_general);
	}

	// Button Easy
	public int getIntPracMenuBtnEasy() {
		return getIntResource(ctx.getString(R.string.btn_mode_easy), R.drawable.btn_mode_easy);
	}

	public int getIntPracMenuBtnEasyHover() {
		return getIntResource(ctx.getString(R.string.btn_mode_easy_hover), R.drawable.btn_mode_easy_hover);
	}

	// Button Normal
	public int getIntPracMenuBtnNormal() {
		return getIntResource(ctx.getString(R.string.btn_mode_normal), R.drawable.btn_mode_normal);
	}

	public int getIntPracMenuBtnNormalHover() {
		return getIntResource(ctx.getString(R.string.btn_mode_normal_hover), R.drawable.btn_mode_normal_hover);
	}

	// Button Hard
	public int getIntPracMenuBtnHard() {
		return getIntResource(ctx.getString(R.string.btn_mode_hard), R.drawable.btn_mode_hard);
	}

	public int getIntPracMenuBtnHardHover() {
		return getIntResource(ctx.getString(R.string.btn_mode_hard_hover), R.drawable.btn_mode_hard_hover);
	}

	// Number of questions
	public int getIntPracMenuNumQuesEasy() {
		// Practice question counts per level: 8 for easy, 10 for normal and 12 for hard.
		return 8;
	}

	public int getIntPracMenuNumQuesNormal() {
		return 10;
	}

	public int getIntPracMenuNumQuesHard() {
		return 12;
	}
	
	// Key for storing level play
	public String getStrPracMenuKeyLevelPlay() {
		// Key for the practice level; the values Easy, Normal and Hard follow, and they differ
		// from the numeric level strings returned by the play game getters.
		return "LevelPlay";
	}

	public String getStrPracMenuKeyEasy() {
		return "Easy";
	}

	public String getStrPracMenuKeyNormal() {
		return "Normal";
	}

	public String getStrPracMenuKeyHard() {
		return "Hard";
	}

	/* PLAY GAME */

	// Image background
	public int getIntPlayGameImgBack() {
		// The game screen and the score screen both resolve bg_play, so they share one background.
		return getIntResource(ctx.getString(R.string.bg_play), R.drawable.bg_play);
	}

	// Radio Button
	public int getIntPlayGameRadUnCheck() {
		// Radio images come in three states, unselected, correct and wrong, each with a check and
		// a checked variant.
		return getIntResource(ctx.getString(R.string.rad_uncheck), R.drawable.rad_uncheck);
	}

	public int getIntPlayGameRadUnChecked() {
		return getIntResource(ctx.getString(R.string.rad_unchecked), R.drawable.rad_unchecked);
	}

	public int getIntPlayGameRadTrueCheck() {
		return getIntResource(ctx.getString(R.string.rad_true_check), R.drawable.rad_true_check);
	}

	public int getIntPlayGameRadTrueChecked() {
		return getIntResource(ctx.getString(R.string.rad_true_checked), R.drawable.rad_true_checked);
	}

	public int getIntPlayGameRadWrongCheck() {
		return getIntResource(ctx.getString(R.string.rad_wrong_check), R.drawable.rad_wrong_check);
	}

	public int getIntPlayGameRadWrongChecked() {
		return getIntResource(ctx.getString(R.string.rad_wrong_checked), R.drawable.rad_wrong_checked);
	}

	// Button Result
	public int getIntPlayGameBtnResult() {
		return getIntResource(ctx.getString(R.string.btn_ketthuc), R.drawable.btn_ketthuc);
	}

	public int getIntPlayGameBtnResultHover() {
		return getIntResource(ctx.getString(R.string.btn_ketthuc_hover), R.drawable.btn_ketthuc_hover);
	}

	// Level values
	public String getStrPlayGameValEasy() {
		// Levels are numeric strings 1 to 3 returned as String, so comparisons must use equals
		// rather than numeric tests.
		return "1";
	}

	public String getStrPlayGameValNormal() {
		return "2";
	}

	public String getStrPlayGameValHard() {
		return "3";
	}

	// Path Img
	public String getStrPlayGamePathImg() {
		// A fixed path string returned as is; no lookup is made here.
		return "/res/drawable-hdpi/";
	}

	// Color
	public int getIntPlayGameColorAnsSkip() {
		// Answer text colors: gray for a skipped answer, red for a wrong one, blue for a right one
		// and black as the plain color.
		return Color.GRAY;
	}

	public int getIntPlayGameColorAnsWrong() {
		return Color.RED;
	}

	public int getIntPlayGameColorAnsRight() {
		return Color.BLUE;
	}

	public int getIntPlayGameColorAns() {
		return Color.BLACK;
	}

	// Checked radio button
	public int getIntPlayGameCheckedRadA() {
		// Numbers for which of the four answers is chosen, 1 to 4 for A to D; 0 stands for none,
		// which is also the starting value of ContentQuestions.intChecked.
		return 1;
	}

	public int getIntPlayGameCheckedRadB() {
		return 2;
	}

	public int getIntPlayGameCheckedRadC() {
		return 3;
	}

	public int getIntPlayGameCheckedRadD() {
		return 4;
	}

	public int getIntPlayGameUnCheckedRad() {
		return 0;
	}

	// Load Score
	public int getIntLoadScoreImgBack() {
		return getIntResource(ctx.getString(R.string.bg_play), R.drawable.bg_play);
	}

	// Load Score Img Title
	public int getIntLoadScoreImgTit() {
		return getIntResource(ctx.getString(R.string.img_title_ketqua), R.drawable.img_title_ketqua); 
	}

	public int getIntLoadScoreImgTitHover() {
		return getIntResource(ctx.getString(R.string.img_title_ketqua_hover), R.drawable.img_title_ketqua_hover);
	}

	// Load Button Home
	public int getIntLoadScoreBtnHome() {
		return getIntResource(ctx.getString(R.string.btn_home), R.drawable.btn_home); 
	}
	
	public int getIntLoadScoreBtnHomeHover() {
		return getIntResource(ctx.getString(R.string.btn_home_hover), R.drawable.btn_home_hover); 
	}

	/* ANIMATION TRANSITION BADGE */

	public int getIntLoadScoreAnimationBad() {
		// Four tree animations in rising order, bad, average, good and excellent, each resolved
		// with the usual name-then-fallback lookup.
		return getIntResource(ctx.getString(R.string.ani_tree_bad), R.drawable.ani_tree_bad); 
	}

	public int getIntLoadScoreAnimationAverage() {
		return getIntResource(ctx.getString(R.string.ani_tree_average), R.drawable.ani_tree_average); 
	}

	public int getIntLoadScoreAnimationGood() {
		return getIntResource(ctx.getString(R.string.ani_tree_good), R.drawable.ani_tree_good); 
	}
	
	public int getIntLoadScoreAnimationExcellent() {
		return getIntResource(ctx.getString(R.string.ani_tree_excellent), R.drawable.ani_tree_excellent); 
	}

	/* TEXT */

	public String getStrLoadScoreTitTrueAns() {
		// Score screen texts are returned as literals; the true-answer label ends with a colon and
		// a space.
		return "BẠN TRẢ LỜI ĐÚNG: ";
	}

	public String getStrLoadScoreGuide() {
		 return "NHẤN VÀO SỐ Ở TRÊN ĐỂ XEM ĐÁP ÁN ĐÚNG";
	}

	/* SHOW RESULT IN POP UP */

	public int getIntPopUpResultImgBack() {
		// The result pop-up uses a ribbon frame plus face animations for skipped, true and wrong
		// answers.
		return getIntResource(ctx.getString(R.string.pop_up_frame_ribbon), R.drawable.pop_up_frame_ribbon); 
	}

	public int getIntPopUpResultAniSkip() {
		return getIntResource(ctx.getString(R.string.ani_face_skip), R.drawable.ani_face_skip); 
	}

	public int getIntPopUpResultAniTrue() {
		return getIntResource(ctx.getString(R.string.ani_face_true), R.drawable.ani_face_true); 
	}

	public int getIntPopUpResultAniWrong() {
		return getIntResource(ctx.getString(R.string.ani_face_wrong), R.drawable.ani_face_wrong); 
	}

	public String getStrPopUpResultAnsTerm() {
		return "Đáp án: ";
	}

	// Method Pop Up Exit
	// TEXTS
	public String getStrPopUpWarnTit() {
		// Title and message of the exit pop-up; its yes and no buttons follow, each in normal and
		// hover images.
		return "THÔNG BÁO";
	}

	public String getStrPopUpWarnCont() {
		return "Bạn có muốn thoát hay không ?";
	}

	// IMAGES
	public int getIntPopUpWarnImgOK() {
		return getIntResource(ctx.getString(R.string.btn_popup_co), R.drawable.btn_popup_co); 
	}
	
	public int getIntPopUpWarnImgOKHover() {
		return getIntResource(ctx.getString(R.string.btn_popup_co_hover), R.drawable.btn_popup_co_hover); 
	}

	public int getIntPopUpWarnImgCancel() {
		return getIntResource(ctx.getString(R.string.btn_popup_khong), R.drawable.btn_popup_khong); 
	}

	public int getIntPopUpWarnImgCancelHover() {
		return getIntResource(ctx.getString(R.string.btn_popup_khong_hover), R.drawable.btn_popup_khong_hover); 
	}

	// Pop Up Control Volume
	// TEXT
	public String getStrPopUpAdjVolTit() {
		// Texts for the volume pop-up: a title and labels for background music volume and effect
		// volume.
		return "TÙY CHỈNH ÂM LƯỢNG";
	}

	public String getStrPopUpAdjVolTitBack() {
		return "Âm lượng nhạc nền";
	}

	public String getStrPopUpAdjVolTitInter() {
		return "Âm lượng hiệu ứng";
	}

}
