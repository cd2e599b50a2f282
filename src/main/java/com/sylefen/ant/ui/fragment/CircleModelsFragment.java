/*
 * Shows a paged list of circle models for one category and raises a row's share count when a
 * matching bus event arrives. initView reads the category from the arguments, and getParams hands
 * it to TemplatePresenter as the request key. It then starts the first load and subscribes to
 * RxBus. An event with code 2031 and non-empty text stores its position and calls
 * refreshShareCount, which calls back into refresh here, so selectedPosition is always set before
 * refresh reads it. refresh then increments that row's share count in the adapter's data and
 * redraws the list.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.CircleModelsAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.CircleModel;
import com.sylefen.ant.ui.mvp.presenter.TemplatePresenter;
import com.sylefen.ant.ui.mvp.view.RefreshableView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class CircleModelsFragment extends BaseListFragment implements RefreshableView {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static CircleModelsFragment instance;
    /**
     * Row index from the last matching event, read by refresh; it must lie within the adapter's
     * current data size.
     */
    private int selectedPosition;
    /**
     * Category id used as the request key; it stays empty when there are no arguments, and
     * TemplatePresenter skips loading when it is empty or null.
     */
    String catId = "";

    public static CircleModelsFragment getInstance() {
        if (instance == null) {
            instance = new CircleModelsFragment();
        }
        return instance;
    }

    public TemplatePresenter createTemplatePresenter() {
        return new TemplatePresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            catId = bundle.getString("cat_id");
        }
        ((TemplatePresenter) presenter).loadData();
        addSubscription(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // Events with any other code, or with empty text, leave the list untouched.
                    if (eventMessage.code == 2031) {
                        String param = eventMessage.text;
                        selectedPosition = eventMessage.position;
                        if (!TextUtils.isEmpty(param)) {
                            ((TemplatePresenter) presenter).refreshShareCount();
                        }
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void initData() {

    }

    @Override
    public Object getParams() {
        return catId;
    }

    @Override
    public ActivityDelegate createAdapter() {
        return createCircleAdapter();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_models;
    }

    public BaseRecyclerAdapter createCircleAdapter() {
        return new CircleModelsAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {
        return createTemplatePresenter();
    }

    @Override
    public void refresh() {
        // Casts the row to CircleModel, so the adapter's items must be of that type.
        CircleModel circleModel = (CircleModel) adapter.getData().get(selectedPosition);

        boolean empty = TextUtils.isEmpty(circleModel.share_num);
        int count = 1;
        // A share_num of "7" becomes "8", and an empty or null one becomes "1".
        if (!empty) {
            try {
                count = 1 + Integer.parseInt(circleModel.share_num);
            } catch (Exception e) {
                // a non-numeric share count falls back to 1
            }
        }
        circleModel.share_num = String.valueOf(count);
        adapter.getRecyclerAdapter().notifyDataSetChanged();
    }
}
