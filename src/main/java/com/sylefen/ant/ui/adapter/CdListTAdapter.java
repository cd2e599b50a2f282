/*
 * Renders a feed of Condition posts, one row per post: author header with avatar, body text,
 * feature bar, like list, images, and either an audio player or a video thumbnail chosen by
 * affix_type, plus comments. The avatar URL and first commenter name are kept in view tags, so a
 * recycled holder showing the same values skips reloading. addItem inserts at insertPosition when
 * that is not -1, then resets it; otherwise it appends through the base adapter. Clicks open
 * detail, profile, video, image and dialog screens. The context comes from the parent at
 * inflation, because the constructor passes none.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.sylefen.ant.ui.activity.TaConditionActivity;
import com.sylefen.ant.ui.activity.VideoPlayActivity;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.presenter.ConditionPresenter2;
import com.sylefen.ant.ui.widget.ConditionCommentView;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.ConditionfeaturesView;
import com.sylefen.ant.ui.widget.DisplayTextView;
import com.sylefen.ant.ui.widget.DynamicHeadView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.sylefen.ant.ui.widget.dialog.ConditionDialog;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.ListViewHolder;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

import java.util.ArrayList;

public class CdListTAdapter extends BaseRecyclerAdapter {

    /**
     * Chooses whether a tap on the images opens the gallery or the preview. It is only read in
     * this code.
     */
    private boolean largeImageMode;
    /**
     * Handed to DisplayTextView together with each row position when the body text is set.
     */
    SparseArray<Integer> itemStates;
    /**
     * Overwritten on every bind, so it holds the value from the most recently bound row.
     */
    private int featureCount;// 当前条件的特征值列表总数
    /**
     * Stays null until the first holder is inflated. Click handlers and image loading depend on it
     * being set by then.
     */
    Context context;
    /**
     * -1 means append. Any other value is used by the next addItem only and then reset to -1. It
     * is not set in the constructor, so it starts at 0.
     */
    int insertPosition;

    protected CdListTAdapter() {
        // The base adapter starts with no context; inflateViewHolder fills it in later.
        super(null);
    }

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Sets both this class's own context field and the base adapter's field from the parent.
        context = super.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_conditions, null);
        return new VHolder(view);
    }
    @Override
    public void addItem(Object obj) {
        if (this.insertPosition == -1) {
            super.addItem(obj);
            return;
        }
        // Inserts directly into the backing list. The wrapper adapter then animates the insertion,
        // and the range from the insert point on is rebound so later rows pick up their shifted
        // positions.
        getData().add(this.insertPosition,obj);
        getWrapperAdapter().notifyItemInserted(this.insertPosition);
        notifyItemRangeChanged(this.insertPosition,getItemCount());
        this.insertPosition = -1;
    }
    
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int i) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        final Condition condition = (Condition) data.get(i);
        // Read before setNEWData is called below, so it is the count from this view's previous
        // binding.
        featureCount = vHolder.conditionFeatures.getCount();
        //头像
        Object vHolder_tag = vHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
        if (vHolder_tag != null && vHolder_tag != "") {
            String vHolder_tag_url = (String) vHolder_tag;
            // The same URL as before means the image already shown is kept, and the avatar and
            // feature calls in this branch are skipped.
            if (!vHolder_tag_url.equals(condition.user_avatar)) {
                // Only URLs containing "http" are loaded. Anything else shows the default avatar
                // and clears the tag.
                if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {
                    ImageLoader2.loadImage(context, condition.user_avatar, vHolder.dynamicheadview.getImgAvatar(), null, true);
                    vHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                    vHolder.dynamicheadview.setData(condition);
                    // At this point the body view still holds the previous row's text, because the
                    // body is set further down. The same call is made again after the body is set.
                    vHolder.conditionFeatures.setNEWData(condition, i, ((ConditionPresenter2) presenter), vHolder.disPlayTextView.getContentv().getText().toString());
                } else {
                    vHolder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                    vHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, null);
                }
            }

        } else {
            if (!TextUtils.isEmpty(condition.user_avatar) && (condition.user_avatar.contains("http") || condition.user_avatar.contains("https"))) {
                ImageLoader2.loadImage(context, condition.user_avatar, vHolder.dynamicheadview.getImgAvatar(), null, true);
                vHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                vHolder.dynamicheadview.setData(condition);
                vHolder.conditionFeatures.setNEWData(condition, i, ((ConditionPresenter2) presenter), vHolder.disPlayTextView.getContentv().getText().toString());
            } else {
                // There is no cached URL here, so the tag is left as it is.
                vHolder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
            }
        }
        // Runs on every path, so the header always shows this row's data even when the avatar was
        // not reloaded.
        vHolder.dynamicheadview.setData(condition);
        //正文
        if (!TextUtils.isEmpty(condition.talk_name)) {
            // A post with a topic name uses the labelled display; otherwise only the content is
            // shown.
            vHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content,i,itemStates);
        } else {
            vHolder.disPlayTextView.choseDisplay(condition.content,i,itemStates);
        }
        // Runs after the body text is set, so the feature view receives this row's text.
        vHolder.conditionFeatures.setNEWData(condition, i, ((ConditionPresenter2) presenter), vHolder.disPlayTextView.getContentv().getText().toString());


        //点赞数据列表
        vHolder.praiseList.setConditionListData(condition);
        vHolder.praiseList.setDataCount(condition.likes);

        //图片
        vHolder.conditionImage.setImages(condition.images);


        // Audio posts (type "3") hide the image grid and play affix in the sound view. A null or
        // any other type hides the sound view.
        if (condition.affix_type == null) {
            if (vHolder.conditionsound != null) {
                vHolder.conditionsound.setVisibility(View.GONE);
            }
        } else if (condition.affix_type.equals("3")) {
            vHolder.conditionImage.setVisibility(View.GONE);
            vHolder.conditionsound.setVisibility(View.VISIBLE);
            vHolder.conditionsound.setData(condition.affix);
        } else {
            if (vHolder.conditionsound != null) {
                vHolder.conditionsound.setVisibility(View.GONE);
            }
        }


        // Video posts (type "2") hide the image grid and use the first image as the thumbnail. An
        // empty list, whose toString is "[]", or a null list gives a null thumbnail.
        if (condition.affix_type != null) {
            if (condition.affix_type.equals("2")) {
                vHolder.conditionvideo.setVisibility(View.VISIBLE);
                vHolder.conditionImage.setVisibility(View.GONE);
                if (condition.images != null && !condition.images.toString().equals("[]")) {
                    vHolder.conditionvideo.setData(condition.images.get(0), context);
                } else {

                    vHolder.conditionvideo.setData(null, context);
                }

                // The player receives the same thumbnail choice and uses affix as the video URL.
                vHolder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(context, VideoPlayActivity.class, new BundleBuilder()
                                .putString("imagesurl", condition.images != null && !condition.images.toString().equals("[]") ? condition.images.get(0) : null)
                                .putString("url", condition.affix)
                                .getBundle());

                    }
                });
            } else {

                vHolder.conditionvideo.setVisibility(View.GONE);
            }
        } else {
            vHolder.conditionvideo.setVisibility(View.GONE);
        }
        //评论
        Object conditionComment_tag = vHolder.conditionComment.getTag(R.id.image_tag_id);
        if (conditionComment_tag != null &&  conditionComment_tag != "") {
            String conditionComment_tag_name = (String) conditionComment_tag;
            if (condition.comment_list != null && condition.comment_list.size() > 0) {
                vHolder.conditionComment.setVisibility(View.VISIBLE);
                vHolder.conditionComment.setData(condition);
                // setData runs on every bind that has comments, and the tag is rewritten only when
                // the first commenter's name changed.
                if (!condition.comment_list.get(0).name.equals(conditionComment_tag_name)) {
                    vHolder.conditionComment.setTag(R.id.image_tag_id, condition.comment_list.get(0).name);
                }
            } else {
                vHolder.conditionComment.setVisibility(View.GONE);
            }
        } else {
            if (condition.comment_list != null && condition.comment_list.size() > 0) {
                vHolder.conditionComment.setVisibility(View.VISIBLE);
                vHolder.conditionComment.setData(condition);
                vHolder.conditionComment.setTag(R.id.image_tag_id, condition.comment_list.get(0).name);
            } else {
                vHolder.conditionComment.setVisibility(View.GONE);
            }
        }
        vHolder.disPlayTextView.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
        });

        vHolder.dynamicheadview.setOnClickListener(v -> {

            String uid = PreferenceUtil.getInstance().getString2("user_id");
            // The user's own post opens their own page with type "3". Any other author opens that
            // author's page with type "1" and their user_id.
            if (condition.user_id.equals(uid)) {
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder()
                        .putString("type", "3")
                        .getBundle());
                return;
            } else {
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder()
                        .putString("user_id", condition.user_id)
                        .putString("type", "1")
                        .getBundle());
            }
        });
        // Reports the position captured when the row was bound.
        vHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(i, condition, v);
            }
        });
        vHolder.conditionImage.setOnClickListener(v -> {
            ArrayList<String> urls = new ArrayList<>();
            // Removes the query string from each image URL before opening the viewer, so
            // "photo.jpg?w=200" becomes "photo.jpg".
            for(int j=0;j<condition.images.size();j++){
                String url= condition.images.get(j);
                if(url.contains("?")){
                    url = url.substring(0,url.indexOf("?"));
                }
                urls.add(url);
            }
            // Both viewers start at the first image, whichever image was tapped.
            if (largeImageMode){
                ActivityUtils.openImageGallery(context, urls, 0);
            }else {   
                ActivityUtils.openImagePreview(context, urls, 0);
            }

         });

        vHolder.dynamicheadview.getImageBottom().setOnClickListener(v -> {
            // context must be an Activity and presenter a ConditionPresenter2, because both are
            // cast.
            new ConditionDialog((Activity) context, ((ConditionPresenter2) presenter), condition.user_id, condition.is_friend, condition.twitter_id, condition.name, condition.talk_name, condition.content)
                    .show();
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes RecyclerView's bind callback to bindHolder.
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes RecyclerView's create callback to inflateViewHolder, which also captures the
        // context.
        return inflateViewHolder(parent, viewType);
    }


      public static class VHolder extends ListViewHolder {
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.condition_features)
        ConditionfeaturesView conditionFeatures;
        @BindView(R.id.praise_list)
        PraiseListView praiseList;
        @BindView(R.id.condition_comment)
        ConditionCommentView conditionComment;
        @BindView(R.id.condition_sound)
        ConditionSoundView conditionsound;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;


        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
