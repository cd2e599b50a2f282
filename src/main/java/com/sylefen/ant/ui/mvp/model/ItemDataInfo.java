package com.sylefen.ant.ui.mvp.model;

/**
 * Answer of the share-link call: items.Data is the link's data part.
 */
public class ItemDataInfo {
    public ItemsBean items;

    public static class ItemsBean {
        public String Data;
    }
}
