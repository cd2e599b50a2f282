/*
 * Holds the current city id and name, a service flag and its message.
 */
package com.sylefen.ant.ui.mvp.model;

public class IndexCityData {

    public int city_id;//当前所在城市
    public String city_name;//当前所在城市名称
    public int not_exist;//是否服务城市1服务
    public String not_exist_msg;//不提供服务时的提示
}
