/*
 * Holds a group operator and a list of RulesInfo rules; it is Serializable and can be built empty
 * or with both values set.
 */
package com.sylefen.ant.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FiltersInfo implements Serializable {

    public FiltersInfo() {
    }

    public FiltersInfo(String groupOp, List<RulesInfo> rules) {
        this.groupOp = groupOp;
        this.rules = rules;
    }

    public String groupOp;
    public List<RulesInfo> rules;

}
