package com.tellelia.base.core;

/**
 * A plain HTTP request of the base library; ResultListener gets the area it loads.
 */
public class HttpHelper {
    public interface ResultListener {
        void onAreaLoaded(String area, String tag);

        void onAddressError(Exception e);
    }
}
