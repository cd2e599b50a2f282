/*
 * Holds a column's editable fields: name, description, two images, status and price.
 */
package com.sylefen.ant.ui.mvp.model;

public class ColumnEditData {

    public String image;
    public String column_id;
    public String image_r;
    public String desc;
    public String name;
    public String status;
    public String price;
}
