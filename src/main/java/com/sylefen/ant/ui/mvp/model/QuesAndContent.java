/*
 * Plain holder of six public string fields, with no logic.
 */
package com.sylefen.ant.ui.mvp.model;

public class QuesAndContent {

    public String q_id;
    public String sort;
    public String status;
    public String question;
    public String answer;
    public String cat_id;
}
