/*
 * Drives a feed item's action bar: a strip of liker avatars that fade from left to right, a
 * like-count label, and delete, like, comment and share buttons with a forward counter.
 * setData(Condition) binds the avatars and records how many were bound in size, which setDataCount
 * reads, so setDataCount should follow it. The four-argument setData wires the click handlers. A
 * like tap flips the local is_like, swaps the icon with a scale animation, and 500 ms later the
 * Handler posts an RxBus event carrying the current position and type. A share tap sends images to
 * WeChat and then asks the server so the forward counter can be bumped.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.PraisePersonListActivity;
import com.sylefen.ant.ui.mvp.presenter.ConditionManagePresenter;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.CircleImageView;
import com.utils.WechatShareUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseListAndFabulous extends LinearLayout {
    /**
     * Set only when the hosting Context implements ParentView; the click guards and setDataCount
     * call view.getContext() on it.
     */
    private ParentView view;
    private LinearLayout linearhide;
    private TextView tvLikeCount;
    private ImageView imageLike;
    private ImageView[] imageViews;
    private CircleImageView circle;
    private CircleImageView circleTwo;
    private CircleImageView circleThree;
    private CircleImageView circleFour;
    private CircleImageView circleFive;
    private CircleImageView circleSix;
    /**
     * Holds the count last parsed by setDataCount; a local of the same name shadows it inside the
     * loops and getData.
     */
    private int i;
    private ImageView imageDelete;
    private ImageView imageLikeClick;
    private ImageView imageComment;
    private ImageView imageShare;
    private TextView tvForwarding;
    private LinearLayout linearDelete;
    private LinearLayout linearLike;
    private LinearLayout linearComment;
    private LinearLayout linearShare;
    /**
     * -1 means nothing bound yet; setData compares it with the incoming position to decide whether
     * to reload is_like from the item.
     */
    int position = -1;
    /**
     * Local like state that the like button toggles; after a tap it can differ from item.is_like
     * until another position is bound.
     */
    int is_like;
    Context con;
    int count;
    private String userId;
    private List<ConditionLikeItem> like_list;

    //点赞头像数量
    private int size = 0;
    //点赞和取消点赞标识位
    private String type = "1";

    /**
     * Message 272 is queued 500 ms after each like tap. position and type are read when the
     * message is delivered, not when the tap happened, so two quick taps post two events with the
     * last tap's values.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272:
                    RxBus.getInstance().post(new EventMessage(19, position, type));
                    break;
            }
        }
    };

    public PraiseListAndFabulous(Context context) {
        this(context, null);
    }

    public PraiseListAndFabulous(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseListAndFabulous(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this view and caches every child; the user id is read once here and
     * later compared with item.user_id to decide whether the delete button is shown.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }
        inflate(context, R.layout.widget_praise_list_fabuous_view, this);
        // linearhide is the liker strip; linearLike below is the like button.
        linearhide = findViewById(R.id.linear_hide);
        imageLike = findViewById(R.id.image_like);
        circle = findViewById(R.id.circle);
        circleTwo = findViewById(R.id.circle_two);
        circleThree = findViewById(R.id.circle_three);
        circleFour = findViewById(R.id.circle_four);
        circleFive = findViewById(R.id.circle_five);
        circleSix = findViewById(R.id.circle_six);
        tvLikeCount = findViewById(R.id.tv_like_count);
        // Index i of like_list maps to imageViews[i]; the same index picks the alpha in
        // setBackgrund.
        imageViews = new ImageView[]{circle, circleTwo, circleThree, circleFour, circleFive, circleSix};

        imageDelete = findViewById(R.id.image_delete);
        imageLikeClick = findViewById(R.id.image_like_click);
        imageComment = findViewById(R.id.image_comment);
        imageShare = findViewById(R.id.image_share);
        tvForwarding = findViewById(R.id.tv_forwarding);
        linearDelete = findViewById(R.id.linear_delete);
        linearLike = findViewById(R.id.linear_like);
        linearComment = findViewById(R.id.linear_comment);
        linearShare = findViewById(R.id.linear_share);
        userId = PreferenceUtil.getInstance().getString2("user_id");
    }

    /**
     * Hides all six avatar slots and resets them to the default image, so a reused view never
     * keeps the previous item's likers before setData shows the ones it needs.
     */
    private void initVisibility() {
        circle.setVisibility(GONE);
        circleTwo.setVisibility(GONE);
        circleThree.setVisibility(GONE);
        circleFour.setVisibility(GONE);
        circleFive.setVisibility(GONE);
        circleSix.setVisibility(GONE);
        circle.setImageResource(R.drawable.ic_default_avatar);
        circleTwo.setImageResource(R.drawable.ic_default_avatar);
        circleThree.setImageResource(R.drawable.ic_default_avatar);
        circleFour.setImageResource(R.drawable.ic_default_avatar);
        circleFive.setImageResource(R.drawable.ic_default_avatar);
        circleSix.setImageResource(R.drawable.ic_default_avatar);
    }


    /**
     * 获取转发数
     *
     * @param id
     */
    public void getData(final String id, final Condition item) {
        // Failures reach the empty onError, leaving the counter as it was. On status "1" the
        // counter is shown. A stored "999+" is kept as is; otherwise the displayed number is
        // parsed and incremented, e.g. "12" becomes "13". Only the label changes; item.zhuanfa_num
        // is not updated.
        OkHttpUtils.get().url("https://api.app.example/User/Twitter/zhuanfa_num").addParams("twitter_id", id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("---", "ss=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        tvForwarding.setVisibility(VISIBLE);
                        if ("999+".equals(item.zhuanfa_num)) {
                            return;
                        }
                        try {
                            // The label is empty after setData hid a zero count, so parsing fails
                            // and the catch below supplies the first forward.
                            int i = Integer.parseInt(tvForwarding.getText().toString().trim());
                            i++;
                            tvForwarding.setText(String.valueOf(i));
                        } catch (Exception e) {
                            // Sets "1" only when the item had no forwards; any other unparsable
                            // text is left unchanged.
                            if (TextUtils.isEmpty(item.zhuanfa_num) || item.zhuanfa_num.equals("0")) {
                                tvForwarding.setText("1");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public ImageView getImageLikeClick() {
        return imageLikeClick;
    }

    public LinearLayout getLinearhide() {
        return linearhide;
    }

    //设置透明度
    public void setBackgrund(int i, ImageView iv) {
        switch (i) {
            case 0:
                iv.setImageAlpha(255);
                break;
            case 1:
                iv.setImageAlpha(204);
                break;
            case 2:
                iv.setImageAlpha(153);
                break;
            case 3:
                iv.setImageAlpha(102);
                break;
            case 4:
                iv.setImageAlpha(51);
                break;
        }

    }

    /**
     * 设置数据
     *
     * @param item
     */
    public void setData(final Condition item) {
        // Binds the avatar strip. With a null or empty like_list the strip is hidden.
        initVisibility();
        if (item.like_list != null && item.like_list.size() > 0) {
            linearhide.setVisibility(VISIBLE);
            linearhide.setOnClickListener(v -> {
                Bundle bundle = new BundleBuilder()
                        .putString("twitter_id", item.twitter_id)
                        .getBundle();
                ActivityUtils.startActivity(getContext(), PraisePersonListActivity.class, bundle);
            });
            if (item.like_list != null) {
                List<ConditionLikeItem> imageUrls = item.like_list;
                size = imageUrls.size();
                // Fewer than six likers shows all of them, e.g. size 3 fills slots 0 to 2. Six or
                // more shows only the first five, so this method never makes the sixth slot
                // visible.
                if (size < 6) {
                    for (int i = 0; i < size; i++) {
                        if (size < 6) {
                            imageViews[i].setVisibility(VISIBLE);
                            // The URL is loaded only when it contains "jpg", "png" or "http". A
                            // null avatar or any other string gets the default image.
                            if (item.like_list.get(i).user_avatar != null && (item.like_list.get(i).user_avatar.contains("jpg") || item.like_list.get(i).user_avatar.contains("png") || item.like_list.get(i).user_avatar.contains("http") || item.like_list.get(i).user_avatar.contains("https"))) {
                                ImageLoader2.loadImage(getContext(), item.like_list.get(i).user_avatar, imageViews[i], null, true);
                            } else {
                                imageViews[i].setImageResource(R.drawable.ic_default_avatar);
                            }
                        }
                        setBackgrund(i, imageViews[i]);
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        imageViews[i].setVisibility(VISIBLE);
                        if (item.like_list.get(i).user_avatar != null && (item.like_list.get(i).user_avatar.contains("jpg") || item.like_list.get(i).user_avatar.contains("png") || item.like_list.get(i).user_avatar.contains("http") || item.like_list.get(i).user_avatar.contains("https"))) {
                            ImageLoader2.loadImage(getContext(), item.like_list.get(i).user_avatar, imageViews[i], null, true);
                        } else {
                            imageViews[i].setImageResource(R.drawable.ic_default_avatar);
                        }
                        setBackgrund(i, imageViews[i]);
                    }
                }
            }
        } else {
            linearhide.setVisibility(GONE);
        }
    }

    /**
     * Binds the buttons for one item. is_like is refreshed from the item only when the position
     * changed, so rebinding the same position keeps the state the user toggled locally. The delete
     * button is offered only when the current user owns the item.
     */
    public void setData(Condition item, final int position, ConditionManagePresenter managePresenter, String path) {
        if (this.position != position) {
            is_like = item.is_like;
        }
        if (userId.equals(item.user_id)) {
            linearDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(v -> {
                // An item whose time equals the "just" string, whose affix_type is "2" and whose
                // affix is not an http(s) address gets a toast instead of an action. The like and
                // share handlers use the same test.
                if (item.time.equals(this.view.getContext().getString(R.string.just)) && item.affix_type.equals("2") && (!item.affix.startsWith("http://") && !item.affix.startsWith("https://"))) {
                    ToastUtil.showToast(this.getContext(), this.view.getContext().getString(R.string.please_delete_it_later));
                } else {
                    // The dialog is given the twitter_id and list position so the caller can
                    // remove the right row.
                    DeleteHintsDialog dialog = new DeleteHintsDialog(getContext(), "dynamic1", item.twitter_id, position, "1");
                    dialog.show();

                }
            });
        } else {
            linearDelete.setVisibility(GONE);
        }

        // The initial icon follows item.is_like, while the click handler toggles the separate
        // is_like field.
        if (item.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.icon_new_condition_praise);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.icon_new_condition_praise_normal);
        }

        linearLike.setOnClickListener(v -> {
            if (item.time.equals(this.view.getContext().getString(R.string.just)) && item.affix_type.equals("2") && (!item.affix.startsWith("http://") && !item.affix.startsWith("https://"))) {
                ToastUtil.showToast(this.getContext(), this.view.getContext().getString(R.string.please_give_a_like_it_later));
            } else {
                // Stored before the delayed message is sent so the event carries this item's
                // position.
                this.position = position;
                ScaleAnimation animation;
                if (is_like == 1) {
                    // Type 1 again means RELATIVE_TO_SELF, so the icon shrinks from 1.5x to
                    // nothing around its centre over 300 ms; an unlike sends type "1".
                    animation = new ScaleAnimation(1.5f, 0f, 1.5f, 0f, 1, 0.5f, 1, 0.5f);
                    animation.setDuration(300);
                    imageLikeClick.setAnimation(animation);
                    imageLikeClick.setImageResource(R.drawable.icon_new_condition_praise_normal);
                    type = "1";
                    handler.sendEmptyMessageDelayed(272, 500);
                    is_like = 0;
                } else {
                    is_like = 1;
                    // A like grows the icon from nothing to 1.5x around its centre and sends type
                    // "2".
                    animation = new ScaleAnimation(0f, 1.5f, 0f, 1.5f, 1, 0.5f, 1, 0.5f);
                    animation.setDuration(300);
                    imageLikeClick.setAnimation(animation);
                    imageLikeClick.setImageResource(R.drawable.icon_new_condition_praise);
                    type = "2";
                    handler.sendEmptyMessageDelayed(272, 500);
                }
                animation.startNow();
            }
        });

        linearShare.setOnClickListener(v -> {
            if (item.time.equals(this.view.getContext().getString(R.string.just)) && item.affix_type.equals("2") && (!item.affix.startsWith("http://") && !item.affix.startsWith("https://"))) {
                ToastUtil.showToast(this.getContext(), this.view.getContext().getString(R.string.please_share_it_later));
            } else {
                if (getContext() != null) {
                    // The counter bump in getData depends only on the server reply, not on whether
                    // the WeChat share completes.
                    WechatShareUtil.sharePhotoToWX(getContext(), path, item.images, null, -1);
                    getData(item.twitter_id, item);
                }

            }
        });

        // An empty or "0" zhuanfa_num hides and clears the counter.
        if (TextUtils.isEmpty(item.zhuanfa_num) || "0".equals(item.zhuanfa_num)) {
            //默认隐藏，如果更新后大于0，则显示
            tvForwarding.setVisibility(GONE);
            tvForwarding.setText("");
        } else {
            tvForwarding.setVisibility(VISIBLE);
            // Any non-empty, non-"0" value is shown verbatim, including "999+".
            tvForwarding.setText(item.zhuanfa_num);
        }
        // Recorded last so that the next bind of the same position skips the is_like reload above.
        this.position = position;

    }


    /**
     * Shows the total only when the count is above 4 and more than four avatars were bound. Empty
     * or "0" hides the label. Non-numeric text throws NumberFormatException.
     */
    public void setDataCount(String count) {
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            i = Integer.parseInt(count);
            // size comes from the last setData(Condition) call. Count "12" with six likers shows
            // the label; count "12" with three likers makes it INVISIBLE, which keeps its space in
            // the layout.
            if (i > 4 && size > 4) {
                tvLikeCount.setVisibility(VISIBLE);
                tvLikeCount.setText(view.getContext().getString(R.string.wait_one) + count + view.getContext().getString(R.string.point_people_praise));
            } else {
                tvLikeCount.setVisibility(INVISIBLE);
            }
        } else {
            tvLikeCount.setVisibility(INVISIBLE);
        }
    }
}
