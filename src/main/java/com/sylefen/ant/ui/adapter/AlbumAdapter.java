/*
 * Shows Album entries from the base adapter's data as rows with a cover, a title and a count
 * badge. Each bind cancels the holder's earlier Glide request and starts a new one whose result is
 * written into the cover image. It then sets the texts and attaches a click handler that forwards
 * the Album to the base listener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Album;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class AlbumAdapter extends BaseRecyclerAdapter{

    public AlbumAdapter(Context context) {
        super(context);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_album,null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder==null){
            return;
        }
        VHolder holder= (VHolder) viewHolder;
        Album album= (Album) data.get(position);
        // Clearing the previous target first stops a slow load for the row this holder showed
        // before from landing on the cover after the holder is reused.
        if (holder.coverTarget != null) {
            Glide.with(context).clear(holder.coverTarget);
        }
        // into returns the target it was given; it is kept so the next bind of this holder can
        // clear it.
        holder.coverTarget = Glide.with(context)
                .load(album.goods_image)
                .apply(ImageLoader2.requestOptions)
               .into(new SimpleTarget<Drawable>() {
                   @Override
                   public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                       holder._Img.setImageDrawable(resource);
                   }
               });
        holder._Tv.setText(album.goods_name);
        // A count of "1" hides the badge with INVISIBLE, so it still takes its layout space; any
        // other value shows it. A null count throws NullPointerException here.
        if (album.count.equals("1")) {
            holder._TvCount.setVisibility(View.INVISIBLE);
        } else {
            holder._TvCount.setVisibility(View.VISIBLE);
        }
        holder._TvCount.setText(album.count);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position,album,v);
            }
        });

    }

    static class VHolder extends ItemViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_count)
        TextView _TvCount;
        @BindView(R.id.tv)
        TextView _Tv;
        SimpleTarget<Drawable> coverTarget;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
