/*
 * A full-width Toast that can play a sound when shown. Each instance creates its own MediaPlayer
 * for the newdatatoast raw resource, and a ToastCompletionListener releases that player when
 * playback completes. createToast inflates the custom layout, sets its minimum width to the screen
 * width, sets the message text and places the toast at the bottom.
 */
package com.meldeto.kestrel_android.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meldeto.kestrel_android.R;

/**
 * 可播放提示音的Toast
 */

public class NewDataToast extends Toast {

    private MediaPlayer player;
    private boolean showSound;

    public NewDataToast(Context context, boolean showSound) {
        super(context);
        this.showSound = showSound;
        // 提示音使用res/raw/newdatatoast资源
        player = MediaPlayer.create(context, R.raw.newdatatoast);
        player.setOnCompletionListener(new ToastCompletionListener(this));// 播放完成后释放播放器
    }

    /**
     * 宽度铺满，显示在底部
     */
    public static NewDataToast createToast(Context context, CharSequence text, boolean showSound) {

        NewDataToast toast = new NewDataToast(context, showSound);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取屏幕的显示信息，如宽度、密度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //获取当前布局的视图，就是把new_data_toast.xml这个布局文件的东西变成视图，然后再设置里面的东西。
        View v = inflater.inflate(R.layout.new_data_toast, null);
        v.setMinimumWidth(dm.widthPixels);

        TextView tv = (TextView) v.findViewById(R.id.new_data_toast_message);
        tv.setText(text);

        toast.setView(v);//设置显示视图
        toast.setDuration(300);//控制显示的时间长短
        // The y offset is 55 multiplied by the display density, so the gap above the bottom edge
        // scales with screen density.
        toast.setGravity(Gravity.BOTTOM, 0, (int) (55 * dm.density));//控制toast在页面的位置，后面两个表示x轴、y轴的偏移。
        return toast;
    }



    @Override
    public void show() {
        super.show();

        // The toast is always shown; the sound starts only if showSound was set at construction.
        if (showSound) {
            player.start();
        }
    }


}
