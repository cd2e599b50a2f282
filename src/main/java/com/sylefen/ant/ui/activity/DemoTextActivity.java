/*
 * Shows a refreshable recycler list from DemoTextAdapter. About 1.5 seconds after setup, it
 * scrolls the list and sizes the highlight condition view to match where the adapter's first item
 * layout sits. initThings starts the loading indicator and posts message 1 to the handler. The
 * handler runs scrollToTop, which scrolls, computes scrollOffset, resizes and shows the highlight
 * views, and dismisses the loading dialog. onDestroy removes pending messages so the scroll does
 * not run after the activity is gone.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.DemoTextAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.ArticlePresenter;
import com.sylefen.ant.ui.mvp.view.ComplaintView;
import com.sylefen.ant.ui.widget.HightLightConditionView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.DensityUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class DemoTextActivity extends BaseRecyclerActivity implements ComplaintView {
    private String content = new String();
    @BindView(R.id.title_bar) TitleBar titleBar;
    @BindView(R.id.iRecyclerView) IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body) FrameLayout layBody;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;

    /**
     * Height last given to the highlight view. It keeps its previous value, 0 at first, when the
     * first item's top reads as 0.
     */
    public int scrollOffset;
    /**
     * Kept from newAdapter so that scrollToTop can reach firstItemLayout. It is null until the
     * base class asks for the adapter.
     */
    private DemoTextAdapter adapter;

    @BindView(R.id.hight_light_condition)  HightLightConditionView hightLightCondition;
    @BindView(R.id.lin) LinearLayout lin;
    @BindView(R.id.lay_mw) LinearLayout layMw;

    /**
     * Sets the highlight view's height to h pixels and makes both it and layMw visible.
     */
    private void adjustHighlight(boolean adjustImg, int h){
        ViewGroup.LayoutParams lp =  hightLightCondition.getLayoutParams();
        lp.height = h;
        hightLightCondition.setLayoutParams(lp);
        hightLightCondition.setVisibility(View.VISIBLE);
        layMw.setVisibility(View.VISIBLE);
    }

    @Override
    public Object getRequestParams() {
        return content;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return newAdapter();
    }

    public ArticlePresenter newPresenter() {
        return new ArticlePresenter();
    }

    public BaseRecyclerAdapter newAdapter() {
        adapter = new DemoTextAdapter(getContext());
        return adapter;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_demo_text;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((ArticlePresenter) presenter).showLoading();
        titleBar.setView(this);

        // Message 1 is the only message handleMessage acts on, and it arrives 1500 ms later.
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                scrollToTop();
            }

            super.handleMessage(msg);
        }
    };

    public void scrollToTop() {
        // Returns early when the list or adapter is missing, leaving the highlight views and the
        // loading dialog as they are.
        if (iRecyclerView == null || adapter == null) {
            return;
        }
        // The list first scrolls by 280 dp, and the item's top is read after this scroll.
        iRecyclerView.scrollBy(0, DensityUtils.dp2px(getContext(), 280f));

        if (adapter.firstItemLayout == null)
            return;

        int tabTop = adapter.firstItemLayout.getTop();
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        // Worked example: on a 1920 px screen with the item top at 300, scrollOffset becomes 495.
        // On a screen of an unlisted height it becomes 500. When the top exceeds the screen
        // height, the list scrolls again by the top plus 280 dp, and the offset becomes 400 dp
        // converted to pixels.
        if (tabTop != 0) {
            scrollOffset = tabTop;
            if (tabTop > screenHeight) {
                iRecyclerView.scrollBy(0, tabTop + DensityUtils.dp2px(getContext(), 280f));
                tabTop = adapter.firstItemLayout.getTop();

                tabTop = DensityUtils.dp2px(getContext(), 120f + 80f + 200f);
            } else if (screenHeight == 1920) {
                tabTop += 195;
            } else if (screenHeight == 1794 || screenHeight == 1280) {
                tabTop += 120;
            } else if (screenHeight == 960) {
                tabTop += 95;
            } else
                tabTop += 200;

            scrollOffset = tabTop;
        }

        adjustHighlight(false, scrollOffset);
        DialogUtil.dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed message so that scrollToTop cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }
}
