/*
 * Plain holder; user_level and point are ints that default to zero.
 */
package com.sylefen.ant.ui.mvp.model;

public class PrivilegeReward {
    public int user_level;
    public int point;
    public String name;
}
