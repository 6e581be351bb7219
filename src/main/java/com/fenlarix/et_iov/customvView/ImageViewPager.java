/*
 * Full-screen image pager on a black background. setDatas builds one PhotoView per URL and
 * installs an adapter, which loads each URL with Glide when its page is instantiated. The URL list
 * and the view list are matched by position between the pager and its inner adapter, and setDatas
 * gives them equal lengths. setNow switches to a page by index.
 */
package com.fenlarix.et_iov.customvView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ImageViewPager extends ViewPager {

    private List<String> mUrlList;
    private List<PhotoView> mViews;

    public ImageViewPager(Context context) {
        super(context);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setNow(int now) {
        this.setCurrentItem(now);
    }

    public void setDatas(List<String> urlList) {
        // A null or empty list is ignored, which leaves any earlier list and adapter in place.
        if (urlList != null && urlList.size() != 0) {
            mUrlList = urlList;
            // The views are created up front, one per URL (limited to the list size), and kept for
            // reuse.
            mViews = Stream.generate(() -> {
                PhotoView photoView = new PhotoView(getContext());
                photoView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
                return photoView;
            }).limit(mUrlList.size()).collect(Collectors.toList());
            this.setAdapter( new ImagePageAdapter());
        }

    }
    class ImagePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrlList == null ? 0 : mUrlList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each time a position is instantiated, the same view object comes back. A page
            // scrolled away and back is re-added, and its image is requested again.
            PhotoView photoView = mViews.get(position);
            Glide.with(getContext()).load(mUrlList.get(position)).into(photoView);
            container.addView(photoView);
            return mViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
            // This only detaches the view; it stays in mViews so the position can use it again.
            container.removeView(mViews.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }
    }
}
