package com.meldeto.kestrel_android.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.model.CJsonSuspendInfo;
import com.meldeto.kestrel_android.util.CommonUtils;

class SuspendInfoAdapter extends BaseAdapter {
    final AnchoredTraineeActivity activity;
    private LayoutInflater inflater;

    public SuspendInfoAdapter(
            AnchoredTraineeActivity paramAnchoredTraineeActivity,
            Context paramContext) {
        super();
        this.activity = paramAnchoredTraineeActivity;
        this.inflater = LayoutInflater.from(paramContext);
    }

    @Override
    public int getCount() {
        return this.activity.suspendList.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return this.activity.suspendList.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        SuspendViewHolder localSuspendViewHolder;
        if (paramView == null) {
            localSuspendViewHolder = new SuspendViewHolder(this);
            paramView = this.inflater.inflate(
                    R.layout.activity_suspend_listitem, null);
            localSuspendViewHolder.dateView = ((TextView) paramView
                    .findViewById(R.id.suspend_status_tv));
            localSuspendViewHolder.reasonView = ((TextView) paramView
                    .findViewById(R.id.suspend_reason_tv));
            paramView.setTag(localSuspendViewHolder);
        } else {
            localSuspendViewHolder = (SuspendViewHolder) paramView.getTag();
        }
        if (!"".equals(((CJsonSuspendInfo) this.activity.suspendList
                .get(paramInt)).getREASON())) {
            localSuspendViewHolder.reasonView
                    .setText(((CJsonSuspendInfo) this.activity.suspendList
                            .get(paramInt)).getREASON());
        } else {
            localSuspendViewHolder.reasonView.setText("无休学原因");
        }
        if (!"".equals(((CJsonSuspendInfo) this.activity.suspendList
                .get(paramInt)).getCRDATE())) {
            localSuspendViewHolder.dateView.setText("该学生于"
                    + CommonUtils
                            .formatDate(((CJsonSuspendInfo) this.activity.suspendList
                                    .get(paramInt)).getCRDATE())
                    + "录入休学信息");
        } else {
            localSuspendViewHolder.dateView.setText("");
        }
        return paramView;
    }
}
