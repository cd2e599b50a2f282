/*
 * Binds a user's own posts into list rows. A row shows the author header and tier icon, text with
 * an optional highlighted topic tag, images, likes and comments, a sound or video attachment, and
 * a feature bar driven by ConditionPresenter. Each bind first resets parts a recycled row may
 * still show, then sets visibility from the post's fields. Taps open other screens through
 * ActivityUtils. A post with status "0" is shown as an error panel whose delete asks the presenter
 * to remove it and drops the row from the list.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.activity.LabelConditionActivity;
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.sylefen.ant.ui.activity.TaConditionActivity;
import com.sylefen.ant.ui.activity.VideoPlayActivity;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionErrorView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;

/**
 * 描述:我的动态的adapter
 */
public class MySelfConditionAdapter extends BaseRecyclerAdapter {
    /**
     * Overwritten on every bind with the feature bar's count for the row just bound, so it
     * reflects the most recent bind rather than any one post.
     */
    private int featureCount;
    /**
     * The constructor's context, used for inflating rows, loading images and starting screens.
     */
    private Context context;
    /**
     * Nothing in this class changes it, so image taps open the preview rather than the gallery.
     */
    private boolean previewMode = true;

    public MySelfConditionAdapter(Context c) {
        super(c);
        context = c;
    }
    /**
     * Holders are reused, and the position text is set below only when the post has one. Without
     * this reset, a post with no position would show the previous post's.
     */
    private void clearPosition(VHolder vholder){
        vholder.tvPosition.setText("");
        vholder.tvPosition.setVisibility(View.GONE);
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_self_condition, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int p) {
        if (holder == null) return;
        VHolder vholder = (VHolder) holder;
        clearPosition(vholder);
        final Condition condition = (Condition) data.get(p);
        // Images start hidden and are shown only for a non-empty list. The video branch hides them
        // again.
        vholder.conditionImage.setVisibility(View.GONE);
        ImageLoader2.loadImage(context, condition.user_avatar, vholder.imgAvatar, false);
        // Likes and comments are set only when their lists are non-empty. Otherwise the views are
        // hidden.
        if (condition.like_list != null && condition.like_list.size() > 0) {
            vholder.praiseList.setVisibility(View.VISIBLE);
            vholder.praiseList.setConditionListData(condition);
            // The number shown comes from the post's likes field, not from the size of like_list.
            vholder.praiseList.setDataCount(condition.likes);
        } else {
            vholder.praiseList.setVisibility(View.GONE);
        }
        vholder.imageBottom.setVisibility(View.GONE);
        if (condition.images != null && condition.images.size() > 0) {
            vholder.conditionImage.setVisibility(View.VISIBLE);
            vholder.conditionImage.setImages(condition.images);
        }
        vholder.conditionImage.setOnClickListener((View view) -> {
            ArrayList<String> images = new ArrayList<>();
            // The preview gets its own copy of the list and starts at the first image.
            for (int i = 0; i < condition.images.size(); i++) {
                images.add(condition.images.get(i));
            }
            if (previewMode) {
                ActivityUtils.openImagePreview(context, images, 0);
            } else {
                ActivityUtils.openImageGallery(context, images, 0);
            }
        });
        if (condition.comment_list != null && condition.comment_list.size() > 0) {
            vholder.conditionComment.setVisibility(View.VISIBLE);
            // The comment view receives the whole post, not only its list.
            vholder.conditionComment.setData(condition);
        } else {
            vholder.conditionComment.setVisibility(View.GONE);
        }
        vholder.tvName.setText(condition.name);
        // This replaces the name set on the line above, so the row shows user_name.
        vholder.tvName.setText(condition.user_name);
        vholder.tvTime.setText(condition.time);
        if (condition.position != null) {
            vholder.tvPosition.setVisibility(View.VISIBLE);
            vholder.tvPosition.setText(condition.position + "");
        }
        // A null or empty level clears the icon. Otherwise the number picks tierIcons at level
        // minus one, so "2" shows tierIcons[1].
        if (condition.user_level != null && !condition.user_level.equals("")) {
            vholder.person_item_level.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(condition.user_level) - 1]);
        } else {
            vholder.person_item_level.setImageDrawable(null);
        }
        // The text block is hidden when there is no topic name and the content is empty; for
        // example, talk_name null with content null or "" hides it. A non-null talk_name, even "",
        // shows the block.
        if ((condition.talk_name == null && TextUtils.isEmpty(condition.talk_name))
                && (condition.content == null && TextUtils.isEmpty(condition.content))) {
            vholder.linearTalkName.setVisibility(View.GONE);
        } else if ((condition.talk_name == null && TextUtils.isEmpty(condition.content))) {
            vholder.linearTalkName.setVisibility(View.GONE);
        } else {
            vholder.linearTalkName.setVisibility(View.VISIBLE);
            if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                // For talk_name "run" and content "hi" the text is "#run# hi". The span ends at
                // length plus 2, so it colours "#run#" but not the space or the content.
                SpannableStringBuilder spannableString = new SpannableStringBuilder("#" + condition.talk_name + "# " + condition.content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff6977"));
                spannableString.setSpan(colorSpan, 0, condition.talk_name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vholder.tvContent.setText(spannableString);
                // Tapping the content then opens the topic screen for that tag name.
                vholder.tvContent.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), LabelConditionActivity.class, new BundleBuilder().
                        putString("talk_type", condition.talk_name).getBundle()));
            } else {
                vholder.tvContent.setText(condition.content);
            }
        }
        // 声音类型
        if (condition.affix_type.equals("3")) {
            vholder.conditionsound.setVisibility(View.VISIBLE);
            vholder.conditionsound.setData(condition.affix);
        } else {
            vholder.conditionsound.setVisibility(View.GONE);
        }
        // 视频类型
        if (condition.affix_type.equals("2")) {
            vholder.conditionvideo.setVisibility(View.VISIBLE);
            vholder.conditionImage.setVisibility(View.GONE);
            // A toString of "[]" means an empty list. The first image is passed only when one
            // exists; otherwise the video view gets null.
            if (condition.images != null && !condition.images.toString().equals("[]")) {
                vholder.conditionvideo.setData(condition.images.get(0),context);
            } else {
                vholder.conditionvideo.setData(null,context);
            }
            //点击进行播放
            vholder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player gets the first image or null under "imagesurl", plus the affix
                    // string under "url".
                    ActivityUtils.startActivity(context, VideoPlayActivity.class,new BundleBuilder().
                            putString("imagesurl", condition.images != null && !condition.images.isEmpty() ? condition.images.get(0) : null).putString("url", condition.affix).getBundle());

                }
            });


        } else {
            vholder.conditionvideo.setVisibility(View.GONE);
        }
        // Runs after the content text is final because it passes the text now shown. It also
        // assumes the base adapter's presenter is a ConditionPresenter.
        vholder.conditionFeatures.setData(condition, p, ((ConditionPresenter) presenter), vholder.tvContent.getText().toString());
        featureCount = vholder.conditionFeatures.getCount();
        vholder.linear.setOnClickListener((View v) -> {
            ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().
                    putString("twitter_id", condition.twitter_id).getBundle());
        });

        // The user id is read at tap time. The user's own post opens the personal screen with type
        // "3"; anyone else's opens the other-user screen with their id.
        vholder.imgAvatar.setOnClickListener((View view) -> {
            PreferenceUtil.getInstance();
            final String userId = PreferenceUtil.getString2("user_id");
            if (condition.user_id.equals(userId)) {
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class,
                        new BundleBuilder().putString("type", "3").getBundle());
            } else {
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class,
                        new BundleBuilder().putString("user_id", condition.user_id).getBundle());
            }
        });
        // Status "0" swaps the whole body for the error panel. Any other status, including null,
        // shows the normal body.
        if ("0".equals(condition.status)) {
            vholder.baseLinear.setVisibility(View.GONE);
            vholder.conditionError.setVisibility(View.VISIBLE);
            vholder.conditionError.getTvDetele().setOnClickListener((View v) -> {
                ((ConditionPresenter) presenter).deleteCondition(condition.twitter_id);
                // Deletion asks the presenter first, then removes the row at the position captured
                // when this row was bound.
                removeItem(p);
                notifyItemChanged(p);
            });
        } else {
            vholder.baseLinear.setVisibility(View.VISIBLE);
            vholder.conditionError.setVisibility(View.GONE);
        }
        // The outer listener, if one is set, receives the bound position and post.
        vholder.itemView.setOnClickListener((View v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(p, condition, v);
            }
        });
    }

    /**
     * Holder for the post row's views, filled by ButterKnife during construction.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.image_bottom)
        ImageView imageBottom;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.condition_features)
        ConditionfeaturesView conditionFeatures;
        @BindView(R.id.linear_talk_name)
        LinearLayout linearTalkName;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.person_item_level)
        ImageView person_item_level;
        @BindView(R.id.praise_list)
        PraiseListView praiseList;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.condition_error)
        ConditionErrorView conditionError;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionsound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        VHolder(View view) {
            super(view);
            // A bind failure is only printed, leaving fields null for the next bind.
            try {
                ButterKnife.bind(this, view);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
