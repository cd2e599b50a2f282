package com.sylefen.ant.ui.mvp.model;

/**
 * Generic response holder.
 */
public class AutoCode {
    public String messages; //提示語言
    public String url;//url
    public int id;
    public int count;//访问量
    /**
     * Object fields hold whatever structure the data has; callers must check and cast it
     * themselves.
     */
    public Object total;//总量
    public int page;//页数
    public Object items;//列表数量
    public Object lists;//列表数据

}
