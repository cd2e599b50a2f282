package com.sylefen.ant.ui.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * Bitmaps made from media files.
 */
public class BitmapUtils2 {

    /**
     * A frame of the video at path as its preview; kind is a MediaStore.Images.Thumbnails kind (1
     * is MINI_KIND). Null when the video cannot be read.
     */
    public static Bitmap createVideoThumbnail(String path, int kind) {
        return ThumbnailUtils.createVideoThumbnail(path, kind);
    }
}
