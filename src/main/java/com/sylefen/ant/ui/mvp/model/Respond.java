package com.sylefen.ant.ui.mvp.model;

/**
 * 通用响应参数状态
 */

public class Respond {
}
