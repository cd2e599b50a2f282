package com.tellelia.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout; every change of the data is shown after
 * notifyDataChanged() (addItem and setItems call it).
 */
public abstract class TagAdapter<T> {

    protected List<T> data;
    protected LayoutInflater inflater;
    private final Set<Integer> preSelected = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
    }

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void addItem(T item) {
        data.add(item);
        notifyDataChanged();
    }

    public void setItems(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataChanged();
    }

    /**
     * The items joined with commas, e.g. "a,b"; "" when there are none.
     */
    public String getItemsStr() {
        StringBuilder builder = new StringBuilder();
        for (T item : data) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Marks these positions selected and redraws the tags.
     */
    public void setSelectedList(int... positions) {
        preSelected.clear();
        for (int position : positions) {
            preSelected.add(position);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreSelected() {
        return preSelected;
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
