/*
 * One node of a district tree: the accessors named area_id and area_parent_id read and write
 * district_id and pid. child holds nested nodes and starts as an empty list.
 */
package com.sylefen.ant.ui.mvp.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;

public class AreaData {

    private String district;



    private String district_id;
    private String pid;
    private String aid;

    public int status = 0;//0展开 1关闭

    private @Nullable ArrayList<AreaData> child = new ArrayList<>();

    public String getArea_id() {
        return district_id;
    }

    public String getArea_parent_id() {
        return pid;
    }

    public ArrayList<AreaData> getChild() {
        return child;
    }

    public String getDistrict() {
        return district;
    }

    public void setArea_id(String area_id) {
        this.district_id = area_id;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.pid = area_parent_id;
    }

    public void setChild(ArrayList<AreaData> child) {
        this.child = child;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
