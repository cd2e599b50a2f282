package com.tellelia.ui.common.model;

/**
 * One form field of a post.
 */
public class PostParam {
    public String key;
    public String value;
}
