/*
 * Supplies the image picker's loader. Grid thumbnails are centre-cropped to fill their cell, and
 * previews keep their own proportions. Clearing the cache empties Glide's memory cache.
 */
package com.meltatra.mall.merchant.Utlis;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.meltatra.mall.merchant.Base.AppContextHolder;

/**
 * Loads the image picker's thumbnails and previews with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the app-wide context from AppContextHolder, since this call has no view to take a
        // context from.
        Glide.get(AppContextHolder.getContext()).clearMemory();
    }
}
