package com.sylefen.ant.ui.manager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tellelia.utils.PreferenceUtil;

import java.util.Locale;

/**
 * Holds the app's language choice (0 follow the system, 1 English, 2 Chinese, as the language
 * picker stores it) and puts it into the app's resources on every update, so each screen that
 * comes to the front and each configuration change draws in the chosen language.
 */
public class AppStateManager {
    private static AppStateManager instance;

    private final Context context;
    private int languageType;

    private AppStateManager(Context context) {
        this.context = context.getApplicationContext();
        this.languageType = PreferenceUtil.getLanguageUpdate(this.context);
    }

    public static void init(Context context) {
        instance = new AppStateManager(context);
    }

    /**
     * Null until init has run.
     */
    public static AppStateManager getInstance() {
        return instance;
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
        update();
    }

    /**
     * Applies the chosen language to the application resources.
     */
    @SuppressWarnings("deprecation")
    public void update() {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getLocale();
        if (locale.equals(configuration.locale)) {
            return;
        }
        configuration.setLocale(locale);
        Locale.setDefault(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    private Locale getLocale() {
        if (languageType == 1) {
            return Locale.ENGLISH;
        }
        if (languageType == 2) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return Resources.getSystem().getConfiguration().locale;
    }
}
