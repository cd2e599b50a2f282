/*
 * Declares an empty class with no fields or methods at all.
 */
package com.sylefen.ant.ui.mvp.model;

public class Friend {
}
