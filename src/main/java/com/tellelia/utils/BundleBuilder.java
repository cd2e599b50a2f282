/*
 * Wraps one Android Bundle so values can be added through chained put calls, each of which returns
 * the same builder, and the result is then read back with getBundle.
 */
package com.tellelia.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class BundleBuilder {
    private Bundle bundle=new Bundle();

    public BundleBuilder() {
    }

    /**
     * Returns the field itself, so put calls made later on this builder still change a Bundle that
     * was already handed out.
     */
    public Bundle getBundle() {
        return bundle;
    }


    /**
     * Each put method forwards to the matching Bundle method, and putting an existing key again
     * overwrites the earlier value.
     */
    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key,value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key,value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key,value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key,value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key,value);
        return this;
    }

    public BundleBuilder putStringArray(String key, String[] value) {
        bundle.putStringArray(key,value);
        return this;
    }
}
