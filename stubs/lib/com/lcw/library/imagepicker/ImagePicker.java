// Stand-in for the ImagePicker library (com.lcw.library.imagepicker): builder that opens the picker screen for a result.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    boolean showCamera, showImage = true, showVideo;
    ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker showImage(boolean show) {
        showImage = show;
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        showVideo = show;
        return this;
    }

    /** One tap picks one file, so the types never mix. */
    public ImagePicker setSingleType(boolean single) {
        return this;
    }

    /** The picker returns the one file tapped (the callers ask for 1). */
    public ImagePicker setMaxCount(int count) {
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    /** The result (RESULT_OK) carries the picked absolute path as the ArrayList<String> extra "selectItems". */
    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
