/*
 * Bound service whose onBind hands each caller a new, empty LocalBinder; onCreate adds nothing to
 * the superclass.
 */
package com.sylefen.ant.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class MyService  extends Service {
    private LocalBinder localBinder=new LocalBinder();

    public class LocalBinder extends Binder {

    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A fresh binder is built on every bind rather than returning the localBinder field.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

}
