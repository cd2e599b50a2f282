package com.sylefen.ant.ui.mvp.model;

/**
 * 批量注册的信息
 */
public class RegisteredClass {
}
