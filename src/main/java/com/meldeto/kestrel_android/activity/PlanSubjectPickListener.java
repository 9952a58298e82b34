/*
 * Writes a teaching type picked in SelectionPicker back into the plan detail activity. The name
 * goes into teachTypeEdit, the index is kept so PlanTouchListener can preselect it next time, and
 * the id string goes into teachTypeId; clType is ignored.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.ui.PickResultListener;

class PlanSubjectPickListener implements PickResultListener {
    final PlanTouchListener listener;

    PlanSubjectPickListener(PlanTouchListener planTouchListener) {
        this.listener = planTouchListener;
    }

    @Override
    public void onPicked(String teachTypeString, String name, int index, String clType) {
        listener.activity.teachTypeEdit.setText(name);
        listener.activity.teachTypeIndex = index;
        listener.activity.teachTypeId = teachTypeString;
    }

}
