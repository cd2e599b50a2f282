package com.sylefen.ant.ui.mvp.model;

/**
 * Answer of the agent back office's manager login: id 1 means success, messages holds the
 * error text otherwise, items the manager view token used by the next check.
 */
public class MYNCLogin {
    public int id;
    public String messages;
    public ItemsBean items;

    public static class ItemsBean {
        public String ManagerUserView;
    }
}
