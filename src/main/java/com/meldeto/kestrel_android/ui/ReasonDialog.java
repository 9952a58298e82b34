/*
 * Modal dialog asking for a free-text reason. The show method stores the caller's ReasonListener
 * in a static field. The confirm button hands non-empty text to that listener and closes the
 * dialog.
 */
package com.meldeto.kestrel_android.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

public class ReasonDialog extends DialogFragment implements OnClickListener{

	/**
	 * Static, so every ReasonDialog instance reports to whichever listener the most recent show
	 * call stored.
	 */
	private static ReasonListener listener;

	public static ReasonDialog show(FragmentManager fm , 
			ReasonListener listener) {
		ReasonDialog.listener = listener;
		ReasonDialog dialog = new ReasonDialog();
		dialog.show(fm, (String) null);
		return dialog;
	}
	private EditText reasonEt;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(
				R.layout.dlg_show_reason,  
				container);
		layout.findViewById(R.id.show_reason_confirm_bt).setOnClickListener(this);
		reasonEt = (EditText) layout.findViewById(R.id.input_reason_et);
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		WindowManager.LayoutParams lp = getDialog().getWindow()
				.getAttributes();
		WindowManager wm = (WindowManager) getActivity()
				.getSystemService(getActivity().WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		// Writes 90% of the display width and 70% of its height into the window attributes, e.g.
		// 1080x1920 gives 972x1344.
		lp.width = (int) (width * 0.9f);
		lp.height = (int) (height * 0.7f);
		// Touches outside the dialog do not dismiss it.
		getDialog().setCanceledOnTouchOutside(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_reason_confirm_bt:
			// With no listener, the confirm button does nothing, not even dismiss.
			if(listener != null){
				// Empty text keeps the dialog open and shows a message asking for content.
				if("".equals(reasonEt.getText().toString())){
					MessageDialog dialog = new MessageDialog(getActivity(), "请填写内容", null);
					dialog.show();
					return;
				}
				listener.onReasonEntered(reasonEt.getText().toString());
				dismiss();
			}
			break;
		default:
			break;
		}
	}

}
