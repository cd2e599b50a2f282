package com.sylefen.ant.ui.mvp.model;

/**
 * 我的返回状态
 */
public class MySelfCondition {
}
