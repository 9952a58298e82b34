/*
 * Handles the end-date picker on the diary statistics screen: it formats the day, checks it
 * against a start date already shown, and requeries when a type is picked.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.timerpicker.TimePickListener;

class DiaryEndDateListener implements TimePickListener {
	final LookUpCountDiaryActivity activity;
	DiaryEndDateListener(LookUpCountDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onTimeSelected(int year, int month, int day, int hour, int minute) {

		// Month and day are zero-padded, so 3 becomes "03".
		activity.endDate = String.format("%04d-%02d-%02d",
				year, month, day);

		if (!"".equals(activity.startDateText.getText().toString())) {

			int flag = CommonUtils.compareDates(
					activity.startDate, activity.endDate);
			// A result of -1 rejects the pick: the end date is cleared in both the field and the
			// text view, and a start-after-end toast appears.
			if (flag == -1) {
				activity.endDateText.setText("");
				activity.endDate = "";
				NewDataToast.createToast(activity, "开始时间不能大于结束时间",true).show();
			} else {
				activity.endDateText.setText(activity.endDate);
				if(!"".equals(activity.typeId)){
					 activity.queryStatistics();
				}
			}
		}else{
			activity.endDateText.setText(activity.endDate);
		}
	}
}
