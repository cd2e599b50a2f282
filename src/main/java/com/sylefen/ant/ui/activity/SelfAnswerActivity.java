/*
 * Shows a comment list built on the shared recycler screen with BlankPresenter2 and
 * ConditionCommentAdapter. initThings calls loadData, then fills the list itself with six
 * SelfAnswerComment objects through setItems. Row clicks do nothing, and getRequestParams returns
 * an empty string.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.ConditionCommentAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.SelfAnswerComment;
import com.sylefen.ant.ui.mvp.presenter.BlankPresenter2;
import com.sylefen.ant.ui.mvp.view.SearchMarkerView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.List;

/**
 * 我问我答的Activity
 */

public class SelfAnswerActivity extends BaseRecyclerActivity implements SearchMarkerView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    /**
     * text is an empty string and is what getRequestParams returns.
     */
    private String text=new String();


    @Override
    protected int provideContentViewId() {
        // The content view comes from the item_selfanswer layout.
        return R.layout.item_selfanswer;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((BlankPresenter2) presenter).loadData();
        _TitleBar.setView(this);

        // Builds a raw List of six default-constructed SelfAnswerComment objects, then passes it
        // to setItems with false.
        List rs=new ListBuilder()
                .add(new SelfAnswerComment())
                .add(new SelfAnswerComment())
                .add(new SelfAnswerComment())
                .add(new SelfAnswerComment())
                .add(new SelfAnswerComment())
                .add(new SelfAnswerComment())
                .getItems();
        setItems(rs, false);

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BlankPresenter2 newPresenter() {
        return new BlankPresenter2();
    }

    @Override
    public ActivityDelegate createAdapter() {
        // The adapter is created directly here, with no separate factory method.
        return new ConditionCommentAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
    }

    @Override
    public Object getRequestParams() {
        return text;
    }
}
