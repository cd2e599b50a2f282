package com.sylefen.ant.ui.mvp.model;

/**搜索查看其他人 与用户关系状态
 */

public class TaCondition {
}
