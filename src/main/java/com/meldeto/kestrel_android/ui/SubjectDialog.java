/*
 * Two-button chooser that reports a subject code through SubjectSelectListener and then closes.
 * The subject_two_bt button sends "2" and subject_three_bt sends "3".
 */
package com.meldeto.kestrel_android.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meldeto.kestrel_android.R;

public class SubjectDialog extends DialogFragment implements OnClickListener{

	/**
	 * Null when built with the no-arg constructor, in which case either button only dismisses.
	 */
	private SubjectSelectListener listener;

	public SubjectDialog() {
		super();
	}

	public SubjectDialog(SubjectSelectListener listener) {
		super();
		this.listener = listener;
	}

	/**
	 * Uses a null tag, so the dialog cannot later be found by tag in the FragmentManager.
	 */
	public static SubjectDialog show(FragmentManager fm , SubjectSelectListener listener) {
		SubjectDialog dialog = new SubjectDialog(listener);
		dialog.show(fm, (String) null);
		return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_FRAME with the custom_dlg theme drops the default dialog frame.
		setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(
				R.layout.dlg_show_choose_subject_layout,  
				container);
		layout.findViewById(R.id.subject_two_bt).setOnClickListener(this);
		layout.findViewById(R.id.subject_three_bt).setOnClickListener(this);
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
		lp.gravity = Gravity.CENTER;
		lp.width = (int) (width * 0.9f);
		// 90% of display width and 40% of its height go into the window attributes; touching
		// outside dismisses it.
		lp.height = (int) (height * 0.4f);
		getDialog().setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.subject_two_bt:
			// Dismiss happens whether or not a listener is set.
			if(listener != null){
				listener.onSubjectSelected("2");
			}
			dismiss();
			break;

		case R.id.subject_three_bt:
			if(listener != null){
				listener.onSubjectSelected("3");
			}
			dismiss();
			break;
		default:
			break;
		}
	}

}
