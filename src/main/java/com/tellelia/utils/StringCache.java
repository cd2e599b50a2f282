/*
 * Holds a static string. getValue returns it and ignores the context argument, and nothing in this
 * class changes the value.
 */
package com.tellelia.utils;

import android.content.Context;

public class StringCache{
    private static final String TAG = "y";
    private static String value="";

    public static String getValue(Context context) {
        return value;
    }

}
