package com.melvomex.app.belamtoan;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Loads the question bank for one model from raw XML and builds the list of multiple-choice
 * questions to play.
 */
public class Question {
	private InputStream inStream;
	private int intNumQues = 10;

	private ArrayList<ContentQuestions> arrlstContQues = new ArrayList<ContentQuestions>();

	private ArrayList<ArrayList<Hashtable<String, String>>> arrlstAllQuestion = new ArrayList<ArrayList<Hashtable<String, String>>>();
	private ArrayList<String> numbAnswer = new ArrayList<String>();

	/********************************************* Construct *********************************************/
	public Question(Context ctx, int intNumQues, String strModelPlay,
			String strPlayMode, String strLevelPlay, Attributes attr) {

		// Answer keys are "1" to "4", and key "1" always holds the correct answer.
		this.intNumQues = intNumQues;
		// Danh dau thu tu tuong ung cua cau tra loi trong moi bng cau hoi
		// Tuc la cau tra loi 0 ung voi so 1 o trong mang, cc so i dt sau khao lan
		for (int i = 1; i < 5; i++)
			numbAnswer.add(i + "");

		// Oi tng parse, dng cho doc
		XMLParser parse = new XMLParser();

		// Any model other than reading or counting loads the calculus database.
		if (strModelPlay.equals(attr.getStrGenValModelPlayRea()))
			this.inStream = ctx.getResources().openRawResource(
					R.raw.reading_database);
		else if (strModelPlay.equals(attr.getStrGenValModelPlayCou()))
			this.inStream = ctx.getResources().openRawResource(
					R.raw.counting_database);
		else
			this.inStream = ctx.getResources().openRawResource(
					R.raw.calculus_database);

		// Parse errors are only logged, so arrlstAllQuestion stays empty and no questions are
		// built.
		try {
			// Oi tng dng trong doc file
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder build = dbf.newDocumentBuilder();
			// Tin hanh doc
			Document doc = build.parse(this.inStream, null);

			parse.Parse(doc);

			// Lay toan bo du kien tu xml
			this.arrlstAllQuestion = parse.getAllQuestion();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				this.inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Thu hien truyen cau hoi vo arrlstContQues
		// Neu la thi hanh Test thi random, nguoc lai Practice thi loc theo do kho
		if (strPlayMode.equals(attr.getStrGenValPlayModeTest()))
			randomQuestion();
		else
			getQuestionWithLevel(getStrWithLevGame(strLevelPlay, attr),
					this.intNumQues);
	}

	/**
	 * Maps a menu level key to the level name looked up in the question data; unknown keys give
	 * normal.
	 */
	public String getStrWithLevGame(String strLevelPlay, Attributes attr) {

		String strLevelGame = "";

		if (strLevelPlay.equals(attr.getStrPracMenuKeyEasy()))
			strLevelGame = attr.getStrPlayGameValEasy();
		else if (strLevelPlay.equals(attr.getStrPracMenuKeyHard()))
			strLevelGame = attr.getStrPlayGameValHard();
		else
			strLevelGame = attr.getStrPlayGameValNormal();

		return strLevelGame;
	}

	/********************************************* Get-Set *********************************************/
	public ArrayList<ArrayList<Hashtable<String, String>>> getAllQuestion() {
		// Returns the live list, not a copy.
		return this.arrlstAllQuestion;
	}

	public void setAllQuestion(
			ArrayList<ArrayList<Hashtable<String, String>>> _lstAllQuestion) {
		this.arrlstAllQuestion = _lstAllQuestion;
	}

	public void setNumberQuestion(int number) {
		this.intNumQues = number;
	}

	// Ham xao ngau nhin nhieu
	public void randomQuestion() {
		Collections.shuffle(arrlstAllQuestion);

		// If the bank holds fewer entries than intNumQues, no questions are added at all.
		if (arrlstAllQuestion.size() >= intNumQues)
			for (int i = 0; i < intNumQues; i++) {
				addAttributeArrLstContQues(i);
			}
	}

	// Ham loc trong du lieu, de lay nhung do kho`, so luong cau hoi phu hp
	public void getQuestionWithLevel(String strLevelPlay, int intNumberQuestion) {
		Collections.shuffle(arrlstAllQuestion);

		String strCheckCondition = new String();

		// A question matches when its first table contains the level key. Fewer than
		// intNumberQuestion may be found.
		for (int i = 0; i < arrlstAllQuestion.size(); i++) {
			strCheckCondition = arrlstAllQuestion.get(i).get(0)
					.get(strLevelPlay);
			// The count is checked before adding, so at most intNumberQuestion are added.
			if (arrlstContQues.size() >= intNumberQuestion)
				break;
			if (strCheckCondition != null)
				addAttributeArrLstContQues(i);
		}
	}

	// Tao mot cau hoi, gan gia tri A, B, C, D cho moi cau
	public void addAttributeArrLstContQues(int i) {
		ContentQuestions contQues = new ContentQuestions();
		// The text is the first table's values joined by the list's toString with brackets
		// removed, e.g. [3 + 4] becomes "3 + 4".
		contQues.setStrQues(arrlstAllQuestion.get(i).get(0).values()
				.toString().replaceAll("[\\[\\]]", ""));
		contQues.setStrAnsTrue(arrlstAllQuestion.get(i).get(1).get("1"));

		// Cap nhat dap an
		Collections.shuffle(numbAnswer);
		contQues.setStrAnsA(arrlstAllQuestion.get(i).get(1)
				.get(numbAnswer.get(0)));
		contQues.setStrAnsB(arrlstAllQuestion.get(i).get(1)
				.get(numbAnswer.get(1)));
		contQues.setStrAnsC(arrlstAllQuestion.get(i).get(1)
				.get(numbAnswer.get(2)));
		contQues.setStrAnsD(arrlstAllQuestion.get(i).get(1)
				.get(numbAnswer.get(3)));
		arrlstContQues.add(contQues);
	}

	public ArrayList<ContentQuestions> getArrlstContQues() {
		return arrlstContQues;
	}

	public void setArrlstContQues(ArrayList<ContentQuestions> arrlstContQues) {
		this.arrlstContQues = arrlstContQues;
	}
}
