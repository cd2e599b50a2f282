/*
 * A tag flow layout that creates a TagDeleteAdapter in each constructor and sets it as its
 * adapter. Tags are added by text through that adapter, and its combined string is read back from
 * it.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.adapter.TagDeleteAdapter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.flowlayout.TagAdapter;
import com.tellelia.widget.flowlayout.TagFlowLayout;

public class TagsView extends TagFlowLayout {

    private TagAdapter tagAdapter;
    private ParentView view;

    public TagsView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // getContext() returns the context already handed to the super constructor.
        tagAdapter = new TagDeleteAdapter(getContext());
        setAdapter(tagAdapter);

    }

    public void addTag(String text) {
        tagAdapter.addItem(text);
    }

    /**
     * Returns the adapter this layout displays, so changes made through it affect this view.
     */
    public TagAdapter getTagAdapter() {
        return tagAdapter;
    }

    /**
     * The string's format is decided by the adapter's getItemsStr.
     */
    public String getmTagDatasStr() {
        return tagAdapter.getItemsStr();
    }

    public void setView(ParentView view) {
        this.view = view;
    }
}
