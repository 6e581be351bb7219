/*
 * Switches the fragments of a bottom RadioGroup menu inside one container. Each checked change
 * maps one of four button ids to an index, adds that fragment on its first use, shows it and hides
 * all the others. init must run after construction. It registers the listener first and then
 * checks the button at selected, so that check normally runs the first switch; if the button was
 * already checked, no change is reported. Each switch also sets the shared Constants.TYPE_FLUTTER
 * flag and reapplies dark status-bar text through ImmersionBar.
 */
package com.fenlarix.et_iov.manager;

import android.app.Activity;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;

import java.util.List;

/**
 * 底部四个fragment切换管理类 
 */
public class FragmentTranslateManager implements RadioGroup.OnCheckedChangeListener {
    /**
     * Cast to Activity on every switch, so it must be an Activity.
     */
    private Context context;
    private RadioGroup rg_menu;
    private FragmentManager mFragmentMgr;
    /**
     * Indexed by tab, with fragment_0 at 0 through fragment_3 at 3. It needs four entries for
     * every button to work.
     */
    private List<Fragment> mFragments;
    /**
     * Index of the last tab switched to. init uses it as the child position of the button to
     * check, and that child must be a RadioButton.
     */
    private int selected = 0;
    /**
     * Container id that each fragment is added into on its first show.
     */
    private int mFragmentLayoutId;

    public FragmentTranslateManager(Context context, RadioGroup rg_menu, FragmentManager mFragmentMgr, List<Fragment> mFragments, int mFragmentLayoutId) {

        this.context = context;
        this.rg_menu = rg_menu;
        this.mFragmentMgr = mFragmentMgr;
        this.mFragments = mFragments;
        this.mFragmentLayoutId = mFragmentLayoutId;
    }

    public int getSelected() {
        return selected;
    }

    public void init() {
        rg_menu.setOnCheckedChangeListener(this);
        ((RadioButton) rg_menu.getChildAt(selected)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids outside the four cases leave selected and the shown fragment unchanged.
        switch (checkedId) {
            case R.id.fragment_0:
                selected = 0;
                changeFragment(0);

                // reset clears any earlier bar settings before the same dark-font, non-fitting
                // setup is applied again.
                ImmersionBar.with((Activity) context)
                        .reset()
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true)
                        .init();
                break;

            case R.id.fragment_1:

                selected = 1;
                changeFragment(1);

                ImmersionBar.with((Activity) context)
                        .reset()
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true)
                        .init();

                break;

            case R.id.fragment_2:

                selected = 2;
                changeFragment(2);

                ImmersionBar.with((Activity) context)
                        .reset()
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true)
                        .init();

                break;

            case R.id.fragment_3:

                selected = 3;
                changeFragment(3);

                ImmersionBar.with((Activity) context)
                        .reset()
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true)
                        .init();

                break;

            default:
                break;
        }
    }

    private void changeFragment(int position) {
        // Tab 1 sets the global flag to 1. Every other tab sets it back to 0.
        if (position == 1) {
            Constants.TYPE_FLUTTER = 1;
        } else {
            Constants.TYPE_FLUTTER = 0;
        }

        Fragment fragment = mFragments.get(position);
        // Adding only when not yet added keeps a fragment from being attached twice when its tab
        // is picked again.
        if (!fragment.isAdded()) {
            mFragmentMgr.beginTransaction().add(mFragmentLayoutId, fragment).commit();
        }

        // Each fragment gets its own show or hide transaction. For example, picking position 2 of
        // four shows index 2 and hides 0, 1 and 3.
        for (int j = 0; j < mFragments.size(); j++) {
            if (j == position) {
                mFragmentMgr.beginTransaction().show(mFragments.get(j)).commit();
            } else {
                mFragmentMgr.beginTransaction().hide(mFragments.get(j)).commit();
            }
        }
    }
}
