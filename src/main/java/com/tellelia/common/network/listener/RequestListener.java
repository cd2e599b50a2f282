package com.tellelia.common.network.listener;

/**
 * Gets the plain answer of a request made with a tag, or its failure.
 */
public interface RequestListener {
    void onResponse(String response, String tag);

    void onError(Exception e, String tag);
}
