/*
 * Plain holder for one goods item's id, name, image and count.
 */
package com.sylefen.ant.ui.mvp.model;

public class Album {
    public String goods_id;//商品id
    public String goods_name;//商品名称
    public String goods_image;//商品图片
    public String count;//总数
    public Album() {
    }
}
