package com.tellelia.base.common;

/**
 * A plain HTTP request of the base library; RequestCallback gets its answer.
 */
public class HttpRequest {
    public interface RequestCallback {
        void onRequestSuccess(String response, String tag);

        void onRequestError(Exception e);
    }
}
