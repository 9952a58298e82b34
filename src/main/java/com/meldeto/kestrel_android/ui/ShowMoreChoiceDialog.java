/*
 * Filter dialog where the user picks a start date, an end date and a subject code. Tapping a date
 * field opens a DateRangePicker. Its StartDateListener or EndDateListener writes straight into
 * this dialog's package-visible startDate, endDate and TextViews, and SubjectChoiceListener does
 * the same for subjectCode. Confirm passes all three to the ShowMoreChoiceCallback only when none
 * is empty.
 */
package com.meldeto.kestrel_android.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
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

import java.util.Calendar;

public class ShowMoreChoiceDialog extends DialogFragment implements OnClickListener{

	private ShowMoreChoiceCallback listener;
	/**
	 * An empty string means not chosen; the date listeners reset a rejected date to "" so confirm
	 * refuses it.
	 */
	String subjectCode = "",startDate = "",endDate = "";
	TextView startTimeTv;
	TextView endTimeTv;
	TextView subjectTv;
	
	/**
	 * The no-arg form leaves no callback, so confirm just dismisses.
	 */
	public ShowMoreChoiceDialog() {
		this(null, "");
	}

	public ShowMoreChoiceDialog(
			ShowMoreChoiceCallback listener,
			String subjectCode) {
		super();
		this.listener = listener;
		this.subjectCode = subjectCode;
		// An empty subjectCode defaults to "1"; a null one throws NullPointerException here.
		if(this.subjectCode.equals("")){
			this.subjectCode = "1";
		}
	}

	public static ShowMoreChoiceDialog show(FragmentManager fm , 
			ShowMoreChoiceCallback listener,
			String subjectCode) {
		ShowMoreChoiceDialog dialog = new ShowMoreChoiceDialog(listener,subjectCode);
		dialog.show(fm, null);
		return dialog;
	}
	
	private void showSubjectDialog(){
		// SubjectChoiceListener maps index 0 to code "1" and index 1 to "2", so this order must
		// match.
		final String[] list = new String[] { "科目一", "科目二" };  
		AlertDialog.Builder ad1 = new AlertDialog.Builder(getActivity());  
		ad1.setTitle("请选择科目");  
		ad1.setIcon(android.R.drawable.ic_dialog_info);  
		// -1 starts with nothing checked; picking an item closes the list right away.
		ad1.setSingleChoiceItems(list, -1, new SubjectChoiceListener(this, list)).setNegativeButton("取消", null);  
		ad1.show();  
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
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
		// Codes other than "1" and "2" leave the subject label as the layout sets it.
		if(subjectCode.equals("1")){
			subjectTv.setText("科目一");
		}else if(subjectCode.equals("2")){
			subjectTv.setText("科目二");
		}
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
		// 90% of display width and 40% of its height, e.g. 1080x1920 gives 972x768.
		lp.width = (int) (width * 0.9f);
		lp.height = (int) (height * 0.4f);
		getDialog().setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 确定
		case R.id.confirm_tv:
			// subjectCode is never empty after construction, so in practice this check waits on
			// the two dates.
			if(startDate.equals("") || endDate.equals("") || subjectCode.equals("")){
				NewDataToast.createToast(getActivity(), "请您完善信息", true)
				.show();
				return;
			}
			// A missing callback still dismisses, without reporting the choice.
			if(listener != null){
				listener.onChoiceMade(startDate, endDate, subjectCode);
			}
			dismiss();
			break;

		// 取消
		case R.id.cancel_tv:
			dismiss();
			break;

		case R.id.choose_subject_tv:// 选择科目
			showSubjectDialog();
			break;
		case R.id.choose_start_time_tv:
			DateRangePicker picker = DateRangePicker.newInstance(false, false, true, true, true,1900, Calendar.getInstance().get(Calendar.YEAR));
			picker.show(getFragmentManager(), null);
			// The listener is set through a static method after show, so each tap replaces
			// whatever listener was set before.
			DateRangePicker.setListener(new StartDateListener(this));
			break;
		case R.id.choose_end_time_tv:
			DateRangePicker picker2 = DateRangePicker.newInstance(false, false, true, true, true,1900, Calendar.getInstance().get(Calendar.YEAR));
			picker2.show(getFragmentManager(), null);
			DateRangePicker.setListener(new EndDateListener(this));
			break;
		default:
			break;
		}
	}

}
