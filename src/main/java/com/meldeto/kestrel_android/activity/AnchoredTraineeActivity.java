/*
 * Shows one trainee's profile, exam progress and suspension records, and lets the coach suspend
 * the trainee or lift the suspension. initData reads the coach name and school from the login
 * prefs and relabels the date and hours titles for subject 2 or 3. It then sets the button state
 * from the xx_id extra and starts TraineeListLoadTask. loadMalePhoto and loadFemalePhoto draw the
 * head photo from the first entry of stuList. The button acts on suspended: when false it opens
 * SendTraineeSuspendActivity for a result, and when true it runs TraineeDeleteTask. A returned
 * xx_id switches the screen to the suspended state and reloads the records through
 * TraineeSuspendLoadTask.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.application.SysApplication;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.model.CJsonSuspendInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.widget.widget.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AnchoredTraineeActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void initView() {
		nameText = (TextView)findViewById(R.id.TraineeNameTv);
		stateText = (TextView)findViewById(R.id.TraineeStateTv);
		carTypeText = (TextView)findViewById(R.id.TraineeCarTypeTv);
		passDateText = (TextView)findViewById(R.id.TraineePassDateTv);
		headImage = (ImageView)findViewById(R.id.trainee_head_iv);
		phoneText = (TextView)findViewById(R.id.TraineePhoneNoTv);
		sexText = (TextView)findViewById(R.id.TraineeSexNoTv);
		applyText = (TextView)findViewById(R.id.TraineeApplyTv);
		trainTimeText = (TextView)findViewById(R.id.TraineeTrainTimeTv);
		identityNoText = (TextView)findViewById(R.id.TraineeIdentityNoTv);
		parentLayout = (LinearLayout)findViewById(R.id.parent_ui_ll);
		suspendAdapter = new SuspendInfoAdapter(this, this);
		suspendListView = (MyListView)findViewById(R.id.mlv_suspend_info);
		suspendListView.setAdapter(suspendAdapter);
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
		
		suspendSchoolButton = (TextView)findViewById(R.id.suspend_school_bt);
	}
	@Override
	protected void initEvents() {
		suspendSchoolButton.setOnClickListener(this);
	}
	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("我的学员");
		prefStore = new PrefsHelper(AnchoredTraineeActivity.this, PrefsHelper.coachLoginPrefsName);
		coachName = prefStore.getString("ciName", "");
		schoolId = prefStore.getString("ciSchool", "");
		// With no subject extra, the default "2" is used but the title labels keep their layout
		// text; only an explicit "2" or "3" relabels them.
		if (getIntent().getStringExtra("subject") == null) {
			subject = "2";
		} else {
			subject = getIntent().getStringExtra("subject");
			if (subject.equals("2")) { //科目二
				((TextView)findViewById(R.id.TraineePassDateTitleTv)).setText("科一通过日期:");
				((TextView)findViewById(R.id.TraineeTrainTimeTitleTv)).setText("科二总学时：");
			}
			if (subject.equals("3")) { //科目三
				((TextView)findViewById(R.id.TraineePassDateTitleTv)).setText("科二通过日期:");
				((TextView)findViewById(R.id.TraineeTrainTimeTitleTv)).setText("科三总学时：");
			}
		}
		suspendId = getIntent().getStringExtra("xx_id");
		// Only an empty xx_id means not suspended; any other value, including a missing extra
		// (null), starts in the suspended state.
		if ("".equals(suspendId)) {
			setNormalState();
		} else {
			setSuspendedState();
		}
		pageHelper.attach(this, parentLayout);
		loadTraineeInfo();
	}
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_anchoredtrainee_layout);
	}
	protected void loadTraineeInfo() {
		new TraineeListLoadTask(this).executeOnPool();
	}
	/**
	 * suspended drives onClick: true makes the button lift the suspension, and false makes it open
	 * the suspend form.
	 */
	private void setSuspendedState() {
		suspended = true;
		suspendSchoolButton.setText("解除休学");
		suspendSchoolButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unsuspend_icon, 0, 0, 0);
	}
	/**
	 * Package-visible, unlike setSuspendedState, so other classes in this package can return the
	 * button to the suspend action.
	 */
	final void setNormalState() {
		suspended = false;
		suspendSchoolButton.setText("点击休学");
		suspendSchoolButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.suspend_icon, 0, 0, 0);
	}
	/**
	 * The no-data view gets a TraineeClickListener bound to this activity as its click handler.
	 */
	final void showNoDataView() {
		pageHelper.showNoData(R.layout.activity_common_nodata_layout,
				R.id.no_data_tv, new TraineeClickListener(AnchoredTraineeActivity.this));
	}
	/**
	 * Precondition: stuList holds at least one entry. A non-empty PHOTO is loaded from hostUrl;
	 * failing that, a non-empty HEADIMG is loaded from docBaseUrl; failing both, the female
	 * placeholder is set as the background. The female display options apply to both remote loads.
	 */
	public void loadFemalePhoto() {
		if (!"".equals(stuList.get(0).getPHOTO()) && stuList.get(0).getPHOTO() != null) {
			String url = WebServiceClient.hostUrl + stuList.get(0).getPHOTO();
			ImageLoader.getInstance().displayImage(url, headImage, SysApplication.getInstance().getFemaleOptions());
		} else {
			if (!"".equals(stuList.get(0).getHEADIMG()) && stuList.get(0).getHEADIMG() != null) {
				String imgUrl = WebServiceClient.docBaseUrl + stuList.get(0).getHEADIMG();
				ImageLoader.getInstance().displayImage(imgUrl, headImage, SysApplication.getInstance().getFemaleOptions());
			}
			else  headImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.pic_female));
		}
	}
	/**
	 * Same fallback order as loadFemalePhoto, using the male display options and the male
	 * placeholder.
	 */
	public void loadMalePhoto() {
		if (!"".equals(stuList.get(0).getPHOTO()) && stuList.get(0).getPHOTO() != null) {
			String url = WebServiceClient.hostUrl + stuList.get(0).getPHOTO();
			ImageLoader.getInstance().displayImage(url, headImage, SysApplication.getInstance().getMaleOptions());
		} else {
			if (!"".equals(stuList.get(0).getHEADIMG()) && stuList.get(0).getHEADIMG() != null) {
				String imgUrl = WebServiceClient.docBaseUrl  + stuList.get(0).getHEADIMG();
				ImageLoader.getInstance().displayImage(imgUrl, headImage, SysApplication.getInstance().getMaleOptions());
			}
			else  headImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.pic_male));
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Accepts only request code 0, which matches the suspend form started in onClick, with
		// result code 0 and a non-null intent; anything else leaves the state unchanged.
		if (requestCode == 0 && resultCode == 0 && data != null) {
			suspendId = data.getStringExtra("xx_id");
			setSuspendedState();
			// Emptied before TraineeSuspendLoadTask runs, so the reload starts from an empty list.
			suspendList.clear();
			showLoading("获取休学信息");
			new TraineeSuspendLoadTask(this).executeOnPool();
		}
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.suspend_school_bt:
			// Not suspended: the trainee's name and identity, the coach's identity and name, the
			// school and the subject are forwarded to the suspend form, which reports back through
			// onActivityResult with request code 0.
			if (!suspended) {
				Intent suspendIntent = new Intent(this, SendTraineeSuspendActivity.class);
				suspendIntent.putExtra("name", getIntent().getStringExtra("name"));
				suspendIntent.putExtra("identity", getIntent().getStringExtra("identity"));
				suspendIntent.putExtra("coach_identity", getIntent().getStringExtra("coach_identity"));
				suspendIntent.putExtra("coach_name", coachName);
				suspendIntent.putExtra("school_id", schoolId);
				suspendIntent.putExtra("subject", subject);
				startActivityForResult(suspendIntent, 0);
			} else {
				showLoading("正在解除休学状态");
				new TraineeDeleteTask(this).executeOnPool();
			}
			break;
		default: break;
		}
	}
	String subject;
	TextView nameText;
	TextView stateText;
	TextView carTypeText;
	TextView passDateText;
	private ImageView headImage;
	TextView phoneText;
	TextView sexText;
	TextView applyText;
	TextView trainTimeText;
	TextView identityNoText;
	private LinearLayout parentLayout;
	private CheckBox stateOneBox1;
	private CheckBox stateOneBox2;
	private CheckBox stateTwoBox1;
	private CheckBox stateTwoBox2;
	private CheckBox stateThreeBox1;
	private CheckBox stateThreeBox2;
	private TextView doneTimeOne;
	private TextView resultOne;
	private TextView doneTimeTwo;
	private TextView resultTwo;
	private TextView doneTimeThree;
	private TextView resultThree;
	private TextView suspendSchoolButton;
	String extraText = "";
	private String coachName = "";
	String schoolId = "";
	/**
	 * An empty string means not suspended; it is replaced by the id returned from the suspend
	 * form.
	 */
	String suspendId = "";
	private boolean suspended = false;
	String extraId = "";
	String idCardNo = "";
	List<CJsonSuspendInfo> suspendList = new ArrayList<CJsonSuspendInfo>();
	SuspendInfoAdapter suspendAdapter;
	private MyListView suspendListView;
	/**
	 * The photo loaders read only index 0 of this list.
	 */
	List<CJsonStuInfo> stuList = new ArrayList<CJsonStuInfo>();
}
