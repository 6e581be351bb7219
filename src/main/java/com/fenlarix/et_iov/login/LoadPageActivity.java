/*
 * Shows a first-run introduction: three inflated page layouts appear in a ViewPager, with a row of
 * dots that tracks the current page and can select it. The user leaves the intro through the
 * button on the third page or through the tv and iv views. Each exit stores isfirst as 1 and opens
 * LoginActivity with from "500", which makes GuidePageActivity skip this screen on later launches.
 * The activity registers itself as the page-change listener so that it can recolour the dots.
 */
package com.fenlarix.et_iov.login;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.ViewPagerAdatper;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import java.util.ArrayList;

public class LoadPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds one dot per page, indexed like mViewList, so dot i selects page i.
     */
    private ImageView[] dotViews;
    private ArrayList<View> mViewList;


    @Override
    protected void init() {
        mViewList = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);
        //得到view1布局
        View view1 = inflater.inflate(R.layout.loadpage_view1, null);
        View view2 = inflater.inflate(R.layout.loadpage_view2, null);
        View view3 = inflater.inflate(R.layout.loadpage_view3, null);
        ImageView login = (ImageView) view3.findViewById(R.id.login);
        // The button image is chosen by language: experience_now when isZh is true, otherwise the
        // _en variant.
        if (LWZG.getInstance().isZh()) {
            login.setImageResource(R.mipmap.experience_now);
        }else {
            login.setImageResource(R.mipmap.experience_now_en);
        }
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoadPageActivity.this,LoginActivity.class)
                        .putExtra("from", "500"));
                // Both exits must save this flag, or GuidePageActivity would send the user back to
                // the intro on the next start.
                SharedPreferencesTool.newInstance().saveData("isfirst",1);
                finish();
            }
        });
        //当前view添加到第1个页面
        mViewList.add(view1);
        //当前view添加到第2个页面
        mViewList.add(view2);
        //当前view添加到第3个页面
        mViewList.add(view3);
        //设置adapter
        vp.setAdapter(new ViewPagerAdatper(mViewList));
        //初始化dots
        initDatas();

        // The listener is registered after initDatas because onPageSelected reads dotViews, which
        // initDatas creates.
        vp.addOnPageChangeListener(this);
    }

    private void initDatas() {
        // 获取容器
        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.guide_ll);
        // Size and margins are given in pixels, so every dot is 20 by 20 pixels with 35 pixels on
        // each side, whatever the screen density. One params object is shared by all the dots.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(20, 20);
        mLayoutParams.setMargins(35, 0, 35, 0);
        dotViews = new ImageView[mViewList.size()];
        for (int i = 0; i < mViewList.size(); i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(mLayoutParams);
            // Only the first dot starts highlighted, which matches the ViewPager's initial page 0.
            if (i == 0) {
                view.setImageResource(R.drawable.dot_yellow);
            } else {
                view.setImageResource(R.drawable.gray_radius);
            }
            dotViews[i] = view;
            // finalI copies the loop index, so each dot's click listener jumps to its own page.
            final int finalI = i;
            dotViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vp.setCurrentItem(finalI);
                }
            });
            dotLayout.addView(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotViews.length; i++) {
            if (position == i) {
                //选中
                dotViews[i].setImageResource(R.drawable.dot_yellow);
            } else {
                //未选中
                dotViews[i].setImageResource(R.drawable.dot_grey);
            }
        }
    }


    @OnClick({R.id.tv, R.id.iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv:
            case R.id.iv:
                startActivity(new Intent(LoadPageActivity.this,LoginActivity.class)
                        .putExtra("from", "500"));
                SharedPreferencesTool.newInstance().saveData("isfirst",1);
                finish();
                break;
        }
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_loadpage;
    }


}
