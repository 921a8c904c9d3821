/*
 * Reads question data from a parsed DOM document into nested lists of tables. Parse builds a
 * two-table list for each question element and appends it to lstAllQuestion, which getAllQuestion
 * returns as is and which keeps growing across repeated Parse calls. getValue turns the matching
 * descendant tags of an element into a table from their value attribute to their text.
 */
package com.melvomex.app.belamtoan;

import java.util.ArrayList;
import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLParser {
	
	/**
	 * Each entry is [level-to-content table, answer table] for one question, in document order.
	 */
	private ArrayList<ArrayList<Hashtable<String, String>>> lstAllQuestion = new ArrayList<ArrayList<Hashtable<String,String>>>();
	String TAG_QUESTION = "question";
	String TAG_LISTANSWER = "listAnswer";
	String TAG_ANSWER = "answer";
	String TAG_CONTENT = "content";
	Hashtable<String, String> lstAnsValue = new Hashtable<String, String>();
	
	public XMLParser(){
		
	}
	public ArrayList<ArrayList<Hashtable<String, String>>> getAllQuestion() {
		return lstAllQuestion;
	}	
	
	public void Parse(Document doc){
		NodeList lstQuesNode = doc.getElementsByTagName(TAG_QUESTION);
		Hashtable<String, String> hashAnswer = new Hashtable<String, String>();
		Hashtable<String, String> hashQuestionType = new Hashtable<String, String>();
		ArrayList<Hashtable<String, String>> lstQuesAns = new ArrayList<Hashtable<String,String>>();
		 for (int len = 0; len < lstQuesNode.getLength(); len++) {
			hashAnswer = new Hashtable<String, String>();
			hashQuestionType = new Hashtable<String, String>();
			lstQuesAns = new ArrayList<Hashtable<String,String>>();
			Node quesNode = lstQuesNode.item(len);
			Element qElement = (Element) quesNode;
			// Keys the question's content text by its level attribute; get("") picks the content
			// tag whose value attribute is empty or missing, or null if there is none.
			hashQuestionType.put(qElement.getAttribute("level"), getValue(TAG_CONTENT, qElement).get(""));
			NodeList lstAnswer = qElement.getElementsByTagName(TAG_LISTANSWER);
			// hashAnswer is replaced on each pass, so only the answers of the last listAnswer
			// survive; with no listAnswer it stays an empty table.
			for (int i = 0; i < lstAnswer.getLength(); i++) {
				 Node ansNode = lstAnswer.item(i);
				 Element aElement = (Element) ansNode;
				 hashAnswer = getValue(TAG_ANSWER, aElement);
			}
			lstQuesAns.add(hashQuestionType);
			lstQuesAns.add(hashAnswer);
			lstAllQuestion.add(lstQuesAns);
		 }
	}
	 // Maps each tag's "value" attribute to the tag's text
	 private Hashtable<String, String> getValue(String tag, Element element) {
		 lstAnsValue = new Hashtable<String, String>();
		 // getElementsByTagName searches all descendants, not just direct children.
		 for (int i = 0; i < element.getElementsByTagName(tag).getLength(); i++) {
			NodeList nodes = element.getElementsByTagName(tag).item(i).getChildNodes();
			NodeList tagNodes = element.getElementsByTagName(tag);
			Node aNode = tagNodes.item(i);
			Element ele = (Element) aNode;
			Node node = nodes.item(0);			
			// A repeated value attribute overwrites the earlier entry; each tag needs a first
			// child with a non-null node value, because Hashtable rejects null.
			lstAnsValue.put(ele.getAttribute("value"),node.getNodeValue());
		 }			
		 return lstAnsValue;
	 }	

}
