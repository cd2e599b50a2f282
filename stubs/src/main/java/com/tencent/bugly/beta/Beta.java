// Stand-in for Tencent Bugly's upgrade and hot-patch module: keeps its settings and listeners; no upgrade server answers, so a check finds no upgrade.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static long initDelay;
    public static final List<Class<?>> canShowUpgradeActs = new ArrayList<>();
    public static boolean autoDownloadOnWifi;
    public static File storageDir;
    public static String strUpgradeDialogUpgradeBtn;
    public static BetaPatchListener betaPatchListener;
    public static DownloadListener downloadListener;
    public static Object tinkerApplicationLike;

    public static void installTinker(Object applicationLike) {
        tinkerApplicationLike = applicationLike;
    }

    public static void registerDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
