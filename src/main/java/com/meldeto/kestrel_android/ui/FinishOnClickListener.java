/*
 * Click handler that finishes the activity hosting the owning CheckRandTask's fragment, whatever
 * view was clicked.
 */
package com.meldeto.kestrel_android.ui;

import android.view.View;
import android.view.View.OnClickListener;

class FinishOnClickListener implements OnClickListener {

	final CheckRandTask owner;
	FinishOnClickListener(CheckRandTask owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.fragment.getActivity().finish();
	}
}
