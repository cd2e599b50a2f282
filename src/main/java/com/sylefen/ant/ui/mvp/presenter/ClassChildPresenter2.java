/*
 * Fetches child categories for a fixed argument and shows them on an ArticleCatView2.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ArticleCatView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ClassChildPresenter2 extends BasePresenter<ArticleCatView2>{
    public void loadClassChildren() {
        subscribe(NetEngine.getService().getClassChild(11), new DataCallback() {
            @Override
            public boolean onAcceptData(Object entry, String msg, int status) {
                // The accepted data is handed over as a raw ArrayList, so the element type is left
                // to the view.
                view.showArticleCats((ArrayList) entry);
                return false;
            }
        });
    }
}
