package com.sylefen.ant.ui.mvp.model;

/**搜索【设备】
 */

public class SearchCondition {
}
