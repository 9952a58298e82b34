/*
 * Reacts to a tap on a calendar day by formatting that day as yyyy-MM-dd in the default locale and
 * starting a LoadSignDetailTask for it on the pool.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

import com.meldeto.kestrel_android.widget.calendarcard.CalendarDateClickListener;
import com.meldeto.kestrel_android.widget.calendarcard.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Locale;

class SignCalendarDateListener implements CalendarDateClickListener {

    final LookUpMyStudentSignActivity activity;

    SignCalendarDateListener(LookUpMyStudentSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateClick(View view, CalendarDay day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formatted = format.format(day.getDate().getTime());
        String result = String.format("%s", formatted);
        // The page helper is attached to frameLayout only when it does not already report a load
        // in progress.
        if (!activity.pageHelper.isLoading()) {
            activity.pageHelper.attach(activity, activity.frameLayout);
        }

        LoadSignDetailTask task = new LoadSignDetailTask(activity);
        task.executeOnPool(new String[]{result});
    }
}
