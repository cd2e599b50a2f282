/*
 * Two string fields: sort starts as "new" and cid stays null until set.
 */
package com.sylefen.ant.ui.mvp.model.req;

public class ReqGoodsManager {
    public String sort = "new";
    public String cid;

}
