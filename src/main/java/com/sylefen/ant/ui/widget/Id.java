package com.sylefen.ant.ui.widget;

/**
 * Answer of the raise-order call: the id of the created record.
 */
public class Id {

    public String id;
}
