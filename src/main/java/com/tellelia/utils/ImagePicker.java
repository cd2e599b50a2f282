/*
 * Launches the ImageSelector gallery in multi-select or single-select mode, and launches the
 * system camera to take a photo into a new file from ImageFileUtil. The static fields are shared
 * across calls: captureFile holds the file for the most recent camera launch, so the code handling
 * the activity result can read it.
 */
package com.tellelia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.loader.ImageLoader;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;

public class ImagePicker {

    /**
     * Root folder handed to ImageSelector through filePath in both selector methods.
     */
    public static String picturesPath = "/ImageSelector/Pictures";

    /**
     * Replaced on each camera launch that finds a camera app, and kept after the capture finishes.
     */
    public static  File captureFile;

    public static String currentImagePath;

    public static void openImageSelector(Activity activity, int max) {
        // Passed empty, so the gallery opens with nothing preselected.
        ArrayList<String> pathList = new ArrayList<>();

        // 自定义图片加载器
        ImageLoader loader = new ImageLoader();
        ImageSelector.open(activity, new ImageConfig.Builder(loader)
                // 状态栏颜色
                .steepToolBarColor(activity.getResources().getColor(R.color.colorPrimaryDark))
                // 标题栏颜色
                .titleBgColor(activity.getResources().getColor(R.color.colorPrimary))
                // 标题栏文字颜色
                .titleSubmitTextColor(activity.getResources().getColor( R.color.black))
                .titleTextColor(activity.getResources().getColor( R.color.black))
                // 开启多选
                .mutiSelect()
                // 最多可选图片数
                .mutiSelectMaxSize(max)
                .pathList(pathList)
                // 设置根目录
                .filePath(picturesPath)
                .build());
    }

    public static void openImageSelectorMode(Activity activity, boolean single) {

        // Only the single branch sets a selection mode. Both branches then enable the camera entry
        // and share the same root folder.
        ImageSelector.open(activity, (single
                ? new ImageConfig.Builder(
                // 自定义图片加载器
                new ImageLoader())
                // 修改状态栏颜色
                .steepToolBarColor(activity.getResources().getColor(R.color.colorPrimaryDark))
                // 设置标题栏颜色
                .titleBgColor(activity.getResources().getColor(R.color.colorPrimary))
                // 设置标题栏文字颜色
                .titleSubmitTextColor(activity.getResources().getColor( R.color.black))
                .titleTextColor(activity.getResources().getColor( R.color.black))
                // 单选
                .singleSelect()
                : new ImageConfig.Builder(
                new ImageLoader())
                .steepToolBarColor(activity.getResources().getColor(R.color.colorPrimaryDark))
                .titleBgColor(activity.getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(activity.getResources().getColor( R.color.black))
                .titleTextColor(activity.getResources().getColor( R.color.black)))
                // 开启拍照功能
                .showCamera()
                // 设置根目录
                .filePath(picturesPath)
                .build());

    }

    /**
     * 调用相机拍照
     *
     * @param activity  activity
     */
    public static void openCamera(Activity activity, boolean isCapture) {
        ((ParentView) activity).checkPer(activity, () -> {
            // This block runs as the callback passed to the activity's checkPer together with the
            // CAMERA permission. The activity must implement ParentView or the cast throws
            // ClassCastException.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app can handle the capture intent, a toast is shown and captureFile is left
            // unchanged.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // 创建图片文件
                captureFile = ImageFileUtil.getImageFile(activity);
                // Android 7.0 以上URI方式替换file://xxx
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoUri = FileProvider.getUriForFile(activity, "com.sylefen.ant.provider", captureFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The camera app writes the photo to captureFile, and the result comes back to
                // this activity under request code 100.
                activity.startActivityForResult(intent, 100);
            } else {
                Toast.makeText(activity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }, Manifest.permission.CAMERA);
    }
}
