/*
 * Opens CoachMyReserveActivity for the clicked plan, passing the plan's id as the "taskId" extra,
 * and starts it for a result with RESULT_PLAN_UPDATED as the request code. Only a
 * CoachMyPlanActivity host starts it; for any other context the intent is built and dropped.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Intent;
import android.view.View;

import com.meldeto.kestrel_android.activity.CoachMyPlanActivity;
import com.meldeto.kestrel_android.activity.CoachMyReserveActivity;

/**
 * 点击计划“预约”跳转到预约详情
 * */
class PlanReserveClickListener implements View.OnClickListener {
	private final int position;
	final PlanListAdapter adapter;
	
	PlanReserveClickListener(PlanListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CoachMyReserveActivity.class);
		intent.putExtra("taskId", adapter.plans.get(position).getId());
		if (adapter.context instanceof CoachMyPlanActivity) {
			((CoachMyPlanActivity) adapter.context).startActivityForResult(intent, CoachMyPlanActivity.RESULT_PLAN_UPDATED);
		}
	}
}
