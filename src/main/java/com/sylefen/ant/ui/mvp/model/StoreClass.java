package com.sylefen.ant.ui.mvp.model;

/**
 * 选择店铺分类
 */

public class StoreClass {

    /**
     * sc_id : 9
     * sc_name : 工厂
     * sc_parent_id : 5
     */

    public String sc_id;
    public String sc_name;
    /**
     * Ids are strings, as in the example above. Parse them before comparing numerically.
     */
    public String sc_parent_id;

}
