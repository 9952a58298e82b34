/*
 * List adapter that reads straight from the activity's suspendList on every call and keeps no
 * copy, so the list's owner has to call notifyDataSetChanged after changing it. Each row shows a
 * reason line and a date line. Recycled rows reuse the SuspendViewHolder stored as the view's tag.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.util.CommonUtils;

class SuspendInfoAdapter extends BaseAdapter {
    final AnchoredTraineeActivity activity;
    /**
     * Built once from the given context and reused to inflate each new row.
     */
    private LayoutInflater inflater;

    public SuspendInfoAdapter(
            AnchoredTraineeActivity activity,
            Context context) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.activity.suspendList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.suspendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuspendViewHolder holder;
        // A row is inflated only when no recycled view is passed in; the holder caches both
        // TextViews, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new SuspendViewHolder(this);
            convertView = this.inflater.inflate(
                    R.layout.activity_suspend_listitem, null);
            holder.dateView = ((TextView) convertView
                    .findViewById(R.id.suspend_status_tv));
            holder.reasonView = ((TextView) convertView
                    .findViewById(R.id.suspend_reason_tv));
            convertView.setTag(holder);
        } else {
            holder = (SuspendViewHolder) convertView.getTag();
        }
        // Both lines are set on every bind, so a recycled row never keeps text from its previous
        // item; an empty REASON shows a fixed placeholder.
        if (!"".equals(this.activity.suspendList
                .get(position).getREASON())) {
            holder.reasonView
                    .setText(this.activity.suspendList
                            .get(position).getREASON());
        } else {
            holder.reasonView.setText("无休学原因");
        }
        if (!"".equals(this.activity.suspendList
                .get(position).getCRDATE())) {
            // CRDATE is passed through CommonUtils.formatDate and wrapped in a fixed sentence; an
            // empty CRDATE clears the line.
            holder.dateView.setText("该学生于"
                    + CommonUtils
                            .formatDate(this.activity.suspendList
                                    .get(position).getCRDATE())
                    + "录入休学信息");
        } else {
            holder.dateView.setText("");
        }
        return convertView;
    }
}
