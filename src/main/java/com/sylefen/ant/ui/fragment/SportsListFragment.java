/*
 * Shows the articles of one category in a recycler view headed by a search box, loading through
 * ArticlesPresenter with the category id from the "cat_id" argument. initData creates the search
 * header and adds it to the list. initListener attaches a key listener to that header's text
 * field, so it relies on initData having run first. Pressing Enter collapses the search box and
 * opens a results screen with the typed keyword; tapping an article opens its detail screen.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.SportsSearchResultActivity;
import com.sylefen.ant.ui.adapter.SportsListAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.ArticlesPresenter;
import com.sylefen.ant.ui.mvp.view.AdMarkerView;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.widget.ConSportsView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SportsListFragment extends BaseListFragment implements AdMarkerView {
    private static SportsListFragment instance = null;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    private String catId = new String();
    private ConSportsView searchView;

    public BaseRecyclerAdapter createAdapter() {
        return new SportsListAdapter(getContext());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the bundle lacks "cat_id", getString returns null and that null becomes the
            // request parameter.
            catId = bundle.getString("cat_id");
        }
        ((ArticlesPresenter) presenter).loadData();
    }

    @Override
    public void initListener() {
        searchView.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handler = false;
                // Only the key-down of Enter starts a search, so the matching key-up does not open
                // a second results screen; every other key returns false and reaches the text
                // field as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //执行查询动作
                    searchView.packUp();
                    // The box is collapsed before the text is read, and the keyword is sent as is,
                    // even when empty.
                    String keyword = searchView.stringDatas();

                    ActivityUtils.startActivity(getContext(), SportsSearchResultActivity.class, new BundleBuilder()
                            .putString("keyword", keyword)
                            .getBundle());
                    // Returning true marks the event as consumed, so the text field does not also
                    // act on the Enter press.
                    handler = true;
                }
                return handler;
            }
        });
    }


    /**
     * Returns the category id taken from the arguments, or its initial empty string when there
     * were none.
     */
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
        return R.layout.fragment_sports_list;
    }

    /**
     * Creates the search box and adds it as the list header; initListener later reads the
     * searchView field set here.
     */
    @Override
    protected void initData() {
        super.initData();
        searchView = new ConSportsView(getContext());
        iRecyclerView.addHeaderView(searchView);
    }

    public ArticlesPresenter createPresenter() {
        return new ArticlesPresenter();
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * The item is cast to SearchArticles, so the adapter must supply that type; its id and title
     * go to the detail screen under "article_id" and "article_title".
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        SearchArticles searchArticles = (SearchArticles) item;
        ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", searchArticles.article_id).putString("article_title", searchArticles.title).getBundle());
    }
}
