/*
 * Holds one shipping company's id, code, name and description.
 */
package com.sylefen.ant.ui.mvp.model;

public class CourierList {

    public String ship_desc;
    public String ship_id;
    public String ship_code;
    public String ship_name;
}
