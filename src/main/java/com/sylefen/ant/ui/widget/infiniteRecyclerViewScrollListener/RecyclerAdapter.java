/*
 * Keeps its own copy of a list of talk items and shows each item's title in a card inflated from
 * widget_app_talk_card. setData replaces the whole copy and redraws every row. Each holder looks
 * up its title view once, so binding only sets text.
 */
package com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Choiceness;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal cards of discussion topics, each showing the topic's title.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.CardHolder> {

    private final Context context;
    /**
     * The adapter owns this list: setData copies the caller's items in, so later changes to the
     * caller's list are not seen until setData is called again.
     */
    private final List<Choiceness.TalkBean> data = new ArrayList<>();

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is cleared before adding, so an empty list leaves no cards, and a null list makes
     * addAll throw after the old items are already gone.
     */
    public void setData(List<Choiceness.TalkBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.widget_app_talk_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).title);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        CardHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
