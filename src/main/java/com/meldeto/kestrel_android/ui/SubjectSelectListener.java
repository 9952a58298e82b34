/*
 * Receives the subject code string chosen in SubjectDialog, "2" or "3".
 */
package com.meldeto.kestrel_android.ui;

public interface SubjectSelectListener {
	void onSubjectSelected(String subject);
}
