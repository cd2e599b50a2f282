package com.sylefen.ant.ui.mvp.model;

/**
 * 食谱接口返回
 */
public class RecipesClassDemo {
}
