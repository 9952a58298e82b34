/*
 * Mirrors the end-date listener for the start date: it formats the pick, rejects it against an end
 * date already shown, and requeries when a type is chosen.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.timerpicker.TimePickListener;

class DiaryStartDateListener implements TimePickListener {

	final LookUpCountDiaryActivity activity;

	DiaryStartDateListener(LookUpCountDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onTimeSelected(int year, int month, int day, int hour, int minute) {
		activity.startDate = String.format("%04d-%02d-%02d", year, month, day);
		// With no end date shown yet there is nothing to compare, so the start date is accepted as
		// is.
		if (!"".equals(activity.endDateText.getText().toString())) {
			int flag = CommonUtils.compareDates(activity.startDate,
					activity.endDate);
			if (flag == -1) {
				activity.startDateText.setText("");
				activity.startDate = "";
				NewDataToast.createToast(activity, "开始时间不能大于结束时间",true).show();
			} else {
				activity.startDateText.setText(activity.startDate);
				// The query needs a picked type, since it parses typeId as an integer.
				if(!"".equals(activity.typeId)){
					 activity.queryStatistics();
				}
				
			}
		} else {
			activity.startDateText.setText(activity.startDate);
		}
	}
}
