/*
 * Shows the coach's school: initData shows the loader and starts SchoolInfoLoadTask, and tapping
 * the phone number places a call to the telephone field.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.util.PrefsHelper;

public class AnchoredSchoolActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void initView() {
		nameText = (TextView)findViewById(R.id.school_name);
		telephoneText = (TextView)findViewById(R.id.schooltelephonetv);
		addressText = (TextView)findViewById(R.id.schooladdresstv);
	}
	@Override
	protected void initEvents() {
		telephoneText.setOnClickListener(this);
	}
	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("我的驾校");
		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
		getLoader().show("正在加载数据");
		new SchoolInfoLoadTask(this).executeOnPool();
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.schooltelephonetv:
			// telephone starts empty, so taps do nothing until a non-empty number is set;
			// ACTION_CALL dials at once and needs the CALL_PHONE permission.
			if (!"".equals(telephone)) {
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephone)));
			}
			break;
		default: break;
		}
	}
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_anchoredschool_layout);
	}
	TextView nameText;
	TextView telephoneText;
	TextView addressText;
	String telephone = "";
	String address = "";
}
