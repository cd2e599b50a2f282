package com.tellelia.ui.picker.model;

/**
 * A picture (or the add button) in a picture grid: type says which kind of cell it is, status
 * how far its upload is, selected whether the user marked it.
 */
public class ImageItem {
    public String path;
    public int type;
    public int status;
    public int selected;

    public ImageItem(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public ImageItem(String path, int type, int status) {
        this(path, type);
        this.status = status;
    }
}
