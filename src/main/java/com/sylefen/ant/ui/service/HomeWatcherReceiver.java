/*
 * Tracks the last broadcast's "name" and "position" extras in fields, and reacts to the
 * close-system-dialogs broadcast by its "reason" extra. Only a "homekey" reason posts an event
 * (code 52, payload "1") over RxBus; the "recentapps", "lock" and "assist" reasons only log.
 */
package com.sylefen.ant.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class HomeWatcherReceiver extends BroadcastReceiver {
    String name = "";
    int position = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("HomeReceiver", "onReceive: action: " + action);
        name = intent.getStringExtra("name");
        String positionExtra = intent.getStringExtra("position");
        // A missing "position" extra leaves position at 0; otherwise the string is parsed as a
        // decimal int, so "3" gives 3.
        position = positionExtra == null ? 0 : Integer.parseInt(positionExtra);
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {           // 如果是Home键
            String reason = intent.getStringExtra("reason");

            Log.d("HomeReceiver", "reason: " + reason);
            // Calling equals on the literal means a missing "reason" extra (null) matches no
            // branch and posts nothing.
            if ("homekey".equals(reason)) {
                Log.d("HomeReceiver", "homekey");
                // 短按Home键
                RxBus.getInstance().post(new EventMessage(52, "1"));

            } else if ("recentapps".equals(reason)) {
                Log.d("HomeReceiver", "long press home key or activity switch");
                // 长按HOME键
            } else if ("lock".equals(reason)) {
                Log.d("HomeReceiver", "lock");
                // 锁屏
            } else if ("assist".equals(reason)) {
                Log.d("HomeReceiver", "assist");
            }
        }
    }
}
