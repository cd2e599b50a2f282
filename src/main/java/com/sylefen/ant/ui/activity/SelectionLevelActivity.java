/*
 * Lets the user pick a level from a grid built from a LevelInfo passed in the intent, then asks
 * BrandLevelPresenter for a share link for that level. The share button checks that a LevelInfo
 * exists and that an item is marked as chosen. It stores the first chosen item's BrandLevel and
 * sends it with bid. A reply with data posts a 2040 event, opens ShareLevelActivity with the link,
 * bid and level, and closes this screen. A reply without data, or an error, shows a toast instead.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.LevelSelectAdapter;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.ItemDataInfo;
import com.sylefen.ant.ui.mvp.model.LevelInfo;
import com.sylefen.ant.ui.mvp.presenter.BrandLevelPresenter;
import com.sylefen.ant.ui.mvp.view.ItemDataView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

/**
 * 选择级别的Activity
 */

public class SelectionLevelActivity extends BaseMvpActivity implements ItemDataView {

    /**
     * levelInfo is null when the extras are missing or hold nothing under "levelinfo". The share
     * button checks for that case.
     */
    LevelInfo levelInfo;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.share_rectbutton)
    RectButton sharerectbutton;

    private LevelSelectAdapter adapter;
    /**
     * brandLevel is set by hasSelectedLevel. Both the request and showItemData read it, so the
     * level shown on the next screen is the one that was sent.
     */
    private int brandLevel;
    /**
     * bid is fixed at "1" and is never reassigned here.
     */
    private String bid = "1";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_selection_level;
    }

    @Override
    public void initListeners() {

        sharerectbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check has to come first, because hasSelectedLevel iterates levelInfo.items
                // and would throw a NullPointerException if levelInfo were null.
                if (levelInfo == null) {
                    ToastUtil.showToast(SelectionLevelActivity.this, getString(R.string.cannot_next_step));
                    return;
                }
                if (hasSelectedLevel()) {
                    ((BrandLevelPresenter) presenter).createShareUrl(bid, String.valueOf(brandLevel));
                } else {
                    ToastUtil.showToast(SelectionLevelActivity.this, getString(R.string.please_select));
                }

            }

        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            levelInfo = (LevelInfo) bundle.getSerializable("levelinfo");
            if (levelInfo != null) {
                // The grid gets an adapter only when the list has items. With an empty list,
                // hasSelectedLevel returns false and the please_select toast appears.
                if (levelInfo.items.size() > 0) {
                    adapter = new LevelSelectAdapter(this, levelInfo.items);
                    gridview.setAdapter(adapter);
                }
            }
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BrandLevelPresenter newPresenter() {
        return new BrandLevelPresenter();
    }

    /**
     * Scans the items in order and takes the first one whose chose is non-empty, storing its
     * BrandLevel as a side effect. For example, chose values "", "1", "1" select the second item.
     */
    public boolean hasSelectedLevel() {
        for (LevelInfo.ItemsBean itemsBean : levelInfo.items) {
            if (!TextUtils.isEmpty(itemsBean.chose)) {
                brandLevel = itemsBean.BrandLevel;
                return true;
            }
        }
        return false;
    }

    @Override
    public void showItemData(ItemDataInfo shareInfo) {
        // Both the reply and its items must be non-null before the link can be read.
        if (shareInfo != null && shareInfo.items != null) {
            // The event is posted before the next screen starts and before this one calls finish.
            RxBus.getInstance().post(new EventMessage(2040, ""));
            ActivityUtils.startActivity(getContext(), ShareLevelActivity.class,
                    new BundleBuilder().putString("UrlData", shareInfo.items.Data).putString("Bid", bid).putString("IsAll", String.valueOf(brandLevel)).getBundle());
            finish();
        } else
            ToastUtil.showToast(SelectionLevelActivity.this, getString(R.string.temporarily_share));
    }

    @Override
    public void showItemError() {
        // A failed request shows the same toast as a reply that carries no data.
        ToastUtil.showToast(SelectionLevelActivity.this, getString(R.string.temporarily_share));
    }
}
