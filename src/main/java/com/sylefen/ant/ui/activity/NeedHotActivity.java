package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.NeedHotAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.NeedHot;
import com.sylefen.ant.ui.mvp.presenter.HotPresenter;
import com.sylefen.ant.ui.mvp.view.AboutView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * Shows a list of recommended articles from HotPresenter, filtered by the "type" extra passed on
 * as the request parameter. Tapping an item opens ArticleDetailActivity with its article_id and a
 * fixed screen title.
 */
public class NeedHotActivity extends BaseRecyclerActivity implements AboutView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Starts empty, but a bundle without "type" sets it to null through getString.
     */
    private String type = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_need_hot;
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.type = bundle.getString("type");
        }
        ((HotPresenter) presenter).loadData();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        NeedHot needHot = (NeedHot) item;
        // The title shown on the detail screen is fixed here for every article.
        ActivityUtils.startActivityWithExtras(getContext(), ArticleDetailActivity.class, new BundleBuilder().putString("article_id", needHot.article_id).putString("msgTitle", "Need精选").getBundle());

    }

    @Override
    public Object getRequestParams() {
        // The list request is filtered by this type string.
        return type;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return new NeedHotAdapter(getContext());
    }

    public HotPresenter newPresenter() {
        return new HotPresenter();
    }

}
