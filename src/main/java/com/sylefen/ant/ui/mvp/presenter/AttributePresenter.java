/*
 * Loads a paged condition list together with the switch attributes for an AttributeView.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.view.AttributeView;
import com.tellelia.base.mvp.PagePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class AttributePresenter extends PagePresenter<AttributeView> {

    @Override
    public void load() {

        // view.getArgs() must be a String array with at least four entries, or the indexing
        // throws; quiz_type selects the conditions requested.
        String[] essentialData = (String[]) view.getArgs();
        String quiz_type = essentialData[0];
        String type = essentialData[1];
        String name = essentialData[2];
        String id = essentialData[3];
        // The switch request starts before the list request, and each result reaches the view
        // through its own callback.
        loadSwitch();
        loadItems(NetEngine.getService().getCondition(page, quiz_type));
    }
    public void loadSwitch() {
        subscribe(NetEngine.getService().getSwitch(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object entry, String msg, int status) {
                view.showAttributes((ModifyAttributes) entry);
                return false;
            }
        });
    }

}
