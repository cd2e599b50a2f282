/*
 * Pairs a talk_name with an isClick flag that starts false.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 状态接口
 */
public class ReleaseConditionClass {

    public String talk_name;
    public boolean isClick = false;
}
