/*
 * Empty public class with no fields or methods, so it carries no state of its own.
 */
package com.sylefen.ant.ui.mvp.model.common;

public class BaseModel {

}
