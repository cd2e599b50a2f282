/*
 * Shows a recycler list of people, filled by FriendPresenter through the base list activity. The
 * "guanhzu" extra chooses between loadFriends and loadData. Tapping a row opens
 * TaConditionActivity for that person's user_id.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.PraisePersonListAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.PraisePerson;
import com.sylefen.ant.ui.mvp.presenter.FriendPresenter;
import com.sylefen.ant.ui.mvp.view.ImageView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class PraisePersonListActivity extends BaseRecyclerActivity implements ImageView2 {
    /**
     * Read from the "twitter_id" extra and returned by getRequestParams. It stays null when the
     * intent has no extras.
     */
    private String twitterId;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    private boolean isAttention;// 加载不同数据

    @Override
    public Object getRequestParams() {
        return twitterId;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_praise_person_list;
    }

    public FriendPresenter newPresenter() {
        return new FriendPresenter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new PraisePersonListAdapter(getContext());
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        _TitleBar.setView(this);
        if (bundle != null) {
            twitterId = bundle.getString("twitter_id");
            // A missing key reads as false, so loadData runs and the title is left as the layout
            // sets it. Only the true case loads friends and sets the my_attention title.
            isAttention = bundle.getBoolean("guanhzu");
            if (!isAttention) {
                ((FriendPresenter) presenter).loadData();
            }

            if (isAttention) {
                //关注
                ((FriendPresenter) presenter).loadFriends();
                _TitleBar.setTitle(getString(R.string.my_attention));
            }
        }
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        PraisePerson praise = (PraisePerson) data;
        ActivityUtils.startActivityWithExtras(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", praise.user_id).putString("type", "1").getBundle());
    }
}
