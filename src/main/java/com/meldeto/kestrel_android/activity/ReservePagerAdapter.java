package com.meldeto.kestrel_android.activity;

import android.view.ViewGroup;

import com.meldeto.kestrel_android.ui.CoachReserveFragment;

class ReservePagerAdapter extends android.support.v4.a.ao {
    final CoachMyReserveActivity activity;

    public ReservePagerAdapter(CoachMyReserveActivity coachmyreserveActivity, android.support.v4.a.aa fm) {
        super(fm);
        this.activity = coachmyreserveActivity;
    }

    @Override
    public android.support.v4.a.o a(int arg0) {
        return this.createFragment(arg0);
    }

    @Override
    public int a(Object object) {
        return -2;
    }

    @Override
    public int b() {
        return 2;
    }

    public CoachReserveFragment createFragment(int pos) {
        return CoachReserveFragment.newInstance(pos, activity.taskId.intValue());
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }
}
