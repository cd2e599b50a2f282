/*
 * Holds user_name and pwd as public strings, both null until assigned.
 */
package com.sylefen.ant.ui.mvp.model.req;

public class ReqLogin {
    public String user_name;
    public String pwd;


}
