package com.meldeto.kestrel_android.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.a.aa;
import android.support.v4.a.n;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.timerpicker.DateRangePicker;

public class ShowMoreChoiceDialog extends n implements OnClickListener{

	private ShowMoreChoiceCallback listener;
	String subjectCode = "",startDate = "",endDate = "";
	TextView startTimeTv;
	TextView endTimeTv;
	TextView subjectTv;
	
	public ShowMoreChoiceDialog(
			ShowMoreChoiceCallback listener,
			String subjectCode) {
		super();
		this.listener = listener;
		this.subjectCode = subjectCode;
		if(this.subjectCode.equals("")){
			this.subjectCode = "1";
		}
	}

	public static ShowMoreChoiceDialog show2(aa fm , 
			ShowMoreChoiceCallback listener,
			String subjectCode) {
		ShowMoreChoiceDialog dialog = new ShowMoreChoiceDialog(listener,subjectCode);
		dialog.a(fm, null);
		return dialog;
	}
	
	private void showSubjectDialog(){
		final String[] list = new String[] { "科目一", "科目二" };  
		AlertDialog.Builder ad1 = new AlertDialog.Builder(j());  
		ad1.setTitle("请选择科目");  
		ad1.setIcon(android.R.drawable.ic_dialog_info);  
		ad1.setSingleChoiceItems(list, -1, new SubjectChoiceListener(this, list)).setNegativeButton("取消", null);  
		ad1.show();  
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
				R.layout.dlg_show_more_choice_layout,  
				container);
		startTimeTv = (TextView) layout.findViewById(R.id.choose_start_time_tv);
		endTimeTv = (TextView) layout.findViewById(R.id.choose_end_time_tv);
		subjectTv = (TextView) layout.findViewById(R.id.choose_subject_tv); 
		startTimeTv.setOnClickListener(this);
		endTimeTv.setOnClickListener(this);
		subjectTv.setOnClickListener(this);
		layout.findViewById(R.id.confirm_tv).setOnClickListener(this);
		layout.findViewById(R.id.cancel_tv).setOnClickListener(this);
		if(subjectCode.equals("1")){
			subjectTv.setText("科目一");
		}else if(subjectCode.equals("2")){
			subjectTv.setText("科目二");
		}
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
		// 确定
		case R.id.confirm_tv:
			if(startDate.equals("") || endDate.equals("") || subjectCode.equals("")){
				NewDataToast.createToast(j(), "请您完善信息", true)
				.show();
				return;
			}
			if(listener != null){
				listener.onChoiceMade(startDate, endDate, subjectCode);
			}
			a();
			break;

		// 取消
		case R.id.cancel_tv:
			a();
			break;

		case R.id.choose_subject_tv:// 选择科目
			showSubjectDialog();
			break;
		case R.id.choose_start_time_tv:
			DateRangePicker picker = DateRangePicker.newInstance(false, false, true, true, true,1900, 2020);
			picker.a(m(), null);
			DateRangePicker.setListener(new StartDateListener(this));
			break;
		case R.id.choose_end_time_tv:
			DateRangePicker picker2 = DateRangePicker.newInstance(false, false, true, true, true,1900, 2020);
			picker2.a(m(), null);
			DateRangePicker.setListener(new EndDateListener(this));
			break;
		default:
			break;
		}
	}

}
