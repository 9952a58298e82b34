package com.meldeto.kestrel_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class CardAnimationAdapter extends com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter {
    private final float translationDistance = 400;
    private final float rotationDegrees = 15f;
    private final long duration = 400L;


    public CardAnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }
    @Override
    protected long getAnimationDelayMillis() {
        return 30L;
    }
    @Override
    protected long getAnimationDurationMillis() {
        return duration;
    }
    @Override
    public com.nineoldandroids.animation.Animator[] getAnimators(ViewGroup parent, View view) {
        return new com.nineoldandroids.animation.Animator[]{
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", translationDistance, 0),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "rotationX", rotationDegrees, 0)
        };
    }
}
