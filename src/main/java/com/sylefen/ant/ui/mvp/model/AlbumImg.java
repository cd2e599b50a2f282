/*
 * Holds one goods item with its body text, store id and two image lists that start empty; first
 * and next are plain strings.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class AlbumImg {

    public String goods_id;
    public String goods_name;
    public String goods_image;
    public String goods_body;
    public String store_id;
    public ArrayList<String> goods_images = new ArrayList<>();
    public ArrayList<String> goods_images_url = new ArrayList<>();
    public AlbumImg() {
    }
    public String first;
    public String next;
    /**
     * first : 高清图
     * next : 缩略图
     */
}
