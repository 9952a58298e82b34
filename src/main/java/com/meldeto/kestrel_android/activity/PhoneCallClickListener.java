/*
 * Click handler that places a call to the LXDH value of the first entry in the activity's stuList,
 * using an ACTION_CALL intent.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PhoneCallClickListener implements View.OnClickListener {
    final TraineeListLoadTask task;

    PhoneCallClickListener(TraineeListLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // stuList is read at click time, so the first record present then is the one dialed; an
        // empty LXDH makes the click do nothing.
        if (("".equals(this.task.activity.stuList.get(0)
                .getLXDH())) || (this.task.activity.stuList
                .get(0).getLXDH() == null))
            return;
        // The value is appended to "tel:" as is and parsed into the call URI.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:"
                        + this.task.activity.stuList.get(0)
                        .getLXDH()));
        this.task.activity.startActivity(intent);
    }
}
