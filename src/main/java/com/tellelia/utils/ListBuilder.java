/*
 * Collects items into one ArrayList through chained add calls. getItems returns that same list,
 * which is also reachable through the public field.
 */
package com.tellelia.utils;

import java.util.ArrayList;

public class ListBuilder<E> {
    public ArrayList<E> items=new ArrayList<>();

    public ArrayList<E> getItems() {
        return items;
    }


    public ListBuilder add(E object){
        items.add(object);
        return this;
    }
}
