package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * A question the user sent to the marketing desk (getMyInfo). status "1" is waiting for an
 * answer, "2" and "4" are closed.
 */
public class MyAdvice {
    public String addtime;
    public String cat_name;
    public String question;
    public String status;
    public List<String> images;
}
