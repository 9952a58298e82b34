/*
 * Pairs an int icon value with a Class<?> target; the constructor routes both through the setters,
 * so an overriding setter in a subclass would run during construction.
 */
package com.meldeto.kestrel_android.model;

import java.io.Serializable;

/**
 * 管理者数据
 */
public class ManagerBeans implements Serializable{
    private int mIcon;//ICON

    private Class<?> clz;

    public ManagerBeans(int icon,Class<?> clz){
        setmIcon(icon);
        setClz(clz);
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public int getmIcon() {
        return mIcon;
    }

    public void setmIcon(int mIcon) {
        this.mIcon = mIcon;
    }
}
