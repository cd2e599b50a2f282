package com.tellelia.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * FlowLayout whose tags come from a TagAdapter. Each tag sits in a frame; a tap on a tag selects
 * or unselects it (the tag's views get the selected state) and tells the listener the selected
 * positions. With a maximum of one, a tap moves the selection; with a higher maximum, taps
 * beyond it are ignored; -1 (the default) means no maximum. A redraw after a data change keeps a
 * selected position only while it holds the same item as before. A preset from
 * TagAdapter.setSelectedList replaces the selection once, at the next redraw.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private final List<Object> shownItems = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selected.clear();
        onChanged();
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        removeAllViews();
        for (Iterator<Integer> it = selected.iterator(); it.hasNext(); ) {
            int position = it.next();
            if (position >= shownItems.size() || position >= tagAdapter.getCount()
                    || !Objects.equals(shownItems.get(position), tagAdapter.getItem(position))) {
                it.remove();
            }
        }
        shownItems.clear();
        Set<Integer> preSelected = tagAdapter.getPreSelected();
        if (!preSelected.isEmpty()) {
            selected.clear();
            selected.addAll(preSelected);
            preSelected.clear();
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            shownItems.add(tagAdapter.getItem(i));
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(tagView);
            addView(frame);
            final int position = i;
            frame.setSelected(selected.contains(position));
            frame.setOnClickListener(v -> onTagClick(position));
        }
    }

    private void onTagClick(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        } else {
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
