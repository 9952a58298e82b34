package com.meldeto.kestrel_android.activity;

import android.view.ViewGroup;

import com.meldeto.kestrel_android.ui.CoachReserveFragment;

class ReservePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    final CoachMyReserveActivity activity;

    public ReservePagerAdapter(CoachMyReserveActivity coachmyreserveActivity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = coachmyreserveActivity;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int arg0) {
        return this.createFragment(arg0);
    }

    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public CoachReserveFragment createFragment(int pos) {
        return CoachReserveFragment.newInstance(pos, activity.taskId.intValue());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
