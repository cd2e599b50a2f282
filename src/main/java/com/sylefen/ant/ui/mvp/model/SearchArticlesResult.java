package com.sylefen.ant.ui.mvp.model;

/***
 * 搜索文章结果实体（搜多个不同页数返回的实体一样）
 * */

public class SearchArticlesResult {

}
