/*
 * Shows a ranking list from a list set through setData, marks the first three rows with rank icons
 * and passes taps to an optional listener. setData replaces the list and redraws all rows; until
 * it is called, getItemCount reports 0. Rows are created by createItem and bound by bindItem,
 * which the RecyclerView hooks call. Only the rank icon is set on bind.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Rank;
import com.tellelia.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

public class RankAdapter extends RecyclerView.Adapter {
    private OnItemClickListener clickListener;
    /**
     * Held by reference as passed to setData; null counts as empty.
     */
    private ArrayList<Rank> rankList;

    public void setData(ArrayList<Rank> rankList) {
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public VH createItem(final ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row keep the layout params from its XML
        // while RecyclerView attaches it.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_articles, parent, false);
        return new VH(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    public void bindItem(VH holder, int position) {
        if (holder == null)
            return;
        final Rank entity = rankList.get(position);

        // Only the first three positions set a rank icon: 0 gets ic_index_rank_1, 1 gets
        // ic_index_rank_2 and 2 gets ic_index_rank_3. Later positions clear it.
        if (position == 0) {
            holder._imgAvatar.setImageResource(R.drawable.ic_index_rank_1);
        } else if (position == 1) {
            holder._imgAvatar.setImageResource(R.drawable.ic_index_rank_2);
        } else if (position == 2) {
            holder._imgAvatar.setImageResource(R.drawable.ic_index_rank_3);
        } else {
            // Clearing is needed because a reused holder may still show a top-three icon from an
            // earlier position.
            holder._imgAvatar.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(view -> {
            // The listener is read at click time, so one set after binding still receives taps.
            if (clickListener != null) {
                clickListener.onItemClick(position, entity, view);
            }
        });
    }


    @Override
    public int getItemCount() {
        // setData may not have run yet.
        if (rankList == null)
            return 0;
        return rankList.size();
    }

    /**
     * 每个item
     */
    public class VH extends RecyclerView.ViewHolder {
        //排名图标
        @BindView(R.id.img_avatar)
        ImageView _imgAvatar;
        //头像
        @BindView(R.id.img_user_avatar)
        ImageView _imgUserAvatar;
        //名字
        @BindView(R.id.tv_name)
        ImageView _tvName;
        //积分
        @BindView(R.id.tv_integral)
        ImageView _tvIntegral;

        public VH(View view) {
            super(view);
            // Unlike the other holders here, bind errors are not caught and propagate out of the
            // constructor.
            ButterKnife.bind(this, view);
        }
    }
}
