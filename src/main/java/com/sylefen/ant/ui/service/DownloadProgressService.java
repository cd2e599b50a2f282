/*
 * Bound service whose onBind hands every client the single DownloadBinder created with the
 * service; that binder declares no methods, so a client receives only the plain Binder.
 */
package com.sylefen.ant.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class DownloadProgressService extends Service{

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder{

    }

    private DownloadBinder binder = new DownloadBinder();
}
