package com.sylefen.ant.ui.mvp.model;

/**
 * A row of the all-days task list; the list only draws one row per item.
 */
public class Mission {
}
