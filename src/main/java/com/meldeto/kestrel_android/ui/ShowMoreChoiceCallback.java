/*
 * Receives the two formatted dates and the subject code confirmed in ShowMoreChoiceDialog.
 */
package com.meldeto.kestrel_android.ui;

public interface ShowMoreChoiceCallback {
	void onChoiceMade(String startDate, String endDate,String subjectCode);
}
