/*
 * Wraps Glide requests into an ImageView. Most overloads end in loadImage with either the shared
 * center-crop options or a circle crop, optionally with a placeholder. A few build their own
 * requests: a fixed size, rounded corners, a listener, a local file, or no options at all. Six of
 * the public option fields name one center-crop instance; optionsBg is a separate one with the
 * same setting. clear empties only Glide's memory cache.
 */
package com.tellelia.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images over Glide. The shared options below are applied by callers that build their own
 * Glide requests; a true "circle" argument crops the image to a circle (avatars).
 */
public class ImageLoader2 {

    /**
     * The next five fields hold this same object, so a change made through any one of these names
     * reaches all of them.
     */
    public static final RequestOptions defaultOptions = new RequestOptions().centerCrop();
    public static final RequestOptions options = defaultOptions;
    public static final RequestOptions glideOptions = defaultOptions;
    public static final RequestOptions requestOptions = defaultOptions;
    public static final RequestOptions loadOption = defaultOptions;
    public static final RequestOptions optionsImg = defaultOptions;
    /**
     * A separate instance, built with the same center-crop setting as defaultOptions.
     */
    public static final RequestOptions optionsBg = new RequestOptions().centerCrop();
    /**
     * Used instead of defaultOptions, not on top of it, whenever circle is true.
     */
    private static final RequestOptions circleOptions = RequestOptions.circleCropTransform();

    /**
     * The context is ignored; every caller receives the same defaultOptions instance.
     */
    public static RequestOptions getOptions(Context context) {
        return defaultOptions;
    }

    public static void loadImage(Context context, String url, ImageView imageView, Drawable placeholder, boolean circle) {
        // The crop options are applied first and the placeholder comes after in a new
        // RequestOptions; Glide merges the later apply into the earlier one, so both take effect.
        Glide.with(context).load(url)
                .apply(circle ? circleOptions : defaultOptions)
                .apply(new RequestOptions().placeholder(placeholder))
                .into(imageView);
    }

    /**
     * Same request as the five-argument form, with no circle crop.
     */
    public static void loadImage(Context context, String url, ImageView imageView, Drawable placeholder) {
        loadImage(context, url, imageView, placeholder, false);
    }

    public static void loadImage(Context context, String url, ImageView imageView, boolean circle) {
        // The crop options are the only ones applied here; no placeholder is set on this path.
        Glide.with(context).load(url).apply(circle ? circleOptions : defaultOptions).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, false);
    }

    /** Loads the image scaled to the given size in pixels. */
    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        // Fresh options are used instead of defaultOptions; override asks Glide to size the image
        // to width by height pixels, and centerCrop fills that box.
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().override(width, height)).into(imageView);
    }

    /**
     * Only another name for the five-argument loadImage.
     */
    public static void loadImageWithOptions(Context context, String url, ImageView imageView, Drawable placeholder, boolean circle) {
        loadImage(context, url, imageView, placeholder, circle);
    }

    /** Loads the image and tells the listener how it went. */
    public static void loadImageWithCallback(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        // The listener sees the outcome of a request that has the default center crop and no
        // placeholder.
        Glide.with(context).load(url).apply(defaultOptions).listener(listener).into(imageView);
    }

    /**
     * This overload, like the other load, display, displayImage, loadPicture, loadSingleImage and
     * loadCoverImage forms, passes its arguments straight to a loadImage overload, with circle
     * false when none is given.
     */
    public static void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, false);
    }

    public static void load(Context context, String url, ImageView imageView, Drawable placeholder) {
        loadImage(context, url, imageView, placeholder, false);
    }

    public static void load(Context context, String url, ImageView imageView, boolean circle) {
        loadImage(context, url, imageView, circle);
    }

    public static void load(Context context, String url, ImageView imageView, Drawable placeholder, boolean circle) {
        loadImage(context, url, imageView, placeholder, circle);
    }

    public static void loadPicture(Context context, String url, ImageView imageView, boolean circle) {
        loadImage(context, url, imageView, circle);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // loadAvatar, loadCircleAvatar and loadCircleImage all pass circle true and differ only in
        // name.
        loadImage(context, url, imageView, true);
    }

    public static void loadCircleAvatar(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, true);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, true);
    }

    public static void loadCoverImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, false);
    }

    public static void loadPlainImage(Context context, String url, ImageView imageView) {
        // No options are applied here, so neither center crop nor circle crop is requested.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadSingleImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, false);
    }

    public static void display(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, false);
    }

    public static void display(Context context, String url, ImageView imageView, boolean circle) {
        loadImage(context, url, imageView, circle);
    }

    /** Loads the image with its corners rounded by radius pixels. */
    public static void display(Context context, String url, ImageView imageView, int radius) {
        // The options hold only the RoundedCorners transform, so they add no center crop before
        // the corners are rounded.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, false);
    }

    public static void displayImage(Context context, String url, ImageView imageView, boolean circle) {
        loadImage(context, url, imageView, circle);
    }

    public static void displayImage(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        loadImageWithCallback(context, url, imageView, listener);
    }

    /** Shows a file of the device (a path, not a url). */
    public static void displayLocalImage(Context context, String path, ImageView imageView, boolean circle) {
        // The path goes to Glide as a File, with the same circle-or-default choice that loadImage
        // makes.
        Glide.with(context).load(new java.io.File(path)).apply(circle ? circleOptions : defaultOptions).into(imageView);
    }

    /** Frees the images Glide holds in memory. */
    public static void clear(Context context) {
        // Glide requires clearMemory to run on the main thread; its disk cache is left as it is.
        Glide.get(context).clearMemory();
    }
}
