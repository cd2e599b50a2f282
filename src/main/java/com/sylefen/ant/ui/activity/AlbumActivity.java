/*
 * Shows a two-column grid of album entries for the id passed as "sid" and opens the image viewer
 * for a tapped entry. The id is returned as the recycler base class's request parameter, the
 * GoodsAlbumPresenter loads the list, and showCount stores the total that the viewer receives.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.AlbumAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Album;
import com.sylefen.ant.ui.mvp.presenter.GoodsAlbumPresenter;
import com.sylefen.ant.ui.mvp.view.CountView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.DensityUtils;
import com.tellelia.widget.TitleBar;

public class AlbumActivity extends BaseRecyclerActivity implements CountView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    /**
     * Stays the empty string when the intent carries no extras.
     */
    private String sid = new String();

    /**
     * The total reported through showCount. It is 0 until that call arrives, and the viewer gets
     * whatever value is held at tap time.
     */
    private int totalCount = 0;

    @Override
    public void showCount(int count) {
        totalCount = count;
    }

    @Override
    public Object getRequestParams() {
        return sid;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public GoodsAlbumPresenter newPresenter() {
        return new GoodsAlbumPresenter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new AlbumAdapter(getContext());
    }

    @Override
    public void initListeners() {

    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            sid = bundle.getString("sid");
        }
        // two-column grid: right margin only on odd positions
        iRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Every item gets left and bottom margins of 8dp. Position 3 gives 3 % 2 = 1, the
            // right column, which also gets a right margin; position 4 gives 0 and gets none.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view) % 2;
                int margin = DensityUtils.dp2px(getContext(), 8);
                if (pos == 1) {
                    outRect.right = margin;
                }
                outRect.left = margin;
                outRect.bottom = margin;
            }
        });
        ((GoodsAlbumPresenter) presenter).loadData();
        _TitleBar.setView(this);

    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // The tapped position is passed one-based, so the first entry is sent as pos 1. The item's
        // R.id.img view is the shared element of the transition.
        ActivityUtils.startActivityWithTransition(
                this,
                ImagesActivity.class,
                new BundleBuilder().putString("id", ((Album) o).goods_id)
                        .putInt("pos", position+1)
                        .putInt("total", totalCount)
                        .getBundle(),
                view.findViewById(R.id.img));

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_album;
    }
}
