/*
 * Handles the end-date pick for ShowMoreChoiceDialog. It formats the picked day into the dialog's
 * endDate and shows it, unless it conflicts with a start date already on screen.
 */
package com.meldeto.kestrel_android.ui;

import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.timerpicker.TimePickListener;

class EndDateListener implements TimePickListener{
	final ShowMoreChoiceDialog dialog;
	EndDateListener(ShowMoreChoiceDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onCancel() {

	}

	@Override
	public void onTimeSelected(int year, int monthOfYear, int dayOfMonth,
			int hourOfDay, int minute) {
		// The date is zero-padded as year-month-day, e.g. 5, 3, 9 gives "0005-03-09"; the hour and
		// minute are ignored.
		dialog.endDate = String.format("%04d-%02d-%02d",year ,monthOfYear,dayOfMonth);
		if(!"".equals(dialog.startTimeTv.getText().toString())){
				// When compareDates(start, end) returns -1, the pick is rejected: both the field
				// and endDate are cleared, so the confirm check treats the end date as missing.
				if(CommonUtils.compareDates(dialog.startDate, dialog.endDate) == -1){
					dialog.endTimeTv.setText("");
					dialog.endDate = "";
					NewDataToast.createToast(dialog.getActivity(),"开始时间不能大于结束时间", true).show();
				}else{
					dialog.endTimeTv.setText(dialog.endDate);
				}
		}else{
			dialog.endTimeTv.setText(dialog.endDate);
		}
	}
}
