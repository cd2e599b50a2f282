package com.sylefen.ant.ui.mvp.model;

/**
 * Answer of the version check (getUpDataVersion); it is posted on as a whole.
 */
public class LocatalUpdata {
}
