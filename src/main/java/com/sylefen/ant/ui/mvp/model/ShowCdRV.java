package com.sylefen.ant.ui.mvp.model;

/***
 * 选择的地址列表返回的实体（二列）
 * */

public class ShowCdRV {
}
