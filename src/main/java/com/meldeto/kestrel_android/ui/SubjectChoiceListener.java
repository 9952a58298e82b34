/*
 * Applies a pick from the subject list: it closes the list, shows the chosen label and sets the
 * dialog's subjectCode, mapping index 0 to "1" and 1 to "2".
 */
package com.meldeto.kestrel_android.ui;

import android.content.DialogInterface;

class SubjectChoiceListener implements DialogInterface.OnClickListener {
	final ShowMoreChoiceDialog dialog;
	private final String[] subjects;
	SubjectChoiceListener(ShowMoreChoiceDialog dialog,String[] list){
		this.dialog = dialog;
		this.subjects = list;
	}
	@Override
	public void onClick(DialogInterface dialog1, int which) {
		dialog1.cancel();
		dialog.subjectTv.setText(subjects[which]);
		if(which == 0){
			dialog.subjectCode = "1";
		}else if(which == 1){
			dialog.subjectCode = "2";
		}
	}
}
