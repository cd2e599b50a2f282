/*
 * Builds a profile header for the condition feed from widget_condition_header. init inflates the
 * layout, caches the child views and wires fixed navigation taps; callers then fill the header.
 * setBgImage writes the profile fields from a ConditionBgImage and caches the like count. setData
 * shows or hides an unread-message banner from a News item, while sethide and setImageBg switch
 * optional behaviour on. Calling any setter again overwrites the earlier text, images and click
 * listeners.
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.FindFriendsActivity;
import com.sylefen.ant.ui.activity.MsgConditionsActivity;
import com.sylefen.ant.ui.activity.MyFenSiActivity;
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.sylefen.ant.ui.fragment.MineFragment;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.widget.dialog.AvatarUploadNewDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.shapview.CircleImageView;

@SuppressWarnings("ALL")
public class ConditionHeaderView extends LinearLayout {

    private TextView tvName;
    private TextView tvContentfCount;
    private ImageView itemLevel;
    private ImageView imgGender;
    private TextView tvFriendNum;
    private TextView tvLikeCount;
    private LinearLayout linear;
    private LinearLayout linearFensi;
    private LinearLayout linearCondition;
    private ImageView imageBg;
    private CircleImageView imageAvator;
    private PicsRecyclerView picsRecyclerView;
    /**
     * Assigned only when the constructing Context implements ParentView; setData reads the
     * new_message string through it.
     */
    private ParentView view;
    private CircleImageView imageCommitAvator;
    MineFragment mineFragment;
    /**
     * Like count from the last setBgImage call; setLikes_num changes only this field, not the text
     * shown in tvLikeCount.
     */
    private int likes_num;

    public int getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(int likes_num) {
        this.likes_num = likes_num;
    }

    public ImageView getImageBg() {
        return imageBg;
    }
    private TextView tvContentCount;
    private LinearLayout looklinear;
    private LinearLayout hidelinear;

    public LinearLayout getLinear() {
        return linear;
    }
    public ConditionHeaderView(Context context) {
        this(context, null);
    }

    public TextView getTvLikeCount() {
        return tvLikeCount;
    }

    public ConditionHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Package-visible id that the banner click in setData passes as the user_id extra; this class
     * never assigns it.
     */
    String user_id;
    public ConditionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates into this view itself, so every findViewById below finds children of the header.
     * The looklinear listener stays fixed, and linearFensi keeps its listener until setBgImage
     * replaces it with an equivalent one.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_condition_header, this);
        tvName = (TextView) findViewById(R.id.tv_name);
        itemLevel = (ImageView) findViewById(R.id.item_level);
        imgGender = (ImageView) findViewById(R.id.img_gender);
        tvFriendNum = (TextView) findViewById(R.id.tv_fensi_num);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        linearFensi = (LinearLayout) findViewById(R.id.linear_fensi);
        linearCondition = (LinearLayout) findViewById(R.id.linear_condition);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        imageAvator = (CircleImageView) findViewById(R.id.image_avator);
        linear = (LinearLayout) findViewById(R.id.linear);
        imageCommitAvator = (CircleImageView) findViewById(R.id.image_commit_avator);
        tvContentfCount = (TextView) findViewById(R.id.tv_content_count);
        looklinear = (LinearLayout) findViewById(R.id.looklinear);
        hidelinear = (LinearLayout) findViewById(R.id.hidelinear);
        looklinear.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), FindFriendsActivity.class);
        });

        linearFensi.setOnClickListener(v -> {
            // The "fensi" extra of "1" matches the value that setBgImage reinstalls, so the fans
            // entry behaves the same before and after data arrives.
            ActivityUtils.startActivity(getContext(), MyFenSiActivity.class, new BundleBuilder().putString("fensi","1").getBundle());
        });
    }

    /**
     * Fills the header for a profile and also makes linearCondition open PersonsConditionActivity
     * with type "3"; the two-argument overload does the same except for that listener.
     */
    public void setBgImage(ConditionBgImage conditionBgImage){
        ImageLoader2.loadAvatar(getContext(), conditionBgImage.user_avatar, imageAvator);
        tvName.setText(conditionBgImage.name);
        // Only the exact string "1" selects the male icon; null or any other value shows the
        // female icon.
        if ("1".equals(conditionBgImage.gender)){
            imgGender.setImageResource(R.drawable.ic_condition_xb_man);
        }else {
            imgGender.setImageResource(R.drawable.ic_condition_xb_woman);
        }
        if (conditionBgImage.user_level != null){
            itemLevel.setVisibility(VISIBLE);
            // Levels are 1-based and the icon table is 0-based: user_level "3" parses to 3 and
            // picks tierIcons[2].
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(conditionBgImage.user_level) - 1]);
        }else {
            itemLevel.setVisibility(GONE);
        }
        // A missing or empty friend count is shown as "0" rather than a blank field.
        if (conditionBgImage.friend_num == null || TextUtils.isEmpty(conditionBgImage.friend_num)){
            tvFriendNum.setText("0");
        }else {
            tvFriendNum.setText(conditionBgImage.friend_num);
        }
        // Cached together with the display so that getLikes_num matches what the header shows.
        likes_num = conditionBgImage.likes_num;
        tvLikeCount.setText(conditionBgImage.likes_num+"");
        ImageLoader2.loadImage(getContext(), conditionBgImage.bg_img, imageBg, null);
        linearFensi.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), MyFenSiActivity.class, new BundleBuilder().putString("fensi","1").getBundle()));
        linearCondition.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type","3").getBundle()));
    }
    /**
     * Swaps the find-friends entry for the hidelinear block; nothing in this class switches it
     * back.
     */
    public void sethide(){
        looklinear.setVisibility(GONE);
        hidelinear.setVisibility(VISIBLE);
    }
    /**
     * The int argument is not read, and this variant leaves linearCondition's click behaviour as
     * it was.
     */
    public void setBgImage(ConditionBgImage conditionBgImage,int i){
        ImageLoader2.loadAvatar(getContext(), conditionBgImage.user_avatar, imageAvator);
        tvName.setText(conditionBgImage.name);
        if ("1".equals(conditionBgImage.gender)){
            imgGender.setImageResource(R.drawable.ic_condition_xb_man);
        }else {
            imgGender.setImageResource(R.drawable.ic_condition_xb_woman);
        }
        if (conditionBgImage.user_level != null){
            itemLevel.setVisibility(VISIBLE);
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(conditionBgImage.user_level) - 1]);
        }else {
            itemLevel.setVisibility(GONE);
        }
        if (conditionBgImage.friend_num == null || TextUtils.isEmpty(conditionBgImage.friend_num)){
            tvFriendNum.setText("0");
        }else {
            tvFriendNum.setText(conditionBgImage.friend_num);
        }
        likes_num = conditionBgImage.likes_num;
        tvLikeCount.setText(conditionBgImage.likes_num+"");
        ImageLoader2.loadImage(getContext(), conditionBgImage.bg_img, imageBg, null);
        linearFensi.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), MyFenSiActivity.class, new BundleBuilder().putString("fensi","1").getBundle());
        });
    }
    /**
     * Only arms the background tap; the dialog opens on click and needs the view's Context to be
     * an Activity because of the cast.
     */
    public void setImageBg() {
        imageBg.setOnClickListener(v -> {
            AvatarUploadNewDialog dialog = new AvatarUploadNewDialog((Activity) getContext(), true,1);
            dialog.show();
        });
    }
   public void setData(News list){
        // Hidden first so that a News item with no unread count clears a banner left by an earlier
        // call.
        linear.setVisibility(GONE);
       if (list.user_avatar != null && ! TextUtils.isEmpty(list.user_avatar) && getContext() != null){
           ImageLoader2.loadAvatar(getContext(),list.user_avatar,imageCommitAvator);
       }
         // An empty listener still makes the avatar clickable, so taps on it are consumed with no
         // action.
         imageAvator.setOnClickListener(v -> {

         });
       // A null count or the string "0" keeps the banner hidden; for num "5" the text becomes "5"
       // followed by the new_message string.
       if (list.num != null && ! "0".equals(list.num)){
           linear.setVisibility(VISIBLE);
           tvContentfCount.setText(list.num+view.getContext().getString(R.string.new_message));
           // A tap opens the message list with user_id and the same count, posts an EventMessage
           // with code 18 and "close" on the RxBus, and hides the banner.
           linear.setOnClickListener(v -> {
               ActivityUtils.startActivity(getContext(), MsgConditionsActivity.class, new BundleBuilder().putString("user_id",user_id).putString("num",list.num).getBundle());
               RxBus.getInstance().post(new EventMessage(18,"","close"));
               linear.setVisibility(GONE);
           });
       }
   }

}
