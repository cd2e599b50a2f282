package com.tellelia.mvp.view.listener;

/**
 * A screen behind the gesture lock.
 */
public interface LockListener {
    /** Told when the lock was opened. */
    void opEnLocked();
}
