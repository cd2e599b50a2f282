/*
 * Empty class with no members; it carries no data.
 */
package com.sylefen.ant.ui.mvp.model;

public class NewDietFragment {
}
