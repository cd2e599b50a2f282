package com.tellelia.ui.common.model;

/** One choice of a list: the id sent to the server and the name shown. */
public class ListItem {
    public String id;
    public String name;

    public ListItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
