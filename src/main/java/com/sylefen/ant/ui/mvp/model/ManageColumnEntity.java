package com.sylefen.ant.ui.mvp.model;

public class ManageColumnEntity {
}
