/*
 * Banner image loader that stretches each image to fill its ImageView and loads the given path
 * through Glide, showing the car0 mipmap when loading fails.
 */
package com.fenlarix.et_iov.store.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlarix.et_iov.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ((RequestBuilder) Glide.with(context).load(path).error(R.mipmap.car0)).into(imageView);
    }
}
