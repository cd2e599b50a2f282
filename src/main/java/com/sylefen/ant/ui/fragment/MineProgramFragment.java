/*
 * Shows a refreshable list of MineProgram items fetched by MineProgramPresenter, and opens a
 * question detail screen when one is tapped. The base list fragment gets its presenter, adapter,
 * layout and request parameter from this class's overridden getters. initView starts the first
 * load and subscribes to RxBus, so other screens can trigger a reload or a deletion. When the
 * presenter reports a finished task through finishTask, the row at the adapter's recorded position
 * is dropped.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineQuestionDetailsActivity;
import com.sylefen.ant.ui.adapter.MineProgramAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.MineProgram;
import com.sylefen.ant.ui.mvp.presenter.MineProgramPresenter;
import com.sylefen.ant.ui.mvp.view.TaskView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineProgramFragment extends BaseListFragment implements TaskView2 {
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    @BindView(R.id.lay_body)
    FrameLayout layBody;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Request parameter handed to the base list by getRequestParams; nothing in this class assigns
     * it again after construction.
     */
    private String tag = new String();
    /**
     * Kept so that finishTask can reach the adapter built by createAdapter; it stays null until
     * getAdapter or createAdapter has run.
     */
    private MineProgramAdapter adapter8;

    private static MineProgramFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Base setup runs before the first load; presenter is cast to MineProgramPresenter, which
        // matches what createPresenter returns.
        super.initView(view, savedInstanceState);
        ((MineProgramPresenter) presenter).loadData();
        // event 2003 reloads the list, event 2008 removes the question it carries
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            // Each event carries a single code, so it matches at most one of the two branches; the
            // null check skips events that arrive while no presenter is set.
            if (2003 == event.code && presenter != null) {
                ((MineProgramPresenter) presenter).loadData();
            }
            if(event.code == 2008 && presenter != null){
                ((MineProgramPresenter) presenter).deleteQuestion(event.text);
            }
        }));
    }

    @Override
    public void initListener() {

    }


    @Override
    public Object getRequestParams() {
        return tag;
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // Each call builds a new adapter and overwrites adapter8, so finishTask acts on the
        // adapter from the latest call.
        return this.createAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_progress;
    }


    @Override
    protected void initData() {
        super.initData();
    }

    public BaseRecyclerAdapter createAdapter() {
        adapter8 = new MineProgramAdapter(getContext());
        return adapter8;
    }

    @Override
    public BasePresenter getPresenter() {
        return this.createPresenter();
    }

    public MineProgramPresenter createPresenter() {
        return new MineProgramPresenter();
    }

    @Override
    public void finishTask() {
        // Removes the row whose index the adapter stored in its position field, then redraws the
        // whole list.
        adapter8.removeItem(adapter8.position);
        adapter8.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(int position, Object item, View view) {
        // Passes the tapped item's quiz_id together with fixed user and type values; the cast
        // assumes every list item is a MineProgram.
        Bundle bundle = new BundleBuilder()
                .putString("quiz_id", ((MineProgram) item).quiz_id)
                .putString("user", "user")
                .putString("type", "quiz")
                .getBundle();
        ActivityUtils.startActivity(getContext(), MineQuestionDetailsActivity.class, bundle);
    }

}
