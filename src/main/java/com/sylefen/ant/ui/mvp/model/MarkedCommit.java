package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * A question sent to the marketing desk, as the server stored it.
 */
public class MarkedCommit {
    public String addtime;
    public String cat_name;
    public String question;
    public String status_msg;
    public List<String> images;
}
