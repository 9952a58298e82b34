/*
 * Provides a query form for a trainee's hours. The user types an identity number and picks an area
 * and a car type from single-choice dialogs. The dialog listeners receive this activity and the
 * array of options. The search button checks that all three fields have text, then shows the
 * loader and starts TraineeScoreQueryTask. The fields are package-private, so the listener and
 * task classes in this package that receive this activity can reach them directly.
 */
package com.meldeto.kestrel_android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.util.NewDataToast;

public class SearchWholeTraineeActivity extends BaseActivity implements
		View.OnClickListener {
	EditText identityEdit;
	TextView areaView;
	TextView catTypeView;
	private Button searchButton;
	TextView doneTimeOne;
	TextView resultOne;

	TextView doneTimeTwo;
	TextView resultTwo;

	TextView doneTimeThree;
	TextView resultThree;

	CheckBox stateOneCheck1;
	CheckBox stateOneCheck2;

	CheckBox stateTwoCheck1;
	CheckBox stateTwoCheck2;

	CheckBox stateThreeCheck1;
	CheckBox stateThreeCheck2;

	String area = "";
	String region = "";

	private void showCategoryDialog() {
		// The same array is handed to the listener, so the index it receives can be mapped back to
		// the label shown, e.g. index 1 gives "C2"; -1 leaves no option preselected.
		final String[] items = { "C1", "C2", "C3", "C4", "C5", "D", "E", "F",
				"A1", "A2", "A3", "B1", "B2" };
		new AlertDialog.Builder(this)
				.setTitle("请选择")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(items, -1,
						new CarTypeChoiceListener(this, items))
				.setNegativeButton("取消", null).show();
	}

	private void showAreaDialog() {
		// Only two options, so the listener's index is 0 or 1.
		final String[] items = { "厦门", "非厦门" };
		new AlertDialog.Builder(this)
				.setTitle("请选择")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(items, -1,
						new AreaChoiceListener(this, items))
				.setNegativeButton("取消", null).show();
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_search_trainee_layout);
	}

	@Override
	protected void initView() {
		identityEdit = (EditText) findViewById(R.id.search_identity_et);
		areaView = (TextView) findViewById(R.id.search_area_et);
		catTypeView = (TextView) findViewById(R.id.search_cat_type_et);
		searchButton = (Button) findViewById(R.id.search_bt);
		
		doneTimeOne = (TextView) findViewById(R.id.subone_done_time_tv);
		resultOne = (TextView) findViewById(R.id.subone_result_tv);
		
		doneTimeTwo = (TextView) findViewById(R.id.subtwo_done_time_tv);
		resultTwo = (TextView) findViewById(R.id.subtwo_result_tv);
		
		doneTimeThree = (TextView) findViewById(R.id.subthree_done_time_tv);
		resultThree = (TextView) findViewById(R.id.subthree_result_tv);
		
		stateOneCheck1 = (CheckBox) findViewById(R.id.subone_state_one_cb1);
		stateOneCheck2 = (CheckBox) findViewById(R.id.subone_state_one_cb2);
		
		stateTwoCheck1 = (CheckBox) findViewById(R.id.subone_state_two_cb1);
		stateTwoCheck2 = (CheckBox) findViewById(R.id.subone_state_two_cb2);
		
		stateThreeCheck1 = (CheckBox) findViewById(R.id.subone_state_three_cb1);
		stateThreeCheck2 = (CheckBox) findViewById(R.id.subone_state_three_cb2);
	}

	@Override
	protected void initEvents() {
		searchButton.setOnClickListener(this);
		catTypeView.setOnClickListener(this);
		areaView.setOnClickListener(this);
		
	}

	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("学员学时查询");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Clicks are told apart by comparing view references rather than ids, so only the three
		// views registered in initEvents take an action.
		if (v == searchButton) {
			// Tests for the exact empty string, so a field holding only spaces counts as filled
			// and passes this check.
			if ("".equals(areaView.getText().toString())
					|| "".equals(identityEdit.getText().toString())
					|| "".equals(catTypeView.getText().toString())) {
				NewDataToast.createToast(this, "填写信息不能为空", true).show();
			} else {
				// The loader is shown before the background query is started, so the user sees
				// progress as soon as the task begins.
				getLoader().show("正在获取数据");
				new TraineeScoreQueryTask(this).executeOnPool();
			}
		} else if (v == catTypeView) {
			showCategoryDialog();
		} else if (v == areaView) {
			showAreaDialog();
		}
	}
}
