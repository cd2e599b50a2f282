/*
 * Posts a notification with a title and text through a cached NotificationManager.
 * sendNotification chooses by API level. From Android O it creates channel "channel_1" with high
 * importance and builds with Notification.Builder on that channel. Below O it uses
 * NotificationCompat.Builder with no channel. Every post uses notification id 1, so a new one
 * replaces the previous one shown by this class.
 */
package com.sylefen.ant.ui.widget.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.sylefen.ant.R;

public class NotificationUtils extends ContextWrapper {
        public static final String id = "channel_1";
        public static final String name = "channel_name_1";
        private NotificationManager manager;
        /**
         * The same launcher icon is the small icon for both builders.
         */
        int icon=R.mipmap.ic_launcher;
        public NotificationUtils(Context base) {
            super(base);
        }

        /**
         * The manager is looked up once per instance and then reused.
         */
        private NotificationManager getManager() {
            if (manager == null) {
                manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            return manager;
        }

        /**
         * Called before every send on O and later; creating a channel with an id that already
         * exists does not add a second channel.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void createNotificationChannel() {
            NotificationChannel channel = new NotificationChannel(id, name,
                    NotificationManager.IMPORTANCE_HIGH);
            getManager().createNotificationChannel(channel);
        }

        /**
         * The builder is bound to channel id, so the channel must already exist when the
         * notification is posted. sendNotification makes sure of this by creating the channel
         * first, and setAutoCancel dismisses the notification when it is tapped.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        public Notification.Builder getChannelNotification(String title,String content) {
            return new Notification.Builder(getApplicationContext(), id)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(icon)
                    .setWhen(System.currentTimeMillis())
                    .setSubText("Click use browser open")
                    .setAutoCancel(true);
        }

        /**
         * Uses the channel-less NotificationCompat constructor and serves devices below Android O.
         */
        public NotificationCompat.Builder getNotification_25(String title,String content) {
            return new NotificationCompat.Builder(getApplicationContext())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(icon)
                    .setAutoCancel(true);
        }

        public void sendNotification(String title,String content) {
            Notification notification=null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
                Notification.Builder builder1 = getChannelNotification(title,content);
               notification   = builder1.build(); // 获取构建好的Notification
            } else {
                NotificationCompat.Builder builder2 = getNotification_25(title,content);//获取旧版本
                notification = builder2.build();
            }
            // The fixed id 1 makes each call update the single notification instead of adding
            // another.
            getManager().notify(1, notification);
        }
    }
