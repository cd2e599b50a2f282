/*
 * Shows a feed of Condition posts. Each row combines a header with avatar and menu arrow, text, a
 * features bar, a likes list, images, an optional audio or video attachment and a comment preview.
 * bindViewH is the single path for filling a row; it compares tags stored on the avatar and
 * comment views with the new data to skip reloading unchanged parts of a recycled row. addItem
 * appends, or, after setInsertPosition, inserts once at that index. currentUserId, read from
 * preferences at construction, decides whether the header opens the user's own page or another
 * user's, and whether the menu arrow shows.
 */
package com.sylefen.ant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

public class ShowCdRVAdapter extends BaseRecyclerAdapter {
    /**
     * Overwritten with the features view's count on every bind, so it holds the value from the
     * most recently bound row.
     */
    private int conditionFeaturesCount;
    private final String currentUserId;

    /**
     * Chooses previewImages over browseImages when a row's images are tapped. Nothing in this
     * class changes it.
     */
    private boolean singleMode = true;
    /**
     * One SparseArray shared by every row and handed to the text view together with the row
     * position.
     */
    SparseArray<Integer> expandStates;
    Context context;
    /**
     * -1 means addItem appends. Any other value is used by the next addItem only and then reset to
     * -1.
     */
    int insertPosition = -1;
    public int currentIndex =0;

    public void setInsertPosition(int insertPosition) {
        this.insertPosition = insertPosition;
    }

    public ShowCdRVAdapter(Context context, ConditionPresenter2 presenter) {
        super(context, presenter);
        this.context=context;
        expandStates = new SparseArray<Integer>();
        // getInstance runs before the read. The id is read only once, so a later change to the
        // stored user_id is not seen by this adapter.
        PreferenceUtil.getInstance();
        this.currentUserId = PreferenceUtil.getString2("user_id");

    }

    @Override
    public void addItem(Object t) {
        // insertPosition must lie in 0..size, or add throws IndexOutOfBoundsException. The range
        // change rebinds every row from the insert point, so click listeners capture their shifted
        // positions. For example, inserting at 0 into 10 data rebinds rows 0 onward.
        if(insertPosition == -1)
            super.addItem(t);
        else {
            getData().add(insertPosition, t);
            getAdapter().notifyItemInserted(insertPosition);
            notifyItemRangeChanged(insertPosition, getItemCount());
            insertPosition = -1;
        }
    }

    public ItemViewHolder createViewH(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conditions, null);
        return new VHolder(view);
    }

    public void bindViewH(ItemViewHolder itemHolder, int position) {
        if (itemHolder != null) {
            VHolder holder = (VHolder) itemHolder;
            // Every entry must be a Condition, or the cast throws ClassCastException.
            Condition cd = (Condition) data.get(position);

            conditionFeaturesCount = holder.conditionFeatures.getCount();

            final String url = cd.user_avatar;
            boolean isAvatarChanged;
            // The avatar view's glide_tag_id tag holds the URL of the last image loaded into it. A
            // null tag, or one not matching url, forces a reload, so binding the same post again
            // skips reloading the avatar.
            final Object o = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            if (o == null || o == "") {
                isAvatarChanged = true;
            } else {
                isAvatarChanged = !((String) o).equals(url);
            }
            holder.dynamicheadview.setData(cd);
            if (isAvatarChanged) {
                // A URL without "http" gets the default avatar and no tag, so the next bind checks
                // again. Features are set here only when a new URL loads.
                if(TextUtils.isEmpty(url) || (!url.contains("http")&&!url.contains("https"))) {
                    holder.dynamicheadview.getImgAvatar().setImageResource(R.drawable.ic_default_avatar);
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, null);
                } else {
                    // Storing the URL as the tag after starting the load lets the next bind of the
                    // same post skip it.
                    ImageLoader2.loadImageWithOptions(context, url, holder.dynamicheadview.getImgAvatar(), null, true);
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, url);
                    holder.conditionFeatures.setNEWData(cd, position, (ConditionPresenter2) presenter,holder.disPlayTextView.getContentv().getText().toString());
                }
            }

            if(!TextUtils.isEmpty(cd.content)){
                holder.disPlayTextView.setVisibility(View.VISIBLE);

                // A non-empty talk_name shows the content with a label; otherwise plain text is
                // shown. Both calls pass the position and the shared expandStates.
                if(!TextUtils.isEmpty(cd.talk_name))
                    holder.disPlayTextView.choseLabel("1", cd.talk_name, cd.content, position, expandStates);
                else
                    holder.disPlayTextView.choseDisplay(cd.content, position, expandStates);
            }else {
                holder.disPlayTextView.setVisibility(View.GONE);
            }

            // This runs after the text view is filled, so the features bar gets this post's text.
            holder.conditionFeatures.setNEWData(cd, position, (ConditionPresenter2) presenter,holder.disPlayTextView.getContentv().getText().toString());
            holder.praiseList.setConditionListData(cd);

            holder.praiseList.setDataCount(cd.likes);
            holder.conditionImage.setImages(cd.images);


            // affix_type "3" shows the audio widget with affix and hides images. Null or any other
            // type hides the audio widget.
            if(cd.affix_type==null){
                if(holder.conditionsound!=null){
                holder.conditionsound.setVisibility(View.GONE);
                }
            }
            else if(cd.affix_type.equals("3")){//音频的隐藏item不显示
                holder.conditionImage.setVisibility(View.GONE);
                holder.conditionsound.setVisibility(View.VISIBLE);
                holder.conditionsound.setData(cd.affix);
            }
            else{
                if(holder.conditionsound!=null){
                    holder.conditionsound.setVisibility(View.GONE);
                }
            }

            // affix_type "2" shows the video widget and hides images. Any other type, including
            // null, hides the video widget.
            if(cd.affix_type!=null) {
                if (cd.affix_type.equals("2")) {//视频
                    holder.conditionvideo.setVisibility(View.VISIBLE);
                    holder.conditionImage.setVisibility(View.GONE);
                    // A null image list, or one printing as "[]" (that is, empty), gives the video
                    // widget no cover; otherwise the first image is the cover.
                    if(cd.images==null||cd.images.toString().equals("[]")){//如果视频封面为null
                        holder.conditionvideo.setData(null,context);
                    }else{
                        holder.conditionvideo.setData(cd.images.get(0), context);

                    }
                    // The tap handler reads cd.images again at tap time and passes the first image
                    // or null, plus the video URL in affix, to the player.
                    holder.conditionvideo.getFrameLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new BundleBuilder()
                                    .putString("imagesurl", (cd.images == null || cd.images.isEmpty()) ? null : cd.images.get(0))
                                    .putString("url", cd.affix)
                                    .getBundle();
                            ActivityUtils.startActivity(context, VideoPlayActivity.class, bundle);
                        }
                    });
                } else {
                    holder.conditionvideo.setVisibility(View.GONE);
                }
            } else {
                holder.conditionvideo.setVisibility(View.GONE);
            }


            // The comment view's image_tag_id tag marks what was last shown. With no tag, the
            // preview is filled whenever comments exist and is tagged with the first comment's
            // twitter_id.
            Object tagId = holder.conditionComment.getTag(R.id.image_tag_id);//判断是否刷新
            if (tagId == null || tagId == "") {
                if (cd.comment_list != null && cd.comment_list.size() > 0) {
                    holder.conditionComment.setVisibility(View.VISIBLE);
                    holder.conditionComment.setData(cd);
                    holder.conditionComment.setTag(R.id.image_tag_id, cd.comment_list.get(0).twitter_id);
                } else {
                    holder.conditionComment.setVisibility(View.GONE);
                }
            } else {
                // For a tagged view, setData runs again only when the first comment's twitter_id
                // differs from the tag. An empty or null list hides the preview either way.
                if (cd.comment_list != null && cd.comment_list.size() > 0) {
                    holder.conditionComment.setVisibility(View.VISIBLE);
                    if (!cd.comment_list.get(0).twitter_id.equals((String) tagId)) {
                        holder.conditionComment.setData(cd);
                        holder.conditionComment.setTag(R.id.image_tag_id, cd.comment_list.get(0).name);
                    }
                } else {
                    holder.conditionComment.setVisibility(View.GONE);
                }
            }

            // Tapping the text opens the post detail screen for its twitter_id.
            holder.disPlayTextView.setOnClickListener(view -> {
                Bundle bundle = new BundleBuilder()
                        .putString("twitter_id", cd.twitter_id)
                        .getBundle();
                ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class,bundle);
            });
            holder.dynamicheadview.setOnClickListener(view -> {
                // cd.user_id must be non-null here. The current user's post opens
                // PersonsConditionActivity with type "3"; any other post opens TaConditionActivity
                // with that user_id and type "1".
                if (cd.user_id.equals(currentUserId)) {
                    Bundle bundle = new BundleBuilder()
                            .putString("type", "3")
                            .getBundle();
                    ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, bundle);
                } else {
                    Bundle bundle = new BundleBuilder()
                            .putString("user_id", cd.user_id)
                            .putString("type", "1")
                            .getBundle();
                    ActivityUtils.startActivity(getContext(), TaConditionActivity.class, bundle);
                }
            });

            // Row taps report the bind-time position and post, if a listener is set when tapped.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, cd, view);
            });

            holder.conditionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    String url = null;
                    // cd.images must be non-null when tapped. Query strings are cut off, so
                    // "a.jpg?w=200" becomes "a.jpg", and the viewer always opens at the first
                    // image.
                    for (int i = 0; i < cd.images.size(); i++) {
                        url = cd.images.get(i);
                        if (url.contains("?"))
                            url = url.substring(0, url.indexOf("?"));
                        list.add(url);
                    }
                    if (singleMode)
                        ActivityUtils.previewImages(context, list, 0);
                    else
                        ActivityUtils.browseImages(context, list, 0);
                }
            });

            // The menu arrow appears only on other users' posts. Its ConditionDialog needs
            // context to be an Activity, or the cast throws ClassCastException.
            if (currentUserId.equals(cd.user_id)) {
                holder.dynamicheadview.getImageBottom().setVisibility(View.GONE);
            } else{
                holder.dynamicheadview.getImageBottom().setVisibility(View.VISIBLE);
                holder.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                    ConditionDialog cdg = new ConditionDialog((Activity)context, (ConditionPresenter2)presenter, cd.user_id, cd.is_friend,cd.twitter_id,cd.name,cd.talk_name,cd.content);
                    cdg.show();
                });
            }
        }
    }

    @Override
    public void removeItem(int position) {
        // Only delegates to the base class; insertPosition is left unchanged.
        super.removeItem(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewH((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewH(parent, viewType);
    }

    /**
     * Views bound by ButterKnife. Binding errors are printed and swallowed, so the holder is still
     * created.
     */
    static class VHolder extends ListViewHolder {
        @BindView(R.id.displaytextview) DisplayTextView disPlayTextView;
        @BindView(R.id.condition_image) ConditionImageView conditionImage;
        @BindView(R.id.condition_features) ConditionfeaturesView conditionFeatures;
        @BindView(R.id.praise_list) PraiseListView praiseList;
        @BindView(R.id.condition_comment) ConditionCommentView conditionComment;
        @BindView(R.id.condition_sound) ConditionSoundView conditionsound;
        @BindView(R.id.condition_video) ConditionVideoView conditionvideo;
        @BindView(R.id.dynamicheadview) DynamicHeadView dynamicheadview;
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
