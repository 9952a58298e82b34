/*
 * Dials the phone number of the trainee at a fixed position in TraineeAllotAdapter's list when
 * tapped. The number is read at click time, and nothing happens when it is null or empty.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TraineeAllotCallListener implements View.OnClickListener {
	final TraineeAllotAdapter owner;

	TraineeAllotCallListener(TraineeAllotAdapter adapter, int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!"".equals(owner.trainees.get(position).getLXDH())
				&& owner.trainees.get(position).getLXDH() != null) {
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:"
							+ owner.trainees.get(position).getLXDH()));
			owner.context.startActivity(intent);
		}
	}

	private final int position;
}
