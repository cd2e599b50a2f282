/*
 * Three public string fields for a feedback request, with no behavior.
 */
package com.sylefen.ant.ui.mvp.model;

public class ReqFeedBack {

    public String f_content;
    public String f_contact;
    public String f_type;


}
