/*
 * Loads a list into ImageView2. Without a uid it is the user's friend list; with a uid it is that
 * uid's condition likes.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.ImageView2;

public class FriendPresenter extends ListPresenter<ImageView2> {

    @Override
    public void loadData() {
        String uid = (String) view.getRequestParams();
        // A null or empty uid selects getFriend, and any other value selects getConditionLikes for
        // that uid.
        loadList(TextUtils.isEmpty(uid) ? NetEngine.getService().getFriend(page) : NetEngine.getService().getConditionLikes(uid,page));
    }

    public void loadFriends() {
        // Always loads the friend list, ignoring the view's params.
        loadList(NetEngine.getService().getFriend(page));
    }
}
