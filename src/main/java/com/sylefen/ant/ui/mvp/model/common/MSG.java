/*
 * Holds an int in whitch and two optional strings; each constructor sets one more field and leaves
 * the rest null.
 */
package com.sylefen.ant.ui.mvp.model.common;

public class MSG {
    public String what;
    public int whitch;
    public String str;


    public MSG(int w) {
        whitch = w;

    }

    public MSG(int w, String s) {
        whitch = w;
        str = s;
    }

    public MSG(int w, String s, String w2) {
        whitch = w;
        str = s;
        what = w2;
    }
}
