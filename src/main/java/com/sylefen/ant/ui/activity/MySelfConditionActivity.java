package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MySelfConditionAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.presenter.AttributePresenter;
import com.sylefen.ant.ui.mvp.view.AttributeView;
import com.sylefen.ant.ui.widget.ConditionHeaderView;
import com.sylefen.ant.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

/**
 * Lists the user's own "condition" posts in a recycler with a ConditionHeaderView on top whose
 * image opens a single-image picker. On start it asks AttributePresenter for switch settings;
 * showAttributes stores twitter_on, which getRequestParams sends as the third list parameter.
 * Tapping a row opens ConditionDetailActivity for that item's twitter_id. An RxBus event with code
 * 37 stores its text as a number.
 */
public class MySelfConditionActivity extends BaseRecyclerActivity implements AttributeView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String userId;
    private ConditionHeaderView headerView;
    private String conditionType;
    private int eventNumber;
    String[] requestParams;
    /**
     * Holds 0 until showAttributes delivers the loaded value, so a list request made earlier sends
     * "0".
     */
    private int twitterOn;

    @Override
    public void showAttributes(ModifyAttributes attributes) {
        this.twitterOn = attributes.twitter_on;
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        // headerView is created here, and initListeners uses it, so this must run first.
        headerView = new ConditionHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_self_condition;
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("user_id");
            conditionType = bundle.getString("type");
        }


        // Integer.parseInt throws for text that is not a whole number, so code-37 events must
        // carry digits.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).doOnNext(message -> {

            if (37 == message.code) {
                eventNumber = Integer.parseInt(message.text);
            }
        }).subscribe());

        ((AttributePresenter) presenter).loadSwitch();
        titleBar.setView(this);

    }


    @Override
    public void initListeners() {
        headerView.getImageBg().setOnClickListener(v -> {
            // false is passed to the picker as its second option; the chosen image comes back in
            // an activity result.
            ImageSelectorNewUtils.singleSelect((Activity) getContext(), false);
        });
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        Condition condition = (Condition) item;
        // Only the condition's twitter_id is passed; the detail screen loads the rest itself.
        ActivityUtils.startActivityWithExtras(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());

    }

    @Override
    public Object getRequestParams() {
        // The array is rebuilt on each call, so it always reflects the latest twitterOn.
        requestParams = new String[]{"3",   ""    ,  String.valueOf(twitterOn), ""};
        return requestParams;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        // The returned MySelfConditionAdapter serves as the list's delegate.
        return new MySelfConditionAdapter(getContext());
    }

    public AttributePresenter newPresenter() {
        return new AttributePresenter();
    }
}
