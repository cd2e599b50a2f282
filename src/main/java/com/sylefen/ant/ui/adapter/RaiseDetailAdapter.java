/*
 * Lists agents with logo, name and time, stripes the rows by position and forwards taps to the
 * item listener. Holders are built and bound through buildViewHolder and bindViewHolder, which the
 * RecyclerView hooks call.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.RaiseDetail;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class RaiseDetailAdapter extends BaseRecyclerAdapter {

    /**
     * Passes null as the context to the base. The protected constructor limits creation to this
     * package and to subclasses.
     */
    protected RaiseDetailAdapter() {
        super(null);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_raise_detail, null);
        return new VHolder(layout);
    }

    public void bindViewHolder(final ItemViewHolder holder, final int position) {
        if (holder == null)
            return;
        final VHolder vHolder = (VHolder) holder;
        // Items in data must be RaiseDetail; any other type fails this cast.
        final RaiseDetail entity = (RaiseDetail) data.get(position);

        ImageLoader2.loadImage(getContext(), entity.agent_logo, vHolder.imgAvatar);

        vHolder.tvName.setText(entity.agent_name);
        vHolder.tvTime.setText(entity.zco_time);

        // Rows alternate by position: 0, 2 and 4 use the bg color, and 1, 3 and 5 use white. Both
        // branches set a color, so a reused view never keeps its old stripe.
        if (position % 2 == 0) {
            vHolder.layBody.setBackgroundColor(getContext().getResources().getColor(R.color.bg));
        } else {
            vHolder.layBody.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        vHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position passed is the one from this bind.
                onItemClickListener.onItemClick(position, entity, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Delegates so that all binding stays in bindViewHolder.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }


    static
    class VHolder extends ItemViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lay_body)
        LinearLayout layBody;

        /**
         * Binding errors are caught and printed, so the holder is still returned.
         */
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
