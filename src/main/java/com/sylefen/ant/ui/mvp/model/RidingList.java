package com.sylefen.ant.ui.mvp.model;

/**
 * 骑行攻略首页请求骑行路线列表成功之后的结果实体
* */

public class RidingList {
}
