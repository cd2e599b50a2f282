/*
 * Lists FindFriends users with an avatar, a name, a tier icon and a follow toggle. RecyclerView's
 * create and bind calls forward to createItemHolder and bindItemHolder. Binding reads the user at
 * that position from the inherited data list and styles the follow button from is_friend. Tapping
 * the button posts an EventMessage on RxBus with the user_id, flips is_friend on the model and
 * restyles the button at once. Tapping the row goes to onItemClickListener, and
 * lastClickedPosition is shared by all rows to record the last tapped follow button.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.FindFriends;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class FindFriendsAdapter extends BaseRecyclerAdapter {


    public FindFriendsAdapter(Context context) {
        super(context);
    }

    /**
     * Starts at -1, meaning no follow button has been tapped yet; each tap then stores its own
     * row's position here.
     */
    private int lastClickedPosition = -1;

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_friends, null);
        return new VHolder(view);
    }

    /**
     * position is final so both click listeners below can capture the value from this bind.
     */
    public void bindItemHolder(ItemViewHolder itemHolder, final int position) {
        if (null != itemHolder) {
            VHolder holder = (VHolder) itemHolder;
            final FindFriends friend = (FindFriends) data.get(position);
            Log.e("--debug-", "---" + friend.user_avatar);
            Log.e("--debug-", "---" + friend.name);
            Log.e("--debug-", "---" + position);

            // A remote avatar is loaded only when the value contains http, and any other value,
            // including null or empty, keeps the default. The default image is set first, so a
            // recycled row shows it rather than the previous user's picture until the load
            // finishes.
            if (!TextUtils.isEmpty(friend.user_avatar) && (friend.user_avatar.contains("http") || friend.user_avatar.contains("https"))) {
                holder.imageavater.setImageResource(R.drawable.ic_default_avatar);
                ImageLoader2.loadImage(context, friend.user_avatar, holder.imageavater, null, true);
            } else
                holder.imageavater.setImageResource(R.drawable.ic_default_avatar);
            holder.textView1.setText(friend.name);
            if (friend.user_level != null) {
                holder.itemlevel.setVisibility(View.VISIBLE);
                // user_level is read as a 1-based tier, so "3" picks tierIcons[2]. It must parse
                // as an integer from 1 to the array length, or parsing or indexing throws.
                holder.itemlevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(friend.user_level) - 1]);
            } else {
                // GONE rather than INVISIBLE, so the icon takes no space when the user has no
                // level.
                holder.itemlevel.setVisibility(View.GONE);
            }
            // is_friend 0 gets the follow style with pink text and "+关注"; any other value gets the
            // followed style with white text and "已关注".
            if (friend.is_friend == 0) {
                holder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                holder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                holder.attentiontv.setText("+关注");
            } else {
                holder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                holder.attentiontv.setTextColor(Color.WHITE);
                holder.attentiontv.setText("已关注");
            }
            holder.attentiontv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted before the local toggle, so listeners get it on every
                    // tap whatever the current state.
                    RxBus.getInstance().post(new EventMessage(2019, friend.user_id));
                    // Every branch flips is_friend between 0 and 1 and restyles the button to
                    // match, so a tap's result depends only on the current is_friend. For example,
                    // is_friend 1 becomes 0 and shows the follow style, and any other nonzero
                    // value also becomes 0.
                    if (lastClickedPosition == -1) {//初始
                        if (friend.is_friend != 0) {
                            friend.is_friend = 0;
                            holder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                            holder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                            holder.attentiontv.setText("+关注");
                        } else {
                            friend.is_friend = 1;
                            holder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                            holder.attentiontv.setTextColor(Color.WHITE);
                            holder.attentiontv.setText("已关注");
                        }
                    } else if (lastClickedPosition == position) {//再次点击同一条目，显示反转
                        if (friend.is_friend == 0) {
                            friend.is_friend = 1;
                            holder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                            holder.attentiontv.setTextColor(Color.WHITE);
                            holder.attentiontv.setText("已关注");
                        } else {
                            friend.is_friend = 0;
                            holder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                            holder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                            holder.attentiontv.setText("+关注");
                        }
                    } else {
                        if (friend.is_friend != 0) {
                            friend.is_friend = 0;
                            holder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                            holder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                            holder.attentiontv.setText("+关注");
                        } else {
                            friend.is_friend = 1;
                            holder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                            holder.attentiontv.setTextColor(Color.WHITE);
                            holder.attentiontv.setText("已关注");
                        }
                    }
                    // Stored after the toggle, so the next tap on any row compares against this
                    // row's position.
                    lastClickedPosition = position;
                }
            });

            // Row clicks pass the friend bound here; the follow button has its own listener, so
            // its taps are handled there and not as row clicks.
            holder.itemView.setOnClickListener((v) -> {

                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position, friend, v);

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public static class VHolder extends ListViewHolder {
        @BindView(R.id.image_avator)
        CircleImageView imageavater;
        @BindView(R.id.text1)
        TextView textView1;
        @BindView(R.id.item_level)
        ImageView itemlevel;
        @BindView(R.id.tv_attention)
        TextView attentiontv;

        VHolder(View view) {
            super(view);
            // A binding failure is only printed, so the holder is still created and any field left
            // unbound stays null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
