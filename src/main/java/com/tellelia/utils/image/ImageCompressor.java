/*
 * Compresses a list of image files on an RxJava io thread and hands the new paths to the callback
 * on the main thread. compress collects one result per input path, in input order. compressOne
 * first reads only the image bounds to pick a power-of-two sample size, then decodes, scales down
 * exactly to the size cap, and writes a JPEG temp file into the cache directory.
 */
package com.tellelia.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shrinks pictures before upload: each one is scaled down to at most MAX_SIZE px on its longer
 * side and saved as a JPEG in the app's cache; the callback gets the new paths in the same order,
 * with "0" in place of a picture that cannot be read, decoded or saved.
 */
public class ImageCompressor {

    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    /**
     * The cache directory is read on the calling thread, but paths is iterated on the io thread
     * after compress has returned.
     */
    public void compress(Context context, List<String> paths, Action1<ArrayList<String>> callback) {
        File dir = context.getCacheDir();
        Observable.fromCallable(() -> {
            ArrayList<String> out = new ArrayList<>();
            for (String path : paths) {
                try {
                    out.add(compressOne(dir, path));
                } catch (IOException e) {
                    // Only an IOException turns a picture into "0" and lets the loop go on; any
                    // other exception ends the whole job, reaches printStackTrace, and the
                    // callback is not called.
                    out.add("0");
                }
            }
            return out;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, Throwable::printStackTrace);
    }

    private static String compressOne(File dir, String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Keeps doubling the sample while one more halving still leaves the longer side at or
        // above MAX_SIZE. For example, a 5000 px side: 5000/2 = 2500 moves sample to 2, then
        // 5000/4 = 1250 stops, so the file decodes at about 2500 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for a missing or undecodable file; that case returns "0" here
        // directly and does not go through the IOException path.
        if (bitmap == null) {
            return "0";
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIZE) {
            // For example, 2500x1875 gives scale 0.512 and a 1280x960 result; Math.max keeps each
            // side at least 1 px for very thin pictures.
            float scale = (float) MAX_SIZE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap when the size does not change, so the
            // source is recycled only when a new one was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        // createTempFile puts a unique part between prefix and suffix, so two sources with the
        // same file name get separate outputs; the suffix keeps the source's name, extension
        // included.
        File out = File.createTempFile("img_", "_" + new File(path).getName(), dir);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        // Recycled only after the try-with-resources block has closed the stream.
        bitmap.recycle();
        return out.getPath();
    }
}
