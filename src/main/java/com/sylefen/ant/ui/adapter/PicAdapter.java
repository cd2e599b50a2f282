/*
 * Shows one image URL per row in item_pic layouts, loading each through ImageLoader2. Row clicks
 * report the URL to the inherited listener. Creation and binding go through inflateHolder and
 * bindHolder, which the RecyclerView callbacks call.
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
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * Shows one picture per entry. Every element of data must be a String URL, or the cast in
 * bindHolder throws.
 */
public class PicAdapter extends BaseRecyclerAdapter {
    public ItemViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(ItemViewHolder vh, final int position) {
        if (vh == null)
            return;
        VHolder holder = (VHolder) vh;
        // Read once per bind and captured by the click listener below, so the click reports the
        // URL shown at bind time.
        final String url = (String) data.get(position);
        ImageLoader2.loadPicture(context,url,holder._Pic,true);
        // Replaced on every bind; when no listener is set, a click does nothing.
        holder.itemView.setOnClickListener((View v)->{
            if(listener != null)
                listener.onItemClick(position, url, v);
        });

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((ItemViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateHolder(parent,viewType);
    }

    /**
     * Protected, so only subclasses and classes in this package can create one; it passes null to
     * the base constructor.
     */
    protected PicAdapter() {
        super(null);
    }


    /**
     * Unlike PersonsConditionAdapter's holder, a ButterKnife.bind failure is not caught and
     * propagates out of holder creation.
     */
    static class VHolder extends ItemViewHolder {
        @BindView (R.id.pic)
        ImageView _Pic;
        VHolder (View v){
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
