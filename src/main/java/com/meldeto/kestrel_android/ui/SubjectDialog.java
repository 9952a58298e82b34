package com.meldeto.kestrel_android.ui;

import android.os.Bundle;
import android.support.v4.a.aa;
import android.support.v4.a.n;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meldeto.kestrel_android.R;

public class SubjectDialog extends n implements OnClickListener{

	private SubjectSelectListener listener;

	public SubjectDialog(SubjectSelectListener listener) {
		super();
		this.listener = listener;
	}

	public static SubjectDialog show(aa fm , SubjectSelectListener listener) {
		SubjectDialog dialog = new SubjectDialog(listener);
		dialog.a(fm, null);
		return dialog;
	}
	
	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		// STYLE_NO_FRAME
		a(2, R.style.custom_dlg);
	}
	
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(
				R.layout.dlg_show_choose_subject_layout,  
				container);
		layout.findViewById(R.id.subject_two_bt).setOnClickListener(this);
		layout.findViewById(R.id.subject_three_bt).setOnClickListener(this);
		return layout;
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		WindowManager.LayoutParams lp = b().getWindow()
				.getAttributes();
		WindowManager wm = (WindowManager) j()
				.getSystemService(j().WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		lp.gravity = Gravity.CENTER;
		lp.width = (int) (width * 0.9f);
		lp.height = (int) (height * 0.4f);
		b().setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.subject_two_bt:
			if(listener != null){
				listener.onSubjectSelected("2");
			}
			a();
			break;

		case R.id.subject_three_bt:
			if(listener != null){
				listener.onSubjectSelected("3");
			}
			a();
			break;
		default:
			break;
		}
	}

}
