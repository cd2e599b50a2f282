package com.sylefen.ant.ui.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay order as the server signs it; copied field by field into the SDK's PayReq.
 */
public class PayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    public String sign;
}
