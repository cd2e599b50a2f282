package com.sylefen.ant.ui.mvp.model;

/**
 * 搜索【帖子、课程、文章】
 */

public class Search {
}
