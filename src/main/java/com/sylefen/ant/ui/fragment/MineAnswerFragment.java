/*
 * Lists the user's answers in a refreshable recycler view and lets the user open or remove them.
 * On setup it asks AnswerPresenter to load, then listens on RxBus: an Integer event triggers a
 * reload, and an EventMessage passes its data to deleteAnswer. When the presenter calls
 * finishTask, the row last clicked in the adapter is removed. Tapping a row opens the question
 * detail screen.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MyQuestionDetialsActivity;
import com.sylefen.ant.ui.adapter.MineAnswerAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.MineAnswer;
import com.sylefen.ant.ui.mvp.presenter.AnswerPresenter;
import com.sylefen.ant.ui.mvp.view.TaskView2;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineAnswerFragment extends BaseListFragment  implements TaskView2 {
    private  static MineAnswerFragment instance;
    /**
     * Never reassigned in this class, so getRequestParams always returns an empty string.
     */
    private String catId = new String();
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public void onLoadEmpty() {

    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        ((AnswerPresenter) presenter).loadData();
        // reload the list when event 2007 is posted on the bus
        addSubscription(RxBus.getInstance()
                .toObservable(Integer.class)
                .subscribe(id -> {
                    if (id == 2007) {
                        ((AnswerPresenter) presenter).loadData();
                    }
                }));
        // pass the payload of event 2011 on to the presenter
        addSubscription(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(msg -> {
                    if (msg.code == 2011) {

                        ((AnswerPresenter) presenter).deleteAnswer((String) msg.data);
                    }
                }, Throwable::printStackTrace));

    }


    @Override
    public Object getRequestParams() {
        return catId;
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer;
    }

    /**
     * Holds the adapter from the most recent createAdapter call. finishTask reads this field, so
     * another getAdapter call would point it at a new, different adapter.
     */
    MineAnswerAdapter adapter7;
    public BaseRecyclerAdapter createAdapter() {
        adapter7 = new MineAnswerAdapter(getContext());
        return adapter7;
    }

    public AnswerPresenter createPresenter() {
        return new AnswerPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }


    @Override
    public void finishTask() {
        // The bound check skips removal when the clicked position is past the end, for example
        // index 3 in a list of 3 rows.
        if (adapter7.clickedPosition < adapter7.getData().size()) {
            adapter7.removeItem(adapter7.clickedPosition);
            adapter7.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position, Object jt, View view) {

        // jt is the clicked row's data object. Its quiz_id selects the question, and the fixed
        // extras "user" and "myanswer" are passed as written.
        MineAnswer my= (MineAnswer) jt;
        ActivityUtils.startActivity(
                getContext(),
                MyQuestionDetialsActivity.class,
                    new BundleBuilder().putString("quiz_id", my.quiz_id).putString("user", "user").putString("type", "myanswer").getBundle());
    }
}
