package com.tellelia.ui.callback;

/**
 * A page of the guide.
 */
public interface ViewCallback {
}
