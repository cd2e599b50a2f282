/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.sylefen.ant.ui.mvp.model;

public class Animation {
}
