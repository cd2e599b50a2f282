/*
 * Shows a feed of Condition records in a RecyclerView, with one item_conditions row per record
 * held by VHolder. onCreateViewHolder and onBindViewHolder pass straight to inflateViewHolder and
 * bindViewHolder. bindViewHolder fills the head, text, like/comment row, praise list, images,
 * sound or video and comment list from the row's Condition. It also attaches click handlers that
 * open detail, profile, video and image-preview screens or a more-actions dialog. expandedStates
 * is shared by all rows and keyed by position. insertPosition is one-shot: setInsertPosition must
 * come before addItem to insert mid-list.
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
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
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

/**
 * 动态的adapter
 */

public  class ConditionsAdapter extends BaseRecyclerAdapter {


    /**
     * Used for inflation, image loading and starting activities; the more-actions dialog casts it
     * to Activity.
     */
    Context context;
    public ConditionsAdapter(Context context, ConditionManagePresenter presenter) {
        super(context, presenter);
        this.context = context;
        // Created once per adapter, so per-position state outlives recycled holders and rebinds.
        expandedStates = new SparseArray<>();

    }

    /**
     * Keyed by row position and handed to DisplayTextView, which decides what the stored values
     * mean.
     */
    SparseArray<Integer> expandedStates ;

    /**
     * Read in the image click handler: true opens previewImages, false opens showZoomableImages.
     */
    private  boolean previewMode = true;  // 是以预览模式 还是以可缩放的大图模式展示

    /**
     * Overwritten on every bind with the count of the holder being bound, so it reflects the last
     * bound row.
     */
    private int featureCount ;  //点赞评论点数量

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row is not attached here; the RecyclerView attaches
        // the returned holder's itemView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_conditions, null);
        VHolder vHolder = new VHolder(view);

        return vHolder;
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        if (holder == null) return;
        // Holders always come from inflateViewHolder, which makes this cast hold.
        VHolder viewHolder = (VHolder) holder;

        // The position must be inside data, and every element is taken to be a Condition.
        Condition condition = (Condition) data.get(position);

        //点赞评论栏的数量
        featureCount = viewHolder.conditionFeatures.getCount();

        //设置头像和名字，赞数
        {


            //防止图片重复加载
            Object avatarTag = viewHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            if (avatarTag == null || avatarTag == "") {
                // A URL counts as remote only when it contains "http"; empty or other values show
                // the default avatar.
                if (TextUtils.isEmpty(condition.user_avatar) || (!condition.user_avatar.contains("http") && !condition.user_avatar.contains
                        ("https"))) {
                    viewHolder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                } else {
                    ImageLoader2.loadImage(context, condition.user_avatar, viewHolder.dynamicheadview.getImgAvatar(), null, true);
                    viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                    // The head view data and the features row are also refreshed here when a new
                    // remote avatar is loaded.
                    viewHolder.dynamicheadview.setData(condition);

                    viewHolder.conditionFeatures.setData(condition, position, (ConditionManagePresenter) presenter,viewHolder.disPlayTextView.getContentv().getText().toString());   //设置点赞和评论数
                }


            } else {
                // The tag is only ever set to an avatar URL or null, so casting it to String
                // matches what was stored.
                if (!((String) avatarTag).equals(condition.user_avatar)) {
                    if (TextUtils.isEmpty(condition.user_avatar) || (!condition.user_avatar.contains("http") && !condition.user_avatar.contains
                            ("https"))) {
                        viewHolder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                        // Clearing the tag makes the next bind with a remote URL take the loading
                        // path again.
                        viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, null);
                    } else {
                        ImageLoader2.loadImage(context, condition.user_avatar, viewHolder.dynamicheadview.getImgAvatar(), null, true);
                        viewHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.user_avatar);
                        viewHolder.dynamicheadview.setData(condition);
                        viewHolder.conditionFeatures.setData(condition, position, (ConditionManagePresenter) presenter,viewHolder.disPlayTextView.getContentv().getText().toString());   //设置点赞和评论数
                    }

                }
            }


        }
        // Runs on every bind, so the head view is refreshed even when a matching tag skipped the
        // avatar load.
        viewHolder.dynamicheadview.setData(condition);


        //设置文本
        {

            // A non-empty talk_name shows it as a label before the content; otherwise only the
            // content is shown. This must run before the feature row's setData below, which reads
            // the text now shown in getContentv.
            if (!TextUtils.isEmpty(condition.talk_name)) {
                viewHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content,position, expandedStates);
            } else {
                viewHolder.disPlayTextView.choseDisplay(condition.content,position, expandedStates);
            }
        }

        //设置点赞和评论数
        viewHolder.conditionFeatures.setData(condition, position, (ConditionManagePresenter) presenter, viewHolder.disPlayTextView.getContentv().getText().toString());

        //设置点赞列表的数据
        {
            // The praise list gets the whole Condition, and its displayed count comes from likes.
            viewHolder.praiseList.setConditionListData(condition);
            viewHolder.praiseList.setDataCount(condition.likes);
        }

        //setImageList
        {
            // Images are always set; the affix branches below may then hide the grid for sound or
            // video.
            viewHolder.conditionImage.setImages(condition.images);
        }

        //视频和音乐
        {
            //当有音乐和视频的时候， 隐藏图片组件
            if (condition.affix_type == null) {
                // A null affix_type, or any type other than "3", hides the sound view.
                if (viewHolder.conditionsound != null) {
                    viewHolder.conditionsound.setVisibility(View.GONE);
                }
            } else if (condition.affix_type.equals("3")) {
                // Type "3" is audio: the image grid is hidden and affix is passed to the sound
                // view.
                viewHolder.conditionImage.setVisibility(View.GONE);
                viewHolder.conditionsound.setVisibility(View.VISIBLE);
                viewHolder.conditionsound.setData(condition.affix);
            } else {
                if (viewHolder.conditionsound != null) {
                    viewHolder.conditionsound.setVisibility(View.GONE);
                }
            }
            // Type "2" shows the video view and hides the image grid; any other or a null type
            // hides the video view.
            if (condition.affix_type != null) {
                if (condition.affix_type.equals("2")) {
                    viewHolder.conditionvideo.setVisibility(View.VISIBLE);
                    viewHolder.conditionImage.setVisibility(View.GONE);
                    // Empty or null images leave the video thumbnail null; otherwise the first
                    // image is the thumbnail. An empty list prints as "[]".
                    if (condition.images == null || condition.images.toString().equals("[]")){
                        viewHolder.conditionvideo.setData(null,context);
                    }else {
                        viewHolder.conditionvideo.setData(condition.images.get(0),context);
                    }
                    // The listener captures this row's condition and opens VideoPlayActivity with
                    // "url" = affix and "imagesurl" = first image.
                    viewHolder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked again at click time, so an empty or null list passes null
                            // instead of calling get(0).
                            String imageUrl = (condition.images == null || condition.images.isEmpty()) ? null : condition.images.get(0);
                            ActivityUtils.startActivity(context, VideoPlayActivity.class, new BundleBuilder().putString("imagesurl",imageUrl).putString("url", condition
                                  .affix).getBundle());
                        }
                    });
                } else {
                    viewHolder.conditionvideo.setVisibility(View.GONE);
                }
            } else {
                viewHolder.conditionvideo.setVisibility(View.GONE);
            }
        }


        //评论列表
        {
            //当有评论数据的时候才显示
            // The comment view reloads on every bind.
            if ( condition.comment_list != null){
                // The comment view is shown only for a non-null, non-empty comment_list; it is
                // hidden otherwise.
                if ( condition.comment_list.size()>0){
                    viewHolder.conditionComment.setVisibility(View.VISIBLE);
                    viewHolder.conditionComment.setData(condition);
                }else {
                    viewHolder.conditionComment.setVisibility(View.GONE);
                }
            }else {
                viewHolder.conditionComment.setVisibility(View.GONE);
            }
        }

        //绑定点击事件
        {

            //跳转到详情页面
            viewHolder.disPlayTextView.setOnClickListener(v -> {
                // The detail screen is identified only by twitter_id.
                ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", condition.twitter_id).getBundle());
            });

            //跳转ta的空间或自己的空间
            viewHolder.dynamicheadview.setOnClickListener(v -> {
                // The poster's user_id is compared with the signed-in id from preferences. A match
                // opens the user's own space with type "3"; otherwise the poster's space opens
                // with user_id and type "1".
                String user_id = PreferenceUtil.getInstance().getString2("user_id");
                if (condition.user_id.equals(user_id)) {
                    ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle());
                } else {
                    ActivityUtils.startActivity(getContext(), TaConditionActivity.class, new BundleBuilder().putString("user_id", condition.user_id).putString("type", "1")
                         .getBundle());
                }
            });


            //点击整个Item
            viewHolder.itemView.setOnClickListener(v -> {
                // Passes the position and Condition captured when this row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, condition, v);
                }
            });

            //  预览图片
            viewHolder.conditionImage.setOnClickListener(v ->

            {
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < condition.images.size(); i++) {
                    String url = condition.images.get(i);
                    if (url.contains("?")) {
                        url = url.substring(0, url.indexOf("?"));
                    }
                    imageList.add(url);
                }

                if (previewMode) {
                    ActivityUtils.previewImages(context, imageList, 0);
                } else {
                    ActivityUtils.showZoomableImages(context, imageList, 0);
                }
            });

            //更多操作
            viewHolder.dynamicheadview.getImageBottom().setOnClickListener(v -> {
                // The context must be an Activity, or this cast throws when the menu is tapped.
                new ConditionDialog((Activity) context, (ConditionManagePresenter) presenter, condition.user_id, condition.is_friend, condition.twitter_id, condition
                   .name, condition.talk_name, condition.content).show();
            });

        }

    }

    //Insert方法
    int insertPosition = -1;  // -1 表示追加到末尾

    @Override
    public void addItem(Object item) {
        // -1 appends through the base class. Otherwise the item goes in at insertPosition, and the
        // position is reset so that only one add is affected. For example, setInsertPosition(0)
        // then addItem(x) puts x first, and the next addItem appends. The position must lie
        // between 0 and the current size, or List.add throws.
        if (insertPosition == -1) {
            super.addItem(item);
        } else {
            getData().add(insertPosition, item);
            getAdapter().notifyItemInserted(insertPosition);
            // Rows from the insertion point onward are rebound so that the positions captured in
            // their click handlers are refreshed.
            notifyItemRangeChanged(insertPosition, getItemCount());
            insertPosition = -1;
        }
    }

    /**
     * Applies only to the next addItem call.
     */
    public void setInsertPosition(int i) {
        this.insertPosition = i;
    }

    @Override
    public void removeItem(int position) {
        // Delegates unchanged to the base class removal.
        super.removeItem(position);
    }

    public int displayMode = 0;

    /**
     * Its annotated fields are filled by the generated ConditionsAdapter$VHolder_ViewBinding class
     * when ButterKnife.bind runs.
     */
    public static class VHolder extends ListViewHolder {
        @BindView(R.id.displaytextview) DisplayTextView disPlayTextView;
        @BindView(R.id.condition_image) ConditionImageView conditionImage;
        @BindView(R.id.condition_features) ConditionfeaturesView conditionFeatures;
        @BindView(R.id.praise_list) PraiseListView praiseList;
        @BindView(R.id.condition_comment) ConditionCommentView conditionComment;

        @BindView(R.id.condition_sound) ConditionSoundView conditionsound;
        @BindView(R.id.condition_video) ConditionVideoView conditionvideo;

        @BindView(R.id.dynamicheadview) DynamicHeadView dynamicheadview;

        VHolder(View itemView) {
            super(itemView);
            // A binding failure is only printed. The holder is still returned, and fields the
            // binding did not reach stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which returns a VHolder, so the cast holds.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindViewHolder(itemViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is passed through, but inflateViewHolder ignores it and always builds the
        // same row.
        return inflateViewHolder(parent, viewType);
    }
}
