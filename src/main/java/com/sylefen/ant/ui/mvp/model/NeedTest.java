/*
 * Plain holder of six public string fields with no logic.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 测试中心
 */
public class NeedTest {

    public String test_id;
    public String type;
    public String read_num;
    public String title;
    public String image;
    public String addtime;

}
