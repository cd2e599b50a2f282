/*
 * Declares a single no-argument callback, setPosition, that implementers supply.
 */
package com.sylefen.ant.ui.widget;

public interface PositionInter {

    void setPosition();
}
