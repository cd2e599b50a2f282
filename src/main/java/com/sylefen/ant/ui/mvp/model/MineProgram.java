package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

/**
 * A question the user asked (getMineProgram); num is its answer count.
 */
public class MineProgram {
    public String quiz_id;
    public String question;
    public String cat_name;
    public String num;
    public ArrayList<String> images;
}
