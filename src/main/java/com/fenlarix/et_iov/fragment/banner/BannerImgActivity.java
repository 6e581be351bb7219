/*
 * Builds a ViewPager whose adapter creates a fresh Glide-filled ImageView for each page when the
 * pager asks for it and removes it when the pager destroys it. The URL array is fixed once in
 * init. Tapping any page finishes the activity.
 */
package com.fenlarix.et_iov.fragment.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;

/** Pages through the images of extra "photo" (URLs each followed by a comma), opening at extra "index". */
public class BannerImgActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_banner_img;
    }

    @Override
    protected void init() {
        String photo = getIntent().getStringExtra("photo");
        // A missing extra gives zero pages; split drops trailing empty strings, so "a,b," gives
        // two URLs, while an empty extra gives one empty URL.
        final String[] urls = photo == null ? new String[0] : photo.split(",");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, which is why instantiateItem
                // returns the view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(BannerImgActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(BannerImgActivity.this).load(urls[position]).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager clamps an index beyond the last page to the last page, and with zero pages the
        // call does nothing.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
