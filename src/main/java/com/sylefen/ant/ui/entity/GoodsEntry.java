package com.sylefen.ant.ui.entity;

import java.io.Serializable;

/**
 * One goods row picked for shipping: case count, goods id, box count and, when known, the name.
 * Serializable because OrmliteSaveUntil writes lists of it into a string for the next screen.
 */
public class GoodsEntry implements Serializable {
    public String xiangNum;
    public String goodsId;
    public String heNum;
    public String goodsName;

    public GoodsEntry(String xiangNum, String goodsId, String heNum) {
        this.xiangNum = xiangNum;
        this.goodsId = goodsId;
        this.heNum = heNum;
    }

    public GoodsEntry(String xiangNum, String goodsId, String heNum, String goodsName) {
        this(xiangNum, goodsId, heNum);
        this.goodsName = goodsName;
    }
}
