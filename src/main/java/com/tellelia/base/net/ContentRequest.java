package com.tellelia.base.net;

/**
 * A plain HTTP request of the base library; ContentListener gets its answer.
 */
public class ContentRequest {
    public interface ContentListener {
        void onData(String msg, String tag);

        void onFail(Exception e);
    }
}
