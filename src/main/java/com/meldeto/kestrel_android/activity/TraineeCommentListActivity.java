/*
 * Shows trainee comments in a pull-to-refresh list and pages through them with
 * LoadTraineeCommentsTask. Load mode 1 reloads from page 1 and is used at start, on header refresh
 * and on retry. Mode 2, from footer refresh, requests more without resetting pageIndex. The
 * comment adapter is wrapped in CardAnimationAdapter. pageHelper puts its loading state on
 * schoolFrame and calls onRetry through RetryListener. finishLoading ends a load by scheduling a
 * list refresh and hiding the loading state.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.CardAnimationAdapter;
import com.meldeto.kestrel_android.adapter.TraineeCommentAdapter;
import com.meldeto.kestrel_android.model.CJsonOrderEvaluateBean;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.util.RetryListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.OnRefreshListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullRefreshEvent;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class TraineeCommentListActivity extends BaseActivity implements
        View.OnClickListener, RetryListener, OnRefreshListener {
    private FrameLayout schoolFrame;

    PullToRefreshListView refreshList;
    private ListView commentList;

    List<CJsonOrderEvaluateBean> comments = new ArrayList<CJsonOrderEvaluateBean>();

    TraineeCommentAdapter commentAdapter;

    /**
     * Set to 1 for a reload from the first page and 2 for loading more; finishLoading branches on
     * it.
     */
    int loadMode;

    /**
     * 评论加载索引页
     */
    int pageIndex = 1;

    /**
     * 加载点评列表结束回调
     */
    final void finishLoading() {
        // Posted 100 ms later through a Handler on the calling thread's looper, so the refresh
        // runnable runs after the code below.
        new Handler().postDelayed(new TraineeCommentRefreshRunnable(this), 100);
        // In reload mode the current comments are cleared. In load-more mode a non-empty list
        // means no further page came back, so a "last page" toast is shown; every branch hides the
        // loading state.
        if (loadMode == 1) {
            comments.clear();
            pageHelper.hideLoading();
        } else {
            if (comments.size() == 0) {
                pageHelper.hideLoading();
            } else {
                NewDataToast.createToast(TraineeCommentListActivity.this,
                        "已经是最后一页了", true).show();
                pageHelper.hideLoading();
            }
        }
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commentlist_layout);
    }

    @Override
    public void onHeaderRefresh(PullRefreshEvent pullRefreshEvent) {
        pageIndex = 1;
        loadMode = 1;
        showLoading("正在加载数据…");
        new LoadTraineeCommentsTask(this).executeOnPool();
    }

    @Override
    public void onFooterRefresh(PullRefreshEvent pullRefreshEvent) {
        // pageIndex is left unchanged here, unlike the header refresh, so the request continues
        // from the current page value.
        loadMode = 2;
        showLoading("正在加载数据…");
        new LoadTraineeCommentsTask(this).executeOnPool();
    }

    @Override
    public void onRetry() {
        // The loading state is attached only when it is not already showing, so a retry during a
        // load does not attach it twice.
        if (!pageHelper.isLoading()) {
            pageHelper.attach(this, schoolFrame);
        }

        // A retry always starts over from the first page in reload mode, whatever mode failed.
        pageIndex = 1;
        loadMode = 1;
        new LoadTraineeCommentsTask(this).executeOnPool();
    }

    @Override
    protected void initView() {

        schoolFrame = (FrameLayout) findViewById(R.id.comment_school_fl);
        refreshList = (PullToRefreshListView) findViewById(R.id.plv_dlg_comment_school_pulltofresh);

        // The pull-to-refresh widget wraps a ListView, which is used directly for styling and for
        // the adapter.
        commentList = (ListView) refreshList.getRefreshableView();

        commentList.setBackgroundColor(getResources().getColor(R.color.white));
        commentList.setVerticalScrollBarEnabled(false);

        if (!pageHelper.isLoading()) {
            pageHelper.attach(this, schoolFrame);
        }
    }

    @Override
    protected void initEvents() {
        refreshList.setOnRefreshListener(this);
        pageHelper.setRetryListener(this);
    }

    @Override
    protected void initData() {
        initTitleBar();
        setTitleText("学员点评");

        prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);

        commentAdapter = new TraineeCommentAdapter(this);

        // The card animation adapter wraps the comment adapter and is given the list before
        // becoming its adapter.
        CardAnimationAdapter animationAdpter2 = new CardAnimationAdapter(
                commentAdapter);
        animationAdpter2.setAbsListView(commentList);

        commentList.setAdapter(animationAdpter2);

        // request data
        pageIndex = 1;
        loadMode = 1;
        new LoadTraineeCommentsTask(this).executeOnPool();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only a default case exists, so clicks here do nothing beyond super.onClick.
        switch (v.getId()) {

            default: {
                break;
            }
        }
    }
}
