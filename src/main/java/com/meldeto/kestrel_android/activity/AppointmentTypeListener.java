/*
 * Turns a subject choice made in MainNewActivity into navigation. Each selection opens
 * SendNewAppointmentActivity and passes the chosen subject string unchanged under the "type"
 * intent extra.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;

import com.meldeto.kestrel_android.ui.SubjectSelectListener;

class AppointmentTypeListener implements SubjectSelectListener {

    final MainNewActivity activity;

    AppointmentTypeListener(MainNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubjectSelected(String subject) {
        Intent notificationIntent = new Intent(activity, SendNewAppointmentActivity.class);
        notificationIntent.putExtra("type", subject);
        activity.startActivity(notificationIntent);
    }
}
