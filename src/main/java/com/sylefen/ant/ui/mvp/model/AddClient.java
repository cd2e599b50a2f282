/*
 * Holds one client record in public string fields, with getters and setters for only kehu_id,
 * name, mobile, namekey, province_id and city_id. Since the fields are public, the accessors add
 * no checks over direct access.
 */
package com.sylefen.ant.ui.mvp.model;

public class AddClient {
    /**
     * The first nine fields start as empty strings, so they read "" rather than null when never
     * set.
     */
    public  String kehu_id ="";
    public  String name ="";
    public  String mobile=  "";
    public  String namekey =  "";

    public  String province_id =  "";
    public  String city_id = "";
    public  String  address =  "";
    public String province_name = "";
    public String city_name = "";
    /**
     * From here on the fields have no initializer and stay null until assigned, so readers must
     * handle null.
     */
    public String xingzuo;
    public String job;
    public String jingji;
    public String  aihao;
    public String  xuexing;
    public String  zinv;
    public String  hunyin;
    public String xiguan;
    public String shuxiang;
    public String  chuxing;
    public String birthday;
    public String jihui;
    public String user_id;
    public String dir_id;
    public String addtime;
    public String xinyang;

    public String xingge;

    public String buy_order;
    public String buy_time;





    /**
     * Leaves every field at its declared default.
     */
    public AddClient() {
    }

    public String getCity_id() {
        return city_id;
    }

    public String getKehu_id() {
        return kehu_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNamekey() {
        return namekey;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setKehu_id(String kehu_id) {
        this.kehu_id = kehu_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamekey(String namekey) {
        this.namekey = namekey;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
