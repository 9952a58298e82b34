/*
 * Handles a tap on a student in SearchStudentActivity's list. It reads the tapped row's name,
 * phone and identity from the adapter, finds the student with that identity in activity.students,
 * and starts a follow-up screen with that student's details as extras. The target screen depends
 * on the "type" extra that launched the search, and the search activity then finishes.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.meldeto.kestrel_android.model.CJsonStuInfo;

class SearchStudentItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchStudentActivity activity;

    SearchStudentItemClickListener(SearchStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        String phone = activity.adapter.getCity(position).getPhone();
        String name = activity.adapter.getCity(position).getName();
        String identity = activity.adapter.getCity(position).getIdentity();
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        // Students are matched on the identity number from getSTU_SFZHM. break keeps only the
        // first match, and if nothing matches, nothing starts and the list stays open.
        for (CJsonStuInfo info : activity.students) {
            if (info.getSTU_SFZHM().equals(identity)) {

                intent.putExtra("identity", info.getSTU_SFZHM());
                intent.putExtra("headimg", info.getHEADIMG());
                intent.putExtra("photo", info.getPHOTO());
                intent.putExtra("xb", info.getXB());
                // The coach's own identity comes from the preferences, not from the student
                // record.
                intent.putExtra("coach_identity", activity.prefStore.getString("ciIdentifyNum", ""));
                intent.putExtra("xx_id", info.getXX_ID());
                intent.putExtra("subject", info.getSUBJECT());

                // Types "2" and "3" both open AnchoredTraineeActivity. Any other type leaves the
                // intent without a class set before startActivity.
                if ("1".equals(activity.getIntent().getStringExtra("type"))) {
                    intent.setClass(activity, TraineeDiaryRecordActivity.class);

                } else if ("2".equals(activity.getIntent().getStringExtra("type"))) {

                    intent.setClass(activity, AnchoredTraineeActivity.class);

                } else if ("7".equals(activity.getIntent().getStringExtra("type"))) {

                    intent.setClass(activity, LookUpMyStudentSignActivity.class);

                } else if ("3".equals(activity.getIntent().getStringExtra("type"))) {

                    intent.setClass(activity, AnchoredTraineeActivity.class);

                }

                // Calling finish right after the launch removes the search screen from the back
                // stack, so pressing Back on the next screen skips it.
                activity.startActivity(intent);
                //立即结束
                activity.finish();

                break;
            }
        }
    }

}
