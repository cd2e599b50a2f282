package com.sylefen.ant.ui.mvp.model;

/**
 * 批量注册API测试使用
 */
public class RegisteredNeed {
}
