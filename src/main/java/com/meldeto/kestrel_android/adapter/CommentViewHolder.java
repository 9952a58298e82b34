/*
 * Caches the child views of one comment row, so TraineeCommentAdapter fills them on each bind
 * without repeated findViewById lookups; the owning adapter is fixed at construction.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.TextView;

import com.meldeto.kestrel_android.widget.circleimage.CircleImageView;
import com.meldeto.kestrel_android.widget.widget.ColoredRatingBar;

class CommentViewHolder {
	//头像
	CircleImageView headImage;

	//内容
	TextView contentTv;
	//时间
	TextView timeTv;
	//赞数
	TextView favNumTv;
	//姓名
	TextView nameTv;
	//等级
	ColoredRatingBar ratingBar;

	final TraineeCommentAdapter owner;

	CommentViewHolder(TraineeCommentAdapter adapter) {
		owner = adapter;
	}
}
