package com.tellelia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.List;

/**
 * Starts the app's screens: the Bundle (made by {@link BundleBuilder}) becomes the Intent's extras,
 * which the started screen reads with getIntent().getExtras().
 */
public class ActivityUtils {

    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(intent(context, cls, bundle));
    }

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    /** Starts with the shared view scaling up into the new screen. */
    public static void startActivityWithTransition(Activity activity, Class<?> cls, Bundle bundle, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight());
        activity.startActivity(intent(activity, cls, bundle), options.toBundle());
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }

    /** Starts the screen for a result that comes back to the fragment's onActivityResult. */
    public static void startActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity(), cls, null), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(activity, cls, bundle, requestCode);
    }

    /**
     * Shows the image at index of urls (the last one when index is past the end) in the device's
     * image viewer, which also offers to save it.
     */
    public static void previewImages(Context context, List<String> urls, int index) {
        String url = urls.get(Math.min(index, urls.size() - 1));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "image/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void previewImagesAlt(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void previewImagesInPlace(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void previewImagesNoDownload(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void previewImagesWithDownload(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void previewPics(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void previewPicsPlain(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void browseImages(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void downloadImages(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void saveImages(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void openImageBrowser(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void openImageGallery(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void openImagePreview(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void openImageViewer(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void showImageGallery(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void showImagePreview(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void showImageViewer(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void showImages(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void showImagesDownloadable(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void showZoomableImages(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }

    public static void viewImages(Context context, List<String> urls, int index) {
        previewImages(context, urls, index);
    }
}
