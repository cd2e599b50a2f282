package com.sylefen.ant.ui.mvp.model.req;

import java.util.ArrayList;

/**
 * Request to add a theme to a circle: the circle id, the theme name and its uploaded pictures.
 */
public class ReqThemeAdd {
    public String id;
    public String theme_name;
    public ArrayList<String> theme_content;

    public void setTheme_content(ArrayList<String> theme_content) {
        this.theme_content = theme_content;
    }
}
