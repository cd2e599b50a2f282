/*
 * Each row is inflated once into a VHolder holding a circular avatar view and a name view. Each
 * bind loads the follower's avatar through ImageLoader2 and sets the name. A click handler passes
 * the position and MyFenSi to the item listener if one is set when the tap happens.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MyFenSi;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * My followers: one row per MyFenSi with avatar and name; a tap goes to the item listener.
 */
public class MyFenSiAdapter extends BaseRecyclerAdapter {

    public MyFenSiAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_my_fen_si, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder itemHolder, int position) {
        VHolder holder = (VHolder) itemHolder;
        MyFenSi fenSi = (MyFenSi) data.get(position);
        // The avatar is requested again on every bind, so a recycled row is given the new
        // follower's image rather than keeping the old one.
        ImageLoader2.loadCircleAvatar(context, fenSi.user_avatar, holder.imgAvatar);
        holder.tvName.setText(fenSi.name);
        // The handler is replaced on each bind, so the row reports the follower it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, fenSi, v);
            }
        });
    }

    /**
     * Caches the avatar and name views found in the row layout.
     */
    static class VHolder extends ListViewHolder {
        CircleImageView imgAvatar;
        TextView tvName;

        VHolder(View view) {
            super(view);
            imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
