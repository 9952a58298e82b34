package com.meldeto.kestrel_android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.meldeto.kestrel_android.ui.CoachReserveFragment;

class ReservePagerAdapter extends FragmentStatePagerAdapter {
    final CoachMyReserveActivity activity;

    public ReservePagerAdapter(CoachMyReserveActivity coachmyreserveActivity, FragmentManager fm) {
        super(fm);
        this.activity = coachmyreserveActivity;
    }

    @Override
    public Fragment getItem(int arg0) {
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
