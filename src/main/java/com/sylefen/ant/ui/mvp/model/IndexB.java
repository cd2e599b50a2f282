/*
 * Holds Agent, Store and IndexStore lists, each starting empty instead of null.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class IndexB {

    public ArrayList<Agent> agent = new ArrayList<>();
    public ArrayList<Store> store = new ArrayList<>();
    public ArrayList<IndexStore> storeclass = new ArrayList<>();
}
