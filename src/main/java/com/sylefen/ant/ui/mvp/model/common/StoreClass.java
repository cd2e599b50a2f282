/*
 * Plain holder for a store id, a name, one more text field and a list of string maps.
 */
package com.sylefen.ant.ui.mvp.model.common;

import java.util.ArrayList;
import java.util.Map;

public class StoreClass {

    public String storeid;
    public String name;
    public String storeDetailS;

    public ArrayList<Map<String,String>> detiel;
}
