/*
 * Describes one stored upload; size is the only int field and the rest are strings.
 */
package com.sylefen.ant.ui.mvp.model;

public class UploadImage {

    public String key;
    public String name;
    public String savename;
    public String savepath;
    public int size;
    public String ext;
    public String type;
}
