/*
 * Queries diary-count statistics for a coach, by a start date, an end date and a diary type the
 * user picks, and lists them through DiaryListAdapter. Both date pickers allow years from 2015 to
 * the current year. The type picker shows Constants.teachTypes with typeIndex preselected.
 * queryStatistics refuses to run until startDate, endDate and typeId are all non-empty. It then
 * attaches pageHelper to the list and starts QueryDiaryStatisticsTask. showEmpty clears the info
 * text and shows a no-data layout with a refresh action.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonRecordInfo;
import com.meldeto.kestrel_android.ui.SelectionPicker;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.timerpicker.DateRangePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日志统计：按开始时间、结束时间和日志类型查询教练的日志人数
 */
public class LookUpCountDiaryActivity extends BaseActivity {
	TextView startDateText;
	TextView endDateText;
	TextView typeText;
	private Button queryButton;
	private ListView listView;
	String startDate = "";
	String endDate = "";
	//日志类别
	String typeId = "";
	/**
	 * Preselected position for SelectionPicker; starting at 0 means the first type is checked
	 * before the user has chosen any.
	 */
	int typeIndex = 0;
	List<CJsonRecordInfo> recordList = new ArrayList<CJsonRecordInfo>();
	DiaryListAdapter adapter;

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_lookup_count_diary_layout);
	}

	@Override
	protected void initView() {
		startDateText = (TextView) findViewById(R.id.diary_start_date_tv);
		endDateText = (TextView) findViewById(R.id.diary_end_date_tv);
		typeText = (TextView) findViewById(R.id.diary_type_tv);
		queryButton = (Button) findViewById(R.id.diary_query_bt);
		listView = (ListView) findViewById(R.id.diary_count_lv);
	}

	@Override
	protected void initEvents() {
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		typeText.setOnClickListener(this);
		// The query button has its own listener instead of going through onClick, so onClick
		// handles only the two dates and the type.
		queryButton.setOnClickListener(new DiaryQueryClickListener(this));
	}

	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("日志统计");
		adapter = new DiaryListAdapter(this, this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.diary_start_date_tv:
			// Both date fields use the same 2015-to-this-year range; each tap installs its own
			// static listener on DateRangePicker, replacing the previous one.
			DateRangePicker.newInstance(false, false, true, true, true, 2015, Calendar.getInstance().get(Calendar.YEAR))
			.show(getSupportFragmentManager(), null);
			DateRangePicker.setListener(new DiaryStartDateListener(this));
			break;
		case R.id.diary_end_date_tv:
			DateRangePicker.newInstance(false, false, true, true, true, 2015, Calendar.getInstance().get(Calendar.YEAR))
			.show(getSupportFragmentManager(), null);
			DateRangePicker.setListener(new DiaryEndDateListener(this));
			break;
		case R.id.diary_type_tv:
			SelectionPicker.show(getSupportFragmentManager(), new DiaryPickResultListener(this), Constants.teachTypes, typeIndex);
			break;
		default:
			break;
		}
	}

	final void queryStatistics() {
		// The empty string marks "not chosen yet", since all three fields start as "".
		if ("".equals(startDate) || "".equals(endDate) || "".equals(typeId)) {
			NewDataToast.createToast(this, "请选择开始时间、结束时间和日志类型", true).show();
			return;
		}
		// pageHelper is bound to the list before the task starts.
		pageHelper.attach(this, listView);
		new QueryDiaryStatisticsTask(this).executeOnPool();
	}

	final void showEmpty() {
		((TextView) findViewById(R.id.text_info_tv)).setText("");
		pageHelper.showNoData(R.layout.diary_count_nodata, R.id.diary_nodata_tv, new DiaryRefreshClickListener(this));
	}
}
