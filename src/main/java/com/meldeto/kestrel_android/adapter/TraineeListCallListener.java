package com.meldeto.kestrel_android.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldeto.kestrel_android.model.CJsonStuInfo;

class TraineeListCallListener implements View.OnClickListener {
	final TraineeListAdapter owner;

	TraineeListCallListener(TraineeListAdapter traineeladapter, int i) {
		owner = traineeladapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (!"".equals(((CJsonStuInfo) owner.trainees
				.get(position)).getLXDH())
				&& ((CJsonStuInfo) owner.trainees
						.get(position)).getLXDH() != null) {
			Intent intent = new Intent("android.intent.action.CALL",
					Uri.parse("tel:"
							+ ((CJsonStuInfo) owner.trainees
									.get(position)).getLXDH()));
			owner.context.startActivity(intent);
		}
	}

	private final int position;
}
