/*
 * Lists the coach's students and opens a detail screen for a tapped student, with the screen
 * chosen by the "type" extra that launched this activity. initData uses views bound in initView,
 * so initView must run first. initData sets the title from the type, attaches the page loading
 * helper to the root layout and starts LoadStudentsTask on a pool. The letter index bar reports
 * touches to LetterIndexListener. overlayView is a floating text view added straight to the
 * window, and handler and hideOverlay are kept for hiding it. Touching the search field passes the
 * current students to SearchStudentActivity, and the more-choice button opens a dialog seeded with
 * the selected subject.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.data.StudentDataHelper;
import com.meldeto.kestrel_android.search.StudentCache;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.ui.ShowMoreChoiceDialog;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;
import com.meldeto.kestrel_android.widget.widget.MyLetterListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for list item taps, search-field touches and title-bar clicks; the
 * letter bar gets a separate listener object.
 */
public class LookUpMyStudentActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener, AdapterView.OnItemClickListener {

	RelativeLayout rootLayout;

	/**
	 * 正在滚动的布局
	 */
	private PullToRefreshListView refreshListView;

	private TextView searchEdit;

	ListView listView;

	BaseAdapter listAdapter;

	private TextView moreChoiceView;

	private MyLetterListView letterListView;

	private StudentDataHelper studentData;

	/**
	 * 当前学员
	 */
	List<CJsonStuInfo> students = new ArrayList<CJsonStuInfo>();

	/**
	 * key为索引字母,value为位置
	 */
	HashMap<String, Integer> indexMap;

	String[] letters;

	String startDate = "";

	String endDate = "";

	/**
	 * 显示当前识别字母
	 */
	TextView overlayView;
	/**
	 * Kept so onDestroy can remove the overlay through the same window manager that added it.
	 */
	private WindowManager windowManager;

	/**
	 * Created in initData; onDestroy cancels hideOverlay on it, so it must be set before the
	 * activity is destroyed.
	 */
	Handler handler;

	HideOverlayRunnable hideOverlay;

	/**
	 * 当前选择的科目
	 */
	Integer subject = null;

	@Override
	protected void initBundle(Bundle extrasBundle) {
		setContentView(R.layout.activity_lookup_student_layout);
	}

	@Override
	protected void initView() {
		rootLayout = (RelativeLayout) findViewById(R.id.lookup_student_rl);
		letterListView = (MyLetterListView) findViewById(R.id.studentLetterListView);
		searchEdit = (TextView) findViewById(R.id.student_search_edittext);
		refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_mystu_pulltofresh);
		listView = refreshListView.getRefreshableView();
		moreChoiceView = (TextView) findViewById(R.id.common_title_more_choice_tv);
	}

	@Override
	protected void initEvents() {
		listView.setOnItemClickListener(this);
		searchEdit.setOnTouchListener(this);
		moreChoiceView.setOnClickListener(this);
		letterListView.setOnTouchingLetterChangedListener(new LetterIndexListener(this));
	}

	@Override
	protected void initData() {
		initTitleBar();

		// Types 1 and 7 only change the title; types 2 and 3 share one title and also show the
		// more-choice button. Any other or missing type keeps whatever initTitleBar set.
		if ("1".equals(getIntent().getStringExtra("type"))) {
			setTitleText("教学日志");
		}
		if ("2".equals(getIntent().getStringExtra("type"))) {
			setTitleText("我的学员");
			moreChoiceView.setVisibility(View.VISIBLE);
		}
		if ("3".equals(getIntent().getStringExtra("type"))) {
			setTitleText("我的学员");
			moreChoiceView.setVisibility(View.VISIBLE);
		}
		if ("7".equals(getIntent().getStringExtra("type"))) {
			setTitleText("学员签到");
		}

		studentData = new StudentDataHelper();
		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
		// When launched with isFirstChoose set, the title back button is hidden.
		if (getIntent().getBooleanExtra("isFirstChoose", false)) {
			titleBack.setVisibility(View.GONE);
		}

		indexMap = new HashMap<String, Integer>();
		handler = new Handler();
		hideOverlay = new HideOverlayRunnable(this);

		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);

		addOverlay();

		if (!pageHelper.isLoading()) {
			pageHelper.attach(this, rootLayout);
		}

		// While students is empty, touching the search field does not open the search screen.
		new LoadStudentsTask(this).executeOnPool();

	}

	/**
	 * Adds overlayView directly to the window as an application panel sized to its content.
	 * FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE let keys and touches reach the activity beneath.
	 * It starts INVISIBLE. Because it sits outside the layout, onDestroy has to remove it.
	 */
	private void addOverlay() {
		LayoutInflater inflater = LayoutInflater.from(this);
		overlayView = (TextView) inflater.inflate(R.layout.overlay, null);
		overlayView.setVisibility(View.INVISIBLE);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				LayoutParams.TYPE_APPLICATION, LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlayView, lp);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.common_title_more_choice_tv:
			// A null subject is sent as an empty code; subject 2 is sent as "2".
			String subjectCode = subject == null ? "" : String.valueOf(subject);
			ShowMoreChoiceDialog.show(getSupportFragmentManager(), new StudentSelectCallback(this),
					subjectCode);
			break;
		}
	}

	/**
	 * List positions run one ahead of indexes in students, so position 1 reads students.get(0).
	 * Type 1 opens TraineeDiaryRecordActivity with head image and photo, and type 7 opens
	 * LookUpMyStudentSignActivity without images. Types 2 and 3 both open AnchoredTraineeActivity
	 * and add xx_id. Every branch also passes the coach identity number stored in prefStore under
	 * ciIdentifyNum.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ("1".equals(getIntent().getStringExtra("type"))) {
			Intent intent = new Intent(this, TraineeDiaryRecordActivity.class);
			intent.putExtra("name", students.get(position - 1).getSTU_NAME());
			intent.putExtra("phone", students.get(position - 1).getSJHM());
			intent.putExtra("identity", students.get(position - 1).getSTU_SFZHM());
			intent.putExtra("headimg", students.get(position - 1).getHEADIMG());
			intent.putExtra("photo", students.get(position - 1).getPHOTO());
			intent.putExtra("xb", students.get(position - 1).getXB());
			intent.putExtra("coach_identity", prefStore.getString("ciIdentifyNum", ""));
			intent.putExtra("subject", students.get(position - 1).getSUBJECT());
			startActivity(intent);
		}
		if ("7".equals(getIntent().getStringExtra("type"))) {
			Intent intent = new Intent(this, LookUpMyStudentSignActivity.class);
			intent.putExtra("name", students.get(position - 1).getSTU_NAME());
			intent.putExtra("phone", students.get(position - 1).getSJHM());
			intent.putExtra("identity", students.get(position - 1).getSTU_SFZHM());
			intent.putExtra("coach_identity", prefStore.getString("ciIdentifyNum", ""));
			intent.putExtra("subject", students.get(position - 1).getSUBJECT());
			startActivity(intent);
		}
		if ("2".equals(getIntent().getStringExtra("type"))) {
			Intent intent = new Intent(this, AnchoredTraineeActivity.class);
			intent.putExtra("name", students.get(position - 1).getSTU_NAME());
			intent.putExtra("phone", students.get(position - 1).getSJHM());
			intent.putExtra("identity", students.get(position - 1).getSTU_SFZHM());

			intent.putExtra("headimg", students.get(position - 1).getHEADIMG());
			intent.putExtra("xb", students.get(position - 1).getXB());
			intent.putExtra("photo", students.get(position - 1).getPHOTO());
			intent.putExtra("coach_identity", prefStore.getString("ciIdentifyNum", ""));
			intent.putExtra("xx_id", students.get(position - 1).getXX_ID());
			intent.putExtra("subject", students.get(position - 1).getSUBJECT());
			startActivity(intent);
		}
		if ("3".equals(getIntent().getStringExtra("type"))) {
			Intent intent = new Intent(this, AnchoredTraineeActivity.class);
			intent.putExtra("name", students.get(position - 1).getSTU_NAME());
			intent.putExtra("phone", students.get(position - 1).getSJHM());
			intent.putExtra("identity", students.get(position - 1).getSTU_SFZHM());

			intent.putExtra("headimg", students.get(position - 1).getHEADIMG());
			intent.putExtra("photo", students.get(position - 1).getPHOTO());
			intent.putExtra("xb", students.get(position - 1).getXB());
			intent.putExtra("coach_identity", prefStore.getString("ciIdentifyNum", ""));
			intent.putExtra("xx_id", students.get(position - 1).getXX_ID());
			intent.putExtra("subject", students.get(position - 1).getSUBJECT());
			startActivity(intent);
		}

	}

	/**
	 * 查看全部学员
	 * 
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a press (ACTION_DOWN) with at least one student opens the search screen. The list
		// goes both into the StudentCache singleton and into the intent, and the type extra is
		// forwarded. Returning false leaves the event unconsumed, so the field keeps its normal
		// touch handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN && students.size() > 0) {
			StudentCache.getInstance().setStudents(students);
			Intent intent = new Intent(this, SearchStudentActivity.class);
			intent.putExtra("type", getIntent().getStringExtra("type"));
			// The cast needs the runtime list to be serializable; students starts as an ArrayList.
			intent.putExtra("list", (Serializable) students);
			startActivity(intent);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Takes the window-level overlay off the window manager and drops any pending hide, so
		// neither outlives the activity.
		windowManager.removeView(overlayView);
		handler.removeCallbacks(hideOverlay);
		super.onDestroy();
	}

}
