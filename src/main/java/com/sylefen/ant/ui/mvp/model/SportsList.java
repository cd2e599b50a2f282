package com.sylefen.ant.ui.mvp.model;

/***
 * 运动列表
 * */

public class SportsList {
}
