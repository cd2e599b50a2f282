/*
 * Profile header for another user's condition page, built from widget_condition_ta_header. init
 * caches the child views, setBgImage writes the profile and follow state from a
 * ConditionTaBgImage, and setData shows or hides an unread-message banner from a News item. The
 * follow button and fan count view are exposed through getters so callers can attach handlers and
 * update them after a follow change. The raw friend count is kept in a field for the same purpose.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MsgConditionsActivity;
import com.sylefen.ant.ui.fragment.MineFragment;
import com.sylefen.ant.ui.mvp.model.ConditionTaBgImage;
import com.sylefen.ant.ui.mvp.model.News;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.CircleImageView;

@SuppressWarnings("ALL")
public class ConditionTaHeaderView extends LinearLayout {

    private TextView tvName;
    private ImageView itemLevel;
    private ImageView imgGender;
    private TextView tvFensiCount;
    private TextView tvLikeCount;
    private LinearLayout linear;
    private ImageView imageBg;
    private CircleImageView imageAvator;
    /**
     * Assigned only when the constructing Context implements ParentView; the follow text and the
     * banner text are read through it.
     */
    private ParentView view;
    MineFragment mineFragment;
    private TextView tvAttention;
    private TextView tvContentCount;
    private TextView tvContentfCount;
    private CircleImageView imageCommitAvator;

    public ImageView getImageBg() {
        return imageBg;
    }
    public LinearLayout getLinear() {
        return linear;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }

    /**
     * Raw friend count from the last setBgImage call, before the empty-to-"0" substitution is
     * applied to the shown text.
     */
    private String friend_num;

    public TextView getTvAttention() {
        return tvAttention;
    }

    public ConditionTaHeaderView(Context context) {
        this(context, null);
    }
    /**
     * Package-visible id passed as the user_id extra when the banner is tapped; this class never
     * assigns it.
     */
    String user_id;
    public ConditionTaHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionTaHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_condition_ta_header, this);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        tvName = (TextView) findViewById(R.id.tv_name);
        itemLevel = (ImageView) findViewById(R.id.item_level);
        imgGender = (ImageView) findViewById(R.id.img_gender);
        tvFensiCount = (TextView) findViewById(R.id.tv_fensi_count);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        linear = (LinearLayout) findViewById(R.id.linear);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        imageAvator = (CircleImageView) findViewById(R.id.image_avator);
        linear = (LinearLayout) findViewById(R.id.linear);
        imageCommitAvator = (CircleImageView) findViewById(R.id.image_commit_avator);
        tvContentfCount = (TextView) findViewById(R.id.tv_content_count);
    }

    public TextView getTvFensiCount() {
        return tvFensiCount;
    }


    public void setBgImage(ConditionTaBgImage conditionBgImage){
        ImageLoader2.loadImage(getContext(), conditionBgImage.user_avatar, imageAvator,true);
        tvName.setText(conditionBgImage.name);
        // is_friend 0 shows the red outlined follow prompt and 1 shows the white-on-circle
        // followed state; any other value leaves the button as it was.
        if (conditionBgImage.is_friend ==0){
            tvAttention.setText(view.getContext().getString(R.string.focus_on));
            tvAttention.setTextColor(Color.parseColor("#FF6977"));
            tvAttention.setBackgroundResource(R.drawable.bg_rect_line_red_radius_small);
        }else if (conditionBgImage.is_friend ==1){
            tvAttention.setText(view.getContext().getString(R.string.has_been_focused_on));
            tvAttention.setTextColor(Color.WHITE);
            tvAttention.setBackgroundResource(R.drawable.bg_a_circle_condition);
        }
        friend_num = conditionBgImage.friend_num;

        // TextUtils.isEmpty covers both null and "", so either one shows "0".
        if (!TextUtils.isEmpty(conditionBgImage.friend_num)){
            tvFensiCount.setText(""+ conditionBgImage.friend_num);
        }else {
            tvFensiCount.setText("0");
        }
        tvLikeCount.setText(conditionBgImage.likes_num+"");
        if ("1".equals(conditionBgImage.gender)){
            imgGender.setImageResource(R.drawable.ic_condition_xb_man);
        }else {
            imgGender.setImageResource(R.drawable.ic_condition_xb_woman);
        }
        if (conditionBgImage.user_level != null){
            itemLevel.setVisibility(VISIBLE);
            // The level is 1-based and the icon table 0-based: user_level "1" uses tierIcons[0].
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(conditionBgImage.user_level) - 1]);
        }else {
            itemLevel.setVisibility(GONE);
        }
        ImageLoader2.loadImage(getContext(), conditionBgImage.bg_img, imageBg, null);
    }
   public void setData(News list){
        // Hidden up front so that a later News item without unread messages clears an earlier
        // banner.
        linear.setVisibility(GONE);
       if (list.user_avatar != null && ! TextUtils.isEmpty(list.user_avatar)){
           ImageLoader2.loadImage(getContext(), list.user_avatar, imageCommitAvator,true);
       }
         // The empty listener makes the avatar clickable but does nothing on tap.
         imageAvator.setOnClickListener(v -> {

         });
       // A null count or "0" keeps the banner hidden; otherwise the banner shows the count
       // followed by the new_message string.
       if (list.num != null && ! "0".equals(list.num)){
           linear.setVisibility(VISIBLE);
           tvContentfCount.setText(list.num+view.getContext().getString(R.string.new_message));
           // A tap opens the message list with user_id and the count, posts an EventMessage with
           // code 18 and "close", and hides the banner.
           linear.setOnClickListener(v -> {
               ActivityUtils.startActivity(getContext(), MsgConditionsActivity.class, new BundleBuilder().putString("user_id",user_id).putString("num",list.num).getBundle());
               RxBus.getInstance().post(new EventMessage(18,"","close"));
               linear.setVisibility(GONE);
           });
       }
   }

}
