/*
 * Loads one page of items for the id the view passes as its String argument.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.AboutView;
import com.tellelia.base.mvp.PagePresenter;
import com.utils.NetEngine;

public class HotPresenter extends PagePresenter<AboutView>{
    @Override
    public void load() {
        String id = (String) view.getArgs();
        loadItems(NetEngine.getService().getNeedHot(page,id));
    }
}
