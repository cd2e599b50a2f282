/*
 * A list presenter whose loadData issues no request and shows nothing.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CommentView;
import com.tellelia.base.presenter.ListPresenter;

public class CommentPresenter extends ListPresenter<CommentView> {
    @Override
    public void loadData() {
    }
}
