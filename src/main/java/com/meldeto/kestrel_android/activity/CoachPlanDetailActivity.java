/*
 * Shows one coach plan, filled from the launching intent's extras, and lets the user change its
 * title, content, date, count, subject and teach type, then save or delete it. initData copies the
 * extras into the views. It turns the "teachId" extra into selectedId and looks up that id's name
 * in the shared Constants.cachedTeachTypes list. When the list is empty it starts
 * LoadTeachTypesTask behind a loading message. onClick opens the date, subject and teach-type
 * pickers, and each picker's listener is handed this activity. Saving needs all four text fields
 * non-empty and passes selectedId to SavePlanTask. Deleting asks through a ConfirmDialog first.
 */
package com.meldeto.kestrel_android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.widget.dialog.ConfirmDialog;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;
import com.meldeto.kestrel_android.widget.timerpicker.DateRangePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 计划详情：修改、删除计划
 */
public class CoachPlanDetailActivity extends BaseActivity {

	EditText planTitleEdit;
	EditText planContentEdit;
	EditText planCountEdit;
	TextView dateText;
	TextView itemText;
	TextView subjectText;

	String selectedLabel = "";
	// 选中的培训类型编号
	int selectedId;
	/**
	 * Teach type ids in the same order as the names shown by pickTeachType, so a chosen position
	 * maps to its id; it is cleared and refilled each time that picker opens.
	 */
	List<String> itemIds = new ArrayList<String>();
	// 科目，取值2、3
	String subjectCode = "";
	// 计划编号
	String planId = "";

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coach_plan_detail_layout);
	}

	@Override
	protected void initView() {
		planTitleEdit = (EditText) findViewById(R.id.plan_title_et);
		planContentEdit = (EditText) findViewById(R.id.plan_content_et);
		planCountEdit = (EditText) findViewById(R.id.plan_count_et);
		dateText = (TextView) findViewById(R.id.plan_date_tv);
		itemText = (TextView) findViewById(R.id.plan_item_tv);
		subjectText = (TextView) findViewById(R.id.plan_subject_tv);
	}

	@Override
	protected void initEvents() {
		dateText.setOnClickListener(this);
		itemText.setOnClickListener(this);
		subjectText.setOnClickListener(this);
		findViewById(R.id.plan_save_btn).setOnClickListener(this);
		findViewById(R.id.plan_delete_btn).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("计划详情");
		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
		planTitleEdit.setText(getIntent().getStringExtra("title"));
		planContentEdit.setText(getIntent().getStringExtra("content"));
		dateText.setText(getIntent().getStringExtra("date"));
		planCountEdit.setText(getIntent().getStringExtra("num"));
		subjectCode = getIntent().getStringExtra("km");
		if ("2".equals(subjectCode)) {
			subjectText.setText("科目二");
		} else if ("3".equals(subjectCode)) {
			subjectText.setText("科目三");
		}
		planId = getIntent().getStringExtra("id");
		String teachId = getIntent().getStringExtra("teachId");
		// A missing or empty "teachId" extra becomes 0; any other value goes through
		// Integer.parseInt, which throws NumberFormatException on non-numeric text.
		selectedId = teachId == null || "".equals(teachId) ? 0 : Integer.parseInt(teachId);
		// showTeachType still runs right after this; with an empty cache its loop does nothing and
		// itemText keeps its layout text.
		if (Constants.cachedTeachTypes.size() == 0) {
			showLoading("请稍后…");
			new LoadTeachTypesTask(this).executeOnPool();
		}
		showTeachType();
	}

	/**
	 * 显示计划的培训类型
	 */
	void showTeachType() {
		// Compares each cached TC_ID with selectedId as text, e.g. selectedId 3 matches TC_ID "3".
		// The loop never breaks, so with duplicate ids the last match sets the text, and with no
		// match (such as the default 0) itemText is left untouched.
		for (int i = 0; i < Constants.cachedTeachTypes.size(); i++) {
			if (Constants.cachedTeachTypes.get(i).getTC_ID().equals(String.valueOf(selectedId))) {
				itemText.setText(Constants.cachedTeachTypes.get(i).getTC_TEACH_TYPE());
			}
		}
	}

	/**
	 * 弹出选择科目对话框
	 */
	private void pickSubject() {
		// SubjectChoiceListener gets the same array, so the chosen position can be read back as
		// "科目二" or "科目三".
		String[] subjects = new String[] { "科目二", "科目三" };
		new AlertDialog.Builder(this).setTitle("请选择科目")
				.setSingleChoiceItems(subjects, -1, new SubjectChoiceListener(this, subjects))
				.setNegativeButton("取消", null).create().show();
	}

	/**
	 * 弹出选择培训类型对话框
	 */
	private void pickTeachType() {
		// With no cached teach types the dialog is not shown at all: this call only starts
		// loading, and the user must tap again.
		if (Constants.cachedTeachTypes.size() == 0) {
			showLoading("请稍后…");
			new LoadTeachTypesTask(this).executeOnPool();
			return;
		}
		String[] items = new String[Constants.cachedTeachTypes.size()];
		itemIds.clear();
		for (int i = 0; i < items.length; i++) {
			items[i] = Constants.cachedTeachTypes.get(i).getTC_TEACH_TYPE();
			itemIds.add(Constants.cachedTeachTypes.get(i).getTC_ID());
		}
		new AlertDialog.Builder(this).setTitle("请选择培训类型")
				.setSingleChoiceItems(items, -1, new ItemChoiceListener(this, items))
				.setNegativeButton("取消", null).create().show();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.plan_date_tv:
			// Offers years from the current year to two years after it.
			DateRangePicker.newInstance(false, false, true, true, true,
					Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 2)
					.show(getSupportFragmentManager(), null);
			// The listener is a static field of DateRangePicker, so this replaces whatever
			// listener an earlier picker had set.
			DateRangePicker.setListener(new PlanDatePickListener(this));
			break;
		case R.id.plan_item_tv:
			pickTeachType();
			break;
		case R.id.plan_subject_tv:
			pickSubject();
			break;
		case R.id.plan_save_btn:
			// Only the four text fields are checked; the subject and teach type are not, so
			// selectedId may still be 0 when saving.
			if (!"".equals(planTitleEdit.getText().toString())
					&& !"".equals(planContentEdit.getText().toString())
					&& !"".equals(dateText.getText().toString())
					&& !"".equals(planCountEdit.getText().toString())) {
				getLoader().show("正在加载数据, 请稍后…");
				new SavePlanTask(this).executeOnPool(Integer.valueOf(selectedId));
			} else {
				new MessageDialog(this, "请填写完整信息", null).show();
			}
			break;
		case R.id.plan_delete_btn:
			// PlanDeleteClickListener is passed as the confirm action and receives this activity.
			new ConfirmDialog(this, "确定删除该计划？", "确定", "取消",
					new PlanDeleteClickListener(this), new NoOpClickListener(this)).show();
			break;
		default:
			break;
		}
	}
}
