/*
 * Abstract base for the app's screens: onCreate makes the progress loader and then calls the
 * subclass hooks initBundle, initView, initData and initEvents in that order. Subclasses that use
 * the shared title bar call initTitleBar once their layout holds it. After that, setTitleText
 * works and a tap on the back area finishes the screen through onClick. showPicDialog offers
 * camera or gallery through PicDialogListener.
 */
package com.meldeto.kestrel_android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.util.ProgressDialogHelper;
import com.meldeto.kestrel_android.util.StatusViewManager;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
	
	/**
	 * Created in the constructor, so it already exists before onCreate and before any hook runs.
	 */
	public StatusViewManager pageHelper;

	public PrefsHelper prefStore;
	/**
	 * Null until onCreate; showLoading and hideLoading check for it, so calls made before then do
	 * nothing.
	 */
	private ProgressDialogHelper loader;
	protected LinearLayout titleBack;
	private TextView titleText;
	private RelativeLayout titleLayout;

	public BaseActivity() {
		pageHelper = new StatusViewManager();
	}

	public void showPicDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name)
				.setItems(R.array.pic_dialog_items,
						new PicDialogListener(this))
				.create().show();
	}

	protected abstract void initBundle(Bundle bundle);

	public final void showLoading(String message) {
		if (loader != null)
			loader.show(message);
	}

	/**
	 * Needs initTitleBar to have run first, because titleText stays null until then.
	 */
	protected void setTitleText(String titleString) {
		titleText.setText(titleString);
	}

	protected abstract void initView();

	protected abstract void initEvents();

	protected abstract void initData();

	protected void initTitleBar() {
		titleBack = (LinearLayout) findViewById(R.id.common_title_back);
		titleText = (TextView) findViewById(R.id.common_title_tv);
		titleLayout = (RelativeLayout) findViewById(R.id.common_title_layout);
		titleBack.setOnClickListener(this);
	}

	public final void hideLoading() {
		if (loader != null)
			loader.dismiss();
	}

	public final ProgressDialogHelper getLoader() {
		return loader;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_title_back:
			BaseActivity.this.finish();
			break;

		default:
			break;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made before the hooks run, so initView, initData and initEvents can already show or hide
		// it.
		loader = createLoader();
		// Receives the saved instance state, which is null on a fresh start rather than a restore.
		initBundle(savedInstanceState);
		// 绑定视图
		initView();
		// 将数据加到界面
		initData();
		// 加载事件处理机制
		initEvents();
	}

	public final ProgressDialogHelper createLoader() {
		return new ProgressDialogHelper(this);
	}

}
