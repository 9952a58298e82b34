/*
 * Shows a trainee's details and a paged, pull-to-refresh list of their diary records. initData
 * fills the header from intent extras, then loads teaching types first when Constants.teachTypes
 * is empty, otherwise it loads records at once through LoadDiaryRecordsTask. pageIndex and
 * loadMode are the state that every load path sets before starting that task. updateRecordList
 * swaps in an empty-state adapter when a load finds nothing. Adding or editing a record opens
 * AddTraineeDiaryActivity with request code 0, and a RESULT_OK return reloads from page 1.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.DiaryRecordAdapter;
import com.meldeto.kestrel_android.adapter.RecordListAdapter;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonRecordInfo;
import com.meldeto.kestrel_android.util.RetryListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.OnRefreshListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullRefreshEvent;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class TraineeDiaryRecordActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RetryListener, OnRefreshListener {

	private TextView traineeNameTv;
	private TextView traineePhoneTv;
	private TextView traineeIdentityTv;
	ImageView traineeHeadIv;

	private FrameLayout recordContainer;
	private TextView addRecordTv;

    private TextView lookCountTv;


    PullToRefreshListView refreshListView;
    ListView listView;

    /**
     * Adapter swapped in when there is nothing to list.
     */
    private DiaryRecordAdapter emptyAdapter;
    /**
     * Adapter holding the loaded records; onItemClick reads from it with an offset of one
     * position.
     */
    RecordListAdapter recordAdapter;
    /**
     * Page to request next; every reload path resets it to 1.
     */
    int pageIndex = 1;
    // 1 reloads from the first page, 2 appends the next page
    int loadMode;
    
    /**
     * The newest batch of records.
     */
    List<CJsonRecordInfo> records = new ArrayList<CJsonRecordInfo>();
    /**
     * Records that onItemClick reads by position, so it must stay aligned with recordAdapter's
     * rows.
     */
    List<CJsonRecordInfo> cachedRecords = new ArrayList<CJsonRecordInfo>();


    /**
     * Set once the empty-state adapter has been installed.
     */
    boolean loaded = false;

	@Override
	protected void initBundle(Bundle savedState) {
		setContentView(R.layout.activity_trainee_diary_record_layout);
		

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Opens a blank diary form for this trainee, passing the trainee and coach extras through,
		// with isModify false.
		case R.id.add_record_tv:
			Intent intent = new Intent(this, AddTraineeDiaryActivity.class);
			intent.putExtra("name", getIntent().getStringExtra("name"));
			intent.putExtra("phone", getIntent().getStringExtra("phone"));
			intent.putExtra("identity",
					getIntent().getStringExtra("identity"));
			intent.putExtra("coach_identity",
					getIntent().getStringExtra("coach_identity"));
			intent.putExtra("isModify", false);
			startActivityForResult(intent, 0);
			break;

        case R.id.look_count_tv:
            Intent diaryLookIntent = new Intent(this, LookUpCountDiaryActivity.class);
            // The viewer receives the coach identity as "coach_id".
            diaryLookIntent.putExtra("coach_id", getIntent().getStringExtra("coach_identity"));
            startActivity(diaryLookIntent);
            break;
		}
	}

	@Override
	protected void initView() {
        traineeNameTv = (TextView) findViewById(R.id.trainee_name_tv);
        traineePhoneTv = (TextView) findViewById(R.id.trainee_phone_tv);
        traineeIdentityTv = (TextView) findViewById(R.id.trainee_identity_tv);
        

        recordContainer = (FrameLayout) findViewById(R.id.mystu_record_fl);
        addRecordTv = (TextView) findViewById(R.id.add_record_tv);
        lookCountTv = (TextView) findViewById(R.id.look_count_tv);
        traineeHeadIv = (ImageView) findViewById(R.id.trainee_head_iv);
        refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_mystu_record_pulltofresh);
        // Item clicks and adapters go to the inner ListView, not to the pull-to-refresh wrapper.
        listView = refreshListView.getRefreshableView();
        listView.setBackgroundColor(getResources().getColor(R.color.white));

        
	}

	@Override
	protected void initEvents() {
		addRecordTv.setOnClickListener(this);
        pageHelper.setRetryListener(this);
        refreshListView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        lookCountTv.setOnClickListener(this);
	}

	@Override
	protected void initData() {
        initTitleBar();
        setTitleText("日志详情");
        traineeNameTv.setText(getIntent().getStringExtra("name"));// 姓名
        traineePhoneTv.setText(getIntent().getStringExtra("phone"));// 电话
        traineeIdentityTv.setText(getIntent().getStringExtra("identity"));// 身份证号
        // The placeholder head image depends on the "xb" extra: "男", "女" or anything else each
        // post their own runnable.
        if ("男".equals(getIntent().getStringExtra("xb"))) {
            // 加载头像
            new Handler().post(new LoadMalePhotoRunnable(this));
        } else if ("女".equals(getIntent().getStringExtra("xb"))) {
            // 加载头像
            new Handler().post(new LoadFemalePhotoRunnable(this));
        } else {
            new Handler().post(new LoadDefaultPhotoRunnable(this));
        }
        emptyAdapter = new DiaryRecordAdapter(this);
        recordAdapter = new RecordListAdapter(this);
        listView.setAdapter(recordAdapter);

        // The loading page is attached only when it is not already showing, so repeated loads do
        // not stack overlays.
        if (!pageHelper.isLoading()) {
            pageHelper.attach(this, recordContainer);
        }

        // Teaching types are loaded before the records when none are cached; otherwise the records
        // are fetched immediately.
        if (Constants.teachTypes.size() == 0) {
        	new LoadDiaryTeachTypesTask(this).executeOnPool();
        } else {
            refreshRecords();
        }
	}

    /**
     * Reloads from page 1 and shows the loading page, unlike refreshRecords, which leaves the
     * overlay alone.
     */
    public void reloadRecords() {
        if (!pageHelper.isLoading()) {
            pageHelper.attach(this, recordContainer);
        }
        loadMode = 1;
        pageIndex = 1;
        new LoadDiaryRecordsTask(this).executeOnPool();
    }

    final void refreshRecords() {
        loadMode = 1;
        pageIndex = 1;
        new LoadDiaryRecordsTask(this).executeOnPool();
    }

    /**
     * Called when a load comes back without data. It schedules the pull-to-refresh completion,
     * then acts only while the loading page is showing.
     */
    final void updateRecordList() {
        new Handler().postDelayed(new DiaryListRefreshRunnable(this), 100);
        if (pageHelper.isLoading()) {
            // On a full reload both lists are emptied and the empty-state adapter takes over.
            if ((loadMode == 1)) {
                records.clear();
                cachedRecords.clear();
                pageHelper.hideLoading();
                listView.setAdapter(emptyAdapter);
                loaded = true;
            } 			else if (cachedRecords.size() == 0) {
                pageHelper.hideLoading();
                recordAdapter.updateRecords(records, loadMode);
                listView.setAdapter(emptyAdapter);
                loaded = true;
            } else {
                // Otherwise the existing rows stay and only the loading page is hidden.
                pageHelper.hideLoading();
            }
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 covers both adding and editing, so either one returning RESULT_OK reloads
		// from page 1.
		if (requestCode == 0 && resultCode == RESULT_OK) {
            if (!pageHelper.isLoading()) {
                pageHelper.attach(this, recordContainer);
            }
            refreshRecords();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        Intent intent = new Intent(this, AddTraineeDiaryActivity.class);
        intent.putExtra("name", getIntent().getStringExtra("name"));
        // Positions are offset by one, so list position 1 reads record index 0. The type name
        // comes from recordAdapter, while the other fields come from cachedRecords.
        intent.putExtra("type_name", recordAdapter.getRecord(position - 1).getTL_SUBJECTNAME());
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        intent.putExtra("identity", getIntent().getStringExtra("identity"));
        intent.putExtra("remark", cachedRecords.get(position - 1).getTL_REMARK());
        intent.putExtra("teach_name", cachedRecords.get(position - 1).getTL_NAME());
        intent.putExtra("subject", cachedRecords.get(position - 1).getTL_SUBJECT());
        intent.putExtra("teach_id", cachedRecords.get(position - 1).getTL_ID());
        intent.putExtra("teach_date", cachedRecords.get(position - 1).getTL_CRDATE());
        intent.putExtra("isModify", true);
        startActivityForResult(intent, 0);
        }

    @Override
    public void onPullDownToRefresh(PullRefreshEvent e) {
        // Pull-down always restarts at page 1 in replace mode.
        loadMode = 1;
        pageIndex = 1;
        new LoadDiaryRecordsTask(this).executeOnPool();
    }

    @Override
    public void onPullUpToRefresh(PullRefreshEvent e) {
        // Pull-up appends and keeps pageIndex as it is.
        loadMode = 2;
        new LoadDiaryRecordsTask(this).executeOnPool();
    }

    @Override
    public void onRetry() {
        // Retry from the error page shows the loading page again and reloads from page 1.
        if (!pageHelper.isLoading()) {
            pageHelper.attach(this, recordContainer);
        }
        refreshRecords();
    }
}
