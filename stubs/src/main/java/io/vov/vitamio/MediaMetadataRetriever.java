// Stand-in for Vitamio's MediaMetadataRetriever: hands on to android.media.MediaMetadataRetriever, mapping Vitamio's key names to android's keys.
package io.vov.vitamio;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaMetadataRetriever {
    private static final Map<String, Integer> KEYS = new HashMap<>();

    static {
        KEYS.put("duration", android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
        KEYS.put("artist", android.media.MediaMetadataRetriever.METADATA_KEY_ARTIST);
        KEYS.put("title", android.media.MediaMetadataRetriever.METADATA_KEY_TITLE);
    }

    private final android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();

    public MediaMetadataRetriever(Context context) {
    }

    public void setDataSource(String path) throws IOException, IllegalArgumentException, IllegalStateException {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            retriever.setDataSource(path, new HashMap<String, String>());
        } else {
            retriever.setDataSource(path);
        }
    }

    /** The value for a Vitamio key name ("duration", "artist", "title"); null for any other. */
    public String extractMetadata(String key) {
        Integer androidKey = KEYS.get(key);
        return androidKey == null ? null : retriever.extractMetadata(androidKey);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            android.util.Log.w("MediaMetadataRetriever", "release", e);
        }
    }
}
