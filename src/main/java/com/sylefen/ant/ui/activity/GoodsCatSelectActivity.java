/*
 * Lets the user pick a goods class from a two-level list and hands the choice back to the caller
 * as an activity result. On start the presenter loads the classes, and showGoodsClasses keeps them
 * and shows their top-level items. Clicking a top-level class that has children swaps the list for
 * those children and sets level to 2. The back key then restores the top-level list instead of
 * closing. Any other click ends the screen with the result.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.GoodsClass;
import com.sylefen.ant.ui.mvp.presenter.GoodsClassPresenter;
import com.sylefen.ant.ui.mvp.view.GoodsClassView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.adapter.ItemAdapter;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 商品分类选择
 */
public class GoodsCatSelectActivity extends BaseRecyclerActivity implements GoodsClassView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    /**
     * Returned as the request params; it is private and never reassigned here, so it stays an
     * empty string.
     */
    private String keyword = new String();
    // 1：显示一级分类，2：显示二级分类
    private int level = 1;
    /**
     * Kept so onItemClick can look up a clicked row's children by position; it works because
     * goodsItems is built from it in the same order.
     */
    private ArrayList<GoodsClass> goodsClasses = new ArrayList<>();
    /**
     * Top-level rows, kept so finishActivity can restore them when leaving level 2; null until the
     * first showGoodsClasses call.
     */
    private ArrayList goodsItems;
    private String selectedId;
    /**
     * Set on each level-1 click and kept through the level-2 click, so the result's parent id is
     * always the top-level class picked.
     */
    private String parentId;

    public GoodsClassPresenter buildPresenter() {
        return new GoodsClassPresenter();
    }

    @Override
    public void showGoodsClasses(ArrayList<GoodsClass> goodsClasses) {
        // Replaces both lists on every load, so a repeated load drops any earlier classes rather
        // than appending to them.
        this.goodsClasses = goodsClasses;
        goodsItems = new ArrayList();
        for (GoodsClass goodsClass : goodsClasses) {
            ListItem item = new ListItem(goodsClass.gc_id, goodsClass.gc_name);
            goodsItems.add(item);
        }
        adapter.setList(goodsItems);
    }

    @Override
    public Object getRequestParams() {
        return keyword;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_cat_select;
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        _TitleBar.setView(this);
        ((GoodsClassPresenter) presenter).loadGoodsClass();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return new ItemAdapter(getContext(), 5);
    }

    @Override
    public void finishActivity() {
        // At level 2 back returns to the top-level list without finishing; for example, after
        // drilling into a class's children, one back press shows the top level again and a second
        // closes the screen.
        if (level == 2) {
            adapter.setList(this.goodsItems);
            level = 1;
        } else if (level == 1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through finishActivity so the level check above runs instead of the
        // default close.
        finishActivity();
    }

    /**
     * A level-1 click drills into that class's children. A level-2 click, or a level-1 click on a
     * class without children, returns the choice to the caller.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        ListItem listItem = (ListItem) item;
        if (level == 1) {
            parentId = listItem.id;
            // Indexing goodsClasses by position is only valid while the top-level list is shown,
            // which the level == 1 check ensures.
            ArrayList<GoodsClass> child = goodsClasses.get(position).child;
            if (child != null && child.size() > 0) {
                level = 2;
                ArrayList processItems = new ArrayList();
                for (GoodsClass goodsClass : child) {
                    ListItem item1 = new ListItem(goodsClass.gc_id, goodsClass.gc_name);
                    processItems.add(item1);
                }
                adapter.setList(processItems);
                return;
            }
        }
        selectedId = listItem.id;
        // The result holds "name", "gc_id" for the clicked class and "gc_id1" for the parent
        // picked at level 1 (the class itself when it has no children).
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .putString("name", listItem.name)
                .putString("gc_id", selectedId)
                .putString("gc_id1", parentId).getBundle()));
        // Closes the screen whatever the level, so a level-2 pick never returns to the top-level
        // list.
        finish();
    }
}
