package com.sylefen.ant.ui.mvp.model;

/**
 * Has no fields; the comment lists server fields this class does not map.
 */
public class AreaSelect {

//    "area_id":"地区ID",
//            "area_name":"地区名称",
//            "area_parent_id":"上级地区ID",
//            "area_sort":"地区排序",
//            "area_deep":"地区深度",
}
