/*
 * Adds four string fields on top of whatever PinyinModel already provides.
 */
package com.sylefen.ant.ui.mvp.model;

import com.tellelia.utils.pinyin.PinyinModel;

public class User extends PinyinModel {

    public String kehu_id;
    public String namekey;
    public String name;
    public String mobile;
}
