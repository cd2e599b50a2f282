/*
 * Tells TrackerService to close when the user presses Home, opens recent apps, or the screen turns
 * on or off, but only while audio is flagged as playing. The broadcast action picks the case. Each
 * case checks three values in App: the isaudio flag, audioSaveNews, and its audioplayer. It stops
 * quietly at the first one that is false or null. When all three pass, one startService call sends
 * COMMAND_CLOSE.
 */
package com.sylefen.ant.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylefen.ant.App;
import com.sylefen.ant.ui.windowsbase.TrackerService;

/**
 * 按下 Home 键、最近任务键或屏幕亮灭时，若正在播放音频则通知 TrackerService 关闭
 */
public class AudioStopReceiver extends BroadcastReceiver {

    /**
     * The system-dialog broadcast names its cause under "reason"; only "homekey" and "recentapps"
     * act here.
     */
    final String keyReason = "reason";
    final String keyRecentApps = "recentapps";
    final String keyHomeKey = "homekey";
    String actionScreenOn = Intent.ACTION_SCREEN_ON;
    String actionScreenOff = Intent.ACTION_SCREEN_OFF;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent2 = null;
        // A close-system-dialogs broadcast with no reason, or with any other reason, ends without
        // starting the service.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            String reason = intent.getStringExtra(keyReason);
            if (reason != null) {
                if (reason.equals(keyHomeKey)) {
                    // The flag is checked first, so audioSaveNews is not read while audio is off.
                    if (!App.getInstance().isaudio) {
                        return;
                    }
                    if (App.getInstance().audioSaveNews == null) {
                        return;
                    }
                    if (App.getInstance().audioSaveNews.audioplayer == null) {
                        return;
                    }
                    intent2 = new Intent(context, TrackerService.class);
                } else if (reason.equals(keyRecentApps)) {
                    if (!App.getInstance().isaudio) {
                        return;
                    }
                    if (App.getInstance().audioSaveNews == null) {
                        return;
                    }
                    if (App.getInstance().audioSaveNews.audioplayer == null) {
                        return;
                    }
                    intent2 = new Intent(context, TrackerService.class);
                } else {
                    return;
                }
            } else {
                return;
            }

        } else if (actionScreenOn.equals(intent.getAction())) {
            // Screen on and screen off run the same three checks as the key cases.
            if (!App.getInstance().isaudio) {
                return;
            }
            if (App.getInstance().audioSaveNews == null) {
                return;
            }
            if (App.getInstance().audioSaveNews.audioplayer == null) {
                return;
            }
            intent2 = new Intent(context, TrackerService.class);
        } else if (actionScreenOff.equals(intent.getAction())) {
            if (!App.getInstance().isaudio) {
                return;
            }
            if (App.getInstance().audioSaveNews == null) {
                return;
            }
            if (App.getInstance().audioSaveNews.audioplayer == null) {
                return;
            }
            intent2 = new Intent(context, TrackerService.class);
        } else {
            // Any other action is ignored.
            return;
        }
        // Every branch that gets here has set intent2; every other branch has already returned.
        context.startService(intent2.putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
    }

}
