package com.sylefen.ant.ui.mvp.model;

/**
 * 存储tab分类（对应 Tab Class）
 */

public class TabStore {
}
