/*
 * Callback receiving the non-empty text confirmed in ReasonDialog.
 */
package com.meldeto.kestrel_android.ui;

public interface ReasonListener {
	void onReasonEntered(String reason);
}
