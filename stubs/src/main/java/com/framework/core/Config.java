// Stand-in for com.framework.core.Config (an unidentified library switch): keeps the flag, nothing reads it.
package com.framework.core;

public class Config {
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Config.enabled = enabled;
    }
}
