package com.sylefen.ant.ui.mvp.model;

/**
 * Empty type with no fields or methods, so instances carry no data.
 */
public class TrainList {
}
