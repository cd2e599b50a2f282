/*
 * Holds one client's data as public string fields: the id, phone, the province and city each as an
 * id plus a display name, and the address. Each getter and setter only reads or writes the field
 * of the same name, so callers may use either the fields or the accessors. Nothing checks or
 * converts a value, and any field never set stays null.
 */
package com.sylefen.ant.ui.mvp.model;

import com.tellelia.utils.pinyin.PinyinModel;

/**
 * An agent's client (name, phone, area, address), from the server or the local contact table.
 * The name and its pinyin sorting come from PinyinModel.
 */
public class Client extends PinyinModel {
    public String kehu_id;
    public String mobile;
    public String namekey;
    /**
     * The id and name of the province, like those of the city, are separate fields, and setting
     * one never changes the other, so whoever changes a region sets both.
     */
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String address;

    public String getKehu_id() {
        return kehu_id;
    }

    public void setKehu_id(String kehu_id) {
        this.kehu_id = kehu_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNamekey() {
        return namekey;
    }

    public void setNamekey(String namekey) {
        this.namekey = namekey;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
