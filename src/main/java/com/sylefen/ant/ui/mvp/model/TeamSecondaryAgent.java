package com.sylefen.ant.ui.mvp.model;

/**
 * 二级代理列表
 */

public class TeamSecondaryAgent {
}
