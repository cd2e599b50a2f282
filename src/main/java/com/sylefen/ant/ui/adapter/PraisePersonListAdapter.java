/*
 * Shows a list of people as rows with an avatar and a name, and reports taps on a row.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemViewHolder and bindItemViewHolder. ButterKnife fills VHolder's views through the
 * matching $VHolder_ViewBinding class. Items come from the base class's data list, and each must
 * be a PraisePerson.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.PraisePerson;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class PraisePersonListAdapter extends BaseRecyclerAdapter
{
    public PraisePersonListAdapter(Context context)
    {
        super(context);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_praise_person, null);
        return new VHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, final int positon)
    {
        if (holder == null) { return; }

        VHolder vHolder = (VHolder) holder;
        final PraisePerson model = (PraisePerson) this.data.get(positon);
        // TextUtils.isEmpty is true for both null and an empty string, so either one sends the row
        // to the default avatar.
        if (!TextUtils.isEmpty(model.user_avatar))
            ImageLoader2.loadImage(context, model.user_avatar, vHolder.imageAvatar, true);
        else {
            // Holders are reused, so the drawable must be cleared here; otherwise a recycled row
            // would keep the previous person's image over the default background.
            vHolder.imageAvatar.setImageDrawable(null);
            vHolder.imageAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        }

        vHolder.tvName.setText(model.name);

        // The lambda keeps the position and model from this bind. listener is read when the tap
        // happens, so a listener set after binding still receives it.
        vHolder.itemView.setOnClickListener((View v) -> {
            if (null != listener)
                listener.onItemClick(positon, model, v);
        });
    }
    static class VHolder extends ListViewHolder
    {
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        VHolder(View itemView)
        {
            super(itemView);
            try {
                // ButterKnife.bind finds PraisePersonListAdapter$VHolder_ViewBinding by adding
                // _ViewBinding to this class's binary name, then runs its constructor.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        this.bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return this.createItemViewHolder(parent, viewType);
    }
}
