/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.sylefen.ant.ui.widget.record;

public class MP3RecorderManager {
}
