/*
 * Static helpers that launch image picking, camera capture and system cropping from an activity.
 * Results come back to that activity's onActivityResult under the request codes set here: 222 for
 * avatar picking, 111 for single selection, 100 for the camera and 1003 for cropping. Two static
 * fields pass state to the result handler: tempFile holds the camera's output file and
 * cropImagePath holds the crop destination. Each new call overwrites them, so only the latest
 * request can be read back.
 */
package com.sylefen.ant.ui.widget.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ImageFileUtil;
import com.tellelia.utils.loader.ImageLoader;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorNewUtils {

    /**
     * A folder relative to the external storage root. It is given to the image selector and also
     * used as the crop output folder when external storage is present.
     */
    public static String filePath = "/ImageSelector/Pictures";
    /**
     * Request code for taking a picture with the camera
     */
    public static final int REQUEST_CAMERA = 100;
    /**
     * Assigned on each camera launch; when REQUEST_CAMERA returns, the photo is read from this
     * file.
     */
    public static File tempFile;

    /**
     * Both branches pick a single image, show the camera and use request code 222. Only the crop
     * branch adds crop() with no arguments, unlike the sized crop in singleSelect.
     */
    public static void singleSelectAvator(Activity mActivity,boolean isCrop) {
        ImageConfig.Builder imageLoader = null;

        if (isCrop) {
            Log.e("adsja", "isCrop:" + isCrop);
            imageLoader = new ImageConfig.Builder(new ImageLoader())
                    .steepToolBarColor(mActivity.getResources().getColor(R.color.colorPrimaryDark))
                    .titleBgColor(mActivity.getResources().getColor(R.color.colorPrimary))
                    .titleSubmitTextColor(mActivity.getResources().getColor(R.color.black))
                    .titleTextColor(mActivity.getResources().getColor(R.color.black))
                     .crop()
                    .singleSelect()
                    .showCamera()
                    .filePath(filePath)
                   .requestCode(222);
        } else {
            imageLoader = new ImageConfig.Builder(new ImageLoader())
                    .steepToolBarColor(mActivity.getResources().getColor(R.color.colorPrimaryDark))
                    .titleBgColor(mActivity.getResources().getColor(R.color.colorPrimary))
                    .titleSubmitTextColor(mActivity.getResources().getColor(R.color.black))
                    .titleTextColor(mActivity.getResources().getColor(R.color.black))
                    .singleSelect()
                    .requestCode(222)
                    .showCamera()
            .filePath(filePath);
        }
        ImageSelector.open(mActivity, imageLoader.build());
    }

    /**
     * mActivity must implement ParentView or the cast throws ClassCastException. The capture code
     * is handed to checkPer along with the CAMERA permission.
     */
    public static void showCameraAction(Activity mActivity,boolean isCrop) {
        ((ParentView) mActivity).checkPer(mActivity, ()->{
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 是否有相机
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                tempFile = ImageFileUtil.getImageFile(mActivity);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(mActivity, "com.sylefen.ant.provider", tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mActivity.startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Toast.makeText(mActivity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        },Manifest.permission.CAMERA);
    }

    /**
     * Assigned by crop before it launches, so the handler for code 1003 can find the cropped file.
     */
    public static String cropImagePath;

    /**
     * Uses request code 111 and does not show the camera. The crop branch passes crop(1, 1, 300,
     * 300), while the other branch sets no crop.
     */
    public static  void singleSelect(Activity mActivity,boolean isCrop) {
        ImageConfig.Builder imageLoader = null;

        if (isCrop) {
            imageLoader = new ImageConfig.Builder(new ImageLoader())
                    .steepToolBarColor(mActivity.getResources().getColor(R.color.colorPrimaryDark))
                    .titleBgColor(mActivity.getResources().getColor(R.color.colorPrimary))
                    .titleSubmitTextColor(mActivity.getResources().getColor(R.color.black))
                    .titleTextColor(mActivity.getResources().getColor(R.color.black))
                    .crop(1, 1, 300 , 300)
                    .singleSelect()
                    .filePath(filePath).requestCode(111);
        } else {
            imageLoader = new ImageConfig.Builder(new ImageLoader())
                    .steepToolBarColor(mActivity.getResources().getColor(R.color.colorPrimaryDark))
                    .titleBgColor(mActivity.getResources().getColor(R.color.colorPrimary))
                    .titleSubmitTextColor(mActivity.getResources().getColor(R.color.black))
                    .titleTextColor(mActivity.getResources().getColor(R.color.black))
                    .singleSelect().requestCode(111).filePath(filePath);
        }
        ImageSelector.open(mActivity, imageLoader.build());
    }

    /**
     * Allows up to counts images and starts with an empty path list. No request code is set, so
     * the builder's default is used.
     */
    public static void multiSelect(Activity mActivity,int counts) {
        ImageConfig.Builder imageLoader = null;
        imageLoader = new ImageConfig.Builder(new ImageLoader())
                .steepToolBarColor(mActivity.getResources().getColor(R.color.colorPrimaryDark))
                .titleBgColor(mActivity.getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(mActivity.getResources().getColor(R.color.black))
                .titleTextColor(mActivity.getResources().getColor(R.color.black))
                .mutiSelect().mutiSelectMaxSize(counts) // 最大选择图片数量
                .pathList(new ArrayList<String>())
                .filePath(filePath);
        ImageSelector.open(mActivity, imageLoader.build());
    }

    /**
     * Launches the system crop action on the image at path with aspect ratio x:y and an output of
     * outputX by outputY. For example, 1, 1, 300, 300 asks for a 300×300 square. Because
     * return-data is false, the result is written to a file and not returned in the Intent, and it
     * comes back under code 1003.
     */
    public static void crop(Activity mActivity, String path, int x, int y, int outputX, int outputY, boolean isCircle) {
        ImageFileUtil.getImageFile(mActivity);
        File file1 = null;
        // The output goes to filePath under external storage when an SD card is present, and
        // otherwise to the app's cache directory.
        if (Utils.existSDCard()) {
            file1 = new File(Environment.getExternalStorageDirectory() + filePath, Utils.getImageName());
        } else {
            file1 = new File(mActivity.getCacheDir(), Utils.getImageName());
        }
        Intent intent1 = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        Uri destinationUri = null;
        // From API 24 the source image is shared as a FileProvider content URI with read and write
        // grants, for the same reason as in showCameraAction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, "com.sylefen.ant.provider", new File(path));
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        cropImagePath = file1.getAbsolutePath();
        destinationUri = Uri.fromFile(file1);
        intent1.setDataAndType(uri, "image/*");
        intent1.putExtra("crop", "true");
        intent1.putExtra("aspectX", x);
        intent1.putExtra("aspectY", y);
        intent1.putExtra("outputX", outputX);
        intent1.putExtra("outputY", outputY);
        intent1.putExtra("return-data", false);
        intent1.putExtra("circleCrop", isCircle);
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
        mActivity.startActivityForResult(intent1, 1003);
    }
}
