package com.sylefen.ant.ui.mvp.model;

/**
 *
 * 搜索hot结果实体（搜索不同页面返回的是同一个实体）
 * */

public class SportsSearchResult {

}
