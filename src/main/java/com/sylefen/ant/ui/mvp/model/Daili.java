/*
 * Holds an agent account's ids, username, password, type and brand level as strings.
 */
package com.sylefen.ant.ui.mvp.model;

public class Daili {

    public String user_id;
    public String user_upid;
    public String username;
    public String api_id;
    public String password;
    public String daili_id;
    public String type;
    public String brand_level;
}
