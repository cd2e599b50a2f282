/*
 * Shows a snapping list of seven days, with three past, today and three future, padded with two
 * placeholder rows at each end, and opens it with today selected. initThings wires a
 * LinearSnapHelper and a YsnowsScrollListener to the same RecyclerView and fills a DemoAdapter.
 * Only after the data is set does it ask the listener to select today's row.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ReservedPresenter;
import com.sylefen.ant.ui.mvp.view.CheckInMarkerView;
import com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener.DemoAdapter;
import com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollListener;
import com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener.YsnowsScrollModel;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class SignActivity extends BaseMvpActivity implements CheckInMarkerView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept as a field because it is built before the data exists but must still be reachable for
     * the selectPosition call at the end of initThings.
     */
    private YsnowsScrollListener scrollListener;

    private DemoAdapter adapter;

    public ReservedPresenter newPresenter() {
        return new ReservedPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // The listener takes the snap helper as an argument, so the helper is created and attached
        // first.
        scrollListener = new YsnowsScrollListener(recyclerView, snapHelper);
        recyclerView.addOnScrollListener(scrollListener);
        ArrayList<YsnowsScrollModel> models = new ArrayList<>();
        // 首尾item需要加占位item
        models.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        models.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        // Runs i = 1 to 7: rows 1–3 are TYPE_PASTED, row 4 is TYPE_CURRENT labelled 今天, rows 5–7
        // are TYPE_FUTURE; each passes i as a string, e.g. "4", as its second argument.
        for (int i = 1; i < 8; i++) {
            YsnowsScrollModel model;
            if (i < 4) {
                model = new YsnowsScrollModel(YsnowsScrollModel.TYPE_PASTED, i + "", "第" + i + "天");
            } else if (i == 4) {
                model = new YsnowsScrollModel(YsnowsScrollModel.TYPE_CURRENT, i + "", "今天");
            } else {
                model = new YsnowsScrollModel(YsnowsScrollModel.TYPE_FUTURE, i + "", "第" + i + "天");
            }
            models.add(model);
        }
        // The two trailing placeholders mirror the leading ones, giving 2 + 7 + 2 = 11 rows.
        models.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        models.add(new YsnowsScrollModel(YsnowsScrollModel.TYPE_PLACEHOLDER, "", ""));
        adapter = new DemoAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(models);
        // Selection comes after setData, so position 5 (today) already exists in the 11-item list.
        scrollListener.selectPosition(5);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign;
    }
}
