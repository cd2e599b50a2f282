/*
 * Lets the user pick a year and then a month from one list, and returns both to the caller. The
 * step field drives a two-stage flow. At step 1 the list shows years, and a tap stores the year
 * and swaps in the months. At step 2 a tap finishes with RESULT_OK and the extras "year" and
 * "month". Back at step 2 returns to the year list instead of closing.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.view.OrderMarkerView;
import com.sylefen.ant.ui.mvp.presenter.EmptyTrainListPresenter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.adapter.ItemAdapter;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.DateUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

/**
 * 年月选择
 */
public class YearSelectActivity extends BaseMvpActivity implements OrderMarkerView {

    /**
     * Filled in initThings. Each item's id is the full DateUtil text, and its label is that text
     * with the R.string.year or R.string.month word removed.
     */
    private ArrayList<ListItem> yearItems = new ArrayList<>();
    private ArrayList<ListItem> monthItems = new ArrayList<>();
    private ItemAdapter adapter;
    private String selectedMonth;
    // 1: choosing a year, 2: choosing a month
    private int step = 1;

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_year_select;
    }

    public EmptyTrainListPresenter newPresenter() {
        return new EmptyTrainListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return  newPresenter();
    }

    @Override
    public void finishActivity() {
        // At step 1 back leaves the screen with no result. At step 2 it restores the year list and
        // title and stays open, so the user can choose another year.
        if (step == 1) {
            finish();
        } else if (step == 2) {
            adapter.setData(yearItems);
            step = 1;
            _TitleBar.setTitle(getString(R.string.year_selection));
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle bundle) {
        _TitleBar.setView(this);
        // A year text made of a number followed by the R.string.year word shows only the number,
        // while the item id and the result keep the full text.
        ArrayList<String> years = DateUtil.getYears();
        yearItems = new ArrayList<>();
        for (String year : years) {
            yearItems.add(new ListItem(year.replace(getString(R.string.year), ""), year));
        }
        ArrayList<String> months = DateUtil.getMonths();
        monthItems = new ArrayList<>();
        for (String month : months) {
            monthItems.add(new ListItem(month.replace(getString(R.string.month), ""), month));
        }
        adapter = new ItemAdapter(getContext(), 5);
        iRecyclerView.setIAdapter(adapter);
        // The list starts with years, matching the initial step of 1.
        adapter.setData(yearItems);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // Kept in the listener so it survives the swap to the month list. Going back to years
            // and tapping again overwrites it.
            private String selectedYear;

            @Override
            public void onItemClick(int position, Object data, View view) {
                ListItem item = (ListItem) data;
                if (step == 1) {
                    _TitleBar.setTitle(getString(R.string.month_selection));
                    step = 2;
                    selectedYear = item.id;
                    adapter.setData(monthItems);
                } else if (step == 2) {
                    selectedMonth = item.id;
                    // Both extras carry the items' full ids, suffix words included.
                    setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                            .putString("year", selectedYear)
                            .putString("month", selectedMonth)
                            .getBundle()));
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back goes through the same step logic instead of always closing.
        finishActivity();
    }
}
