/*
 * Lists CJsonStuInfo trainees for assignment. updateTrainees replaces the shared trainees list and
 * addData appends to it, and getView binds name, phone, subject, gender icon and creation date
 * into a recycled row through TraineeAllotViewHolder. The trainees list and the context are
 * package-visible because TraineeAllotCallListener reads them when a phone number is tapped.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员分配
 */
public class TraineeAllotAdapter extends BaseAdapter {

	Context context;

	/**
	 * Read at click time by TraineeAllotCallListener, so changes made after binding affect which
	 * number is dialed.
	 */
	List<CJsonStuInfo> trainees = new ArrayList<CJsonStuInfo>();

	private LayoutInflater inflater = null;

	public TraineeAllotAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * A null list leaves the contents untouched but still triggers a refresh.
	 */
	public void updateTrainees(List<CJsonStuInfo> trainees) {
		if (trainees != null) {
			this.trainees.clear();
			this.trainees.addAll(trainees);
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends without a duplicate check; a null list makes addAll throw NullPointerException.
	 */
	public void addData(List<CJsonStuInfo> trainees) {
		this.trainees.addAll(trainees);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (trainees == null) {
			return 0;
		}
		return trainees.size();
	}

	@Override
	public Object getItem(int position) {
		return trainees == null ? null : trainees.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		TraineeAllotViewHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.activity_trainee_allot_listitem,
					null);
			holder = new TraineeAllotViewHolder();

			holder.nameTv = (TextView) view
					.findViewById(R.id.TraineeNameTv);
			holder.dateTv = (TextView) view
					.findViewById(R.id.TraineeDateTv);
			holder.subjectTv = (TextView) view
					.findViewById(R.id.TraineeSubjectTv);
			holder.phoneTv = (TextView) view
					.findViewById(R.id.TraineePhoneNoTv);

			view.setTag(holder);
		} else {
			holder = (TraineeAllotViewHolder) view.getTag();
		}

		/** 姓名显示 **/
		if (!"".equals(trainees.get(position).getXM())
				&& trainees.get(position).getXM() != null) {
			holder.nameTv.setText(trainees.get(position).getXM());
		} else {
			holder.nameTv.setText("");
		}

		/** 联系电话显示 **/
		if (!"".equals(trainees.get(position).getLXDH())
				&& trainees.get(position).getLXDH() != null) {
			holder.phoneTv.setText(trainees.get(position).getLXDH());
			// The phone icon is added only when there is a real number and is removed otherwise,
			// so recycled rows don't keep it.
			holder.phoneTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mobile_phone_ico, 0, 0, 0);
		} else {
			holder.phoneTv.setText("暂无联系方式");
			holder.phoneTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		
		/** 所属科目显示 **/
		if (!"".equals(trainees.get(position).getSUBJECT())
				&& trainees.get(position).getSUBJECT() != null) {
			// Subject codes 1 to 4 each map to their own label.
			if("2".equals(trainees.get(position).getSUBJECT())){
				holder.subjectTv.setText("科目二");
			}
			if("3".equals(trainees.get(position).getSUBJECT())){
				holder.subjectTv.setText("科目三");
			}
			if("1".equals(trainees.get(position).getSUBJECT())){
				holder.subjectTv.setText("科目一");
			}
			if("4".equals(trainees.get(position).getSUBJECT())){
				holder.subjectTv.setText("科目四");
			}
		} else {
			holder.subjectTv.setText("暂无所属科目");
		}

		/** 动态设置男女图标 **/
		holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		if (!"".equals(trainees.get(position).getXB())
				&& trainees.get(position).getXB() != null) {
			if ("男".equals(trainees.get(position).getXB())) {
				holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.male_icon,
						0);
			}
			if ("女".equals(trainees.get(position).getXB())) {
				holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.female_icon,
						0);
			}
		}

		/** 日期显示 **/
		if(!"".equals(trainees.get(position).getCRDATE()) && trainees.get(position).getCRDATE() != null){
			holder.dateTv.setText(CommonUtils.formatDate(trainees.get(
					position).getCRDATE()));
		}else{
			holder.dateTv.setText("暂无信息");
		}
		
		/** 点击拨打电话 **/
		holder.phoneTv
				.setOnClickListener(new TraineeAllotCallListener(this, position));

		return view;
	}

}
