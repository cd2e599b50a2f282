/*
 * Lazily opens a single LiteOrm database named ant.db on the application context and returns that
 * same instance afterwards.
 */
package com.utils;

import com.litesuits.orm.LiteOrm;
import com.sylefen.ant.App;

/** The app's one database, opened on first use. */
public class OrmUtils {

    public static final String DB_NAME = "ant.db";

    private static LiteOrm liteOrm;

    /**
     * Synchronized so that two threads calling at the same moment cannot open it twice.
     */
    public static synchronized LiteOrm getLiteOrm() {
        if (liteOrm == null) {
            liteOrm = LiteOrm.newSingleInstance(App.getInstance().getApplicationContext(), DB_NAME);
        }
        return liteOrm;
    }
}
