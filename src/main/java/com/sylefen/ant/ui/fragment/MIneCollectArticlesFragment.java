/*
 * Lists the user's collected articles through MineCollectOnePresenter and starts the load as soon
 * as the view is set up. The layout and list adapter are the same as MIneCollectFindFragment's;
 * only the presenter and the view interface differ. Tapping a row opens the article detail screen
 * with that article's id and title.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.adapter.MineCollectArticlesAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.MineCollectArticles;
import com.sylefen.ant.ui.mvp.presenter.MineCollectOnePresenter;
import com.sylefen.ant.ui.mvp.view.TaskView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 收藏的文章
 */
public class MIneCollectArticlesFragment extends BaseListFragment implements TaskView2 {

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * getRequestParams sends this value unchanged as the request parameter, and nothing here
     * assigns it again.
     */
    private String placeholder = new String();

    @Override
    public MineCollectOnePresenter createPresenter() {
        return new MineCollectOnePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trains_course_new;
    }

    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {
        // Called before loadData so that the base class has finished its own view setup first.
        super.onInitView(view, savedInstanceState);
        ((MineCollectOnePresenter) presenter).loadData();
    }

    @Override
    public void bindClickListeners() {

    }

    @Override
    public Object getRequestParams() {
        return placeholder;
    }

    private static MIneCollectArticlesFragment instance;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new MineCollectArticlesAdapter(getContext());
    }

    @Override
    public void finishTask() {

    }


    @Override
    public void onItemClick(int position, Object itemData, View view) {
        MineCollectArticles listArticles = (MineCollectArticles) itemData;
        // The item is cast to MineCollectArticles, so the adapter data must hold only that type.
        // article_id and article_title are the keys the detail screen receives.
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", listArticles.article_id).putString("article_title", listArticles.title).getBundle());
    }
}
