// Stand-in for ImageSelector's com.yancy.imageselector.ImageLoader: the image-loading hook the app implements.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
