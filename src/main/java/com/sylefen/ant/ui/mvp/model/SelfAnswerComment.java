package com.sylefen.ant.ui.mvp.model;

/**
 * 回答详情评论列表
 */

public class SelfAnswerComment extends ConditionComment {
}
