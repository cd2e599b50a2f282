/*
 * Pairs an image string with its title.
 */
package com.sylefen.ant.ui.mvp.model;

public class Image {
    public String image;
    public String title;
}
