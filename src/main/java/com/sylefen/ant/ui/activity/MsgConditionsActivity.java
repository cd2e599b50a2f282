/*
 * Lists message conditions with MsgConditionsAdapter and pages through them with a footer button
 * instead of pull-to-refresh. queryParams holds the offset and the type "news" or "all";
 * getRequestParams fills it for the base loader. Each footer click adds 10 to the offset and asks
 * MsgConditionPresenter for the next page. The presenter calls back to showConditions,
 * refreshConditions or appendConditions. Type "all", set when the "num" extra is "-1", makes all
 * three callbacks ignore their data.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MsgConditionsAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.MsgConditionPresenter;
import com.sylefen.ant.ui.mvp.view.ConditionView2;
import com.sylefen.ant.ui.mvp.model.MsgCondition;
import com.sylefen.ant.ui.widget.FooterMsgConditionView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MsgConditionsActivity extends BaseRecyclerActivity implements ConditionView2 {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The list's own load-more footer is hidden in initThings; the custom footer view takes its
     * place.
     */
    private LoadMoreFooterView loadMoreFooter;
    private MsgConditionsAdapter adapter;
    /**
     * The "num" extra is used once as the starting offset on the first footer click, then set to
     * "-1" so later clicks continue from the running offset.
     */
    private String num = null;
    private FooterMsgConditionView footerView;
    /**
     * False until the first refreshConditions call. Every later call marks the footer as all
     * completed.
     */
    boolean moreLoaded = false;
    private String type = "news";
    /**
     * A single array reused for every request. Index 0 is the offset string and index 1 is the
     * type. Index 0 stays null until getRequestParams first runs, so footer clicks do nothing
     * before then.
     */
    String[] queryParams = new String[2];
    /**
     * Kept in step with queryParams[0] by the footer click and copied back into it by
     * getRequestParams.
     */
    String offset = "0";


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_conditions;
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {
        // Needs footerView, which addFooter creates, so addFooter must have run before listeners
        // are set.
        footerView.getLinear().setOnClickListener(view -> {
            if (queryParams[0] == null) {
                return;
            }
            if (queryParams[0].equals("")) {
                return;
            }
            // A num that is set and is not "-1" replaces the current offset for this click only.
            if (num != null) {
                if (!num.equals("-1")) {
                    queryParams[0] = num;
                    num = "-1";
                }
            }
            // parseInt throws NumberFormatException on non-numeric text, so num and offset must
            // hold integer strings. Example: num "25": the first click gives 35, the next 45. With
            // num null the clicks give 10, 20, and so on.
            int int_offset = Integer.parseInt(queryParams[0]) + 10;
            queryParams[0] = String.valueOf(int_offset);
            offset = queryParams[0];
            ((MsgConditionPresenter) presenter).loadMsgCondition(offset, type);
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        // Disabled, so swiping never triggers a reload; paging goes only through the footer.
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            num = bundle.getString("num");
            // Any other num, or none, leaves type as "news".
            if ("-1".equals(num)) {
                type = "all";
            }
        }
       ((MsgConditionPresenter) presenter).loadData();
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        loadMoreFooter.setVisibility(View.GONE);
    }

    public MsgConditionPresenter newPresenter() {
        return new MsgConditionPresenter();
    }

    @Override
    protected void addFooter() {
        super.addFooter();
        // Created after the base footer, so the custom footer sits in the list's footer area.
        footerView = new FooterMsgConditionView(getContext());
        iRecyclerView.addFooterView(footerView);
    }

    public BaseRecyclerAdapter newAdapter() {
        adapter = new MsgConditionsAdapter(getContext());


        return adapter;

    }

    @Override
    public Object getRequestParams() {
        // Copies the current offset and type into the shared array and returns that same array
        // rather than a copy.
        queryParams[0] = offset;
        queryParams[1] = type;
        return queryParams;
    }

    @Override
    public void showConditions(List<MsgCondition> infos) {
        // In "all" mode results are dropped; a null list is skipped without error.
        if (type.equals("all")) {
            return;
        }
        if (infos != null) {
            adapter.addData((ArrayList) infos);
        }

    }

    @Override
    public void refreshConditions() {
        if (type.equals("all")) {
            return;
        }
        // Example: the first call only sets the flag, and the second call changes the footer text.
        if (moreLoaded) {
            footerView.getTvMore().setText(R.string.all_completed);
        } else {
            moreLoaded = true;
        }

    }

    @Override
    public void onItemClick(int position, Object tag, View view) {
        MsgCondition msgCondition = (MsgCondition) tag;
        // The tag must be a MsgCondition; its twitter_id is passed to ConditionDetailActivity
        // under the "twitter_id" key.
        ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", msgCondition.twitter_id).getBundle());
    }

    @Override
    public void appendConditions(List<MsgCondition> infos) {
        if (type.equals("all")) {
            return;
        }
        if (infos != null) {
            adapter.addData((ArrayList) infos);
        }
        // After any appended page the footer reads all completed, even when infos is null.
        footerView.getTvMore().setText(R.string.all_completed);
    }
}
