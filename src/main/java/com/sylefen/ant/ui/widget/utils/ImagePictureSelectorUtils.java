package com.sylefen.ant.ui.widget.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sylefen.ant.R;

/**
 * 资料选取工具
 */

public class ImagePictureSelectorUtils {

    /**
     * The context must be an Activity, or the cast throws. Picks one image, with no camera and no
     * crop. The result arrives in onActivityResult with request code 3.
     */
    public static void radioSelect(Context context){
        PictureSelector.create((Activity) context)
        .openGallery(PictureMimeType.ofImage())
        .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .selectionMode(1)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪
                .hideBottomControls(true)
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .scaleEnabled(true)// 裁剪是否可旋转图片
                .recordVideoSecond(15)//视频秒数录制
                .forResult(3);//结果回调onActivityResult code
    }

    /**
     * Up to 9 images or videos, returned under request code 188. Only videos between 3 and 15
     * seconds are listed.
     */
    public static void multiSelect(Context context) {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_white_style)
                .maxSelectNum(9)
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(false)// 开启图片选择器动画开关 true or false
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .videoMaxSecond(15)// 查询多少秒内的视频
                .videoMinSecond(3)// 查询多少秒内的视频
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Picks one video of at least 3 seconds. It shares request code 188 with multiSelect, so
     * onActivityResult cannot tell the two apart by code alone.
     */
    public static void choseVideo(Context context) {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .selectionMode(1)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪
                .hideBottomControls(true)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .scaleEnabled(true)// 裁剪是否可旋转图片
                .videoMinSecond(3)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Picks one audio file with playback preview; the result comes back under request code 2.
     */
    public static void choseSound(Context context) {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofAudio())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .videoMaxSecond(60)// 显示多少秒以内的视频
                .videoMinSecond(3)// 显示多少秒以内的视频
                .forResult(2);
    }
}
