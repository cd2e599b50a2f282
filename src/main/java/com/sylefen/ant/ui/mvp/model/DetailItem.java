/*
 * Bundles a label, its detail text and a click listener, all set once through the constructor and
 * left public.
 */
package com.sylefen.ant.ui.mvp.model;

import android.view.View;

//面板实体类
public class DetailItem {
    public String name;
    public String detail;
    public View.OnClickListener onClickListener;


    public DetailItem(String name, String detail, View.OnClickListener onClickListener) {
        this.name = name;
        this.detail = detail;
        this.onClickListener = onClickListener;
    }
}
