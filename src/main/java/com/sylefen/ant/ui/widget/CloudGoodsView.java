/*
 * Vertical list of goods rows built by hand. Each of the four binders clears the container,
 * creates one LineAddGoodNewView per item, adds it, then passes the item to the matching row
 * method, so the row content depends on which binder is called. setDataPay takes GoodsEntry items;
 * the other three take HasGoods.GoodsListBean.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.ui.entity.GoodsEntry;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public class CloudGoodsView extends LinearLayout {
    private ParentView view;

    public CloudGoodsView(Context context) {
        this(context, null);
    }

    public CloudGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {


        if (context instanceof ParentView) {
            view = (ParentView) context;
        }

        // init runs after the superclass constructor, so this vertical orientation overrides any
        // orientation set in XML.
        setOrientation(VERTICAL);

    }

    public void setData(List<HasGoods.GoodsListBean> mData) {

        // Clearing first makes repeated calls replace the rows instead of appending to them. An
        // empty list leaves the view empty, and a null list throws in the for-each.
        removeAllViews();

        for (HasGoods.GoodsListBean bean : mData) {
            LineAddGoodNewView addGoodNewView = new LineAddGoodNewView(getContext());
            // Rows appear top to bottom in list order; each is attached before it is bound.
            addView(addGoodNewView);
            addGoodNewView.setData(bean);
        }

    }

    public void setDataPay(List<GoodsEntry> mData) {
        removeAllViews();
        for (GoodsEntry bean : mData) {
            LineAddGoodNewView addGoodNewView = new LineAddGoodNewView(getContext());
            addView(addGoodNewView);
            addGoodNewView.setDataPay(bean);
        }
    }

    public void setDataReplay(List<HasGoods.GoodsListBean> mData) {
        removeAllViews();
        for (HasGoods.GoodsListBean bean : mData) {
            LineAddGoodNewView addGoodNewView = new LineAddGoodNewView(getContext());
            addView(addGoodNewView);
            addGoodNewView.setDataReplay(bean);
        }
    }

    public void setFactory(List<HasGoods.GoodsListBean> mData) {
        removeAllViews();
        for (HasGoods.GoodsListBean bean : mData) {
            LineAddGoodNewView addGoodNewView = new LineAddGoodNewView(getContext());
            addView(addGoodNewView);
            addGoodNewView.setFactory(bean);
        }
    }
}
