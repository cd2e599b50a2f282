/*
 * Lists privilege rewards, each row showing a reward name, a point figure and a membership badge
 * picked from the reward's user_level. The RecyclerView callbacks forward to createItemViewHolder
 * and bindItemViewHolder, which inflate item_privilege_reward and fill a VHolder whose views
 * ButterKnife binds. Every element of the base class's data list must be a PrivilegeReward. Taps
 * go to the shared listener with the position and the reward.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.PrivilegeReward;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

public class PrivilegeRewardAdapter extends BaseRecyclerAdapter
{
    public PrivilegeRewardAdapter(Context context)
    {
        super(context);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_privilege_reward, null);
        return new VHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, final int positon)
    {
        if (holder == null) { return; }

        VHolder vHolder = (VHolder) holder;
        final PrivilegeReward pr = (PrivilegeReward) data.get(positon);
        // member badge depends on the reward's level range
        if (pr.user_level < 4) {
            // The branches test upper bounds in rising order, so after the first branch the ranges
            // are 4 to 7, 8 to 11, 12 to 16 and 17 to 21. For example, user_level 10 fails < 4 and
            // < 8 and stops at < 12, showing ic_member_huangjin. Levels below 4, including zero
            // and negatives, get ic_member_qingtong, and 22 or more get ic_member_wangzhe. Only
            // the badge differs between branches.
            vHolder.textTv1.setText(pr.name);
            vHolder.imageIv1.setImageResource(R.drawable.ic_member_qingtong);
            // Concatenating with an empty string turns point into a String, so the CharSequence
            // form of setText shows it as text.
            vHolder.textFood1.setText(pr.point+"" +"");
        } else if (pr.user_level < 8) {
            vHolder.textTv1.setText(pr.name);
            vHolder.imageIv1.setImageResource(R.drawable.ic_member_by);
            vHolder.textFood1.setText(pr.point + "");
        } else if (pr.user_level < 12) {
            vHolder.textTv1.setText(pr.name);
            vHolder.imageIv1.setImageResource(R.drawable.ic_member_huangjin);
            vHolder.textFood1.setText(pr.point + "");
        } else if (pr.user_level < 17) {
            vHolder.textTv1.setText(pr.name);
            vHolder.imageIv1.setImageResource(R.drawable.ic_member_bojin);
            vHolder.textFood1.setText( pr.point + "");
        } else if (pr.user_level < 22) {
            vHolder.textTv1.setText(pr.name);
            vHolder.imageIv1.setImageResource(R.drawable.ic_member_zuanshi);
            vHolder.textFood1.setText(pr.point + "");
        } else {
            vHolder.textTv1.setText(pr.name);
            vHolder.imageIv1.setImageResource(R.drawable.ic_member_wangzhe);
            vHolder.textFood1.setText(pr.point + "");
        }

        // position and pr are captured from this bind, while listener is checked only when the tap
        // happens.
        vHolder.itemView.setOnClickListener((View v) -> {
            if (null != listener)
                listener.onItemClick(positon, pr, v);
        });
    }
    static class VHolder extends ListViewHolder
    {
        @BindView(R.id.image_iv1)
        ImageView imageIv1;
        @BindView(R.id.text_tv1)
        TextView textTv1;
        @BindView(R.id.text_food1)
        TextView textFood1;

        VHolder(View itemView)
        {
            super(itemView);
            try {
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
