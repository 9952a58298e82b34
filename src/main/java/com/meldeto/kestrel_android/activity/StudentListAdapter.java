/*
 * Adapts LookUpMyStudentActivity's student list into rows grouped by PY_FIRST initial. The
 * constructor also fills two structures on the activity. indexMap maps each initial to the first
 * position where it appears. letters holds that initial at those positions and null elsewhere.
 * getView shows the initial as a section header on the same first rows, using the same comparison
 * with the previous row, so rows group together only if the list arrives sorted by initial.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.model.CJsonStuInfo;

import java.util.HashMap;
import java.util.List;

class StudentListAdapter extends BaseAdapter {

    final LookUpMyStudentActivity activity;

    private LayoutInflater inflater;
    private List<CJsonStuInfo> students;

    public StudentListAdapter(LookUpMyStudentActivity activity, Context context, List list) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        students = list;
        // Both structures are replaced on every construction, so they describe the list passed to
        // the newest adapter.
        activity.indexMap = new HashMap();
        activity.letters = new String[list.size()];

        // remember the first position of each initial letter
        for (int i = 0; i < list.size(); ++i) {
            String first = ((CJsonStuInfo) list.get(i)).getPY_FIRST();
            // A single space as the starting value makes the first row open a group unless its own
            // initial is exactly " ". For example, initials A, A, B give indexMap {A=0, B=2} and
            // letters [A, null, B].
            String previous = " ";
            if (i - 1 >= 0) {
                previous = ((CJsonStuInfo) list.get(i - 1)).getPY_FIRST();
            }

            if (!previous.equals(first)) {
                String letter = ((CJsonStuInfo) list.get(i)).getPY_FIRST();
                activity.indexMap.put(letter, i);
                activity.letters[i] = letter;
            }
        }

    }

    public int getCount() {
        return students.size();
    }

    public Object getItem(int position) {
        return this.students.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        StudentViewHolder holder;
        if (convertView == null) {
            // A row view is inflated only when none is recycled, and its TextViews are cached in a
            // StudentViewHolder stored as the view's tag.
            convertView = this.inflater.inflate(R.layout.public_stulist_item, (ViewGroup) null);
            holder = new StudentViewHolder(StudentListAdapter.this);
            holder.letterView = (TextView) convertView.findViewById(R.id.alpha);
            holder.nameView = (TextView) convertView.findViewById(R.id.public_stu_item_textview);
            holder.statusView = (TextView) convertView.findViewById(R.id.stu_suspend_status_tv);
            holder.subjectView = (TextView) convertView.findViewById(R.id.public_stu_subject_item_textview);
            holder.phoneView = (TextView) convertView.findViewById(R.id.public_stu_phone_item_textview);
            convertView.setTag(holder);
        } else {
            holder = (StudentViewHolder) convertView.getTag();
        }


        holder.nameView.setText(students.get(position).getSTU_NAME());
        holder.phoneView.setText(students.get(position).getSJHM());
        // Recycled rows keep their old text, so subject and status are cleared first; SUBJECT "2"
        // or "3" gets its label, and any other value stays blank.
        holder.subjectView.setText("");
        if ("2".equals(students.get(position).getSUBJECT())) {
            holder.subjectView.setText("科目二");
        } else if ("3".equals(students.get(position).getSUBJECT())) {
            holder.subjectView.setText("科目三");
        }

        holder.statusView.setText("");
        //停学状态
        if (!"".equals(students.get(position).getXX_ID())) {
            holder.statusView.setText("已休学");
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.red));
        }

        String first = students.get(position).getPY_FIRST();
        String previous = " ";
        if (position - 1 >= 0) {
            previous = students.get(position - 1).getPY_FIRST();
        }

        if (!previous.equals(first)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(first);
        } else {
            holder.letterView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
