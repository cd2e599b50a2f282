package com.tellelia.mvp.view;

/**
 * A view of the base library; Listener is the screen it reports to.
 */
public interface BaseView {
    interface Listener {
    }
}
