/*
 * Home screen showing the coach's features as tiles above a rotating ad banner. onHomeClick maps a
 * tile position to a screen, and a logged-out user is sent to LoginActivity instead. initView also
 * starts an update check, and initData starts LoadAdsTask. setBanners and showDefaultBanners fill
 * the banner and each posts a message with what 0 to a new MainHandler after five seconds.
 * advanceBanner steps the pager and posts the next such message, and onDestroy removes any pending
 * ones. Back presses go through BackPressHandler.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.BannerPagerAdapter;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.util.BackPressHandler;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.ui.SubjectDialog;
import com.meldeto.kestrel_android.update.UpdateDialog;
import com.meldeto.kestrel_android.widget.homeindex.HomeIndexRelativeLayout;
import com.meldeto.kestrel_android.widget.homeindex.OnHomeClickListener;
import com.meldeto.kestrel_android.widget.widget.indicator.CirclePageIndicator;

/**
 * 
 * <p>
 * 首页将作为代教练显示的第一页面
 * </p>
 * 
 */
public class MainNewActivity extends BaseActivity implements
		OnHomeClickListener {

	/**
	 * 教学日志
	 */
	private HomeIndexRelativeLayout teachJournalItem;
	/**
	 * 我的学员(二科)
	 */
	private HomeIndexRelativeLayout teachSubjectTwoItem;
	/**
	 * 我的学员(三科)
	 */
	private HomeIndexRelativeLayout teachSubjectThreeItem;
	/**
	 * 分配记录(1)
	 */
	private HomeIndexRelativeLayout stuAllotItem;
	/**
	 * 预约学员
	 */
	private HomeIndexRelativeLayout stuAppointItem;
	/**
	 * 签到管理
	 */
	private HomeIndexRelativeLayout stuSignItem;
	/**
	 * 发布计划
	 */
	private HomeIndexRelativeLayout coachPlanItem;
	/**
	 * 个人信息
	 */
	private HomeIndexRelativeLayout coachPersonalItem;

	/**
	 * 广告Banner显示控件
	 */
	private ViewPager bannerPager;

	/**
	 * Banner分页指示控件
	 */
	private CirclePageIndicator pageIndicator;

	/**
	 * ViewPager适配器
	 */
	private BannerPagerAdapter bannerAdapter;

	/**
	 * 按两次返回键退出应用程序
	 */
	private BackPressHandler backPressHandler;

	@Override
	protected void initBundle(Bundle extrasBundle) {
		setContentView(R.layout.activity_new_main_layout);
	}

	/**
	 * Null until setBanners or showDefaultBanners runs. Each of those calls replaces it with a new
	 * MainHandler, and advanceBanner posts to whichever one is current.
	 */
	MainHandler bannerHandler;

	@Override
	protected void initView() {
		teachJournalItem = (HomeIndexRelativeLayout) findViewById(R.id.teach_journal_rl);
		stuSignItem = (HomeIndexRelativeLayout) findViewById(R.id.stu_sign_rl);
		teachSubjectTwoItem = (HomeIndexRelativeLayout) findViewById(R.id.teach_subject_two_rl);
		teachSubjectThreeItem = (HomeIndexRelativeLayout) findViewById(R.id.teach_subject_three_rl);
		stuAllotItem = (HomeIndexRelativeLayout) findViewById(R.id.stu_allot_rl);
		stuAppointItem = (HomeIndexRelativeLayout) findViewById(R.id.stu_send_appoint_rl);
		coachPlanItem = (HomeIndexRelativeLayout) findViewById(R.id.coach_my_plan_rl);
		coachPersonalItem = (HomeIndexRelativeLayout) findViewById(R.id.coach_personal_rl);
		bannerPager = (ViewPager) findViewById(R.id.subject1_viewpager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.ad_pager_indicator);
		bannerAdapter = new BannerPagerAdapter(this);
		bannerPager.setAdapter(bannerAdapter);
		pageIndicator.setViewPager(bannerPager);

		UpdateDialog dialog = new UpdateDialog(this);
		dialog.checkForUpdate();
	}

	@Override
	protected void initEvents() {
		teachJournalItem.setOnHomeClick(this);
		stuSignItem.setOnHomeClick(this);
		teachSubjectTwoItem.setOnHomeClick(this);
		teachSubjectThreeItem.setOnHomeClick(this);
		stuAllotItem.setOnHomeClick(this);
		stuAppointItem.setOnHomeClick(this);
		coachPlanItem.setOnHomeClick(this);
		coachPersonalItem.setOnHomeClick(this);

		pageIndicator.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	@Override
	protected void initData() {
		backPressHandler = new BackPressHandler(this);
		new LoadAdsTask(this).executeOnPool();
	}

	/**
	 * Every handled position except 3 needs Constants.isLoggedIn and otherwise opens
	 * LoginActivity. Positions 1, 2 and 7 all open LookUpMyStudentActivity with types "1", "2" and
	 * "7", so that screen's title and tap target follow the type; 1 and 2 also pass subject -1 and
	 * 2. Position 3 only shows a not-yet-open toast, 4 opens SubjectDialog, and a position with no
	 * case does nothing.
	 */
	@Override
	public void onHomeClick(int pos) {
		switch (pos) {
		case 1:
			// 教学日志
			if (Constants.isLoggedIn) {
				Intent teachJournalIntent = new Intent(this, LookUpMyStudentActivity.class);
				teachJournalIntent.putExtra("subject", -1);
				teachJournalIntent.putExtra("type", "1");
				startActivity(teachJournalIntent);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case 2:
			if (Constants.isLoggedIn) {
				Intent subject2Intent = new Intent(this, LookUpMyStudentActivity.class);
				subject2Intent.putExtra("subject", 2);
				subject2Intent.putExtra("type", "2");
				startActivity(subject2Intent);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case 3:
			NewDataToast.createToast(this, "暂未开放, 敬请期待", true).show();
			break;
		case 4:
			if (Constants.isLoggedIn) {
				SubjectDialog.show(getSupportFragmentManager(), new AppointmentTypeListener(this));
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}

			break;
		case 5:
			if (Constants.isLoggedIn) {
				Intent subjectIntent = new Intent(this, CoachMyPlanActivity.class);
				subjectIntent.putExtra("type", "5");
				startActivity(subjectIntent);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case 6:
			if (Constants.isLoggedIn) {
				Intent alloRecIntent = new Intent(this, LookUpTraineeAllotActivity.class);
				alloRecIntent.putExtra("type", "6");
				startActivity(alloRecIntent);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}

			break;
		case 7:
			if (Constants.isLoggedIn) {
				Intent signIntent = new Intent(this, LookUpMyStudentActivity.class);
				signIntent.putExtra("type", "7");
				startActivity(signIntent);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case 8:
			if (Constants.isLoggedIn) {
				Intent personalInfoIntent = new Intent(this, CoachPersonalDetailActivity.class);
				personalInfoIntent.putExtra("type", "8");
				startActivity(personalInfoIntent);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		}
	}

	/**
	 * 设置上放图片的轮播
	 * 
	 * @param imageUrls
	 */
	public void setBanners(String[] imageUrls) {
		// Null or empty input returns before the adapter or the handler is touched, so this call
		// starts no rotation.
		if (imageUrls == null || imageUrls.length == 0) {
			return;
		}

		bannerAdapter.setImageUrls(imageUrls);
		bannerAdapter.notifyDataSetChanged();
		// Rotation begins five seconds after the banners are set.
		bannerHandler = new MainHandler(this);
		Message msg = new Message();
		msg.what = 0;
		bannerHandler.sendMessageDelayed(msg, 5000);
	}

	public void showDefaultBanners() {
		// Three entries give the pager three pages to rotate through.
		bannerAdapter.setImageUrls(new String[] { "", "", "" });
		bannerAdapter.notifyDataSetChanged();
		bannerHandler = new MainHandler(this);
		Message msg = new Message();
		msg.what = 0;
		bannerHandler.sendMessageDelayed(msg, 5000);
	}

	/**
	 * 当前轮播的广告索引
	 */
	int bannerIndex = 0;

	/**
	 * Wraps to 0 after the last page: with 3 pages the index runs 0, 1, 2, 0. It needs
	 * bannerHandler to be set, which holds once a banner method has run. Each call queues the next
	 * step five seconds later.
	 */
	void advanceBanner() {
		if (bannerIndex >= bannerAdapter.getCount() - 1) {
			bannerIndex = 0;
		} else {
			bannerIndex++;
		}
		bannerPager.setCurrentItem(bannerIndex);
		Message msg = new Message();
		msg.what = 0;
		bannerHandler.sendMessageDelayed(msg, 5000);
	}

	/**
	 * 按两次返回键退出应用程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back press shows the press-again toast before delegating; the result from
		// BackPressHandler decides whether the event counts as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			NewDataToast.createToast(this, "再按一次返回键退出应用", true).show();
			return backPressHandler.onKeyDown(keyCode, event);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// bannerHandler stays null if no banner method ran, so it is checked before the queued
		// step messages are removed.
		if (bannerHandler != null) {
			bannerHandler.removeMessages(0);
		}
		super.onDestroy();
	}

}
