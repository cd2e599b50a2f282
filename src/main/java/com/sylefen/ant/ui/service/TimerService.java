/*
 * Schedules task reminder notifications from stored TimeClockEntity rows. Each start command
 * cancels pending reminders, reloads all rows through LiteOrm, records task id to name in
 * taskNames, and posts one delayed empty handler message per row, using the numeric task id as the
 * message's what. When a message fires, the handler looks the name up and shows a notification
 * that opens MainActivity. onDestroy cancels the pending messages and starts the service again.
 */
package com.sylefen.ant.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.sylefen.ant.ui.activity.MainActivity;
import com.sylefen.ant.ui.widget.sharepreentity.TimeClockEntity;
import com.tellelia.utils.DateUtil;
import com.utils.OrmUtils;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimerService extends Service {


    /**
     * Keys are task ids as strings; the handler and the cancel loops convert between them and int
     * message codes, so each id must parse as an int.
     */
    Map<String, String> taskNames = new HashMap<>();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // A what with no matching key shows nothing.
            for (String key : taskNames.keySet()) {
                if (key.equals(String.valueOf(what))) {
                    String taskname = taskNames.get(String.valueOf(what));
                    safeShowNotification(taskname);
                    return;
                }
            }
        }
    };
    private int requestCode = 1;
    /**
     * Incremented after each notify so successive reminders occupy separate slots; onStartCommand
     * resets it to 0, so reminders after a restart replace earlier ones with the same ids.
     */
    int notificationId = 0;

    private void showNotification(String notificationStr) throws UnsupportedEncodingException {
        Notification.Builder builder = new Notification.Builder(TimerService.this);
        builder.setContentTitle(getString(com.sylefen.ant.R.string.need_task_reminder))//设置通知栏标题
                .setContentInfo(getString(com.sylefen.ant.R.string.click_to_show_more)).setContentText(notificationStr)
                .setSmallIcon(com.sylefen.ant.R.mipmap.ic_launcher)
                .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis());// 设置通知时间
        Intent intent = new Intent(TimerService.this, MainActivity.class);
        intent.putExtra("message", "1");

        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one PendingIntent,
        // whose extras are refreshed in place.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        TimerService.this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
        notificationId++;
    }


    /**
     * Appends ":00" to the HH:mm time and prefixes today's date, so "08:30" becomes today's date
     * followed by " 08:30:00"; returns null if parsing fails.
     */
    public Date parseTime(String strtime) {
        String today = DateUtil.getToday();
        String theDate = today + " " + strtime + ":00";

        try {
            Date theTime = DateUtil.parseDateWithPattern(theDate, "yyyy-MM-dd HH:mm:ss");
            return theTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回每天的执行时间
     */
    public Date parseTimeOnDay(String executeDay, String time) {
        // executeDay is a day offset added to today, so "2" with "09:00" means two days from now
        // at 09:00:00.
        String theDay = DateUtil.addDays(DateUtil.getToday(), executeDay);
        String theDate = theDay + " " + time + ":00";

        try {
            Date theTime = DateUtil.parseDateWithPattern(theDate, "yyyy-MM-dd HH:mm:ss");
            return theTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rows with isexecute set fire today at settime; others fire on today plus executeday. The
     * delay is the target's millis minus now: for 09:00 with the clock at 08:45 it is 900000 ms. A
     * target already past or unparseable is dropped, not moved to a later day.
     */
    public void scheduleEntity(TimeClockEntity entity) {
        long timediff;
        if (entity.isexecute()) {
            Date d = parseTime(entity.getSettime());
            if (d == null) {
                return;
            }
            timediff = DateUtil.parseDateTime(DateUtil.formatDateWithPattern(d, "yyyy-MM-dd HH:mm:ss")) - System.currentTimeMillis();
            if (timediff < 0) { //已经过了时间了
                return;
            }

        } else {
            Date d = parseTimeOnDay(String.valueOf(entity.getExecuteday()), entity.getSettime());
            if (d == null) {
                return;
            }
            timediff = DateUtil.parseDateTime(DateUtil.formatDateWithPattern(d, "yyyy-MM-dd HH:mm:ss")) - System.currentTimeMillis();
            if (timediff < 0) { //已经过了时间了
                return;
            }
        }
        // The task id becomes the message code, which is how the handler and the cancel loops find
        // it.
        handler.sendEmptyMessageDelayed(Integer.parseInt(entity.getTask_id()), timediff);
    }

    /**
     * All names are stored before any message is posted, so every id the handler can receive
     * already resolves to a name.
     */
    public void scheduleAll(List<TimeClockEntity> entities) {
        for (TimeClockEntity e : entities) {
            taskNames.put(e.getTask_id(), e.getName());
        }


        for (TimeClockEntity entity : entities) {
            scheduleEntity(entity);
        }
    }


    public void safeShowNotification(String notificationStr) {
        try {
            showNotification(notificationStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reminders are cancelled so none fire from this instance, then the service
        // restarts itself with the "service.timerservice" action.
        if (taskNames.size() != 0) {
            for (String key : taskNames.keySet()) {
                handler.removeMessages(Integer.parseInt(key));
            }
        }

        Intent intent  = new Intent(this, TimerService.class);
        intent.setAction("service.timerservice");
        startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clearing old messages first keeps repeated start commands from stacking duplicate
        // reminders; taskNames itself is not cleared, so names of removed rows stay but have no
        // message.
        if (taskNames.size() != 0) {
            for (String key : taskNames.keySet()) {
                handler.removeMessages(Integer.parseInt(key));
            }
        }
        ArrayList<TimeClockEntity> entitys = OrmUtils.getLiteOrm().query(TimeClockEntity.class);
        if (entitys != null) {
            notificationId = 0;
            scheduleAll(entitys);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
