/*
 * Adds a name to a talk_name and an isClick flag that starts false.
 */
package com.sylefen.ant.ui.mvp.model;

public class ReleaseConditions {

    public String name;
    public String talk_name;
    public boolean isClick = false;
}
