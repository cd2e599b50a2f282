package com.sylefen.ant.ui.mvp.model;

/**
 * A row of the points detail list; the list only draws one row per item.
 */
public class IntegralDetials {
}
