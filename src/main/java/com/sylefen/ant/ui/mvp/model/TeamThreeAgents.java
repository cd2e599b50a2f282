package com.sylefen.ant.ui.mvp.model;

/**
 * 三级代理列表
 */

public class TeamThreeAgents {
}
