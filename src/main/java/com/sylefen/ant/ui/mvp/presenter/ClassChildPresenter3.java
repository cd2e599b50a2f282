/*
 * Fetches the child categories for the fixed class id 28 and hands the returned list to the view
 * as article categories.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ArticleCatView3;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ClassChildPresenter3 extends BasePresenter<ArticleCatView3> {

    public void loadClassChild() {

        fetch(NetEngine.getService().getClassChild(28), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int type) {
                // The data is cast to a raw ArrayList, so the service call must deliver a list.
                view.showArticleCats((ArrayList) data);
                return false;
            }
        });
    }
}
