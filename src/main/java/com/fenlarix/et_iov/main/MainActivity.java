/*
 * Hosts the app's four main tabs in a ViewPager2 driven by a bottom RadioGroup: a home fragment,
 * two Flutter fragments and a profile fragment. Swiping is disabled, so the checked radio button
 * alone picks the page. Back presses, new intents, leave hints, memory trims and activity results
 * go to the Flutter fragment on the current page, as FlutterFragment expects its host activity to
 * do. Any configuration change that reaches the activity relaunches the app from its launch
 * intent.
 */
package com.fenlarix.et_iov.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.flutter.FlutterUtil;
import com.fenlarix.et_iov.fragment.HomeFragment;
import com.fenlarix.et_iov.fragment.MyFragment;
import com.fenlarix.et_iov.fragment.ServiceFragment;
import com.fenlarix.et_iov.manager.FragmentTranslateManager;
import com.fenlarix.et_iov.newHotModels.fragment.NewHotModelsFragment;
import com.fenlarix.et_iov.util.ToastUtil;

import io.flutter.embedding.android.FlutterFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fragment_0)
    RadioButton fragment0;
    @BindView(R.id.fragment_1)
    RadioButton fragment1;
    @BindView(R.id.fragment_2)
    RadioButton fragment2;
    @BindView(R.id.fragment_3)
    RadioButton fragment3;
    @BindView(R.id.rg_main_menu)
    RadioGroup rgMainMenu;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    FragmentTranslateManager fragmentTranslateManager;


    private HomeFragment homeFragment;
    private FlutterFragment mallFlutterFragment;
    private ServiceFragment serviceFragment;
    private FlutterFragment serviceFlutterFragment;
    private NewHotModelsFragment newHotModelsFragment;

    private MyFragment myFragment;


    @Override
    protected void init() {
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();

        // The toast is shown only when flag equals this exact text; any other value is ignored.
        String flag = getIntent().getStringExtra("flag");
        if (!TextUtils.isEmpty(flag)) {
            if (flag.equals("服务器异常，回到初始界面")) {
                ToastUtil.show(flag);
            }
        }

        initFragment();
        LogUtils.e("init");
    }



    @Override
    public void onBackPressed() {

        // On pages 1 and 2, back goes only to the Flutter fragment and the activity's own handling
        // is skipped. On the other pages, the fragment back stack is popped first, and the
        // activity finishes only when that stack is empty.
        if (viewPager.getCurrentItem() == 1 && mallFlutterFragment != null) {
            mallFlutterFragment.onBackPressed();

        } else if (viewPager.getCurrentItem() == 2 && serviceFlutterFragment != null) {
            serviceFlutterFragment.onBackPressed();

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }



    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("onNewIntent");
        // Pages 1 and 2 are the positions of the mall and service fragments in initFragment's
        // list. Reordering that list means updating every page check like this one.
        if (viewPager.getCurrentItem() == 1 && mallFlutterFragment != null) {
            mallFlutterFragment.onNewIntent(intent);

        } else if (viewPager.getCurrentItem() == 2 && serviceFlutterFragment != null) {
            serviceFlutterFragment.onNewIntent(intent);
        }

    }

    @Override
    public void onUserLeaveHint() {

        if (viewPager.getCurrentItem() == 1 && mallFlutterFragment != null) {
            mallFlutterFragment.onUserLeaveHint();

        } else if (viewPager.getCurrentItem() == 2 && serviceFlutterFragment != null) {
            serviceFlutterFragment.onUserLeaveHint();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the visible Flutter fragment receives the trim level; the Flutter fragment on the
        // other tab gets nothing.
        if (viewPager.getCurrentItem() == 1 && mallFlutterFragment != null) {
            mallFlutterFragment.onTrimMemory(level);

        } else if (viewPager.getCurrentItem() == 2 && serviceFlutterFragment != null) {
            serviceFlutterFragment.onTrimMemory(level);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (viewPager.getCurrentItem() == 1 && mallFlutterFragment != null) {
            mallFlutterFragment.onActivityResult(requestCode, resultCode, data);

        } else if (viewPager.getCurrentItem() == 2 && serviceFlutterFragment != null) {
            serviceFlutterFragment.onActivityResult(requestCode, resultCode, data);
        }


    }

   void initFragment() {

       homeFragment = new HomeFragment();

       // Both Flutter fragments are created up front, so the page checks elsewhere find them
       // non-null after init().
       mallFlutterFragment = FlutterUtil.getFlutterFragment(this, FlutterUtil.MALL);

       serviceFlutterFragment = FlutterUtil.getFlutterFragment(this, FlutterUtil.SERVICE);

       myFragment = new MyFragment();
       final List<Fragment> fragmentList = new ArrayList<>();
       fragmentList.add(homeFragment);
       fragmentList.add(mallFlutterFragment);
       fragmentList.add(serviceFlutterFragment);
       fragmentList.add(myFragment);
       // 注意顺序和单选按钮id
       viewPager.setOffscreenPageLimit(-1);
       viewPager.setUserInputEnabled(false);// 设置禁止左右滑动 true允许左右滑动 false禁止左右滑动
       // createFragment returns the instances built above rather than new ones. On first creation,
       // the pager therefore shows the same objects the forwarding methods reference.
       viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
           @Override
           public Fragment createFragment(int position) {
               return fragmentList.get(position);
           }

           @Override
           public int getItemCount() {
               return fragmentList.size();
           }
       });

       // 默认进入是加载第一个界面，并且底部按钮设置选中状态
       viewPager.setCurrentItem(0);
       ((RadioButton) rgMainMenu.getChildAt(0)).setChecked(true);
       // The first button is checked before this listener is attached, so no callback fires at
       // startup and page 0 is selected explicitly above. Passing false switches pages without a
       // scroll animation.
       rgMainMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(RadioGroup group, int checkedId) {
               // An id other than the four buttons leaves the current page unchanged.
               switch (checkedId) {
                   case R.id.fragment_0:
                       viewPager.setCurrentItem(0, false);
                       break;
                   case R.id.fragment_1:
                       viewPager.setCurrentItem(1, false);
                       break;
                   case R.id.fragment_2:
                       viewPager.setCurrentItem(2, false);
                       break;
                   case R.id.fragment_3:
                       viewPager.setCurrentItem(3, false);
                       break;
               }

           }
       });
   }
	



    /**
     * GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
     */
    public void hideShowBottomBar(boolean hide) {
        if (hide) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e("语言发生变化重启应用");
        // Relaunches the app's entry activity with FLAG_ACTIVITY_CLEAR_TOP, which clears
        // activities above it if it is already in the task. This instance is then finished, so the
        // tabs are rebuilt for the new configuration. Android delivers this callback only for
        // changes the activity declares it handles itself.
        Intent intent = this.getPackageManager()
                .getLaunchIntentForPackage(this.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }
}
