/*
 * Shows a list of test entries in a recycler view backed by SmallTestListAdapter, loaded through
 * NeedTestPresenter for a category id taken from the fragment arguments. initView hides both the
 * list container and the placeholder image, then asks the presenter to load. showNeedTests later
 * reveals either the list or the placeholder, depending on whether any items came back.
 * getRequestParams returns the category id to the list base class, and tapping an item opens a
 * demo screen with that item's fields in a bundle.
 */
package com.sylefen.ant.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.NeedTextDemoActivity;
import com.sylefen.ant.ui.adapter.SmallTestListAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.NeedTestPresenter;
import com.sylefen.ant.ui.mvp.view.NeedTestMarkerView;
import com.sylefen.ant.ui.mvp.model.NeedTest;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

/**
 * 小小测试列表Fragment
 */

public class SmallTestFragment extends BaseListFragment implements NeedTestMarkerView {
    private static SmallTestFragment instance = null;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    private String catId = new String();
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.image_nothing)
    ImageView imageNothing;

    /**
     * Builds a new adapter on each call, and getAdapter returns this result, so every getAdapter
     * call also yields a fresh instance.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new SmallTestListAdapter(getContext());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Both the list container and the empty placeholder start hidden, so neither shows before
        // showNeedTests reports a result.
        refreshLayout.setVisibility(View.GONE);
        imageNothing.setVisibility(View.GONE);
        if (bundle != null) {
            // Without arguments catId keeps its initial empty string; if the bundle has no
            // "cat_id" key, getString returns null and catId becomes null.
            catId = bundle.getString("cat_id");
        }
        ((NeedTestPresenter) presenter).loadData();
    }

    /**
     * Only switches visibility between the list container and the placeholder; the list contents
     * are not touched here.
     */
    @Override
    public void showNeedTests(ArrayList<NeedTest> needTests) {
        // A null or empty list counts as no data and shows the placeholder instead of the list.
        if (needTests != null && !needTests.isEmpty()) {
            refreshLayout.setVisibility(View.VISIBLE);
            imageNothing.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            imageNothing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Returns the category id read in initView: the empty string when there were no arguments, or
     * null when the key was missing.
     */
    @Override
    public Object getRequestParams() {
        return catId;
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_test_list;
    }

    /**
     * initView casts the inherited presenter field to NeedTestPresenter, so initPresenter must
     * keep returning an instance of this type.
     */
    public NeedTestPresenter createPresenter() {
        return new NeedTestPresenter();
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Passes the error code, message, drawable and click listener unchanged to the base class
     * handler.
     */
    @Override
    public void onError(int i, @Nullable String s, Drawable drawable, View.OnClickListener onClickListener) {
        super.onError(i, s, drawable, onClickListener);
    }


    /**
     * The item is cast to NeedTest, so the adapter must supply that type; its id, image, title and
     * read count go to the demo activity under the keys test_id, image, title and read_num.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        NeedTest needTest = (NeedTest) item;
        ActivityUtils.startActivity(getContext(), NeedTextDemoActivity.class, new BundleBuilder()
                .putString("test_id", needTest.test_id)
                .putString("image", needTest.image)
                .putString("title", needTest.title)
                .putString("read_num", needTest.read_num).getBundle());
    }
}
