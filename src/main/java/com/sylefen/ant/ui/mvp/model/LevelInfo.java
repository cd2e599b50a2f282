package com.sylefen.ant.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Levels an agent may invite; chose is set by the selection list ("1" picked, "-1" or null not).
 */
public class LevelInfo implements Serializable {
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public int BrandLevel;
        public String chose;
    }
}
