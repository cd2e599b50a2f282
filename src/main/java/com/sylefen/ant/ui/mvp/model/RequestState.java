package com.sylefen.ant.ui.mvp.model;

public class RequestState {

    /**
     * status : 1
     * info : 添加成功
     * add_point : 0
     */

    public int status;
    public String info;
    /**
     * A plain int, so add_point reads 0 until it is set.
     */
    public int add_point;


}
