/*
 * Shows a trainee's detail page. It binds the subject-one checkboxes and the done-time and result
 * fields of three subjects, and derives region from the dqbh extra. It then shows the loader and
 * starts LoadTraineeDetailTask, which is given this activity and so can reach these
 * package-visible fields.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;

public class AnchorTraineeDetailActivity extends BaseActivity {
	@Override
	protected void initView() {
		doneTimeOne = (TextView)findViewById(R.id.subone_done_time_tv);
		resultOne = (TextView)findViewById(R.id.subone_result_tv);
		stateOneBox1 = (CheckBox)findViewById(R.id.subone_state_one_cb1);
		stateOneBox2 = (CheckBox)findViewById(R.id.subone_state_one_cb2);
		stateTwoBox1 = (CheckBox)findViewById(R.id.subone_state_two_cb1);
		stateTwoBox2 = (CheckBox)findViewById(R.id.subone_state_two_cb2);
		stateThreeBox1 = (CheckBox)findViewById(R.id.subone_state_three_cb1);
		stateThreeBox2 = (CheckBox)findViewById(R.id.subone_state_three_cb2);

		doneTimeTwo = (TextView)findViewById(R.id.subtwo_done_time_tv);
		resultTwo = (TextView)findViewById(R.id.subtwo_result_tv);
		doneTimeThree = (TextView)findViewById(R.id.subthree_done_time_tv);
		resultThree = (TextView)findViewById(R.id.subthree_result_tv);
	}
	@Override
	protected void initEvents() {
	}
	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("学员详细");
		// 根据地区编号设置区域标识
		if ("3502".equals(getIntent().getStringExtra("dqbh"))) {
			region = "1";
		} else {
			region = "2";
		}
		getLoader().show("正在获取数据");
		new LoadTraineeDetailTask(this).executeOnPool();
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_anchoredtrainee_detail_layout);
	}
	TextView doneTimeOne;
	TextView resultOne;
	CheckBox stateOneBox1;
	CheckBox stateOneBox2;
	CheckBox stateTwoBox1;
	CheckBox stateTwoBox2;
	CheckBox stateThreeBox1;
	CheckBox stateThreeBox2;
	TextView doneTimeTwo;
	TextView resultTwo;
	TextView doneTimeThree;
	TextView resultThree;
	/**
	 * Empty until initData sets it to "1" or "2".
	 */
	String region = "";
}
