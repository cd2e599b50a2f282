/*
 * Wraps a single public name string with no behaviour.
 */
package com.sylefen.ant.ui.mvp.model;

public class DemoText {

    public String name;
}
