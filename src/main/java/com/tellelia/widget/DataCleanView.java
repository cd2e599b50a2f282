/*
 * A TextView that shows CacheUtil's cache size for its context when it is built. It shows the size
 * again after each tap clears the cache through CacheUtil.
 */
package com.tellelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tellelia.utils.CacheUtil;

/**
 * Shows the size of the app's cache; a tap empties the cache and shows the new size.
 */
public class DataCleanView extends TextView {

    public DataCleanView(Context context) {
        this(context, null);
    }

    public DataCleanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataCleanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            CacheUtil.clearCache(getContext());
            showCacheSize();
        });
        showCacheSize();
    }

    private void showCacheSize() {
        // If reading the size throws, the view shows empty text instead of failing.
        try {
            setText(CacheUtil.getCacheSize(getContext()));
        } catch (Exception e) {
            setText("");
        }
    }
}
