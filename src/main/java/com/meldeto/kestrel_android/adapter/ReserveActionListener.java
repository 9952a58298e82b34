/*
 * Callback for reservation row actions, carrying the action type, row position and reason text.
 */
package com.meldeto.kestrel_android.adapter;

public interface ReserveActionListener {
	
	void onReserveAction(String actionType, int position, String reason);
}
