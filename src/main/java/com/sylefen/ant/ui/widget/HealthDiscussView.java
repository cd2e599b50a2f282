/*
 * Shows a horizontally scrolling, snapping list of discussion items in a RecyclerView inflated
 * from widget_discuss. Construction runs init, which captures the hosting ParentView, inflates the
 * layout and then calls initView. initView wires the snap helper and a horizontal
 * LinearLayoutManager, fills demoModels through initData with four placeholder TalkBean entries,
 * and hands them to a RecyclerAdapter. setData only logs the list it receives, so the adapter
 * keeps showing the placeholders.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Choiceness;
import com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener.RecyclerAdapter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.shapview.RectTextView;

import java.util.ArrayList;
import java.util.List;

public class HealthDiscussView extends LinearLayout {
    /**
     * Set only when the Context is a ParentView. initData reads view.getContext(), so creating
     * this widget from any other Context makes initData throw a NullPointerException.
     */
    private ParentView view;
    private RecyclerView recyclerView;
    private ArrayList<Choiceness.TalkBean> demoModels;
    private RectTextView tvOne;
    private RectTextView tvTwo;
    private RectTextView tvThree;
    private ArrayList<RectTextView> rectTextViews = new ArrayList<>();

    public HealthDiscussView(Context context) {
        this(context, null);
    }

    public HealthDiscussView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthDiscussView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_discuss, this);
        recyclerView = findViewById(R.id.recycler);

        initView();

    }

    private void initView() {
        // Snapping lets a fling settle with one item centered instead of stopping between items.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // demoModels must be filled here, before adapter.setData below reads it.
        initData();
        RecyclerAdapter adapter = new RecyclerAdapter(getContext());

        recyclerView.setAdapter(adapter);
        adapter.setData(demoModels);
        // Logs the item count, which is four after initData.
        Log.e("ajksd", demoModels.size() + "");
    }

    public void initData() {
        demoModels = new ArrayList<Choiceness.TalkBean>();
        demoModels.add(new Choiceness.TalkBean(view.getContext().getString(R.string.placeholder)));
        demoModels.add(new Choiceness.TalkBean(view.getContext().getString(R.string.placeholder)));
        demoModels.add(new Choiceness.TalkBean(view.getContext().getString(R.string.placeholder)));
        demoModels.add(new Choiceness.TalkBean(view.getContext().getString(R.string.placeholder)));
    }

    public void setData(List<Choiceness.TalkBean> list) {
        Log.e("sadhjda", "-->" + list.toString());

    }
}
