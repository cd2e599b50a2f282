/*
 * Wraps one answer count kept as a string.
 */
package com.sylefen.ant.ui.mvp.model;

public class IndexAskNumber {
    public String answer_num;
}
