/*
 * Backs the trainee list: updateTrainees replaces the shared trainees list, and getView binds each
 * CJsonStuInfo into a recycled row held by TraineeViewHolder. Each text field falls back to a
 * placeholder when null or empty. The head image is chosen by gender from a photo URL, then a head
 * image URL, then a bundled picture. The list and context are package-visible for
 * TraineeListCallListener, which dials the number when the phone button is tapped.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.application.SysApplication;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meldeto.kestrel_android.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员列表
 */
public class TraineeListAdapter extends BaseAdapter {

	Context context;

	// 学员信息
	List<CJsonStuInfo> trainees = new ArrayList<CJsonStuInfo>();

	private LayoutInflater inflater = null;

	public TraineeListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * A null list leaves the data unchanged but still refreshes the view.
	 */
	public void updateTrainees(List<CJsonStuInfo> trainees) {
		if (trainees != null) {
			this.trainees.clear();
			this.trainees.addAll(trainees);
		}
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
		TraineeViewHolder holder = null;

		if (view == null) {
			// Inflated with a null parent, so the inflater does not apply the layout params of the
			// row's root from XML.
			view = inflater.inflate(R.layout.activity_trainee_list_item, null);
			holder = new TraineeViewHolder();

			holder.nameTv = (TextView) view
					.findViewById(R.id.TraineeNameTv);
			holder.stateTv = (TextView) view
					.findViewById(R.id.TraineeStateTv);// 学习状态
			holder.carTypeTv = (TextView) view.findViewById(R.id.TraineeCarTypeTv);// 车型
			holder.startDateTv = (TextView) view
					.findViewById(R.id.TraineePassDateTv);
			holder.headImage = (ImageView) view.findViewById(R.id.trainee_head_iv);

			// Here the phone view is a Button, and each bind gives it the call listener.
			holder.phoneBt = (Button) view
					.findViewById(R.id.TraineePhoneNoTv);// 电话
			holder.addressTv = (TextView) view
					.findViewById(R.id.TraineeAddressNoTv);// 地址
			holder.applyDateTv = (TextView) view.findViewById(R.id.TraineeApplyTv);// 报名日期
			holder.trainHoursTv = (TextView) view
					.findViewById(R.id.TraineeTrainTimeTv);// 学时

			view.setTag(holder);
		} else {
			holder = (TraineeViewHolder) view.getTag();
		}

		// 姓名显示
		if (!"".equals(trainees.get(position).getXM())
				&& trainees.get(position).getXM() != null) {
			holder.nameTv.setText(trainees.get(position).getXM());
		} else {
			holder.nameTv.setText("");
		}

		// 联系电话显示
		if (!"".equals(trainees.get(position).getLXDH())
				&& trainees.get(position).getLXDH() != null) {
			holder.phoneBt.setText(trainees.get(position).getLXDH());
			// The phone icon appears only with a number and is removed otherwise.
			holder.phoneBt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mobile_phone_ico, 0, 0, 0);
		} else {
			holder.phoneBt.setText("暂无联系方式");
			holder.phoneBt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// 联系地址显示
		if (!"".equals(trainees.get(position).getLXDZ())
				&& trainees.get(position).getLXDZ() != null) {
			holder.addressTv.setText(trainees.get(position).getLXDZ());
		} else {
			holder.addressTv.setText("暂无联系地址");
		}

		// 动态设置男女图标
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

		/** 学习状态 **/
		if (!"".equals(trainees.get(position).getTRAIN_STATE())
				&& trainees.get(position).getTRAIN_STATE() != null) {

			holder.stateTv.setText(trainees.get(position).getTRAIN_STATE());

		} else {
			holder.stateTv.setText("暂无学习状态");
		}

		/** 车型 **/
		if (!"".equals(trainees.get(position).getCX())
				&& trainees.get(position).getCX() != null) {

			holder.carTypeTv.setText(trainees.get(position).getCX());

		} else {
			holder.carTypeTv.setText("暂无车型");
		}

		/** 开始日期 **/
		if (!"".equals(trainees.get(position).getKSRQ())
				&& trainees.get(position).getKSRQ() != null) {
			// The start date and the registration date each go through CommonUtils.formatDate only
			// when present; otherwise each gets its own placeholder.
			holder.startDateTv.setText(CommonUtils.formatDate(trainees.get(
					position).getKSRQ()));
		} else {
			holder.startDateTv.setText("暂无信息");
		}

		/** 报名信息 **/
		if (!"".equals(trainees.get(position).getCRDATE())
				&& trainees.get(position).getCRDATE() != null) {
			holder.applyDateTv.setText(CommonUtils.formatDate(trainees.get(
					position).getCRDATE()));
		} else {
			holder.applyDateTv.setText("暂无报名信息");
		}

		/** 完成学时 **/
		if (!"".equals(trainees.get(position).getFINISH_TRAIN())
				&& trainees.get(position).getFINISH_TRAIN() != null) {
			// Finished training hours are shown as the raw string from the model.
			holder.trainHoursTv.setText(trainees.get(position).getFINISH_TRAIN());
		} else {
			holder.trainHoursTv.setText("暂无学时信息");
		}

		// 图片显示
		if("男".equals(trainees.get(position).getXB())){//男
			if (!"".equals(trainees.get(position).getPHOTO())
					&& trainees.get(position).getPHOTO() != null) {
				// hostUrl and docBaseUrl are different bases, so each path must be paired with its
				// own base.
				ImageLoader.getInstance().displayImage(WebServiceClient.hostUrl + trainees.get(position).getPHOTO(),
						holder.headImage, SysApplication.getInstance().getMaleOptions());
			} else {
				if (!"".equals(trainees.get(position).getHEADIMG())
						&& trainees.get(position).getHEADIMG() != null) {
					ImageLoader.getInstance().displayImage(WebServiceClient.docBaseUrl + trainees.get(position).getHEADIMG(),
							holder.headImage, SysApplication.getInstance().getMaleOptions());
				} else {
					// With no URL, any load still pending for this recycled ImageView is cancelled
					// so it cannot later overwrite the placeholder. The foreground image is then
					// cleared so the background picture shows through.
					ImageLoader.getInstance().cancelDisplayTask(holder.headImage);
					holder.headImage.setImageDrawable(null);
					holder.headImage
							.setBackgroundDrawable(context
									.getResources()
									.getDrawable(
											R.drawable.pic_male));
				}
			}
		}else if("女".equals(trainees.get(position).getXB())){//女
			if (!"".equals(trainees.get(position).getPHOTO())
					&& trainees.get(position).getPHOTO() != null) {
				ImageLoader.getInstance().displayImage(WebServiceClient.hostUrl + trainees.get(position).getPHOTO(),
						holder.headImage, SysApplication.getInstance().getFemaleOptions());
			} else {
				if (!"".equals(trainees.get(position).getHEADIMG())
						&& trainees.get(position).getHEADIMG() != null) {
					ImageLoader.getInstance().displayImage(WebServiceClient.docBaseUrl + trainees.get(position).getHEADIMG(),
							holder.headImage, SysApplication.getInstance().getFemaleOptions());
				} else {
					// Same fallback as the male branch, using the female picture.
					ImageLoader.getInstance().cancelDisplayTask(holder.headImage);
					holder.headImage.setImageDrawable(null);
					holder.headImage
							.setBackgroundDrawable(context
									.getResources()
									.getDrawable(
											R.drawable.pic_female));
				}
			}
		}else{
			if (!"".equals(trainees.get(position).getPHOTO())
					&& trainees.get(position).getPHOTO() != null) {
				ImageLoader.getInstance().displayImage(WebServiceClient.hostUrl + trainees.get(position).getPHOTO(),
						holder.headImage, SysApplication.getInstance().getFemaleOptions());
			} else {
				if (!"".equals(trainees.get(position).getHEADIMG())
						&& trainees.get(position).getHEADIMG() != null) {
					ImageLoader.getInstance().displayImage(WebServiceClient.docBaseUrl + trainees.get(position).getHEADIMG(),
							holder.headImage, SysApplication.getInstance().getFemaleOptions());
				} else {
					ImageLoader.getInstance().cancelDisplayTask(holder.headImage);
					holder.headImage.setImageDrawable(null);
					holder.headImage
							.setBackgroundDrawable(context
									.getResources()
									.getDrawable(
											R.drawable.pic_female));
				}
			}
		}

		/** 点击拨打电话 **/
		holder.phoneBt
				.setOnClickListener(new TraineeListCallListener(this, position));

		return view;
	}

}
