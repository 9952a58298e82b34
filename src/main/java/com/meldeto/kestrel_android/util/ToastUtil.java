package com.meldeto.kestrel_android.util;

import android.content.Context;

/**
 * 同 {@link NewDataToast#createToast}，调用处用的另一个名称
 */
public class ToastUtil {

	public static NewDataToast makeToast(Context context, CharSequence text, boolean showSound) {
		return NewDataToast.createToast(context, text, showSound);
	}

	public static NewDataToast createToast(Context context, CharSequence text, boolean showSound) {
		return NewDataToast.createToast(context, text, showSound);
	}
}
