/*
 * Shows a list of mission items using MineConditionAdapter on top of BaseListFragment. initView
 * runs the base setup, asks PlaceholderPresenter2 to load, and then feeds five empty MineCondition
 * items straight into onDataLoaded, so the list shows rows before any presenter result.
 * getRequestParams returns title, which nothing in this class assigns. Click, finish and listener
 * callbacks do nothing.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MineConditionAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.MineCondition;
import com.sylefen.ant.ui.mvp.presenter.PlaceholderPresenter2;
import com.sylefen.ant.ui.mvp.view.TaskView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineMissionFragment extends BaseListFragment
        implements TaskView2 {
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private String title;
    private static MineMissionFragment instance;
    public MineMissionFragment() {
    }

    public PlaceholderPresenter2 createMissionPresenter() {
        return new PlaceholderPresenter2();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Base list setup runs first so the list views exist before data is loaded into them.
        super.initView(view, savedInstanceState);
        ((PlaceholderPresenter2) presenter).loadData();
        // Five blank MineCondition objects are loaded directly, independent of what the presenter
        // request returns.
        onDataLoaded(new ListBuilder()
                .add(new  MineCondition())
                .add(new  MineCondition())
                .add(new  MineCondition())
                .add(new  MineCondition())
                .add(new  MineCondition())
                .getItems(),false);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void finishTask() {

    }
    @Override
    public void onItemClick(int position, Object data, View view) {

    }


    @Override
    public Object getRequestParams() {
        return  title;
    }

    @Override
    public ActivityDelegate getAdapter() {
        // Builds a new MineConditionAdapter on every call.
        return  createAdapter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_msg_condition;
    }

    public BaseRecyclerAdapter createAdapter() {
        return  new MineConditionAdapter(getContext());
    }

    /**
     * The result becomes the base class's presenter, which initView casts to
     * PlaceholderPresenter2.
     */
    @Override
    public BasePresenter createPresenter() {
        return createMissionPresenter();
    }
}
