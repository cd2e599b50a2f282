package com.tellelia.utils.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The image selector's loader: shows the pictures of the device in its grid, over Glide. */
public class ImageLoader implements com.yancy.imageselector.ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
