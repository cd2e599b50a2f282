package com.sylefen.ant.ui.activity;

import android.os.Bundle;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.ColumnManagement;
import com.sylefen.ant.ui.widget.ArticleDetailsView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

/**
 * A lesson of my column as it is stored on the phone (the "item" extra, a ColumnManagement), for
 * lessons the article page cannot open yet. Leaving answers RESULT_OK to the column management
 * screen.
 */
public class ArticleDeLocalActivity extends BaseMvpActivity {

    private TitleBar titleBar;
    private ArticleDetailsView articleDetails;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_article_de_local;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        articleDetails = (ArticleDetailsView) findViewById(R.id.article_details);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ColumnManagement item = (ColumnManagement) bundle.getSerializable("item");
            if (item != null) {
                articleDetails.setColumnLocalData(item);
            }
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
