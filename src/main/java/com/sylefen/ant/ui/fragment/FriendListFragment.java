/*
 * Shows a friend list on the shared list-fragment base. Once the view is set up, a
 * SettingsPresenter is refreshed and the list is filled directly with eight Friend objects made
 * with their no-argument constructors. FriendAdapter renders the rows, and getRequestParams
 * returns the tag field.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.FriendAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.Friend;
import com.sylefen.ant.ui.mvp.presenter.SettingsPresenter;
import com.sylefen.ant.ui.mvp.view.PosterView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ListBuilder;

public class FriendListFragment extends BaseListFragment implements PosterView {
    private String tag = new String();

    private static FriendListFragment instance;

    /**
     * Each call builds a fresh SettingsPresenter, and getPresenter delegates here, so both return
     * a new instance every time.
     */
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The base setup runs first so the presenter field exists before it is cast and refreshed
        // below.
        super.initView(view, savedInstanceState);
        ((SettingsPresenter) presenter).refresh();
        // Eight Friend objects (five added on this line, three on the next) are passed straight to
        // onDataLoaded with false as the second argument, not taken from a presenter response.
        onDataLoaded(new ListBuilder().add(new Friend()).add(new Friend()).add(new Friend()).add(new Friend()).add(new Friend())
                .add(new Friend()).add(new Friend()).add(new Friend()).getItems(), false);
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_list;
    }


    @Override
    public void onItemClick(int position, Object object, View view) {

    }

    @Override
    public Object getRequestParams() {
        // tag is an empty string set when the fragment is created and never reassigned in this
        // class.
        return tag;
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return new FriendAdapter(getContext());
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }
}
