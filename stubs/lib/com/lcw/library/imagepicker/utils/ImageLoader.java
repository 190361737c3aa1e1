// Stand-in for the ImagePicker library (com.lcw.library.imagepicker): how the picker loads pictures into its views (the app supplies one).
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    /** A thumbnail in the picker's grid. */
    void loadImage(ImageView imageView, String imagePath);

    /** The large preview of one picture. */
    void loadPreImage(ImageView imageView, String imagePath);

    /** Called when the picker closes. */
    void clearMemoryCache();
}
