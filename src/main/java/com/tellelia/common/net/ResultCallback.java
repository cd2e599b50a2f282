package com.tellelia.common.net;

/**
 * Gets the whole answer, whatever its status.
 */
public interface ResultCallback {
    boolean onResAccept(HttpResponse response);
}
