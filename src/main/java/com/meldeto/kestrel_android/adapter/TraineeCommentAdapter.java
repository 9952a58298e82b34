/*
 * Shows CJsonOrderEvaluateBean comments: updateComments replaces or appends pages, and getView
 * binds each item's content, avatar, like count, star rating, name and time into a row cached in
 * CommentViewHolder. Avatars load asynchronously through Universal Image Loader using the
 * application's network error display options.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.application.SysApplication;
import com.meldeto.kestrel_android.model.CJsonOrderEvaluateBean;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.widget.circleimage.CircleImageView;
import com.meldeto.kestrel_android.widget.widget.ColoredRatingBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TraineeCommentAdapter extends BaseAdapter {

	private List<CJsonOrderEvaluateBean> comments = new ArrayList<CJsonOrderEvaluateBean>();

	/**
	 * Fetched once from the SysApplication singleton when the adapter is created, so that
	 * singleton must exist first.
	 */
	private DisplayImageOptions displayOptions = SysApplication.getInstance().getNetErrorOptions();

	private LayoutInflater inflater;

	private Context context;

	public TraineeCommentAdapter(Context context) {
		super();
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns null only for an empty list; when items are present, an out-of-range position throws
	 * from List.get.
	 */
	public CJsonOrderEvaluateBean getComment(int position) {
		return comments.size() > 0 ? comments.get(position) : null;
	}

	/**
	 * Type 1 replaces the contents, and type 2 appends unless the incoming list is empty or all
	 * its items are already held. For example, with [a, b, c] held, appending [c] is skipped while
	 * [c, d] adds both. The list is refreshed whatever the outcome.
	 */
	public void updateComments(List<CJsonOrderEvaluateBean> comments, int type) {
		if (comments != null && (type == 1 || !this.comments.containsAll(comments)
				&& comments.size() > 0)) {
			switch (type) {
			case 1:
				this.comments.clear();
				this.comments.addAll(comments);
				break;
			case 2:
				this.comments.addAll(comments);
				break;
			default:
				break;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		CommentViewHolder viewHolder;
		if (view == null) {
			viewHolder = new CommentViewHolder(this);
			view = inflater.inflate(
					R.layout.activity_trainee_comment_school_listitem, null);
			viewHolder.contentTv = (TextView) view
					.findViewById(R.id.train_comment_commit_content_tv);
			viewHolder.ratingBar = (ColoredRatingBar) view
					.findViewById(R.id.trainee_comment_rating_bar);
			viewHolder.headImage = (CircleImageView) view.findViewById(R.id.headtrainee_iv);
			viewHolder.nameTv = (TextView) view.findViewById(R.id.train_comment_commit_name_tv);
			viewHolder.timeTv = (TextView) view.findViewById(R.id.train_comment_commit_time_tv);
			viewHolder.favNumTv = (TextView) view.findViewById(R.id.train_comment_commit_favnum_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (CommentViewHolder) view.getTag();
		}
		viewHolder.contentTv.setText(comments.get(position).getPJCONTENT());
		// The stored path is appended to WebServiceClient.docBaseUrl, and the loader fills the
		// CircleImageView asynchronously.
		ImageLoader.getInstance().displayImage(WebServiceClient.docBaseUrl + comments.get(position).getHEADIMG(), viewHolder.headImage, displayOptions);

		// An empty like count clears the field, so a recycled row does not show the previous
		// comment's value.
		if (!"".equals(comments.get(position).getPOINTNUM()))
		{
			viewHolder.favNumTv.setText(comments.get(position).getPOINTNUM());
		}
		else {
			viewHolder.favNumTv.setText("");
		}

		// Only plain non-negative numbers such as "4" or "3.5" reach parseFloat, so it cannot
		// throw; null, "-1", ".5" or "4." fall back to zero stars.
		if (comments.get(position).getSTAR() != null && comments.get(position).getSTAR().matches("\\d+(\\.\\d+)?"))
		{
			viewHolder.ratingBar.setRating(Float
					.parseFloat(comments.get(position).getSTAR()));
		}
		else {
			viewHolder.ratingBar.setRating(0);
		}

		if (!"".equals(comments.get(position).getNAME()))
		{
			viewHolder.nameTv.setText(comments.get(position).getNAME());
		}
		else {
			viewHolder.nameTv.setText("");
		}

		if (!"".equals(comments.get(position).getPJSJ()))
		{
			viewHolder.timeTv.setText(comments.get(position).getPJSJ());
		}
		else {
			viewHolder.timeTv.setText("");
		}

		return view;
	}

}
