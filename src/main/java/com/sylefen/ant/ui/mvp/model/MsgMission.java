package com.sylefen.ant.ui.mvp.model;

/**
 * A task message row; the list only draws one row per item.
 */
public class MsgMission {
}
