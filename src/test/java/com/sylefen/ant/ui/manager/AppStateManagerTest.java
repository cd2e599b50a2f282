/*
 * Stores language choice 1 in preferences, then initialises AppStateManager with the application
 * context and expects update() to read that choice back and set the resources' locale to English.
 * A later setLanguageType(2) must switch the locale to simplified Chinese at once.
 */
package com.sylefen.ant.ui.manager;

import android.app.Application;
import android.content.Context;

import com.tellelia.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The stored language choice is put into the app's resources, and a new choice replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStateManagerTest {

    /**
     * Configuration.locale is deprecated, hence the suppression.
     */
    @Test
    @SuppressWarnings("deprecation")
    public void storedLanguageIsAppliedAndANewChoiceReplacesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // The choice is stored before init and update, because update is what picks it up.
        PreferenceUtil.setLanguageUpdate(1, context);

        AppStateManager.init(context);
        AppStateManager.getInstance().update();
        assertEquals(1, AppStateManager.getInstance().getLanguageType());
        assertEquals(Locale.ENGLISH, context.getResources().getConfiguration().locale);

        AppStateManager.getInstance().setLanguageType(2);
        assertEquals(Locale.SIMPLIFIED_CHINESE, context.getResources().getConfiguration().locale);
    }
}
