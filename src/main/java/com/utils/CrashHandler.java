/*
 * Acts as the process-wide handler for uncaught exceptions, saving a crash log and restarting the
 * app. init stores the context and keeps the previous default handler before installing this one.
 * On a crash, handleException starts a thread that builds a CrashLog from a context class name,
 * the exception and device details. That thread then schedules MainActivity to relaunch one second
 * later and kills the app. If init was never called or the throwable is null, the previous handler
 * gets the exception instead.
 */
package com.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import com.sylefen.ant.App;
import com.sylefen.ant.ui.activity.MainActivity;
import com.sylefen.ant.ui.mvp.model.common.CrashLog;
import com.tellelia.utils.VersionUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily on the first getInstance call and then shared.
     */
    private static CrashHandler INSTANCE = null;
    private Context mContext;
    /**
     * Set through addCurrentContext. Its class name goes into the log in place of the init
     * context's name when present.
     */
    private Context currentContext;//当前的Context
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * 获取应用包信息
     *
     * @param context
     * @return
     */
    private PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (info == null) info = new PackageInfo();
        return info;
    }

    /**
     * 记录当前的Context
     *
     * @param context
     */
    public void addCurrentContext(Context context) {
        currentContext = context;
    }

    /**
     * 自定义错误处理
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    public boolean handleException(Throwable ex) {
        // Returning false here lets uncaughtException hand the crash to the previous default
        // handler.
        if (ex == null || mContext == null) {
            return false;
        }
        //在新线程中记录崩溃日志并重启应用
        new Thread() {
            public void run() {
                // Gives the new thread a message queue, which Looper.loop at the end then runs.
                Looper.prepare();
                String context;
                if (currentContext != null) {
                    context = currentContext.getClass().getName();
                } else {
                    context = mContext.getClass().getName();
                }

                // The log text joins the context class name, cause, message, stack trace and
                // toString with "-------" separators. The device string joins brand, model,
                // device, SDK level and release with commas.
                CrashLog crashLog = new CrashLog(context + "-------" + ex.getCause() + "-------" + ex.getLocalizedMessage() + "-------" + java.util.Arrays.toString(ex.getStackTrace()) + "-------" + ex.toString(),
                        android.os.Build.BRAND + "," + android.os.Build.MODEL + "," + android.os.Build.DEVICE + "," + android.os.Build.VERSION.SDK + "," + android.os.Build.VERSION.RELEASE,
                        VersionUtils.getVersionInfo(mContext));
                CrashLog.add(crashLog);

                int mySleep = 1000;
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request
                // code, so the alarm starts a fresh MainActivity task.
                PendingIntent restartInten = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time, so the relaunch fires about 1000 ms after the crash is
                // handled.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mySleep, restartInten);

                //结束进程
                ((App) mContext).killApp();
                Looper.loop();
            }
        }.start();
        // Returns as soon as the thread is started, so the previous handler is skipped whenever a
        // context is set.
        return true;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        mContext = context;
        // The previous handler is captured before replacing it, so it can still be reached as a
        // fallback.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

}
