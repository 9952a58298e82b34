/*
 * Copies the fragment's stored phone number into its phone field; setVerifyData posts it with a
 * delay.
 */
package com.meldeto.kestrel_android.ui;

class PhoneFillRunnable implements Runnable {
	final ForgetPwdSecondFragment fragment;

	PhoneFillRunnable(ForgetPwdSecondFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.phoneEdit.setText(fragment.phone);
	}
}
