/*
 * Builds the home screen as a ViewPager of two-column grids, each cell pairing an image resource
 * with an activity class taken from a shared static list. onCreate sets the layout, starts an
 * update check, slices the list into groups of eight and wraps each group in a GridView page.
 * Back-key presses show a toast and leave the result to a BackPressHandler created in onCreate.
 */
package com.meldeto.kestrel_android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.ManagerGridAdapter;
import com.meldeto.kestrel_android.adapter.ViewPagerAdapter;
import com.meldeto.kestrel_android.util.BackPressHandler;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.model.ManagerBeans;
import com.meldeto.kestrel_android.update.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    private ViewPager managerPager;
    /**
     * Static, so one list is shared by every instance and filled once when the class loads; its
     * order sets the order of the grid cells.
     */
    static List<ManagerBeans> managerItems = new ArrayList<ManagerBeans>();
    static {
        managerItems.add(new ManagerBeans(R.drawable.img01, AnchoredTraineeActivity.class));
        managerItems.add(new ManagerBeans(R.drawable.img02, AnchoredSchoolActivity.class));
        managerItems.add(new ManagerBeans(R.drawable.img03, AnchoredCarActivity.class));
        managerItems.add(new ManagerBeans(R.drawable.img04, SearchWholeTraineeActivity.class));
        managerItems.add(new ManagerBeans(R.drawable.img09, CoachMyPlanActivity.class));
        managerItems.add(new ManagerBeans(R.drawable.img06, SendNewAppointmentActivity.class));
        managerItems.add(new ManagerBeans(R.drawable.img07, CoachMyMessageActivity.class));
        managerItems.add(new ManagerBeans(R.drawable.img08, CoachPersonalDetailActivity.class));
    };
    private BackPressHandler backPressHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new UpdateDialog(this).checkForUpdate();
        managerPager = (ViewPager) findViewById(R.id.manager_pager);
        List<View> viewPages = new ArrayList<View>();
        // Created in onCreate because onKeyDown relies on it for every back press.
        backPressHandler = new BackPressHandler(this);
        // Integer division gives one page per full group of eight; with the eight entries above, 8
        // / 8 = 1 page covering indices 0 to 7.
        for (int i = 0; i < managerItems.size() / 8; i++) {
            // The subList end is clamped to the list size so it never runs past the end; for i = 0
            // it is subList(0, 8).
            GridView gridView = new GridView(this);

            /* 一页最多展示8个 */
            gridView.setAdapter(new ManagerGridAdapter(managerItems.subList(i * 8, (i * 8 + 8) > managerItems.size() ? managerItems.size() : (i * 8 + 8)), this));
            gridView.setNumColumns(2);
            gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.dimen_20_dip));
            gridView.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.dimen_6_dip));
            viewPages.add(gridView);
        }
        managerPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dimen_10_dip));
        managerPager.setAdapter(new ViewPagerAdapter(viewPages));
        managerPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here; other keys and actions go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            NewDataToast.createToast(this, "再按一次返回键退出应用", true).show();
            // The toast is shown on every back press, and whether the event is consumed is decided
            // by the handler's return value.
            return backPressHandler.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
