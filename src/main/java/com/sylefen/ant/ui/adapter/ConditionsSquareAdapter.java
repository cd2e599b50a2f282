/*
 * Creates and fills RecyclerView rows for a list of Condition items. onCreateViewHolder inflates a
 * row and wraps it in a VHolder whose views ButterKnife binds, and onBindViewHolder hands the row
 * to bindItem. bindItem reads the Condition at that position from the inherited data list. It
 * fills the row's header, text, images, sound, video, like, liker and comment views, and uses view
 * tags to skip reloading parts whose key value has not changed when a recycled row is bound again.
 * It also sets click handlers that open the detail, profile, video, image-viewer and dialog
 * screens, and every row shares the expand-state map and the user id read at construction.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.sylefen.ant.ui.activity.TaConditionActivity;
import com.sylefen.ant.ui.activity.VideoPlayActivity;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.mvp.model.Condition;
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
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

import java.util.ArrayList;

public class ConditionsSquareAdapter extends BaseRecyclerAdapter {
    Context context;
    /**
     * The stored user_id is read once, here. Each bind compares an item's user_id with this copy
     * to decide whether the row shows its bottom menu button.
     */
    public ConditionsSquareAdapter(Context context, ConditionManagePresenter presenter) {
        super(context,presenter);
        this.context = context;
        expandStates = new SparseArray<>();
        userId = PreferenceUtil.getInstance().getString2("user_id");
    }

    /**
     * Created once in the constructor and handed, together with the row's position, to the text
     * view on every bind, so its contents outlive any single row.
     */
    SparseArray<Integer> expandStates;

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The parent is passed without attaching, so the root layout params from the XML apply to the row.
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_conditions_square, parent, false);
        return new VHolder(itemView);
    }

    /**
     * Overwritten on each bind with the count from the row's features view. It therefore holds the
     * value from the most recently bound row, not one value per row.
     */
    int featureCount;

    /**
     * Chooses between the gallery and the preview screen when a row's images are tapped. It starts
     * true, so taps open the gallery unless it is changed.
     */
    boolean galleryMode = true;
    int viewMode = 1;
    boolean expanded = false;
    String userId;

    /**
     * The steps run in a fixed order: avatar, header, text, likes, likers, images, sound, video,
     * comments, then click handlers. Later steps can hide views that earlier ones showed; for
     * example, a sound or video item hides the image grid that the image step made visible.
     */
    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder == null)
            return;
        VHolder holder = (VHolder) itemViewHolder;
        // The cast assumes that every element of data is a Condition.
        Condition condition = (Condition) data.get(position);
        featureCount = holder.conditionFeatures.getCount();

        // View tags remember the last bound value so views are only refreshed when the data changes.
        Object avatarTag = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
        // A null or empty glide tag means this avatar view has not shown a remote image yet. A URL
        // is loaded only if it is non-empty and contains "http"; otherwise the default avatar is
        // shown. For example, a value beginning "https" is loaded and stored as the tag, while
        // "img/a.png" gets the default.
        if (avatarTag == null || avatarTag == "") {
            if (TextUtils.isEmpty(condition.user_avatar)||!condition.user_avatar.contains("http")&&!condition.user_avatar.contains("https")) {
                holder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader2.loadImage(context, condition.user_avatar, holder.dynamicheadview.getImgAvatar(), null, true);
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                holder.dynamicheadview.setData(condition);
                holder.conditionFeatures.setData(condition, position, (ConditionManagePresenter)presenter,holder.disPlayTextView.getContentv().toString(),"2");
            }
        } else {
            // The avatar reloads only when the stored tag differs from the new URL. An equal tag
            // means this recycled row already shows that avatar, so no image request is made.
            if (!((String) avatarTag).equals(condition.user_avatar)) {
                if (TextUtils.isEmpty(condition.user_avatar)||!condition.user_avatar.contains("http")&&!condition.user_avatar.contains("https")) {
                    holder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                    // Clearing the tag sends the next bind of this view down the first-time path
                    // again.
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, null);
                } else {
                    ImageLoader2.loadImage(context, condition.user_avatar, holder.dynamicheadview.getImgAvatar(), null, true);
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                    holder.dynamicheadview.setData(condition);
                    holder.conditionFeatures.setData(condition, position, (ConditionManagePresenter)presenter,holder.disPlayTextView.getContentv().toString(),"2");
                }
            }
        }

        // The header data is set on every bind, whichever avatar branch ran above.
        holder.dynamicheadview.setData(condition);

        // The text view is hidden only when talk_name is null and content is empty. A non-empty
        // talk_name picks the labelled display with content beside it; otherwise content is shown
        // alone. For example, a null talk_name with content "hi" goes to choseDisplay.
        if(condition.talk_name==null&&TextUtils.isEmpty(condition.talk_name)&&condition.content==null&&TextUtils.isEmpty(condition.content)||
                condition.talk_name ==null&&TextUtils.isEmpty(condition.content)) {
            holder.disPlayTextView.setVisibility(View.GONE);
        }else if(condition.talk_name!=null&&!TextUtils.isEmpty(condition.talk_name)){

            holder.disPlayTextView.choseLabel("0",condition.talk_name,condition.content,position,expandStates);

        }else {
            holder.disPlayTextView.choseDisplay(condition.content,position,expandStates);
        }


        // The like controls are refreshed unless the view's tag under like_click_tag_id already
        // equals this item's user_id. The item's user_id is then stored as the view's plain tag.
        Object likeClick = holder.conditionFeatures.getImageLikeClick().getTag(R.id.like_click_tag_id);
        if(likeClick == null || likeClick == ""){
            holder.conditionFeatures.setData(condition,position,(ConditionManagePresenter)presenter,holder.disPlayTextView.getContentv().toString(),"2");
            holder.conditionFeatures.getImageLikeClick().setTag(condition.user_id);
        }else {
            if(!condition.user_id.equals((String) likeClick)){
                holder.conditionFeatures.setData(condition,position,(ConditionManagePresenter)presenter,holder.disPlayTextView.getContentv().toString(),"2");
                holder.conditionFeatures.getImageLikeClick().setTag(condition.user_id);
            }
        }

        // The likers list shows only when like_list has entries, and it uses likes as the total
        // count; a null or empty list hides it. Its refresh is keyed on the item's twitter_id.
        Object praiselist = holder.praiseList.getTag(R.id.likes_user_tag_id);
        if(praiselist == null|| praiselist ==""){
            holder.praiseList.setTag(condition.twitter_id);
            if (condition.like_list== null
                    || condition.like_list.size() <= 0) {
                holder.praiseList.setVisibility(View.GONE);
            } else {
                holder.praiseList.setVisibility(View.VISIBLE);
                holder.praiseList.setConditionListData(condition);
                holder.praiseList.setDataCount(condition.likes);
            }

        }else {
           if(!condition.twitter_id.equals((String) praiselist)){
               holder.praiseList.setTag(condition.twitter_id);
               if (condition.like_list== null
                       || condition.like_list.size() <= 0) {
                   holder.praiseList.setVisibility(View.GONE);
               } else {
                   holder.praiseList.setVisibility(View.VISIBLE);
                   holder.praiseList.setConditionListData(condition);
                   holder.praiseList.setDataCount(condition.likes);
               }
           }
        }

        // The first image URL is kept on the avatar view under big_image_tag_id. The image grid is
        // reset only when that first URL changes, but its visibility is set on every bind. For
        // example, binding again with the same first URL leaves the grid's images as they are.
        Object bigImageTag = holder.dynamicheadview.getImgAvatar().getTag(R.id.big_image_tag_id);
        if(bigImageTag != null && bigImageTag != ""){
            if (condition.images == null|| condition.images.size() <= 0) {
                holder.conditionImage.setVisibility(View.GONE);
            } else {
                holder.conditionImage.setVisibility(View.VISIBLE);
                if(!condition.images.get(0).equals((String) bigImageTag)){
                    holder.conditionImage.setImages(condition.images);
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.big_image_tag_id,condition.images.get(0));
                }
            }
        }else {
            if (condition.images == null|| condition.images.size() <= 0) {
                holder.conditionImage.setVisibility(View.GONE);
            } else {
                holder.conditionImage.setVisibility(View.VISIBLE);
                holder.conditionImage.setImages(condition.images);
                holder.dynamicheadview.getImgAvatar().setTag(R.id.big_image_tag_id,condition.images.get(0));
            }

        }


        // The sound view is shown only for affix_type "3" with a non-empty affix, and it then
        // hides the image grid. Every other case hides the sound view.
        if (condition.affix_type == null) {
            if(holder.conditionsound != null){
                holder.conditionsound.setVisibility(View.GONE);
            }

        } else if (condition.affix_type.equals("3")) {
            if (!TextUtils.isEmpty(condition.affix)) {
                holder.conditionImage.setVisibility(View.GONE);
                holder.conditionsound.setVisibility(View.VISIBLE);
                holder.conditionsound.setData(condition.affix);
            } else if(holder.conditionsound != null){
                holder.conditionsound.setVisibility(View.GONE);
            }
        } else {
            if(holder.conditionsound != null){
                holder.conditionsound.setVisibility(View.GONE);
            }

        }

        // For affix_type "2", the video view replaces the image grid and gets the first image URL,
        // or null when there is none. Any other non-null type hides the video view; a null type
        // leaves it as it was.
        if(condition.affix_type != null) {
        if (condition.affix_type.equals("2")) {
            holder.conditionvideo.setVisibility(View.VISIBLE);
            holder.conditionImage.setVisibility(View.GONE);
            // images.toString() equals "[]" only for an empty list, so this line tests that the
            // list is non-null and non-empty.
            if(condition.images != null&&!condition.images.toString().equals("[]")){
            holder.conditionvideo.setData(condition.images.get(0), context);
        }else {
            holder.conditionvideo.setData(null,context);
        }
            holder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tap opens VideoPlayActivity with the first image URL, or null, under
                    // "imagesurl" and the affix under "url". The values are read from condition
                    // when the tap happens.
                    ActivityUtils.startActivity(context,VideoPlayActivity.class, new BundleBuilder().putString("imagesurl",condition.images != null && condition.images.size() > 0 ? condition.images.get(0) : null).putString("url",condition.affix).getBundle());

                }
            });

        } else {
            holder.conditionvideo.setVisibility(View.GONE);

        }
    }
        // The comment view reloads on every bind.
        if (condition.comment_list == null
                || condition.comment_list.size() <= 0) {
            holder.conditionComment.setVisibility(View.GONE);
        } else {
            holder.conditionComment.setVisibility(View.VISIBLE);
            holder.conditionComment.setData(condition);
        }


        // Tapping the text opens the detail screen for this item's twitter_id.
        holder.disPlayTextView.setOnClickListener(view ->{
            ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class,new BundleBuilder().putString("twitter_id",condition.twitter_id).getBundle());
        });

        holder.dynamicheadview.setOnClickListener(view->{
            // The stored user id is read again at tap time, unlike the userId field. For the
            // user's own items this opens PersonsConditionActivity with type "3"; for anyone
            // else's it opens TaConditionActivity with their user_id and type "1".
            String  userId= PreferenceUtil.getInstance().getString2("user_id");
            if(condition.user_id.equals(userId))
                ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new  BundleBuilder().putString("type", "3").getBundle());
            else
                ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", condition.user_id).putString("type", "1").getBundle());
        });

        holder.itemView.setOnClickListener(view->{
            if (onItemClickListener!=null){
                // The position and condition passed here are the ones captured when the row was
                // bound.
                onItemClickListener.onItemClick(position, condition, view);
            }
        });

        holder.conditionImage.setOnClickListener(view->{
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < condition.images.size(); i++) {
                String url = condition.images.get(i);
                // Strip the query part to get the original image
                int queryStart = url.indexOf("?");
                // For example, "a.jpg?w=200" becomes "a.jpg", and a URL with no "?" is kept whole.
                urls.add(queryStart >= 0 ? url.substring(0,queryStart) : url);
            }
            // Both viewers open at index 0, the first image of the list.
            if (galleryMode)
                ActivityUtils.showImageGallery(context, urls, 0);
            else
                ActivityUtils.showImagePreview(context, urls, 0);
        });

        // Own posts get no bottom menu. For others the dialog casts context, so the adapter must
        // be built with an Activity context.
        if(userId.equals(condition.user_id)){
            holder.dynamicheadview.getImageBottom().setVisibility(View.GONE);
        }else {
            holder.dynamicheadview.getImageBottom().setVisibility(View.VISIBLE);
            holder.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                new ConditionDialog((Activity) context, (ConditionManagePresenter)presenter,condition.user_id,condition.is_friend,condition.twitter_id,condition.name,condition.talk_name,condition.content).show();
            });
        }
    }



    /**
     * This override and removeItem only delegate to the base class.
     */
    @Override
    public void addItem(Object obj) {
        super.addItem(obj);
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
    }

    /**
     * Both RecyclerView callbacks go through the createItemHolder and bindItem pair. The cast
     * holds because createItemHolder always returns a VHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. Its annotated
     * fields are filled by ButterKnife.bind in the constructor.
     */
    public class VHolder extends ListViewHolder {
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.condition_features)
        public ConditionfeaturesView conditionFeatures;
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
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.lay_a)
        LinearLayout layA;


        VHolder(View view) {
            super(view);
            // If binding throws, the error is printed and construction goes on. Any fields set
            // before the failure stay set, and the rest stay null.
            try {
                ButterKnife.bind(this,view);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
