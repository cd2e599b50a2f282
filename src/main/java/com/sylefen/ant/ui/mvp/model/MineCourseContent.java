package com.sylefen.ant.ui.mvp.model;

/**
 * A row of the course content list; the list only draws one row per item.
 */
public class MineCourseContent {
}
