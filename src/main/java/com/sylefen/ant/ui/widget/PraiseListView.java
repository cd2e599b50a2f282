/*
 * Shows up to five liker avatars and a total label for either a Condition or a search-result bean.
 * Tapping the view opens PraisePersonListActivity with the item's twitter_id. setAddAvator and
 * setDeleteAvator edit the stored Condition's like_list in place, matching on
 * MineFragment.avatarUrl, and then rebind it. They depend on setConditionListData(Condition)
 * having run first, because only that overload stores condition.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.PraisePersonListActivity;
import com.sylefen.ant.ui.fragment.MineFragment;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionLikeItem;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class PraiseListView extends AutoLinearLayout {

    private ImageView imageLike;
    private TextView tvLikeCount;
    private CircleImageView circle;
    private CircleImageView circleTwo;
    private CircleImageView circleThree;
    private CircleImageView circleFour;
    private CircleImageView circleFive;
    private CircleImageView circleSix;
    private Condition condition;
    private int size = 0;
    private ImageView[] imageViews;
    private int i;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_praise_list_view, this);
        imageLike = findViewById(R.id.image_like);
        circle = findViewById(R.id.circle);
        circleTwo = findViewById(R.id.circle_two);
        circleThree = findViewById(R.id.circle_three);
        circleFour = findViewById(R.id.circle_four);
        circleFive = findViewById(R.id.circle_five);
        circleSix = findViewById(R.id.circle_six);
        tvLikeCount = findViewById(R.id.tv_like_count);
        // Only five slots are listed; circleSix is looked up but never shown or hidden by this
        // class.
        imageViews = new ImageView[]{circle, circleTwo, circleThree, circleFour, circleFive};
    }

    public ImageView getImageLike() {
        return imageLike;
    }


    /**
     * Loops over the five slots and shows the first min(size, 5). With size 7, slots 0 to 4 show
     * and the label reads with 7. With size 3, slots 3 and 4 are hidden and so is the label. The
     * click listener is replaced on every bind.
     */
    public void setConditionListData(final Condition data) {
        this.condition = data;
        if (data.like_list != null && data.like_list.size() > 0) {
            setVisibility(VISIBLE);
            List<ConditionLikeItem> imageUrls = data.like_list;
            size = imageUrls.size();
            for (int i = 0; i < 5; i++) {
                if (i < size) {
                    imageViews[i].setVisibility(VISIBLE);
                    ImageLoader2.loadImage(getContext(), data.like_list.get(i).user_avatar, imageViews[i], null, true);
                } else {
                    imageViews[i].setVisibility(GONE);
                }
            }
            //超过5位点赞用户时，显示点赞总人数
            if (size > 5) {
                tvLikeCount.setVisibility(VISIBLE);
                tvLikeCount.setText(getContext().getString(R.string.wait_one) + size + getContext().getString(R.string.point_people_praise));
            } else {
                tvLikeCount.setVisibility(GONE);
            }
            setOnClickListener(v -> {
                Bundle bundle = new BundleBuilder()
                        .putString("twitter_id", data.twitter_id)
                        .getBundle();
                ActivityUtils.startActivity(getContext(), PraisePersonListActivity.class, bundle);
            });

        } else {
            setVisibility(GONE);
        }
    }


    /**
     * Works the same as the Condition overload but does not update condition, so a later
     * setAddAvator or setDeleteAvator still edits whatever Condition was bound before. The numeric
     * twitter_id is converted to text for the bundle.
     */
    public void setConditionListData(final SearchAll.TwitterBean.DataBean data) {
        if (data.like_list != null && data.like_list.size() > 0) {
            setVisibility(VISIBLE);
            size = data.like_list.size();
            for (int i = 0; i < 5; i++) {
                if (i < size) {
                    imageViews[i].setVisibility(VISIBLE);
                    ImageLoader2.loadImage(getContext(), data.like_list.get(i).user_avatar, imageViews[i], null, true);
                } else {
                    imageViews[i].setVisibility(GONE);
                }
            }
            //超过5位点赞用户时，显示点赞总人数
            if (size > 5) {
                tvLikeCount.setVisibility(VISIBLE);
                tvLikeCount.setText(getContext().getString(R.string.wait_one) + size + getContext().getString(R.string.point_people_praise));
            } else {
                tvLikeCount.setVisibility(GONE);
            }
            setOnClickListener(v -> {
                Bundle bundle = new BundleBuilder()
                        .putString("twitter_id", String.valueOf(data.twitter_id))
                        .getBundle();
                ActivityUtils.startActivity(getContext(), PraisePersonListActivity.class, bundle);
            });

        } else {
            setVisibility(GONE);
        }
    }


    /**
     * Unlike the Condition-based label logic above, an empty or "0" count leaves the label as it
     * was. Non-numeric text throws NumberFormatException.
     */
    public void setDataCount(String count) {

        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            i = Integer.parseInt(count);

            if (i > 4 && size > 4) {
                tvLikeCount.setVisibility(VISIBLE);
                tvLikeCount.setText(getContext().getString(R.string.wait_one) + count + getContext().getString(R.string.point_people_praise));
            } else {
                tvLikeCount.setVisibility(INVISIBLE);
            }
        }
    }


    /**
     * 点赞后添加自己的头像
     */
    public void setAddAvator() {
        // Inserting at index 0 puts the user's own avatar in the first, fully visible slot. The
        // list belongs to the bound Condition, so the caller's data changes too.
        ConditionLikeItem likeItem = new ConditionLikeItem("", MineFragment.avatarUrl);
        condition.like_list.add(0, likeItem);
        setConditionListData(condition);
    }

    /**
     * 取消点赞移除自己的头像
     */
    public void setDeleteAvator() {
        // Removes every entry whose avatar URL equals the user's own. The i-- makes up for the
        // shift after each removal, so adjacent matches are not skipped.
        for (int i = 0; i < condition.like_list.size(); i++) {
            if (MineFragment.avatarUrl.equals(condition.like_list.get(i).user_avatar)) {
                condition.like_list.remove(i);
                i--;
            }
        }
        // On an empty list the following setConditionListData call would also hide the view.
        if (condition.like_list.size() <= 0) {
            setVisibility(GONE);
        }
        setConditionListData(condition);
    }


}
