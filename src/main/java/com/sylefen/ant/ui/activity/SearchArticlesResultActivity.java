/*
 * Shows the list of articles that match a search whose values come from the launching intent,
 * built on the shared recycler screen. initThings copies the key, the type and, for type "2", a
 * parent id from the extras, and only then asks ArticleFilterPresenter to load. getRequestParams
 * hands those three values back as an array. Tapping a row opens ArticleDetailActivity with that
 * article's id.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.ArticlesAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.mvp.presenter.ArticleFilterPresenter;
import com.sylefen.ant.ui.mvp.view.BrandView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * 搜索结果
 */

public class SearchArticlesResultActivity extends BaseRecyclerActivity implements BrandView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * These defaults stay in use when the intent has no extras: an empty key, type "1" and parent
     * id "1".
     */
    private String searchKey = "";
    private String searchType = "1";
    private String parentId="1";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_articles_result;
    }

    @Override
    public void initListeners() {


    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            searchKey = bun.getString("key");
            searchType = bun.getString("type");
            // The parent id is read only for type "2". For any other type the default "1" is sent,
            // so type "1" sends {key, "1", "1"}.
            if(searchType.equals("2"))
            {
                parentId=bun.getString("pid");
            }

        }
        ((ArticleFilterPresenter) presenter).loadData();


    }

    @Override
    public BasePresenter createPresenter() {

        return newPresenter();
    }

    public ArticleFilterPresenter newPresenter() {
        return new ArticleFilterPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {

        return newArticlesAdapter();
    }

    /**
     * The adapter is returned where createAdapter expects an ActivityDelegate, so ArticlesAdapter
     * must fit both types.
     */
    public BaseRecyclerAdapter newArticlesAdapter() {
        return new ArticlesAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Rows must hold Article objects, because any other data type makes this cast throw
        // ClassCastException.
        Article rs = (Article) data;
        ActivityUtils.startActivity(getContext(),ArticleDetailActivity.class, new BundleBuilder().putString("article_id", rs.article_id).getBundle());
    }

    @Override
    public Object getRequestParams() {
        // The array order is fixed: index 0 is the key, 1 is the type and 2 is the parent id. For
        // example key "abc", type "2" and pid "7" give {"abc","2","7"}.
        return new String[]{searchKey, searchType,parentId};
    }
}
