/*
 * Loads marketing items for id 60, ten per page from the inherited page counter, and passes true
 * as loadList's second argument.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.SignInView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MarketingListPresenter extends ListPresenter<SignInView>{

    @Override
    public void loadData(){
        String id = "60";
        loadList(NetEngine.getService().getMarketing(id, page, "10"),true);
    }
}
