/*
 * Keeps its own copy of the day models; setData replaces that copy and redraws everything. Each
 * cell is created at one fifth of the list's current width. Binding fills the day and text and
 * marks the cell selected when its model is the current day. The model's type is also the view
 * type, so cells of different types are never recycled into each other.
 */
package com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Day strip cells, five to the width of the list, so two placeholders each side let the first and
 * last days reach the centre. Placeholders stay blank.
 */
public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.DayHolder> {

    private static final int VISIBLE_COUNT = 5;

    private final Context context;
    private final List<YsnowsScrollModel> data = new ArrayList<>();

    public DemoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<YsnowsScrollModel> list) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter. list must not be null.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_app_scroll_day, parent, false);
        // The width is fixed when the holder is created, and integer division drops the remainder:
        // 1080 px gives 216 px, and so does 1083 px.
        view.getLayoutParams().width = parent.getWidth() / VISIBLE_COUNT;
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        YsnowsScrollModel model = data.get(position);
        holder.tvDay.setText(model.day);
        holder.tvText.setText(model.text);
        // The selected state is reset on every bind, so a recycled cell does not keep another
        // day's highlight.
        holder.itemView.setSelected(model.type == YsnowsScrollModel.TYPE_CURRENT);
    }

    @Override
    public int getItemViewType(int position) {
        // viewType is ignored in onCreateViewHolder, so every type inflates the same layout and
        // only recycling is kept apart.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final TextView tvText;

        DayHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }
}
