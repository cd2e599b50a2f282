package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener.DemoAdapter;
import com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollListener;
import com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollModel;

import java.util.ArrayList;

/**
 * The days of the chosen task in a strip that snaps one day to the centre. Day n sits at position
 * n + 1, after two placeholders; the day the list comes to rest on is reported through
 * getYsnowsScrollListener().
 */
public class IndexCircleView extends RecyclerView {

    private final DemoAdapter adapter;
    private final YsnowsScrollListener ysnowsScrollListener;

    public IndexCircleView(Context context) {
        this(context, null);
    }

    public IndexCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
        ysnowsScrollListener = new YsnowsScrollListener(this, snapHelper);
        addOnScrollListener(ysnowsScrollListener);
        adapter = new DemoAdapter(context);
        setAdapter(adapter);
    }

    public YsnowsScrollListener getYsnowsScrollListener() {
        return ysnowsScrollListener;
    }

    /**
     * The strip reports through its scroll listener, which the index view hands on to the
     * callback, so the callback is not kept here.
     */
    public void setCallBack(IndexFavorableClick callBack) {
    }

    /**
     * Fills the strip with taskDay days, day being today's; days before it are past, after it
     * future. Empty values leave only the placeholders.
     */
    public void setDatas(String taskDay, String day) {
        int days = TextUtils.isEmpty(taskDay) ? 0 : Integer.parseInt(taskDay);
        int today = TextUtils.isEmpty(day) ? 0 : Integer.parseInt(day);
        ArrayList<YsnowsScrollModel> models = new ArrayList<>();
        models.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        models.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        for (int i = 1; i <= days; i++) {
            int type = i < today ? YsnowsScrollModel.TYPE_PASTED
                    : i == today ? YsnowsScrollModel.TYPE_CURRENT : YsnowsScrollModel.TYPE_FUTURE;
            models.add(new YsnowsScrollModel(type, String.valueOf(i), String.valueOf(i)));
        }
        models.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        models.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        adapter.setData(models);
        if (today > 0) {
            ysnowsScrollListener.selectPosition(today + 1);
        }
    }
}
