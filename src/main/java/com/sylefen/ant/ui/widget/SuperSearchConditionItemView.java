/*
 * Search-result row for a topic post: it inflates item_conditions into itself, caches its child
 * views in init, and setData fills them from one TwitterBean entry. The header avatar and menu,
 * praise list, text with an optional talk label and feature bar are always filled. Attachments are
 * chosen by affix_type (3 for sound, 2 for video, otherwise the image strip), and a comment block
 * is shown when comments exist. Clicks open ConditionDialog, ConditionDetailActivity with the
 * twitter_id, or VideoPlayActivity with the video url and cover.
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ConditionDetailActivity;
import com.sylefen.ant.ui.activity.VideoPlayActivity;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.mvp.presenter.SearchPresenter2;
import com.sylefen.ant.ui.widget.dialog.ConditionDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;

/**
 * 类的功能描述:话题
 **/

public class SuperSearchConditionItemView extends LinearLayout {

    /**
     * Set only when the context implements ParentView; the methods here do not read it.
     */
    private ParentView view;
    private DynamicHeadView dynamicheadview;
    private DisplayTextView displaytextview;
    private ConditionImageView conditionImage;
    private ConditionSoundView conditionSound;
    private ConditionVideoView conditionVideo;
    private PraiseListView praiseList;
    private ConditionfeaturesView conditionFeatures;
    private ConditionCommentView conditionComment;
    /**
     * Created once in init and passed to DisplayTextView on every setData, always with position 0,
     * so it lives as long as this view.
     */
    SparseArray<Integer> mTextStateList;
    /**
     * init does not assign these annotated fields, so they stay null unless
     * SuperSearchConditionItemView_ViewBinding runs; setData reads none of them.
     */
    @BindView(R.id.type_one)
    MaterialTypeOneView typeOne;
    @BindView(R.id.type_two)
    MaterialTypeTwoView typeTwo;
    @BindView(R.id.tv_titleto)
    TextView tvTitleto;

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.lay_share)
    LinearLayout layShare;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.tv_forwarding)
    TextView tvForwarding;
    @BindView(R.id.tv_timeto)
    TextView tvTimeto;
    @BindView(R.id.linearupdate)
    LinearLayout linearupdate;
    @BindView(R.id.relative)
    RelativeLayout relative;

    public SuperSearchConditionItemView(Context context) {
        this(context, null);
    }

    public SuperSearchConditionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and style 0, so init runs once.
     */
    public SuperSearchConditionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // The layout is attached to this view, so the lookups below must follow this call.
        inflate(context, R.layout.item_conditions, this);
        dynamicheadview = (DynamicHeadView) findViewById(R.id.dynamicheadview);
        displaytextview = (DisplayTextView) findViewById(R.id.displaytextview);
        conditionImage = (ConditionImageView) findViewById(R.id.condition_image);
        conditionSound = (ConditionSoundView) findViewById(R.id.condition_sound);
        conditionVideo = (ConditionVideoView) findViewById(R.id.condition_video);
        praiseList = (PraiseListView) findViewById(R.id.praise_list);
        conditionFeatures = (ConditionfeaturesView) findViewById(R.id.condition_features);
        conditionComment = (ConditionCommentView) findViewById(R.id.condition_comment);
        mTextStateList = new SparseArray<Integer>();
    }

    public void setData(SearchAll.TwitterBean.DataBean dataBean, SearchPresenter2 mPresenter) {
        // The avatar URL is stored on the image view under glide_tag_id after the load call
        // starts.
        ImageLoader2.loadImage(getContext(), dataBean.user_avatar, dynamicheadview.getImgAvatar(), null, true);
        dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, dataBean.user_avatar);
        dynamicheadview.setData(dataBean);
        // The listener captures dataBean and mPresenter, and the Activity cast throws if the
        // context is not an Activity.
        dynamicheadview.getImageBottom().setOnClickListener(v -> {
            ConditionDialog dialog = new ConditionDialog((Activity) getContext(), mPresenter, dataBean.user_id, dataBean.is_friend, dataBean.twitter_id, dataBean.name, dataBean.talk_name, dataBean.content);
            dialog.show();
        });
        praiseList.setConditionListData(dataBean);
        praiseList.setDataCount(String.valueOf(dataBean.likes));
        // Images are set first, so the affix_type branches below can hide the strip for sound or
        // video posts.
        conditionImage.setImages(dataBean.images);

        if (!TextUtils.isEmpty(dataBean.talk_name)) {
            // A non-empty talk_name sends the text through choseLabel with label "1"; otherwise
            // choseDisplay gets only the content.
            displaytextview.choseLabel("1", dataBean.talk_name, dataBean.content, 0, mTextStateList);
        } else {
            displaytextview.choseDisplay(dataBean.content, 0, mTextStateList);
        }
        // Reads the text DisplayTextView holds now, so this call must stay after choseLabel or
        // choseDisplay.
        conditionFeatures.setData(dataBean, displaytextview.getContentv().getText().toString(), mPresenter);

        displaytextview.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), ConditionDetailActivity.class, new BundleBuilder().putString("twitter_id", dataBean.twitter_id).getBundle()));
        // affix_type is parsed twice and must be numeric; 3 shows the sound view and hides images,
        // any other value hides the sound view.
        if (Integer.parseInt(dataBean.affix_type) == 3) {
            conditionImage.setVisibility(GONE);
            conditionSound.setVisibility(VISIBLE);
            conditionSound.setData(dataBean.affix);
        } else {
            if (conditionSound != null)
                conditionSound.setVisibility(GONE);
        }
        // For 2 the cover is the first image, or null when images is null or prints as "[]"; any
        // other value, such as 1, hides the video and leaves the image strip at its current
        // visibility.
        if (Integer.parseInt(dataBean.affix_type) == 2) {
            conditionVideo.setVisibility(VISIBLE);
            conditionImage.setVisibility(GONE);
            if (dataBean.images == null || dataBean.images.toString().equals("[]")) {
                conditionVideo.setData(null, getContext());
            } else {
                conditionVideo.setData(dataBean.images.get(0), getContext());
            }
            conditionVideo.getFrameLayout().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cover is recomputed at click time, giving null for a null or empty list,
                    // and affix is passed as the video url.
                    ActivityUtils.startActivity(getContext(), VideoPlayActivity.class, new BundleBuilder().putString("imagesurl", dataBean.images == null || dataBean.images.size() <= 0 ? null : dataBean.images.get(0)).putString("url", dataBean.affix).getBundle());
                }
            });
        } else
            conditionVideo.setVisibility(GONE);
        // Shown only with at least one comment; the first commenter's name is kept as a tag under
        // image_tag_id.
        if (dataBean.comment_list != null && dataBean.comment_list.size() > 0) {
            conditionComment.setVisibility(VISIBLE);
            conditionComment.setData(dataBean);
            conditionComment.setTag(R.id.image_tag_id, dataBean.comment_list.get(0).name);
        } else
            conditionComment.setVisibility(GONE);
    }
}
