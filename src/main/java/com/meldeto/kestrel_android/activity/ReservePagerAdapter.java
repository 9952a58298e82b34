/*
 * Supplies the two reservation pages of CoachMyReserveActivity as CoachReserveFragment instances.
 * Each page is built from its position and the activity's taskId. Because every item reports
 * POSITION_NONE, notifyDataSetChanged discards and rebuilds the pages, and rebuilt pages pick up
 * the current taskId.
 */
package com.meldeto.kestrel_android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.meldeto.kestrel_android.ui.CoachReserveFragment;

class ReservePagerAdapter extends FragmentStatePagerAdapter {
    final CoachMyReserveActivity activity;

    public ReservePagerAdapter(CoachMyReserveActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return this.createFragment(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing fragment keeps its place, so each
        // data-set change recreates every page.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Two fixed pages, positions 0 and 1.
        return 2;
    }

    public CoachReserveFragment createFragment(int pos) {
        // taskId is read and unboxed at creation time; a null taskId would throw here.
        return CoachReserveFragment.newInstance(pos, activity.taskId.intValue());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
