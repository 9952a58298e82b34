/*
 * Writes a teaching type picked for a new diary entry back into AddTraineeDiaryActivity. It sets
 * the visible name, the index used to preselect it later, the clType as the subject, and the id
 * string as teachId.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.ui.PickResultListener;

class TraineeDiaryPickListener implements PickResultListener {
    final AddTraineeDiaryActivity outerActivity;

    TraineeDiaryPickListener(AddTraineeDiaryActivity addTraineeDiaryActivity) {
        this.outerActivity = addTraineeDiaryActivity;
    }

    @Override
    public void onPicked(String teachTypeString, String name, int index, String clType) {
        this.outerActivity.typeText.setText(name);
        this.outerActivity.typeIndex = index;
        this.outerActivity.subject = clType;
        this.outerActivity.teachId = teachTypeString;
    }
}
