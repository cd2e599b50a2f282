/*
 * Builds the logged-out home screen from a message ticker, a favorable-price panel, a circle
 * selector and a recycler list driven by IndexTadk1Adapter. seCallBack gives one
 * IndexFavorableClick to the favorable panel and the circle view, and also keeps it for the
 * circle's position listener. setIndexData and setFavorableData pass data on to the ticker and the
 * panel.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.IndexTadk1Adapter;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollListener;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class IndexNoUserView extends LinearLayout {
    private ParentView parentView;
    private IRecyclerView recyclerView;
    private IndexCircleView circleView;
    private IndexFavorableView favorableView;
    private IndexMsgView newView;
    private IndexTadk1Adapter mAdapter;
    private IndexFavorableClick indexClick;

    public IndexNoUserView(Context context) {
        this(context, null);
    }

    public IndexNoUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexNoUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Child views must be found before initListener runs, because it works with circleView's
     * scroll listener.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            parentView = (ParentView) context;
        }
        inflate(context, R.layout.widget_index_no_user, this);
        newView = (IndexMsgView) findViewById(R.id.new_view);
        favorableView = (IndexFavorableView) findViewById(R.id.favorable_view);
        circleView = (IndexCircleView) findViewById(R.id.circle_view);
        recyclerView = (IRecyclerView) findViewById(R.id.recycler_view);
        initListener();
        mAdapter = new IndexTadk1Adapter(getContext());
        recyclerView.setAdapter(mAdapter);
    }

    public void setData() {

    }

    public void setFavorableData(String userPrice, boolean isVipLevel) {
        favorableView.setMenuView(userPrice, isVipLevel);
    }

    /**
     * Moves the circle selector to position 6, then reports each later selection shifted down by
     * one. Position 1 is reported as index 0 with the "dayId" tag, and position 0 is not reported.
     */
    private void initListener() {
        circleView.getYsnowsScrollListener().selectPosition(6);
        circleView.getYsnowsScrollListener().addOnPositionSelectedListener(new YsnowsScrollListener.OnPositionSelectedListener() {
            @Override
            public void onSelected(int pos) {
                if (pos >= 1) {
                    indexClick.CLickOtherView(pos - 1, "dayId");
                }
            }
        });
    }

    public IndexCircleView getRecyclerView() {
        return circleView != null ? circleView : null;
    }

    public IndexTadk1Adapter getmAdapter() {
        return mAdapter != null ? mAdapter : null;
    }

    /**
     * The position listener calls indexClick directly, so this must be called before the circle
     * selector reports a position of 1 or more.
     */
    public void seCallBack(IndexFavorableClick viwCallBack) {
        this.indexClick = viwCallBack;
        favorableView.setViwCallBack(viwCallBack);
        circleView.setCallBack(viwCallBack);
    }

    public void setIndexData(ArrayList<HealthCourses> healthCourses) {
        newView.setNotifyMsg(healthCourses);
    }
}
