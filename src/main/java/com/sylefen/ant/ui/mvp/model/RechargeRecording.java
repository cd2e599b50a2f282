/*
 * Plain holder of four public string fields, each null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 充值记录
 */
public class RechargeRecording {

    public String name;
    public String type;
    public String addtime;
    public String total_fee;

}
