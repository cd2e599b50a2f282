/*
 * Declares GestureLockManager as an empty class with no fields or methods.
 */
package com.sylefen.ant.ui.widget.utils;

public class GestureLockManager {
}
