package com.sylefen.ant.ui.mvp.model;

/**
 * A single text value the server hands back (getInfoData).
 */
public class InfoDataEntity {
    public String data;
}
