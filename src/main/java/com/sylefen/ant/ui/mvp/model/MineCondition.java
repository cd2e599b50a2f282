package com.sylefen.ant.ui.mvp.model;

/**
 * A row of the "my tasks" list; the list only draws one row per item.
 */
public class MineCondition {
}
