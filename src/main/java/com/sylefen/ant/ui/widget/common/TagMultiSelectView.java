/*
 * A tag flow layout whose every constructor installs a CheckBoxTagAdapter, then hands item lists,
 * preselection and the selection cap to that adapter. The selection is read back from the adapter
 * either as a list or as comma-joined ids or names, with no trailing comma.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.adapter.CheckBoxTagAdapter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class TagMultiSelectView extends TagFlowLayout {

    private CheckBoxTagAdapter tagMultiSelectAdapter;
    private ParentView view;

    public TagMultiSelectView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TagMultiSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TagMultiSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        tagMultiSelectAdapter = new CheckBoxTagAdapter(context);
        setAdapter(tagMultiSelectAdapter);
    }

    public ArrayList<ListItem> getSelectedDatas() {
        return tagMultiSelectAdapter.getSelectedItems();
    }

    /**
     * Joins ids with a trailing comma, then drops the last character; ids 3 and 7 give "3,7," then
     * "3,7".
     */
    public String getSelectedDatasStr() {
        String tempStr = "";
        for (ListItem item : tagMultiSelectAdapter.getSelectedItems()) {
            tempStr += item.id + ",";
        }
        // With nothing selected the string stays empty, and this check skips the substring call,
        // which would otherwise get an end index of -1 and throw.
        if (tempStr.length() > 0) {
            tempStr = tempStr.substring(0, tempStr.length() - 1);
        }

        return tempStr;
    }

    /**
     * Same joining as the id version, but with each item's name.
     */
    public String getSelectedDatasStrName() {
        String tempStr = "";
        for (ListItem item : tagMultiSelectAdapter.getSelectedItems()) {
            tempStr += item.name + ",";
        }
        if (tempStr.length() > 0) {
            tempStr = tempStr.substring(0, tempStr.length() - 1);
        }

        return tempStr;
    }

    public void setDatas(ArrayList<ListItem> items) {
        tagMultiSelectAdapter.setItems(items);
    }

    /**
     * The cap is only passed on here; this view does not check it itself.
     */
    public void setMaxSelectableCount(int maxCount) {
        tagMultiSelectAdapter.setMaxCount(maxCount);
    }

    public void setSelectedDatas(ArrayList<ListItem> items) {
        tagMultiSelectAdapter.setSelectedItems(items);
    }

    public void setView(ParentView view) {
        this.view = view;
    }
}
