/*
 * Binds a feed of Condition posts into RecyclerView rows. Each row shows the author avatar, name,
 * time, position, tier icon, text, images, comments, likes and a sound or video affix. Taps start
 * ConditionDetailActivity, a ConditionDialog, an image preview or VideoPlayActivity.
 * RecyclerView's callbacks forward to createItemViewHolder and bindViewHolder, which read the
 * Condition at the position from the base adapter's data list. Tags on the avatar and image views
 * remember which URL a recycled holder last showed, so unchanged images are not loaded again.
 * selectedPositions is shared by all rows and passed to DisplayTextView, and listType decides
 * whether opening a detail also finishes the hosting activity.
 */
package com.sylefen.ant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.sylefen.ant.ui.activity.VideoPlayActivity;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionErrorView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.sylefen.ant.ui.widget.DisplayTextView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.sylefen.ant.ui.widget.dialog.ConditionDialog;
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

public class SearchConditionAdapter extends BaseRecyclerAdapter {

    /**
     * Holds the same context that is passed to the base adapter. It is used for inflation, image
     * loading, the dialog and finishing, and it must be an Activity for the dialog and finish
     * casts to succeed.
     */
    private Context context;
    /**
     * Read when a row is tapped for details. "1" or null leaves the current activity open; any
     * other value finishes it after the detail screen is started.
     */
    private String listType = "1";
    /**
     * Chooses previewImages when true and previewImagesInPlace when false for an image tap. It
     * starts as true.
     */
    private boolean useGridMode = true;

    /**
     * One map shared by every row; it is handed to DisplayTextView together with the row position.
     */
    SparseArray<Integer> selectedPositions;

    /**
     * Read once from preferences at construction. Rows whose user_id equals it hide the
     * imageBottom button.
     */
    private final String userId;

    public SearchConditionAdapter(Context context, ConditionPresenter presenter, String listType) {
        super(context);
        this.context = context;
        this.listType = listType;
        selectedPositions = new SparseArray<>();
        userId = PreferenceUtil.getInstance().getString2("user_id");
    }


    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent; RecyclerView attaches the row root later.
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_condition, null);
        return new VHolder(v);
    }

    public void bindViewHolder(ItemViewHolder totalViewHolder, int position) {
        if (totalViewHolder == null) return;
        final VHolder holder = (VHolder) totalViewHolder;
        // The cast assumes every entry in data is a Condition.
        final Condition condition = (Condition) data.get(position);
        if (position == 0 && !TextUtils.isEmpty(condition.zhuanfa_num)) {
            if (condition.zhuanfa_num.contains("+")) {

            }
        }
        // The image view is hidden first and shown again below only when there are images; a video
        // item hides it again further down.
        holder.conditionImage.setVisibility(View.GONE);
        //头像
        Object tagObj = holder.imgAvatar.getTag(R.id.glide_tag_id);
        if (tagObj == null || tagObj == "") {
            // Only non-empty values containing "http" are loaded; for example "avatar.png" falls
            // back to the default drawable and leaves the tag unset.
            if (TextUtils.isEmpty(condition.user_avatar) || !condition.user_avatar.contains("http") && !condition.user_avatar.contains("https")) {
                holder.imgAvatar.setImageResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader2.load(context, condition.user_avatar, holder.imgAvatar, null, true);
                holder.imgAvatar.setTag(R.id.glide_tag_id, condition.user_avatar);
            }
        } else {
            String loadedAvatar = (String) tagObj;
            // The avatar is reloaded only when this item's URL differs from the remembered one. An
            // equal URL keeps the current image without calling the loader.
            if (!loadedAvatar.equals(condition.user_avatar)) {
                if (TextUtils.isEmpty(condition.user_avatar) || !condition.user_avatar.contains("http") && !condition.user_avatar.contains("https")) {
                    holder.imgAvatar.setImageResource(R.drawable.ic_default_avatar);
                    // Clearing the tag sends the next bind of this holder into the first branch
                    // again.
                    holder.imgAvatar.setTag(R.id.glide_tag_id, null);
                } else {
                    ImageLoader2.load(context, condition.user_avatar, holder.imgAvatar, null, true);
                    holder.imgAvatar.setTag(R.id.glide_tag_id, condition.user_avatar);
                }
            }
        }

        //展示图片
        Object imTag = holder.conditionImage.getTag(R.id.big_image_tag_id);
        if (imTag == null || imTag == "") {
            if (condition.images == null || condition.images.size() <= 0) {
                holder.conditionImage.setVisibility(View.GONE);
            } else {
                holder.conditionImage.setVisibility(View.VISIBLE);
                holder.conditionImage.setImages(condition.images);
                holder.conditionImage.setTag(R.id.big_image_tag_id, condition.images.get(0));
            }
        } else {
            String loadedImage = (String) imTag;
            if (condition.images == null || condition.images.size() <= 0) {
                holder.conditionImage.setVisibility(View.GONE);
            } else {
                holder.conditionImage.setVisibility(View.VISIBLE);
                if (!condition.images.get(0).equals(loadedImage)) {
                    holder.conditionImage.setImages(condition.images);
                    holder.conditionImage.setTag(R.id.big_image_tag_id, condition.images.get(0));
                }
            }
        }

        //展示评论
        // setData runs on every bind.
        if (condition.comment_list == null || condition.comment_list.size() <= 0) {
            holder.conditionComment.setVisibility(View.GONE);
        } else {
            holder.conditionComment.setVisibility(View.VISIBLE);
            holder.conditionComment.setData(condition);
        }


        //点赞
        if (condition.like_list == null || condition.like_list.size() <= 0) {
            holder.praiseList.setVisibility(View.GONE);
        } else {
            holder.praiseList.setVisibility(View.VISIBLE);
            holder.praiseList.setConditionListData(condition);
            // The count shown comes from condition.likes, not from the size of like_list.
            holder.praiseList.setDataCount(condition.likes);
        }

        // user_id must be non-null because equals is called on it. The viewer's own rows get no
        // options button.
        if ((condition.user_id).equals(userId)) {
            holder.imageBottom.setVisibility(View.GONE);
        } else {
            holder.imageBottom.setVisibility(View.VISIBLE);
        }

        // The dialog receives the base adapter's presenter cast to ConditionPresenter and the
        // context cast to Activity.
        holder.imageBottom.setOnClickListener(v -> {
            ConditionDialog conditionDialog = new ConditionDialog((Activity) context, (ConditionPresenter) presenter, condition.user_id, condition.is_friend, condition.twitter_id, condition.name, condition.talk_name, condition.content);
            conditionDialog.show();
        });
        // The image URLs are copied into a new list, and the preview opens at index 0. The view is
        // only visible when images is non-empty.
        holder.conditionImage.setOnClickListener(v -> {
            ArrayList<String> imagesUrl = new ArrayList<>();
            for (int j = 0; j < condition.images.size(); j++) {
                imagesUrl.add(condition.images.get(j));
            }
            if (useGridMode) {
                ActivityUtils.previewImages(context, imagesUrl, 0);
            } else {
                ActivityUtils.previewImagesInPlace(context, imagesUrl, 0);
            }
        });

        holder.tvName.setText(condition.name);
        holder.tvTime.setText(condition.time);
        if (condition.position != null) {
            holder.tvPosition.setVisibility(View.VISIBLE);
            // Appending "" turns position into its String form for setText.
            holder.tvPosition.setText(condition.position + "");
        } else {
            holder.tvPosition.setVisibility(View.GONE);
        }
        if (null != condition.user_level && !condition.user_level.equals("")) {
            // user_level is parsed as a whole number and shifted to a zero-based index into
            // tierIcons: "1" selects tierIcons[0] and "3" selects tierIcons[2].
            int level = Integer.parseInt(condition.user_level) - 1;
            holder.person_item_level.setImageResource(EmojiAndTierIcons.tierIcons[level]);
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous item's tier
            // icon.
            holder.person_item_level.setImageDrawable(null);
        }
        // The row is made visible on every bind because the branch below may have hidden it for an
        // earlier item.
        holder.linearTalkName.setVisibility(View.VISIBLE);
        //判断TalkName不为空
        if (condition.talk_name == null && TextUtils.isEmpty(condition.talk_name) && condition.content == null && TextUtils.isEmpty(condition.content)
                || condition.talk_name == null && TextUtils.isEmpty(condition.content)) {
            // The row is hidden when talk_name is null and content is null or empty. For example,
            // talk_name null with content "" is hidden, while talk_name "" with content "" reaches
            // choseDisplay instead.
            holder.linearTalkName.setVisibility(View.GONE);
        } else if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
            holder.disPlayTextView.choseLabel("0", condition.talk_name, condition.content, position, selectedPositions);
        } else {
            holder.disPlayTextView.choseDisplay(condition.content, position, selectedPositions);
        }
        // affix_type must be non-null. "3" shows the sound view and passes it the affix.
        if (condition.affix_type.equals("3")) {
            holder.conditionsound.setVisibility(View.VISIBLE);
            holder.conditionsound.setData(condition.affix);
        }else {
            holder.conditionsound.setVisibility(View.GONE);
        }
        // "2" shows the video view and hides the image grid. The first image, if any, goes to the
        // video view instead.
        if (condition.affix_type.equals("2") ) {
            holder.conditionvideo.setVisibility(View.VISIBLE);
            holder.conditionImage.setVisibility(View.GONE);
            // A list whose toString is "[]", meaning an empty list, is handled like null, and
            // setData then receives null.
            if (condition.images == null || condition.images.toString().equals("[]")) {
                holder.conditionvideo.setData(null, context);
            } else {
                holder.conditionvideo.setData(condition.images.get(0), context);
            }
            // Each bind installs a new listener, so the frame always plays the affix URL of the
            // row bound last.
            holder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // "imagesurl" carries the first image or null; "url" carries the affix.
                    ActivityUtils.startActivity(context, VideoPlayActivity.class, new BundleBuilder()
                            .putString("imagesurl", condition.images == null || condition.images.size() <= 0 ? null : condition.images.get(0))
                            .putString("url", condition.affix)
                            .getBundle());
                }
            });
        }else {
            holder.conditionvideo.setVisibility(View.GONE);
        }
        // This must come after the text branch above, because it passes the text DisplayTextView
        // currently shows, along with the presenter cast to ConditionPresenter.
        holder.conditionFeatures.setData(condition, position, (ConditionPresenter) presenter, holder.disPlayTextView.getContentv().getText().toString());

        //跳转详情
        holder.disPlayTextView.setOnClickListener(v -> {
            // The detail screen for this twitter_id is started before listType is checked, so it
            // opens whatever value listType has.
            ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder()
                    .putString("twitter_id", condition.twitter_id)
                    .getBundle());
            if (listType == null) {
                return;
            }
            if (listType.equals("1")) {
            } else {
                if (context != null) {
                    ((Activity) context).finish();
                }
            }
        });

        holder.linear.setOnClickListener(v -> {
            // The linear area repeats the text view's navigation: it starts the detail screen and,
            // for a listType other than "1", finishes the activity.
            ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder()
                    .putString("twitter_id", condition.twitter_id)
                    .getBundle());
            if (listType == null) {
                return;
            }
            if (listType.equals("1")) {
            } else {
                if (context != null) {
                    ((Activity) context).finish();
                }
            }
        });

        // A status of "0" swaps the content area for the error view. Any other status, including
        // null, shows the content.
        if ("0".equals(condition.status)) {
            holder.baseLinear.setVisibility(View.GONE);
            holder.conditionError.setVisibility(View.VISIBLE);
            holder.conditionError.getTvDetele().setOnClickListener(v -> {
                ((ConditionPresenter) presenter).deleteCondition(condition.twitter_id);
                removeItem(position);
                notifyItemChanged(position);
            });
        } else {
            holder.baseLinear.setVisibility(View.VISIBLE);
            holder.conditionError.setVisibility(View.GONE);
        }
        // The listener receives the position and Condition captured at bind time, and it is
        // checked for null only when the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, condition, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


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
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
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
        @BindView(R.id.lintime)
        LinearLayout lintime;
        @BindView(R.id.lay_a)
        LinearLayout layA;


        VHolder(View view) {
            super(view);
            try {
                // A binding failure is only printed. Construction still completes, and any field
                // the binding did not set stays null.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
