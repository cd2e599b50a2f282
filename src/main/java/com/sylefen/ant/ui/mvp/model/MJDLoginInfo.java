package com.sylefen.ant.ui.mvp.model;

/**
 * Customer info of the second brand's back office; the screens only pass it on.
 */
public class MJDLoginInfo {
}
