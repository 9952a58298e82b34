package com.meldeto.kestrel_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class CardAnimationAdapter extends com.c.a.b.a {
    private final float translationDistance = 400;
    private final float rotationDegrees = 15f;
    private final long duration = 400L;


    public CardAnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }
    @Override
    protected long a() {
        return 30L;
    }
    @Override
    protected long b() {
        return duration;
    }
    @Override
    public com.d.a.a[] a(ViewGroup parent, View view) {
        return new com.d.a.a[]{
                com.d.a.r.a(view, "translationY", translationDistance, 0),
                com.d.a.r.a(view, "rotationX", rotationDegrees, 0)
        };
    }
}
