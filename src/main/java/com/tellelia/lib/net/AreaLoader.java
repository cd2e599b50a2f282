package com.tellelia.lib.net;

/**
 * Loads the areas; OnAreaListener hears of a save or a failure.
 */
public class AreaLoader {
    public interface OnAreaListener {
        void saveArea(String areaname, String areaDetail);

        void onLoadError(Exception e);
    }
}
