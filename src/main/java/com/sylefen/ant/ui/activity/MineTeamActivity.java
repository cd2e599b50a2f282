/*
 * Shows a list of User entries beside an alphabet side bar, and tapping a user opens
 * MineTeamDetialsActivity with that user's kehu_id. A CityListPresenter supplies the data, with an
 * empty string as the request parameter. initThings prepares the side bar, requests a refresh and
 * adds row dividers. The list listeners in initListeners read the adapter and iRecyclerView held
 * by the base class.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MineTeamAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.User;
import com.sylefen.ant.ui.mvp.presenter.CityListPresenter;
import com.sylefen.ant.ui.mvp.view.WalletView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.CircularReveal;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.decoration.DividerDecoration;

public class MineTeamActivity extends BaseRecyclerActivity implements WalletView2 {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Always an empty string; getRequestParams hands it to the presenter side as the request
     * parameter.
     */
    private String placeholder = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_team;
    }

    @Override
    public Object getRequestParams() {
        return placeholder;
    }

    public CityListPresenter createPresenterImpl() {
        return new CityListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // item is cast to User, so every data entry must be a User; its kehu_id is sent as the
        // user_id extra.
        ActivityUtils.startActivity(getContext(), MineTeamDetialsActivity.class, new BundleBuilder()
                .putString("user_id", ((User) item).kehu_id)
                .getBundle());
    }

    @Override
    public void initListeners() {
        // The first item whose first pinyin equals the letter gets a scroll call, then the loop exits.
        // For example, with matches at 3 and 4, only a scroll to 3 is requested; the list counts
        // its two header rows first, so that is list position 5. A null getFirstPinyin throws a
        // NullPointerException.
        sidebar.setOnSelectedListener((index, letter) -> {
            // When the adapter has no data list, a letter tap does nothing.
            if (adapter.getData() != null) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (((User) adapter.getData().get(i)).getFirstPinyin().equals(letter)) {
                        iRecyclerView.smoothScrollToPosition(i + 2);
                        break;
                    }
                }
            }
        });
        // The left image closes the screen. The right image runs CircularReveal.reveal on the
        // tapped view, starting from its pivot x truncated to an int, with 1000 as the third
        // argument.
        _TitleBar.getImgLeft().setOnClickListener(view -> finishActivity());
        _TitleBar.getImgRight().setOnClickListener(view -> CircularReveal.reveal(view, (int) view.getPivotX(), 1000));

    }

    public BaseRecyclerAdapter createAdapter() {
        return new MineTeamAdapter(getContext());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The side bar is initialised and given tvTip as its tip view before the first refresh is
        // requested.
        sidebar.init();
        sidebar.setTipView(tvTip);
        ((CityListPresenter) presenter).refresh();
        _TitleBar.setView(this);
        // Dividers are added after super.initThings, so iRecyclerView is already bound and in use
        // by the base list setup.
        iRecyclerView.addItemDecoration(new DividerDecoration(getContext()));
    }
}
