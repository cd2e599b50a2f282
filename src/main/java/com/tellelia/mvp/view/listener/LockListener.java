package com.tellelia.mvp.view.listener;

/**
 * A screen with something not yet opened (the home tab: a plan the user has not started).
 */
public interface LockListener {
    /** Told to open it. */
    void opEnLocked();
}
