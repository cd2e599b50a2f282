// Stand-in for Vitamio's Vitamio: playback is handed to android.media, which needs no native libraries to unpack.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
    public static boolean isInitialized(Context context) {
        return true;
    }
}
