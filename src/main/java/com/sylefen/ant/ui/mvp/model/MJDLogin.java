package com.sylefen.ant.ui.mvp.model;

/**
 * Answer of the second brand's login: status "1" means success and user_id names the customer.
 */
public class MJDLogin {
    public String status;
    public String user_id;
}
