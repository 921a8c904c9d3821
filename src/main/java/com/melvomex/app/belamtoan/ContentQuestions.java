/*
 * Holds one quiz question with its four answers, the right answer, the chosen answer, the chosen
 * radio number and the result. It turns these into one delimited string and can read them back
 * from one.
 */
package com.melvomex.app.belamtoan;

public class ContentQuestions {
	
	// Attributes
	private String strQues, strAnsA, strAnsB, strAnsC, strAnsD, strAnsTrue, strAnsChoi;
	private boolean blnResult;
	/**
	 * 0 means no answer chosen, matching Attributes.getIntPlayGameUnCheckedRad; there, 1 to 4
	 * stand for A to D.
	 */
	private int intChecked = 0;
	
	// Getter & Setter
	public String getStrQues() {
		return strQues;
	}

	public void setStrQues(String strQues) {
		this.strQues = strQues;
	}

	public String getStrAnsA() {
		return strAnsA;
	}

	public void setStrAnsA(String strAnsA) {
		this.strAnsA = strAnsA;
	}

	public String getStrAnsB() {
		return strAnsB;
	}

	public void setStrAnsB(String strAnsB) {
		this.strAnsB = strAnsB;
	}

	public String getStrAnsC() {
		return strAnsC;
	}

	public void setStrAnsC(String strAnsC) {
		this.strAnsC = strAnsC;
	}

	public String getStrAnsD() {
		return strAnsD;
	}

	public void setStrAnsD(String strAnsD) {
		this.strAnsD = strAnsD;
	}

	public String getStrAnsTrue() {
		return strAnsTrue;
	}

	public void setStrAnsTrue(String strAnsTrue) {
		this.strAnsTrue = strAnsTrue;
	}

	public boolean isBlnResult() {
		return blnResult;
	}

	public void setBlnResult(boolean blnResult) {
		this.blnResult = blnResult;
	}

	public int getIntChecked() {
		return intChecked;
	}

	public void setIntChecked(int intChecked) {
		this.intChecked = intChecked;
	}

	public String getStrAnsChoi() {
		return strAnsChoi;
	}

	public void setStrAnsChoi(String strAnsChoi) {
		this.strAnsChoi = strAnsChoi;
	}

	// Method toString
	@Override
	public String toString() {
		
		// Xâu chứa trả về
		StringBuffer strContQues = new StringBuffer();
		
		// Lưu dạng chuỗi
		strContQues.append(strQues + "@:@");
		// Nine fields are joined by @:@ in a fixed order that convertString reads back by index,
		// and a null field becomes the text null. Example: question 2+3, answers 4, 5, 6 and 7,
		// right 5, chosen 5, checked 2, result true gives 2+3@:@4@:@5@:@6@:@7@:@5@:@5@:@2@:@true.
		strContQues.append(strAnsA + "@:@");
		strContQues.append(strAnsB + "@:@");
		strContQues.append(strAnsC + "@:@");
		strContQues.append(strAnsD + "@:@");
		strContQues.append(strAnsTrue + "@:@");
		strContQues.append(strAnsChoi + "@:@");
		strContQues.append(intChecked + "@:@");
		strContQues.append(blnResult);
		
		// Trả về kết quả
		return strContQues.toString();
		
	}
	
	// Method convertString
	public void convertString(String strContQues) {
		
		// Xâu cho tách
		String[] strContQuesTemp = strContQues.split("@:@");
		
		// Xử lý kết quả tách
		for (int i = 0; i < strContQuesTemp.length; i++) {
			// Indices follow the order toString writes. A string with fewer than nine parts throws
			// ArrayIndexOutOfBoundsException, and a field that itself contains @:@ shifts every
			// later index.
			strQues = strContQuesTemp[0];
			strAnsA = strContQuesTemp[1];
			strAnsB = strContQuesTemp[2];
			strAnsC = strContQuesTemp[3];
			strAnsD = strContQuesTemp[4];
			strAnsTrue = strContQuesTemp[5];
			strAnsChoi = strContQuesTemp[6];
			// Integer.valueOf throws NumberFormatException on non-numeric text, while
			// Boolean.valueOf gives true only for true in any letter case and false for anything
			// else.
			intChecked = Integer.valueOf(strContQuesTemp[7]);
			blnResult = Boolean.valueOf(strContQuesTemp[8]);
		}
		
	}
	
}
