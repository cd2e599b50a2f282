/*
 * Fills a RecyclerView list of Condition posts, one item_label_condition row each, and routes taps
 * on parts of a row to other screens. RecyclerView's create and bind hooks hand off to
 * inflateHolder and bindHolder. bindHolder first resets views a previous row may have left
 * showing, then uses the Condition at that position to show or hide the images, sound, video,
 * likes, comments, level badge, text and position. Click handlers capture that Condition, so a tap
 * acts on the post bound last to that holder.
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
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.sylefen.ant.ui.activity.TaConditionActivity;
import com.sylefen.ant.ui.activity.VideoPlayActivity;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.widget.ConditionCommentView;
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
import com.tellelia.utils.RouterUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;

public class LabelConditionAdapter extends BaseRecyclerAdapter {
    /**
     * Picks the viewer for image taps: previewImages when true, browseImages otherwise.
     */
    private boolean previewImages = true;
    /**
     * Overwritten on every bind, so it holds the features widget's count for the row bound most
     * recently.
     */
    private int featureCount;

    /**
     * One map for all rows. It is handed to disPlayTextView together with each row's position, so
     * it lives in the adapter rather than in a recycled holder.
     */
    SparseArray<Integer> positionStates = new SparseArray<>();

    /**
     * The presenter goes to the base class and is read back later as presenter, cast to
     * ConditionManagePresenter for the dialog and the features widget.
     */
    public LabelConditionAdapter(Context context,ConditionManagePresenter baseCallBack) {
        super(context,baseCallBack);
    }

    public ItemViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied to
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_label_condition, null);
        VHolder holder = new VHolder(view);
        return holder;

    }

    public void bindHolder(ItemViewHolder baseHolder, final int position) {
        if (baseHolder != null) {
            VHolder holder = (VHolder) baseHolder;
            // The element at position must be a Condition, or the cast throws.
            final Condition condition = (Condition) data.get(position);
            // Holders are reused, so views a previous row showed or filled are cleared before this
            // row decides what to show.
            resetHolder(holder);

            ImageLoader2.loadImage(context, condition.user_avatar, holder.imgAvatar, null, true);

            if (condition.images != null && condition.images.size()>0) {
                holder.conditionImage.setVisibility(View.VISIBLE);
                holder.conditionImage.setImages(condition.images);
            } else {
                holder.conditionImage.setVisibility(View.GONE);
            }

            holder.imageBottom.setOnClickListener(view -> {

                // Casts context to Activity, so the adapter must be built with an Activity context
                // or this tap throws ClassCastException.
                ConditionDialog dialog = new ConditionDialog((Activity) context, (ConditionManagePresenter) presenter, condition.user_id, condition.is_friend, condition.twitter_id,condition.name,condition.talk_name,condition.content);
                dialog.show();

            });

            if (condition.like_list != null && condition.like_list.size()>0) {
                holder.praiseList.setVisibility(View.VISIBLE);
                holder.praiseList.setConditionListData(condition);
                holder.praiseList.setDataCount(condition.likes);
            } else {
                holder.praiseList.setVisibility(View.GONE);
            }

            // affix_type must be non-null. "3" shows the sound view fed with affix; any other
            // value hides it.
            if (condition.affix_type.equals("3")) {
                holder.conditionsound.setVisibility(View.VISIBLE);
                holder.conditionsound.setData(condition.affix);
            } else {
                holder.conditionsound.setVisibility(View.GONE);
            }
            // "2" shows the video view and hides the image grid even if the branch above showed
            // it. The first image goes to the video view, or null when there is none.
            if (condition.affix_type.equals("2")) {
                holder.conditionvideo.setVisibility(View.VISIBLE);
                holder.conditionImage.setVisibility(View.GONE);
                // An empty list prints as "[]", so that case takes the null branch.
                if (condition.images !=null && !condition.images.toString().equals("[]")) {
                    holder.conditionvideo.setData(condition.images.get(0), context);
                } else {
                    holder.conditionvideo.setData(null, context);
                }

                holder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Worked out at tap time: the first image is sent as imagesurl (null when
                        // images is null or empty), and affix is sent as url.
                        String imagesurl = condition.images != null && !condition.images.isEmpty() ? condition.images.get(0) : null;
                        ActivityUtils.startActivity(context, VideoPlayActivity.class,new BundleBuilder().putString("imagesurl",imagesurl).putString("url",condition.affix).getBundle());
                    }
                });


            } else {
                holder.conditionvideo.setVisibility(View.GONE);
            }

            holder.conditionImage.setOnClickListener(view -> {

                ArrayList<String> list = new ArrayList<>();
                // The part from "?" onward is dropped, so "a.jpg?w=200" becomes "a.jpg"; a URL
                // without "?" stays whole.
                for (int i1 = 0; i1 < condition.images.size(); i1++) {

                    list.add(RouterUtil.stripQuery(condition.images.get(i1)));
                }
                // Either viewer opens at index 0, the first image.
                if (previewImages) {
                    ActivityUtils.previewImages(context, list, 0);
                } else {
                    ActivityUtils.browseImages(context, list, 0);
                }
            });

            if (condition.comment_list != null && condition.comment_list.size()>0) {
                holder.conditionComment.setVisibility(View.VISIBLE);
                holder.conditionComment.setData(condition);
            } else {
                holder.conditionComment.setVisibility(View.GONE);
            }

            holder.tvName.setText(condition.name);
            holder.tvTime.setText(condition.time);

            if (condition.user_level != null) {
                holder.item_level.setVisibility(View.VISIBLE);
                // user_level is parsed as a number counted from 1, so level "3" picks
                // tierIcons[2]. A value that is not a number, or falls outside 1 to the table
                // length, throws.
                holder.item_level.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(condition.user_level) - 1]);
            } else {
                holder.item_level.setVisibility(View.GONE);
            }


            //话题
            if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {

                // With a talk name, the label variant gets "0", the talk name and the content.
                // Otherwise choseDisplay gets only the content. Both get the position and the
                // shared positionStates.
                holder.disPlayTextView.choseLabel("0",condition.talk_name, condition.content, position, positionStates);

            } else {
                holder.disPlayTextView.choseDisplay(condition.content, position, positionStates);

            }

            // Reads the text disPlayTextView now shows, so this must come after choseLabel or
            // choseDisplay.
            holder.conditionFeatures.setData(condition, position, (ConditionManagePresenter) presenter,holder.disPlayTextView.getContentv().getText().toString(),"1","2");

            featureCount = holder.conditionFeatures.getCount();


            // No else branch is needed, because resetHolder already emptied and hid tvPosition.
            if (condition.position != null) {
                holder.tvPosition.setVisibility(View.VISIBLE);
                holder.tvPosition.setText(condition.position + "");
            }

            holder.linear.setOnClickListener(view -> {
                ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder()
                        .putString("twitter_id", condition.twitter_id).getBundle());
            });

            holder.imgAvatar.setOnClickListener(view -> {
                PreferenceUtil.getInstance();
                // The post's user_id is compared with the one saved in preferences. A match opens
                // PersonsConditionActivity with type "3"; any other id opens TaConditionActivity
                // for that user.
                String mUserId = PreferenceUtil.getString2("user_id");
                if (condition.user_id.equals(mUserId)) {
                    ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
                } else {
                    ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", condition.user_id).getBundle());
                }
            });

            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time along with the Condition.
                    onItemClickListener.onItemClick(position, condition, view);
                }
            });

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from inflateHolder.
        bindHolder((ItemViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * bindHolder only ever shows tvPosition, so it relies on this reset. Sound, video and level
     * visibility are set on every bind instead.
     */
    private void resetHolder(VHolder holder) {
        holder.conditionImage.setVisibility(View.GONE);
        holder.tvPosition.setText("");
        holder.tvPosition.setVisibility(View.GONE);
        holder.praiseList.setVisibility(View.GONE);
        holder.conditionComment.setVisibility(View.GONE);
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
        @BindView(R.id.item_level)
        ImageView item_level;
        @BindView(R.id.image_bottom)
        ImageView imageBottom;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.linear_talk_name)
        LinearLayout linearTalkName;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.condition_features)
        ConditionfeaturesView conditionFeatures;
        @BindView(R.id.praise_list)
        PraiseListView praiseList;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionsound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;

        VHolder(View view) {
            super(view);
            try {
                // An exception from binding is printed and not rethrown, so the holder is still
                // built and its fields stay null.
                ButterKnife.bind(this, view);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
