package com.tellelia.ui.view;

/**
 * A screen with a loading status view.
 */
public interface LoadingView {
}
