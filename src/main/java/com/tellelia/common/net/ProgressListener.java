package com.tellelia.common.net;

/**
 * Hears the progress of a download: the bytes read so far, the whole length (-1 when unknown) and
 * whether the end was reached.
 */
public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
