/*
 * Releases a NewDataToast's MediaPlayer once its sound finishes, freeing the player's native
 * resources.
 */
package com.meldeto.kestrel_android.util;

import android.media.MediaPlayer;

class ToastCompletionListener implements MediaPlayer.OnCompletionListener {

	final NewDataToast owner;

	ToastCompletionListener(NewDataToast toast) {
		owner = toast;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}

}
