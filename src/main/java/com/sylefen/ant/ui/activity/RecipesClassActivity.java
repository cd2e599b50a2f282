/*
 * Shows up to three recipe category groups, each a title plus an item grid, and tracks which
 * single category is selected. On start, the RecipeGridPresenter loads the groups and hands them
 * back through showRecipeClasses. An RxBus subscription receives EventMessage codes 7, 8 and 9.
 * Each of these stores the event text as the first, second or third category id and blanks the
 * other two, then highlightSelected restyles the grid items. The title bar's right text and
 * image_sign both open RecipesActivity with the three ids as extras. The destroyed flag stops
 * restyling once the activity is torn down.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.RecipeGridPresenter;
import com.sylefen.ant.ui.mvp.view.RecipeClassListView;
import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.sylefen.ant.ui.widget.RecipesClassItemThreeView;
import com.sylefen.ant.ui.widget.RecipesClassItemTwoView;
import com.sylefen.ant.ui.widget.RecipesClassItemView;
import com.sylefen.ant.ui.widget.RecipesClassThreeView;
import com.sylefen.ant.ui.widget.RecipesClassTwoView;
import com.sylefen.ant.ui.widget.RecipesClassView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class RecipesClassActivity extends BaseMvpActivity implements RecipeClassListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcciple)
    RecipesClassView rcciple;
    @BindView(R.id.rcciple_two)
    RecipesClassTwoView rccipleTwo;
    @BindView(R.id.rcciple_three)
    RecipesClassThreeView rccipleThree;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.image_msg)
    ImageView imageMsg;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image_sign)
    TextView imageSign;
    /**
     * Selected category ids, null until the first bus event. After a code 7, 8 or 9 event, at most
     * one of them is non-empty. They are read when a click happens, so the latest selection is
     * what gets passed on.
     */
    String catId1, catId2, catId3;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipes_class;
    }

    /**
     * createPresenter returns this, and initThings casts presenter back to RecipeGridPresenter, so
     * the two types must stay in step.
     */
    public RecipeGridPresenter newPresenter() {
        return new RecipeGridPresenter();
    }

    /**
     * Fills up to three classes. A title and grid with no class of its own are left as they are.
     */
    @Override
    public void showRecipeClasses(ArrayList<RecipesClass> content) {
        // Index 0 feeds the first title and grid, index 1 the second, index 2 the third. For
        // example, a list of size 2 fills the first two groups, and any entries past the third are
        // not shown.
        int size = content.size();
        if (size > 0) {
            tvTitle.setText(content.get(0).name);
            rcciple.setData(content.get(0).child);
        }
        if (size > 1) {
            tvTitleTwo.setText(content.get(1).name);
            rccipleTwo.setData(content.get(1).child);
        }
        if (size > 2) {
            tvTitleThree.setText(content.get(2).name);
            rccipleThree.setData(content.get(2).child);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The right title text and image_sign start the same screen with identical extras under
        // keys cat_id1, cat_id2 and cat_id3.
        titleBar.getTvRight().setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), RecipesActivity.class, new BundleBuilder().
                        putString("cat_id1", catId1).putString("cat_id2", catId2).putString("cat_id3", catId3).
                        getBundle()));
        // The message image closes this screen instead of navigating.
        imageMsg.setOnClickListener(v -> finishActivity());
        imageSign.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), RecipesActivity.class, new BundleBuilder().
                putString("cat_id1", catId1).putString("cat_id2", catId2).putString("cat_id3", catId3).
                getBundle()));

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.setTitle(getString(R.string.recipes));
        titleBar.getTvRight().setTextColor(Color.parseColor("#262e39"));
        ((RecipeGridPresenter) presenter).loadRecipeGrid();
        // The subscription goes through addRxBus, and errors from the stream are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe((EventMessage bus) -> {
            // For example, code 8 with text "x" gives catId2 = "x" and catId1 = catId3 = "". Any
            // other code leaves the ids unchanged but still reaches highlightSelected below.
            if (bus.code == 7) {
                catId1 = bus.text;
                catId2 = "";
                catId3 = "";
            } else if (bus.code == 8) {
                catId2 = bus.text;
                catId1 = "";
                catId3 = "";
            } else if (bus.code == 9) {
                catId3 = bus.text;
                catId1 = "";
                catId2 = "";
            }
            highlightSelected();
        }, Throwable::printStackTrace));
    }

    /**
     * For each non-empty id, walks the children of all three grids and calls setBg on every item
     * whose cat_id differs from that id. The matching item is left untouched. Each child is cast
     * to the item view type of its grid, so a grid holding any other view type throws
     * ClassCastException here. Because events blank the other ids, usually only one of the three
     * blocks runs.
     */
    private void highlightSelected() {
        // Skips all work once onDestroy has set destroyed, because bus events can still arrive
        // after that.
        if (!TextUtils.isEmpty(catId1) && !destroyed) {
            int count = rcciple.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemView view = (RecipesClassItemView) rcciple.getChildAt(i);
                String cat_id = view.cat_id;
                // A null cat_id never equals the selection, so such an item always gets setBg.
                if (!catId1.equals(cat_id)) {
                    view.setBg();
                }
            }

            count = rccipleTwo.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemTwoView view = (RecipesClassItemTwoView) rccipleTwo.getChildAt(i);
                String cat_id = view.cat_id;
                if (!catId1.equals(cat_id)) {
                    view.setBg();
                }
            }
            count = rccipleThree.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemThreeView view = (RecipesClassItemThreeView) rccipleThree.getChildAt(i);
                String cat_id = view.cat_id;
                if (!catId1.equals(cat_id)) {
                    view.setBg();
                }
            }
        }
        if (!TextUtils.isEmpty(catId2) && !destroyed) {
            int count = rccipleTwo.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemTwoView view = (RecipesClassItemTwoView) rccipleTwo.getChildAt(i);
                String cat_id = view.cat_id;
                if (!catId2.equals(cat_id)) {
                    view.setBg();
                }
            }
            count = rcciple.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemView view = (RecipesClassItemView) rcciple.getChildAt(i);
                String cat_id = view.cat_id;
                if (!catId2.equals(cat_id)) {
                    view.setBg();
                }
            }

            count = rccipleThree.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemThreeView view = (RecipesClassItemThreeView) rccipleThree.getChildAt(i);
                String cat_id = view.cat_id;
                if (!catId2.equals(cat_id)) {
                    view.setBg();
                }
            }
        }
        if (!TextUtils.isEmpty(catId3) && !destroyed) {
            int count = rccipleThree.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemThreeView view = (RecipesClassItemThreeView) rccipleThree.getChildAt(i);
                String cat_id = view.cat_id;
                if (!catId3.equals(cat_id)) {
                    view.setBg();
                }
            }
            count = rccipleTwo.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemTwoView view = (RecipesClassItemTwoView) rccipleTwo.getChildAt(i);
                String cat_id = view.cat_id;
                if (!catId3.equals(cat_id)) {
                    view.setBg();
                }
            }
            count = rcciple.getChildCount();
            for (int i = 0; i < count; i++) {
                RecipesClassItemView view = (RecipesClassItemView) rcciple.getChildAt(i);
                String cat_id = view.cat_id;
                if (!catId3.equals(cat_id)) {
                    view.setBg();
                }
            }
        }
    }

    /**
     * Set in onDestroy before super.onDestroy, and read by highlightSelected.
     */
    boolean destroyed = false;

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
