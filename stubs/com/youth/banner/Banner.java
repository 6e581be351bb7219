// Stand-in for Banner 1.4.x: a ViewPager of the loader's image pages with dots, auto play and click / page listeners.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int bannerStyle = 1, delayTime = 2000;
    private boolean autoPlay = true;
    /**
     * Past the last page this goes straight back to page 0. The library's Banner instead pads its
     * pages with copies of the end pages so that it loops seamlessly, and also lets manual swipes
     * wrap around. Here, swipes stop at the first and last page.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dots.setGravity(Gravity.CENTER_HORIZONTAL);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                markDot(position);
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    /** 0 hides the indicator; any other style shows one dot per page. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** 5 puts the dots on the left, 7 on the right, anything else in the centre. */
    public Banner setIndicatorGravity(int gravity) {
        dots.setGravity(gravity == 5 ? Gravity.START : gravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Builds one page per image with the loader, then starts auto play when enabled. */
    public Banner start() {
        removeCallbacks(playTask);
        pages.clear();
        dots.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (page == null) page = new ImageView(getContext());
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(i), page);
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) bannerListener.OnBannerClick(position);
                }
            });
            pages.add(page);
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, lp);
        }
        dots.setVisibility(bannerStyle != 0 && pages.size() > 1 ? VISIBLE : GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        markDot(0);
        // Auto play keeps running while the user touches the banner. The library's Banner stops
        // auto play on touch down and restarts it on release.
        if (autoPlay) postDelayed(playTask, delayTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(playTask);
        if (autoPlay && !pages.isEmpty()) postDelayed(playTask, delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
