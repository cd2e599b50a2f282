package com.sylefen.ant.ui.mvp.model;

/**
 * One row of the brand level list (level 1 is the highest).
 */
public class ListMYNlevelInfo {
    public int BrandLevel;

    public ListMYNlevelInfo(int brandLevel) {
        this.BrandLevel = brandLevel;
    }
}
