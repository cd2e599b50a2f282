/*
 * Shows ConditionComment items as comment rows with avatar, optional tier icon, name, time and
 * text, where a reply names its addressee in colour. onCreateViewHolder creates rows and
 * onBindViewHolder fills them from the shared data list. addComment inserts a new comment into
 * that list and notifies the recycler of that one row. Tapping the avatar or the name area opens
 * either the current user's own page or the commenter's page, decided by comparing user ids at
 * click time; tapping the row goes to the item listener.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.sylefen.ant.ui.activity.TaConditionActivity;
import com.sylefen.ant.ui.mvp.model.ConditionComment;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class ConditionDetailAdapter extends BaseRecyclerAdapter {
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the row root's layout_ attributes are not applied as layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition_comment, null);
        return new VHolder(view);
    }


    static class VHolder extends ListViewHolder {
        @BindView(R.id.tv_Condition_count)
        TextView tvConditionCount;
        @BindView(R.id.linear_count)
        LinearLayout linearCount;
        @BindView(R.id.frame_avator)
        FrameLayout frameAvator;
        @BindView(R.id.image_avtor)
        CircleImageView imageAvtor;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.content_level)
        ImageView content_level;

        VHolder(View itemView) {
            super(itemView);
            try {
                // A binding failure is printed, not rethrown, leaving the annotated fields unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ConditionDetailAdapter(Context context) {
        super(context);
    }

    /**
     * position must be from 0 to the data size inclusive. notifyItemInserted redraws only the new
     * row rather than rebinding the whole data.
     */
    public void addComment(int position,ConditionComment comment) {
        data.add(position,comment);
        notifyItemInserted(position);
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        ConditionComment s = (ConditionComment) data.get(position);
        ImageLoader2.loadImageWithOptions(context, s.user_avatar, vHolder.imageAvtor, null, true);
        // user_level must parse as an integer from 1 to the icon array length; level 1 maps to
        // index 0, so "3" shows tierSmallIcons[2]. A non-numeric value throws
        // NumberFormatException.
        if(s.user_level!=null&&!s.user_level.equals("")){
            vHolder.content_level.setVisibility(View.VISIBLE);
            vHolder.content_level.setImageResource(EmojiAndTierIcons.tierSmallIcons[Integer.parseInt(s.user_level)-1]);
        }else {
            vHolder.content_level.setVisibility(View.GONE);
        }
        vHolder.tvName.setText(s.name);
        vHolder.tvTime.setText(s.time);
        // TextUtils.isEmpty already treats null as empty, so the null test adds nothing.
        if(s.f_user_name!=null&&!TextUtils.isEmpty(s.f_user_name)){
            SpannableStringBuilder builder = new SpannableStringBuilder("回复"+s.f_user_name+":"+s.comment);
            // The text is "回复", name, colon, comment; the span runs from index 2 to 2 + name
            // length, colouring only the name. For name "abc", indices 2 to 4 are coloured and the
            // colon at 5 stays plain.
            builder.setSpan(new android.text.style.ForegroundColorSpan(Color.parseColor("#5688a8")), 2, s.f_user_name.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vHolder.tvContent.setText(builder);
        }else {
            vHolder.tvContent.setText(s.comment);
        }
        vHolder.frameAvator.setOnClickListener(v ->
        {
            // The logged-in id is read when tapped, not at bind time; s.user_id must not be null.
            // Your own comment opens your page with type "3", anyone else's opens theirs with
            // their user_id and type "1".
            String user_id = PreferenceUtil.getInstance().getString2("user_id");
            if (s.user_id.equals(user_id)) {
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
            } else {
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", s.user_id).putString("type", "1").getBundle());
            }
        });
        // Same choice as the avatar frame, so both areas lead to the same page.
        vHolder.linearInfo.setOnClickListener(v ->
        {
            String user_id = PreferenceUtil.getInstance().getString2("user_id");
            if (s.user_id.equals(user_id)) {
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
            } else {
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", s.user_id).putString("type", "1").getBundle());
            }
        });
        // Row clicks pass the bound position and comment to the shared listener if one is set.
        vHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, s, v);
            }
        });
    }

}
