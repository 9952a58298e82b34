/*
 * Screen for adding a trainee diary entry or editing an existing one, chosen by the boolean
 * isModify extra. initData fills the form in one of two ways: when editing, from intent extras;
 * when adding, with today's date and the school code from the coach login prefs. Tapping the type
 * row opens SelectionPicker over Constants.teachTypes, preselected at typeIndex, and tapping the
 * date row opens DateRangePicker only when adding. Submit checks that the date and type are
 * filled, shows a loading message, then starts TraineeDiaryUpdateTask or UploadTeachLogTask on the
 * pool. Picked values come back through TraineeDiaryPickListener and TraineeDatePickerListener,
 * each built with this activity.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonTeachTypeInfo;
import com.meldeto.kestrel_android.ui.SelectionPicker;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.widget.timerpicker.DateRangePicker;

import java.util.Calendar;

public class AddTraineeDiaryActivity extends BaseActivity implements View.OnClickListener {
	// UI 引用
	private LinearLayout typeLayout;
	private LinearLayout scheduleLayout;
	private Button submitButton;
	TextView typeText;
	TextView scheduleText;
	EditText remarkEdit;
	//日志类别索引
	int typeIndex = 0;
	//当前科目, 默认为 "2"
	String subject = "2";
	//要修改的日志对应的ID
	String teachId = "";
	//学校代码
	String school = "";
	//是否为修改日志
	private boolean isModify = false;
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_record_activity);
	}
	@Override
	protected void initView() {
		typeLayout = (LinearLayout)findViewById(R.id.trainee_type_ll);
		scheduleLayout = (LinearLayout)findViewById(R.id.trainee_schedule_ll);
		scheduleText = (TextView)findViewById(R.id.trainee_schedule_tv);
		typeText = (TextView)findViewById(R.id.trainee_type_tv);
		remarkEdit = (EditText)findViewById(R.id.trainee_remark_et);
		submitButton = (Button)findViewById(R.id.add_diary_bt);
	}
	@Override
	protected void initEvents() {
		typeLayout.setOnClickListener(this);
		scheduleLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		remarkEdit.setOnClickListener(this);
	}
	@Override
	protected void initData() {
		initTitleBar();
		((TextView)findViewById(R.id.trainee_name_tv)).setText(getIntent().getStringExtra("name"));
		//判断是修改还是新增日志
		isModify = getIntent().getBooleanExtra("isModify", false);
		if (isModify) {
			setTitleText("编辑日志");
			teachId = getIntent().getStringExtra("teach_id");
			//查找日志类型索引
			if (getIntent().getStringExtra("type_name") != null && !"".equals(getIntent().getStringExtra("type_name"))) {
				typeText.setText(getIntent().getStringExtra("type_name"));
				for (CJsonTeachTypeInfo info : Constants.teachTypes) {
					if (info.getTC_TEACH_TYPE().equals(getIntent().getStringExtra("type_name"))) {
						typeIndex = Constants.teachTypes.indexOf(info);
						teachId = info.getTC_ID();
						break;
					}
				}
			}
			remarkEdit.setText(getIntent().getStringExtra("remark"));
			scheduleText.setText(getIntent().getStringExtra("teach_date"));
			// Taken from the extra as is, so a missing extra leaves subject null rather than the
			// default "2".
			subject = getIntent().getStringExtra("subject");
			submitButton.setText("确认修改");
		} else {
			setTitleText("添加日志");
			prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
			// The school code is read only in add mode; when editing, school stays empty.
			school = prefStore.getString("ciSchool", "");
			//设置默认日志日期
			Calendar currentCalendar = Calendar.getInstance();
			// Calendar.MONTH is zero-based, hence the +1; %02d pads month and day to two digits,
			// so month index 2 and day 5 produce "-03-05".
			String date = String.format("%02d-%02d-%02d", currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, currentCalendar.get(Calendar.DATE));
			scheduleText.setText(date);
			submitButton.setText("确认添加");
		}
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.trainee_type_ll:
			//调用类型选择对话框
			SelectionPicker.show(getSupportFragmentManager(), new TraineeDiaryPickListener(AddTraineeDiaryActivity.this), Constants.teachTypes,typeIndex);
			break;
		case R.id.trainee_schedule_ll:
			// When editing, the stored date is kept, because the picker opens only for new
			// entries.
			if (!isModify) {
				DateRangePicker.newInstance(false, false, true, true, true, 2015, Calendar.getInstance().get(Calendar.YEAR))
				.show(getSupportFragmentManager(), null);
				DateRangePicker.setListener(new TraineeDatePickerListener(AddTraineeDiaryActivity.this));
			}
			break;
		case R.id.add_diary_bt:
			//判断是添加还是修改日志
			if ("".equals(scheduleText.getText().toString()) || "".equals(typeText.getText().toString())) {
				NewDataToast.createToast(AddTraineeDiaryActivity.this, "日志信息不完整, 请填写完整", true).show();
			} else {
				if (isModify) {
					//修改日志
					showLoading("正在修改日志");
					new TraineeDiaryUpdateTask(AddTraineeDiaryActivity.this).executeOnPool();
				} else {
					//添加日志
					showLoading("正在添加日志");
					new UploadTeachLogTask(AddTraineeDiaryActivity.this).executeOnPool();
				}
			}
			break;
			default:break;
		}
	}
}
