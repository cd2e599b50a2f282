package com.sylefen.ant.ui.mvp.model;

/**
 * One rule of a back-office list filter: field, operator ("cn" contains) and value.
 */
public class RulesInfo {
    public String field;
    public String op;
    public String data;

    public RulesInfo(String field, String op, String data) {
        this.field = field;
        this.op = op;
        this.data = data;
    }
}
