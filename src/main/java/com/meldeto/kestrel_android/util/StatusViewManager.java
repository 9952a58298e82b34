/*
 * Swaps a bound content view for a loading view or a no-data view inside the same parent.
 * attachWithOptions first removes loading and no-data views recorded in the content view's tags.
 * It then inflates the loading layout, copies the content view's layout params, inserts the new
 * view at the content view's index and hides the content. hideLoading restores the content;
 * showNoData and showEmptyState replace the loading view with a no-data layout. When the parent is
 * an AdapterView, no views are inserted.
 */
package com.meldeto.kestrel_android.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;

/**
 *
 * 紧紧绑定View，用于该状态加载、加载完成、2种状态的显示切换 注意：如果绑定的View包含控件为列表型，如List或GrideView，
 * 则应该在ListView或GrideView的LayoutParams中设置，AbsListView.LayoutParams
 * 或者GridView.LayoutParams或者以该类为基础的子类
 *
 */
public class StatusViewManager implements View.OnClickListener {

	/**
	 * 正在加载的View，用于显示正在加载状态
	 */
	private View loadingView;
	/**
	 * 请求服务器结束后，未获取到数据的时候显示的
	 */
	private View noDataView;
	/**
	 * 绑定的View
	 */
	protected View contentView;
	/**
	 * 上下文对象
	 */
	protected Context context;
	/**
	 * 加载时的提示文字
	 */
	private String loadingText;
	/**
	 * 加载状态中显示的文字
	 */
	protected TextView loadingTitle;
	/**
	 * 绑定加载状态的布局文件
	 */
	private int loadingLayoutId = R.layout.fg_loading;
	/**
	 * 绑定加载完成，无数据的布局文件，可自定义
	 */
	private int noDataLayoutId = R.layout.normal_nodata;

	/**
	 * 绑定默认的加载完成，无数据的布局文件
	 */
	private int newNoDataLayoutId = R.layout.new_normal_nodata;

	/**
	 * 默认的
	 */
	private int defaultNoDataLayoutId = R.layout.activity_default_nodata_view;

	/**
	 * 记录当前的动画是否已经停止
	 */
	private boolean animationStopped = true;

	/**
	 * 当前的加载动画对象，用于开启、关闭
	 */
	private AnimationDrawable loadingAnimation;

	/**
	 * 当前是否在加载状态中
	 */
	private boolean loading = false;

	/**
	 * 当服务器没有返回数据的时候，点击的监听
	 */
	private RetryListener retryListener;

	/**
	 * Detaches the view stored under the given tag; does nothing before a content view is bound.
	 */
	private void removeTaggedView(int tag) {
		if (contentView != null) {
			Object tagObj = contentView.getTag(tag);
			if (tagObj != null && tagObj instanceof View) {
				removeView((View) tagObj);
			}
		}
	}

	/**
	 * Inflates the layout into noDataView, inserts it in place of the content view and hides the
	 * content. The retry button is wired only if both the button and the listener exist.
	 */
	private void inflateNoDataView(int layoutId, int buttonId, View.OnClickListener listener) {
		ViewGroup parent = (ViewGroup) contentView.getParent();
		// Adding at the content view's index puts the new view just before it, so it takes the
		// same place in the layout.
		int indexOfCV = parent.indexOfChild(contentView);
		if (!(parent instanceof AdapterView)) {
			noDataView = LayoutInflater.from(context)
					.inflate(layoutId, null);
			noDataView.setLayoutParams(contentView.getLayoutParams());
			contentView.setVisibility(View.GONE);
			parent.addView(noDataView, indexOfCV);
		}
		// Storing the view in this tag lets showLoadingView and a later attach find and remove it.
		contentView.setTag(R.id.tag_nodata, noDataView);
		// 设置重新加载的监听
		View retryBtn = noDataView.findViewById(buttonId);
		if (retryBtn != null && listener != null) {
			retryBtn.setOnClickListener(listener);
		}
	}

	/**
	 * Under an AdapterView parent, only loadingView is removed, as a footer, and the loading state
	 * is left as it is. Otherwise the view is detached and hidden, the animation stops and loading
	 * is cleared.
	 */
	private void removeView(View view) {
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent instanceof AdapterView<?>) {
				((ListView) parent).removeFooterView(loadingView);
			} else {
				if (parent != null)
					parent.removeView(view);
				view.setVisibility(View.GONE);
				// 停止动画
				stopLoadingAnimation();
				loading = false;
			}
		}
	}

	/**
	 * Clearing loadingView afterwards means a later hideLoading or showNoData has nothing left to
	 * remove.
	 */
	private void removeLoadingView() {
		removeView(loadingView);
		if (contentView != null) {
			contentView.setVisibility(View.VISIBLE);
		}
		loadingView = null;
	}

	/**
	 * Removes any earlier no-data view, then inserts the loading view. Returns false and shows
	 * nothing if the content view has no parent yet.
	 */
	private boolean showLoadingView() {
		Object tagObj = contentView.getTag(R.id.tag_nodata);
		if (tagObj != null && tagObj instanceof View) {
			noDataView = (View) tagObj;
			removeView(noDataView);
		}

		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent == null)
			return false;
		int indexOfCV = parent.indexOfChild(contentView);
		if (!(parent instanceof AdapterView<?>)) {
			loadingView = LayoutInflater.from(context).inflate(loadingLayoutId, null);
			// 将加载布局文件加载进来，并设置与绑定的contentView一样的布局参数
			loadingView.setLayoutParams(contentView.getLayoutParams());

			setupLoadingView(loadingView);

			// 隐藏绑定的View对象
			contentView.setVisibility(View.GONE);
			parent.addView(loadingView, indexOfCV);
			// Recording the loading view in this tag lets the next attach remove it.
			contentView.setTag(R.id.tag_loader, loadingView);
		}
		return true;
	}

	/**
	 * The animationStopped guard makes stop run only once per started animation.
	 */
	private void stopLoadingAnimation() {
		if (!animationStopped && loadingAnimation != null) {
			loadingAnimation.stop();
			animationStopped = true;
		}
	}


	/**
	 * 移除加载视图，重新显示绑定的View
	 */
	public void hideLoading() {
		this.removeLoadingView();
	}

	/**
	 * 移除加载视图，然后显示无数据提示界面
	 */
	public void showNoData(int layoutId, int buttonId, View.OnClickListener listener) {
		removeView(loadingView);
		inflateNoDataView(layoutId, buttonId, listener);
	}

	/**
	 * 绑定需要监听的View
	 */
	public void attach(Context context,
					   View view) {
		// Uses the default loading and no-data layouts and no custom loading text.
		this.attachWithOptions(context, view, null, R.layout.fg_loading,
				R.layout.normal_nodata);
	}

	/**
	 *
	 * @param context
	 * @param realContent	当前需要控制的View
	 * @param loadingText	提示文字
	 * @param loadingResId	加载布局
	 * @param noDataResId	加载完成后，没有数据时显示的布局
	 */
	public void attachWithOptions(Context context,
								  View realContent, String loadingText, int loadingResId, int noDataResId) {
		this.context = context;
		this.contentView = realContent;
		this.loadingText = loadingText;
		// Views from an earlier attach are removed first, so repeated attaches to the same content
		// view do not stack up loading or no-data views.
		removeTaggedView(R.id.tag_loader);
		removeTaggedView(R.id.tag_nodata);
		loadingLayoutId = loadingResId;
		noDataLayoutId = noDataResId;
		// A null view throws here, before anything is inserted, although the fields above are
		// already assigned.
		if (contentView == null) {
			throw new IllegalArgumentException("err: RealView 不能为空");
		}
		showLoadingView();
	}

	/**
	 * 设置加载布局时可设置某些View
	 *
	 * @param loadingView
	 */
	protected void setupLoadingView(View loadingView) {
		// The loading layout must contain an ImageView lv_loading_icon whose drawable is an
		// AnimationDrawable. A new animation starts only after the previous one has stopped, so
		// animationStopped and loading follow one running animation.
		ImageView loadingIcon = (ImageView) loadingView
				.findViewById(R.id.lv_loading_icon);
		if (animationStopped) { // 仅在动画停止的时候，才能重新设置
			loadingAnimation = (AnimationDrawable) loadingIcon.getDrawable();
			loadingAnimation.start();
			loading = true;
		}
		animationStopped = false;
		// The title view is optional in the layout; when loadingText is null, the layout's own
		// text stays.
		View lvLoadingTitle = loadingView.findViewById(R.id.tv_loading_title);
		if (lvLoadingTitle != null && lvLoadingTitle instanceof TextView) {
			loadingTitle = (TextView) lvLoadingTitle;
			if (loadingText != null) {
				loadingTitle.setText(loadingText);
			}
		}
	}

	/**
	 * 设置重试的监听对象，无数据重新查询
	 * @param listener	{@link RetryListener}
	 */
	public void setRetryListener(RetryListener listener) {
		this.retryListener = listener;
	}

	/**
	 * Unlike showNoData, this makes the whole no-data view clickable and forwards clicks to the
	 * RetryListener through onClick.
	 */
	public void showEmptyState() {
		removeView(loadingView);
		showDefaultNoData();
	}

	protected void showDefaultNoData(){

		// Always inflates the newNoDataLayoutId layout; a zero id would skip the whole step.
		int noDataLayout = newNoDataLayoutId;
		if(noDataLayout != 0) {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			int indexOfCV = parent.indexOfChild(contentView);
			if (!(parent instanceof AdapterView)) {
				noDataView = LayoutInflater.from(context)
						.inflate(noDataLayout, null);
				noDataView.setLayoutParams(contentView.getLayoutParams());
				contentView.setVisibility(View.GONE);
				parent.addView(noDataView, indexOfCV);
			}
			contentView.setTag(R.id.tag_nodata, noDataView);
			noDataView.setOnClickListener(this);
		}
	}

	/**
	 * True from when the loading animation starts until removeView detaches a view whose parent is
	 * not an AdapterView.
	 */
	public boolean isLoading() {
		return loading;
	}


	@Override
	public void onClick(View v) {
		// Clicks are ignored until a RetryListener has been set.
		if (retryListener != null) {
			retryListener.onRetry();
		}
	}
}
