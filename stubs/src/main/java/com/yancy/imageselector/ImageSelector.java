// Stand-in for ImageSelector's com.yancy.imageselector.ImageSelector: opens the system image picker for the config's request code.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMutiSelect() && config.getMaxSize() > 1);
        activity.startActivityForResult(intent, config.getRequestCode());
    }
}
