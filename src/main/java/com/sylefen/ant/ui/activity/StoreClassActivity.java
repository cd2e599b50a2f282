/*
 * Lets the user pick store categories as tags and returns the choice to the caller. Ids passed in
 * as a comma-joined "sc_id" extra are preselected in the tag view. The presenter is then asked for
 * the category list, which arrives through showColumns. Tapping the title bar's right text sends
 * the selected ids and names back as "sc_id" and "sc_name" with RESULT_OK and closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.StoreClassPresenter;
import com.sylefen.ant.ui.mvp.view.ColumnView;
import com.sylefen.ant.ui.widget.common.TagMultiSelectView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * des: 店铺分类
 */
public class StoreClassActivity extends BaseMvpActivity implements ColumnView {

    @BindView(R.id.tag_flow_layout)
    TagMultiSelectView _TagFlowLayout;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    public StoreClassPresenter buildPresenter() {

        return new StoreClassPresenter();
    }

    /**
     * ColumnView callback that replaces the tag layout's data with the given items.
     */
    @Override
    public void showColumns(ArrayList<ListItem> listItems) {

        _TagFlowLayout.setDatas(listItems);
    }


    @Override
    public BasePresenter createPresenter() {

        return buildPresenter();
    }

    @Override
    public void initListeners() {

        _TitleBar.getTvRight().setOnClickListener(view -> {

            Intent resultIntent = new Intent();
            // Both extras are the tag view's own string forms of the current selection.
            resultIntent.putExtra("sc_id", _TagFlowLayout.getSelectedDatasStr());
            resultIntent.putExtra("sc_name", _TagFlowLayout.getSelectedDatasStrName());
            setResult(RESULT_OK, resultIntent);
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        Bundle b = getIntent().getExtras();
        if (null != b) {
            String sc_id = b.getString("sc_id");
            // A non-empty id string has at least one character, so substring(0, 1) below stays in
            // range.
            if (!TextUtils.isEmpty(sc_id)) {
                // 去掉开头的逗号后按逗号拆分
                sc_id = sc_id.substring(0, 1).equals(",") ? sc_id.substring(1, sc_id.length()) : sc_id;
                // Example: ",3,,7" loses its leading comma to become "3,,7" and splits into "3",
                // "", "7". The empty piece is skipped below, which leaves two items.
                String[] ids = sc_id.split(",");
                ArrayList<ListItem> lis = new ArrayList<>();
                for (int i = 0; i < ids.length; i++) {
                    String id = ids[i];
                    if (!TextUtils.isEmpty(id)) {
                        // Only the id is known at this point, so each preselected item gets an
                        // empty name.
                        ListItem li = new ListItem(id, "");
                        lis.add(li);
                    }
                }
                _TagFlowLayout.setSelectedDatas(lis);
            }

        }


        ((StoreClassPresenter) presenter).loadStoreClass();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_class;
    }
}
