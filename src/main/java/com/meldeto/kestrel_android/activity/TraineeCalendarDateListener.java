/*
 * Handles a tap on a calendar day in LookUpTraineeAllotActivity: it marks the tapped cell, stores
 * the day as activity.selectedDate in yyyy-MM-dd form, and reloads the trainee list from its first
 * page.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;
import android.widget.ImageView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.widget.calendarcard.CalendarDateClickListener;
import com.meldeto.kestrel_android.widget.calendarcard.CalendarDay;
import com.meldeto.kestrel_android.widget.calendarcard.CheckableLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

class TraineeCalendarDateListener implements CalendarDateClickListener {

    final LookUpTraineeAllotActivity activity;

    TraineeCalendarDateListener(LookUpTraineeAllotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateClick(View view, CalendarDay day) {
        // The clicked view must be a CheckableLayout, otherwise the cast fails; every ImageView
        // child of it receives the ic_select_current_time drawable.
        int childCount = ((CheckableLayout) view).getChildCount();

        for (int i = 0; i < childCount; ++i) {
            if (((CheckableLayout) view).getChildAt(i) instanceof ImageView) {
                ((ImageView) ((CheckableLayout) view).getChildAt(i)).setImageResource(R.drawable.ic_select_current_time);
            }
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        activity.selectedDate = String.format("%s", format.format(day.getDate().getTime()));
        if (!activity.pageHelper.isLoading()) {
            activity.pageHelper.attach(activity, activity.frameLayout);
        }

        // Resetting both counters to 1 makes LoadTraineePageTask request the first page and
        // replace the rows already loaded instead of appending to them.
        activity.pageNo = 1;
        activity.page = 1;
        LoadTraineePageTask task = new LoadTraineePageTask(activity);
        task.executeOnPool(new Void[0]);
    }
}
