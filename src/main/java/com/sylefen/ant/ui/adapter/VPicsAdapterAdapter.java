/*
 * Shows a list of image URLs, each row an ImageView whose height follows the picture's
 * proportions. createHolder inflates the item layout into a VHolder. bindHolder reads the URL at
 * the row's position from data, loads it with Glide into a SimpleTarget kept on the holder, and
 * resizes the view when the bitmap arrives. Row clicks go to the shared listener along with the
 * URL.
 */
package com.sylefen.ant.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylefen.ant.R;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class VPicsAdapterAdapter extends BaseRecyclerAdapter {

    protected VPicsAdapterAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_v_pics, null);
        ItemViewHolder holder = new VHolder(view);
        return holder;
    }


    @Override
    public void bindHolder(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder == null) {
            return;
        }
        VHolder holder = (VHolder) itemViewHolder;
        String url = (String) data.get(position);

        // Clearing the holder's previous request first stops an earlier row's image, still loading
        // into this recycled holder, from landing after the new one.
        Glide.with(context).clear(holder.target);
        holder.target = Glide.with(context)
                .load(url)
                .apply(ImageLoader2.defaultOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // Scale the image height to the screen width, keeping the aspect ratio
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        // Height-to-width ratio of the bitmap; both sides are widened to float so
                        // the division keeps its fraction.
                        float iv_h = bitmap.getHeight() * 1f / (bitmap.getWidth() * 1f);
                        // Example: an 800×600 bitmap gives 0.75, and on a 1080 px wide screen the
                        // height becomes 810 px; the cast drops any fraction.
                        int i = (int) (iv_h * (DensityUtils.getScreenWidth(context)));
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i);
                        holder._Img.setLayoutParams(lp);
                        holder._Img.setImageBitmap(bitmap);
                    }
                });


        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position and url passed here are the ones captured when this row was bound.
                listener.onItemClick(position, url, v);
            }
        });
    }


    static class VHolder extends ItemViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        /**
         * The Glide request target for this holder's current image, kept so the next bind can
         * clear it.
         */
        SimpleTarget<Drawable> target;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
