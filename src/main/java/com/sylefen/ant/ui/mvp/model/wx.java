/*
 * Seven string fields, including appid, prepayid and sign.
 */
package com.sylefen.ant.ui.mvp.model;

import com.google.gson.annotations.SerializedName;

public class wx {
    public String appid;

    public String partnerid;

    public String prepayid;

    public String sign;

    public String noncestr;

    public String timestamp;

    /**
     * The key is "package", a Java reserved word, so the field takes another name and this
     * annotation maps the key to it.
     */
    @SerializedName("package")
    public String packageX;
}
