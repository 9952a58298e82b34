/*
 * Wraps another adapter so each row slides up from 400 pixels below and tilts back from 15 degrees
 * around the X axis as it appears, over 400 ms, with successive rows delayed 30 ms apart.
 */
package com.meldeto.kestrel_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class CardAnimationAdapter extends AnimationAdapter {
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
    public Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", translationDistance, 0),
                ObjectAnimator.ofFloat(view, "rotationX", rotationDegrees, 0)
        };
    }
}
