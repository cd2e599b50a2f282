package com.tellelia.mvp.view;

/**
 * A view of the base library; Listener is the screen it reports to.
 */
public interface BaseView {
    interface Listener {
        /** The answer text of the request tagged type. */
        void onSuccess(String data, String type);

        /** The failure of the request tagged type. */
        void onFailure(Exception e, String type);
    }
}
