/*
 * Supplies the banner library with page views: createImageView inflates item_banner, and
 * displayImage loads a path with Glide into that view's ImageView with id img.
 */
package com.fenlarix.et_iov.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenlarix.et_iov.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class Imageloders implements ImageLoaderInterface {
    /**
     * path is passed straight to Glide.load. DiskCacheStrategy.ALL keeps both the source and the
     * transformed image in the disk cache.
     */
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        ((RequestBuilder) Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL)).into((ImageView) imageView.findViewById(R.id.img));
    }

    /**
     * The view returned here is the one later passed to displayImage, so item_banner must contain
     * an ImageView with id img.
     */
    @Override
    public View createImageView(Context context) {
        return View.inflate(context, R.layout.item_banner, null);
    }
}
