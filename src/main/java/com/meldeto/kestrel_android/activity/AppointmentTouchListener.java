/*
 * Handles touches on the teaching-type field of SendNewAppointmentActivity. When the activity was
 * launched with a "type" extra of "2", a press either makes the field focusable for typing or
 * opens SelectionPicker over Constants.cachedTeachTypes. The picked value, index and key are
 * written back into the activity's fields.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.ui.PickResultListener;
import com.meldeto.kestrel_android.ui.SelectionPicker;

class AppointmentTouchListener implements View.OnTouchListener {

    private final SendNewAppointmentActivity activity;

    AppointmentTouchListener(SendNewAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN reacts, so one gesture opens at most one picker; move and up events
        // fall through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final Intent bundle = activity.getIntent();
            if ("2".equals(bundle.getStringExtra("type"))) {
                // An empty cache, for example before LoadAppointmentTeachTypesTask has filled it,
                // leaves the field editable by hand instead of opening an empty picker.
                if (Constants.cachedTeachTypes.size() == 0) {
                    activity.typeNameEdit.setFocusable(true);
                } else {
                    SelectionPicker.show(
                            activity.getSupportFragmentManager(),
                            new PickResultListener() {

                                @Override
                                public void onPicked(String bizKey, String value,
                                                     int firstIndex, String secondIndex) {
                                    activity.typeNameEdit.setText(value);
                                    // The stored index is handed to the next SelectionPicker.show
                                    // call below, and teachTypeId keeps the picked entry's key.
                                    activity.selectedSlot = firstIndex;
                                    activity.teachTypeId = bizKey;
                                }
                            }, Constants.cachedTeachTypes,
                            activity.selectedSlot);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
