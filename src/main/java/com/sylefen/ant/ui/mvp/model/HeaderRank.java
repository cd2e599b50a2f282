/*
 * Holds a ranking row's name, count text and two integer values.
 */
package com.sylefen.ant.ui.mvp.model;

public class HeaderRank {

    public String name;
    public String count;
    public int image;
    public int header;//排行
}
