package com.tellelia.ui.view;

/**
 * A view that can close its screen.
 */
public interface FinishActivityView {
    void finishActivity();
}
