package com.sylefen.ant.ui.mvp.model.req;

public class ReqThemeAdd {
}
