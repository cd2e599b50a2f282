/*
 * Holds one column in a list, with its price, description, counters and hot flag, all as strings.
 */
package com.sylefen.ant.ui.mvp.model;

public class ColumnLists {

    public String column_id;
    public String lessoner_id;
    public String name;
    public String price;
    public String image;
    public String desc;
    public String status;
    public String reader_num;
    public String likes;
    public String is_hot;
    public String info;
}
