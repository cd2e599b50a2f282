/*
 * Declares an empty class with no fields or methods.
 */
package com.sylefen.ant.ui.mvp.model;

public class CloudRecordF {
}
