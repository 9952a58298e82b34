/*
 * Opens AnchoredTraineeActivity for the tapped trainee. It copies the values behind the name,
 * phone, identity, headimg, xb, photo, xx_id and subject extras from activity.loadedStudents,
 * together with the coach's "ciIdentifyNum" preference.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StudentItemClickListener implements AdapterView.OnItemClickListener {

    final LookUpTraineeAllotActivity activity;

    StudentItemClickListener(LookUpTraineeAllotActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, AnchoredTraineeActivity.class);
        // The list position is reduced by one before indexing, so list position 1 maps to
        // loadedStudents element 0.
        intent.putExtra("name", activity.loadedStudents.get(position - 1).getXM());
        intent.putExtra("phone", activity.loadedStudents.get(position - 1).getLXDH());
        intent.putExtra("identity", activity.loadedStudents.get(position - 1).getSTU_SFZHM());
        intent.putExtra("headimg", activity.loadedStudents.get(position - 1).getHEADIMG());
        intent.putExtra("xb", activity.loadedStudents.get(position - 1).getXB());
        intent.putExtra("photo", activity.loadedStudents.get(position - 1).getPHOTO());
        intent.putExtra("coach_identity", activity.prefStore.getString("ciIdentifyNum", ""));

        intent.putExtra("xx_id", activity.loadedStudents.get(position - 1).getXX_ID());

        // A non-empty SUBJECT string is parsed to an int, for example "3" becomes 3; an empty or
        // null SUBJECT falls back to 2.
        if (!"".equals(activity.loadedStudents.get(position - 1).getSUBJECT())
                && activity.loadedStudents.get(position - 1).getSUBJECT() != null) {
            intent.putExtra("subject", Integer.parseInt(activity.loadedStudents.get(position - 1).getSUBJECT()));
        } else {
            intent.putExtra("subject", 2);
        }


        activity.startActivity(intent);
    }
}
