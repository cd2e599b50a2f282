/*
 * Renders the header of a single condition post. init inflates header_condition_detail and caches
 * its views; setData then writes one Condition into them and wires the click handlers. Clicks open
 * the author's page, a ConditionDialog for the post, the image viewer or the video player, and
 * each reads the Condition captured by its lambda. Some text lines read string resources through
 * the hosting ParentView, which init takes from the context, so those branches need a context that
 * implements ParentView. The read count is kept as text and can be replaced later through
 * setCount.
 */
package com.sylefen.ant.ui.widget.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TaConditionActivity;
import com.sylefen.ant.ui.activity.VideoPlayActivity;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.presenter.ConditionDetailPresenter;
import com.sylefen.ant.ui.widget.ConditionImageView;
import com.sylefen.ant.ui.widget.ConditionSoundView;
import com.sylefen.ant.ui.widget.ConditionVideoView;
import com.sylefen.ant.ui.widget.PraiseListView;
import com.sylefen.ant.ui.widget.dialog.ConditionDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;

public class HeaderConditoin extends BaseLinearLayout {


    private TextView tvName;
    private CircleImageView imgAvatar;
    private TextView tvTime;
    private TextView tvContent;
    private ImageView imageLike;
    private ImageView imageBottom;
    private TextView tvCount;

    private PraiseListView praiseList;
    /**
     * Read-count text from the last setData. setCount changes the label but not this field, so
     * getCount still returns the value set by setData.
     */
    private String comment;

    private ParentView view;
    private ImageView header_level;
    private TextView tvFriend;
    private TextView tvreadCount;
    private ConditionImageView conditionImage;
    /**
     * Last Condition passed to setData.
     */
    Condition conditionInfo;
    private LinearLayout linearhead;
    private LinearLayout linearLayout;
    private ConditionSoundView conditionsound;
    private ConditionVideoView conditionvideo;
    /**
     * Chooses which viewer the image grid opens. The field is private and is not set to false in
     * this class, so the downloadable viewer is the one used.
     */
    private boolean isNeedDownLoad = true;
    ConditionDetailPresenter presenter;
    private TextView tvForwarding;
    private ImageView imageShare;
    private ImageView imageView;
    boolean isAttention;

    public HeaderConditoin(Context context) {
        this(context, null);
    }

    public HeaderConditoin(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public HeaderConditoin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Reached through the three-argument constructor, which the other two delegate to, so it runs
     * once per instance; view stays null when the context is not a ParentView.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }
        inflate(context, R.layout.header_condition_detail, this);

        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);

        linearhead = (LinearLayout) findViewById(R.id.linear_head);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvreadCount = findViewById(R.id.tv_read_count);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvFriend = findViewById(R.id.tv_friend);
        imageBottom = (ImageView) findViewById(R.id.image_bottom);
        imageLike = (ImageView) findViewById(R.id.image_like);
        header_level = (ImageView) findViewById(R.id.header_level);
        praiseList = (PraiseListView) findViewById(R.id.praise_list);
        conditionImage = findViewById(R.id.condition_image);
        conditionsound = findViewById(R.id.condition_sound);
        conditionvideo = (ConditionVideoView) findViewById(R.id.condition_video);
        imageShare = (ImageView) findViewById(R.id.image_share);
        tvForwarding = (TextView) findViewById(R.id.tv_forwarding);

    }

    /**
     * Returns the read-count text stored by setData, or null before the first setData.
     */
    public String getCount() {
        return comment;
    }

    public PraiseListView getPraiseList() {
        return praiseList;
    }

    public void setCount(String s) {
        tvreadCount.setText(s);
    }

    /**
     * Friend flag copied from the last Condition; it starts at 1 until setData replaces it.
     */
    int isFriend = 1;

    /**
     * The context argument is cast to Activity and finished when the author's avatar or name row
     * is tapped, and passing null keeps the current screen open. The presenter argument goes to
     * the dialog, not to the presenter field.
     */
    public void setData(
            Condition conditionInfo,
            ConditionDetailPresenter presenter,
            Context context) {
        // The dialog reads user, friend state, ids, names and content from this call's Condition.
        // getContext() must be an Activity because of the cast.
        imageBottom.setOnClickListener(v -> {
            new ConditionDialog(
                    (Activity) getContext(),
                    presenter,
                    conditionInfo.user_id,
                    conditionInfo.is_friend,
                    conditionInfo.twitter_id,
                    conditionInfo.name,
                    conditionInfo.talk_name,
                    conditionInfo.content
            ).show();

        });
        ImageLoader2.loadImage(getContext(), conditionInfo.user_avatar, imgAvatar, null, true);
        tvName.setText(conditionInfo.name);
        this.conditionInfo = conditionInfo;
        this.comment = conditionInfo.comment;
        // Hidden first; it is shown only when the post has images, and it is hidden again for
        // videos.
        conditionImage.setVisibility(GONE);
        tvreadCount.setText(this.comment);

        if (!conditionInfo.zhuanfa_num.equals(0)) {
            tvForwarding.setText(conditionInfo.zhuanfa_num);
        }

        // A null or empty level hides the badge with INVISIBLE, which keeps its space. Otherwise
        // level n maps to tierIcons[n - 1], so "3" shows tierIcons[2]. The level must parse as an
        // integer from 1 up to the table length.
        if (conditionInfo.user_level==null||conditionInfo.user_level.equals("")) {
            header_level.setVisibility(View.INVISIBLE);
        } else {
            header_level.setVisibility(View.VISIBLE);
            header_level.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(conditionInfo.user_level) - 1]);
        }
        // Opens the author's page with type "2", then finishes the Activity passed as context.
        imgAvatar.setOnClickListener(v -> {
            ActivityUtils.startActivityWithBundle(getContext(), TaConditionActivity.class,
                    new BundleBuilder()
                            .putString("user_id", conditionInfo.user_id)
                            .putString("type", "2")
                            .getBundle());
            if (context != null) {
                ((Activity) context).finish();
            }

        });
        // Uses the same navigation as the avatar, so tapping anywhere in the head row behaves the
        // same way.
        linearhead.setOnClickListener(v -> {
            ActivityUtils.startActivityWithBundle(getContext(), TaConditionActivity.class,
                    new BundleBuilder()
                            .putString("user_id", conditionInfo.user_id)
                            .putString("type", "2")
                            .getBundle());
            if (context != null) {
                ((Activity) context).finish();
            }
        });


        // When there is a topic, the content is prefixed by the topic name between two well_no
        // strings, and the first talk_name.length() + 2 characters are colored. For a 4-character
        // name that covers characters 0 to 5. This branch reads strings through view, so it needs
        // a ParentView context.
        if (conditionInfo.talk_name != null && !TextUtils.isEmpty(conditionInfo.talk_name)) {

            SpannableStringBuilder builder = new SpannableStringBuilder(view.getContext().getString(R.string.well_no) + conditionInfo.talk_name + view.getContext().getString(R.string.well_no) + conditionInfo.content);


            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff6977"));
            builder.setSpan(colorSpan, 0, conditionInfo.talk_name.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(builder);
        } else {
            tvContent.setText(conditionInfo.content);
        }
        tvTime.setText(conditionInfo.time);
        // Only a liked post changes the icon; otherwise the layout's default image stays.
        if (conditionInfo.is_like == 1) {
            imageLike.setImageResource(R.drawable.icon_new_condition_praise);

        }
        isFriend = conditionInfo.is_friend;
        // Captured now for the image click handler, which copies this many entries; it is 0 when
        // there are no images.
        int size = conditionInfo.images != null ? conditionInfo.images.size() : 0;
        if (conditionInfo.images != null && conditionInfo.images.size() > 0) {
            conditionImage.setVisibility(VISIBLE);

            conditionImage.setImages(conditionInfo.images);
        }
        // Affix type "3" shows the sound player with the affix value; any other type hides it.
        if (conditionInfo.affix_type.equals("3")) {
            conditionsound.setVisibility(VISIBLE);
            conditionsound.setData(conditionInfo.affix);

        } else {
            conditionsound.setVisibility(GONE);
        }

        //处理视频
        if (conditionInfo.affix_type.equals("2")) {
            conditionvideo.setVisibility(VISIBLE);
            conditionImage.setVisibility(GONE);
            // The first image serves as the video cover; a null list, or one whose string form is
            // [], passes null instead.
            if (conditionInfo.images == null || conditionInfo.images.toString().equals("[]")) {
                conditionvideo.setData(null, getContext());
            } else {
                conditionvideo.setData(conditionInfo.images.get(0), getContext());
            }

            //处理跳转到视频播放页面
            Context con = getContext();
            // Opens the player with the affix as the video url and the first image, if there is
            // one, as its cover.
            conditionvideo.getFrameLayout().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivityWithBundle(con, VideoPlayActivity.class,
                            new BundleBuilder()
                                    .putString("imagesurl", conditionInfo.images == null || conditionInfo.images.isEmpty()
                                            ? null : conditionInfo.images.get(0))
                                    .putString("url", conditionInfo.affix)
                                    .getBundle());
                }
            });

        } else {
            conditionvideo.setVisibility(GONE);
        }
        // Copies the first size image urls into a new list and opens the viewer at index 0.
        conditionImage.setOnClickListener(v -> {

            ArrayList<String> strings = new ArrayList<>();
            for (int p = 0; p < size; p++) {
                strings.add(conditionInfo.images.get(p));
            }

            if (isNeedDownLoad) {
                ActivityUtils.showImagesDownloadable(getContext(), strings, 0);
            } else {
                ActivityUtils.showImages(getContext(), strings, 0);
            }
        });

        // Only is_friend 1 restyles the button as already followed; other values leave the
        // layout's text and style. The string is read through view, so this needs a ParentView
        // context.
        if (conditionInfo.is_friend == 1) {
            tvFriend.setText(view.getContext().getString(R.string.has_been_focused_on));
            tvFriend.setTextColor(Color.parseColor("#a9bcc7"));
            tvFriend.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_attention_red_click));
        }


        // Passes the whole Condition first, then the likes value, to the praise list.
        praiseList.setConditionListData(conditionInfo);
        praiseList.setDataCount(conditionInfo.likes);

    }

    /**
     * Stores the presenter for this header; setData uses its own presenter argument for the
     * dialog.
     */
    public void setPresenter(ConditionDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
