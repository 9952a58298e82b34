/*
 * Backs a list of CJsonRecordInfo records: callers feed pages through updateRecords, and getView
 * inflates or recycles a row, caching its TextViews in a RecordViewHolder stored as the view's
 * tag. Each bind looks up the teaching type name in Constants.teachTypes, reformats the creation
 * date, maps the subject code to a label and shows or hides the remark.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonRecordInfo;
import com.meldeto.kestrel_android.model.CJsonTeachTypeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordListAdapter extends BaseAdapter {
	private Context context;

	private List<CJsonRecordInfo> records = new ArrayList<CJsonRecordInfo>();

	private LayoutInflater inflater = null;

	public RecordListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public CJsonRecordInfo getRecord(int position) {
		if(records == null){
			return null;
		}
		return records.get(position);
	}

	/**
	 * Type 1 replaces the contents, type 2 appends, and any other type changes nothing;
	 * notifyDataSetChanged runs in every case. An append is skipped when the incoming list is
	 * empty or already fully contained: appending [a, b] onto [a, b, c] does nothing, while [b, d]
	 * is appended whole, so b then appears twice.
	 */
	public void updateRecords(List<CJsonRecordInfo> records, int type) {
		if (records != null && (type == 1 || !this.records.containsAll(records)
				&& records.size() > 0)) {
			switch (type) {
			case 1:
				this.records.clear();
				this.records.addAll(records);
				break;
			case 2:
				this.records.addAll(records);
				break;
			default:
				break;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(records == null){
			return 0;
		}
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		RecordViewHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.activity_diary_record_listitem,
					null);
			holder = new RecordViewHolder();

			holder.traineeNameTv = (TextView) view
					.findViewById(R.id.trainee_name_tv);
			holder.timeTv = (TextView) view.findViewById(R.id.trainee_time_tv);
			holder.subjectTv = (TextView) view
					.findViewById(R.id.trainee_subject_tv);
			holder.recordContentTv = (TextView) view
					.findViewById(R.id.trainee_record_content_tv);

			view.setTag(holder);
		} else {
			holder = (RecordViewHolder) view.getTag();
		}

		// Set as the default first, so a recycled row whose record matches no teach type does not
		// keep the previous name.
		holder.traineeNameTv.setText("暂无名称");
		// The loop does not stop at a match, so the last matching entry decides the name; each
		// match also writes the name back into the record as its subject name.
		for (CJsonTeachTypeInfo teachTypeInfo : Constants.teachTypes) {
			if (records.get(position).getTL_TEACH_ID()
					.equals(teachTypeInfo.getTC_ID())) {
				if (!"".equals(teachTypeInfo.getTC_TEACH_TYPE())) {
					holder.traineeNameTv.setText(teachTypeInfo
							.getTC_TEACH_TYPE());
					records.get(position).setTL_SUBJECTNAME(teachTypeInfo.getTC_TEACH_TYPE());
				} else {
					holder.traineeNameTv.setText("暂无名称");
				}
			}
		}

		/** 日期显示 **/
		if (!"".equals(records.get(position).getTL_CRDATE())) {
			// Dates arrive as year-month-day and are shown as month.day.year; text that fails to
			// parse is shown unchanged.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd.yyyy");
			Date date;
			try {
				date = sdf.parse(records.get(position).getTL_CRDATE());
				holder.timeTv.setText(sdf2.format(date));
			} catch (ParseException e) {
				holder.timeTv.setText(records.get(position).getTL_CRDATE());
				e.printStackTrace();
			}
		} else {
			holder.timeTv.setText("暂无时间");
		}

		if (!"".equals(records.get(position).getTL_SUBJECT())) {
			// Only codes "2" and "3" get a label; any other value clears the field.
			if ("2".equals(records.get(position).getTL_SUBJECT())) {
				holder.subjectTv.setText("科二");
			} else if ("3".equals(records.get(position).getTL_SUBJECT())) {
				holder.subjectTv.setText("科三");
			} else {
				holder.subjectTv.setText("");
			}
		} else {
			holder.subjectTv.setText("");
		}
		// An empty remark removes the view with GONE rather than leaving it blank, so it takes no
		// space in the row.
		if (!"".equals(records.get(position).getTL_REMARK())) {
			holder.recordContentTv.setVisibility(View.VISIBLE);
			holder.recordContentTv.setText("备注: "
					+ records.get(position).getTL_REMARK());
		} else {
			holder.recordContentTv.setVisibility(View.GONE);
		}
		return view;
	}

}
