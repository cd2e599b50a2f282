// Stand-in for GestureLockView's com.wangnan.library.listener.OnGestureLockListener.
package com.wangnan.library.listener;

public interface OnGestureLockListener {
    void onStarted();

    void onProgress(String progress);

    void onComplete(String result);
}
