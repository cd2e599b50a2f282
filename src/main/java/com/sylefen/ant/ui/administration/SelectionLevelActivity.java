/*
 * Shows a grid of level choices passed in the launching intent and, when the share button is
 * pressed, asks the presenter to create a share for the chosen level. initThings reads the
 * serialized "levelinfo" extra. The button handler calls hasChosenItem, which also records the
 * brand level, and then calls createShareLevel with bid and that level. The presenter answers
 * through showItemData, which posts event 2040, starts ShareLevelActivity with the returned data
 * and closes this screen; a null result or an error shows a toast instead.
 */
package com.sylefen.ant.ui.administration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.adapter.LevelSelectAdapter;
import com.sylefen.ant.ui.administration.agent.ShareLevelCreator;
import com.sylefen.ant.ui.mvp.view.ItemDataView;
import com.sylefen.ant.ui.mvp.model.ItemDataInfo;
import com.sylefen.ant.ui.mvp.model.LevelInfo;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SelectionLevelActivity extends BaseMvpActivity implements ItemDataView {
    private LevelSelectAdapter adapter;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.share_rectbutton)
    RectButton sharerectbutton;
    LevelInfo levelInfo;
    /**
     * Fixed at "1"; it is sent to the presenter and also passed on as "Bid" to the next screen.
     */
    private String bid = "1";
    /**
     * Filled only by hasChosenItem and sent both to createShareLevel and as the "IsAll" extra.
     */
    private int brandLevel;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_selection_level;
    }


    @Override
    public void showItemData(ItemDataInfo objects) {
        if (objects != null) {
            RxBus.getInstance().post(new EventMessage(2040
                    , ""));
            // The keys UrlData, Bid and IsAll must match the ones ShareLevelActivity.initThings
            // reads back.
            Bundle bundle = new BundleBuilder()
                    .putString("UrlData", objects.items.Data)
                    .putString("Bid", bid)
                    .putString("IsAll", brandLevel + "")
                    .getBundle();
            ActivityUtils.startActivity(getContext(), com.sylefen.ant.ui.activity.ShareLevelActivity.class, bundle);
            finish();
        } else ToastUtil.showToast(this, getString(R.string.temporarily_share));
    }

    @Override
    public void showItemError() {
        ToastUtil.showToast(this, getString(R.string.temporarily_share));
    }

    /**
     * Scans items in order and stops at the first whose chose text is non-empty, storing its
     * BrandLevel as a side effect. For example, with chose values "", "1", "1" the second item's
     * level is kept. When nothing is chosen it returns false and leaves brandLevel unchanged. It
     * expects levelInfo to be non-null.
     */
    public boolean hasChosenItem() {
        for (LevelInfo.ItemsBean mItem : levelInfo.items) {
            if (!TextUtils.isEmpty(mItem.chose)) {
                brandLevel = mItem.BrandLevel;
                return true;
            }
        }
        return false;
    }

    @Override
    public void initListeners() {
        sharerectbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // levelInfo stays null when the intent had no extras or no "levelinfo" entry;
                // checking it first keeps hasChosenItem from reading a null object.
                if (levelInfo == null)
                    ToastUtil.showToast(SelectionLevelActivity.this, getString(R.string.cannot_next_step));
                else if (hasChosenItem())
                    ((ShareLevelCreator) presenter).createShareLevel(bid, String.valueOf(brandLevel));
                else {
                    ToastUtil.showToast(SelectionLevelActivity.this, getString(R.string.please_select));
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        // The bundle parameter is replaced by the intent extras, which are the only source read
        // here.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            levelInfo = (LevelInfo) bundle.getSerializable("levelinfo");
            // The adapter is set only when there are items. With an empty list levelInfo is still
            // kept, so a press on the button shows "please select".
            if (levelInfo != null && levelInfo.items.size() > 0) {
                adapter = new LevelSelectAdapter(this, levelInfo.items);
                gridview.setAdapter(adapter);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ShareLevelCreator newPresenter() {
        return new ShareLevelCreator();
    }
}
