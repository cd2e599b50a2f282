/*
 * Lazily creates one shared SharedState on the first getInstance call, alongside a static text
 * cache field.
 */
package com.welralia;

public class SharedState {

    public static SharedState instance;

    public static SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }

    public static String cachedText = "";
}
