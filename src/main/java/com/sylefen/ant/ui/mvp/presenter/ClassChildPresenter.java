/*
 * Fetches the child class list with the fixed argument 7 and hands it to the ArticleCatView as a
 * raw ArrayList.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ArticleCatView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ClassChildPresenter extends BasePresenter<ArticleCatView> {

    public void loadChildClasses(){
        loadData(NetEngine.getService().getClassChild(7), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The cast is unchecked; element types are whatever the service call produces, and
                // a null data value reaches the view as null.
                ArrayList cats = (ArrayList)data;
                view.showArticleCats(cats);
                return false;
            }
        });
    }
}
