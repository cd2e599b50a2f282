/*
 * Fills a post header row (avatar, name, level icon, position and time) from either a Condition or
 * a search result bean, and the two setData overloads apply the same rules field by field. init
 * inflates dynamic_head and caches the child views. The avatar and bottom image are exposed for
 * the caller to fill.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.shapview.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class DynamicHeadView extends AutoRelativeLayout{
    private ParentView view;
    CircleImageView imgAvatar;
    TextView tvName;
    ImageView imageBottom,item_level;
    TextView tvPosition;
    TextView tvTime;

    public DynamicHeadView(Context context) {
        this(context,null);
    }

    public DynamicHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DynamicHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView){
            this.view = (ParentView) context;
        }
        inflate(context, R.layout.dynamic_head, this);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        item_level = (ImageView)findViewById(R.id.item_level);
        imageBottom = (ImageView) findViewById(R.id.image_bottom);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvTime = (TextView) findViewById(R.id.tv_time);
    }

    public ImageView getImageBottom() {
        return imageBottom;
    }

    public ImageView getImgAvatar() {
        return imgAvatar;
    }

    /**
     * Shows name, falling back to user_name when name is null or empty.
     */
    public void setData(Condition condition){
        if (!TextUtils.isEmpty(condition.name))
           tvName.setText(condition.name);
        else
            tvName.setText(condition.user_name);
        tvTime.setText(condition.time);
        // A null position leaves tvPosition's visibility as it was, so a reused header keeps its
        // previous setting.
        if (condition.position!=null){
            tvPosition.setVisibility(VISIBLE);
            tvPosition.setText(""+condition.position);
        }
        if (condition.user_level!=null){
            item_level.setVisibility(VISIBLE);
            // user_level is a 1-based decimal string: "3" selects tierIcons[2]. A non-numeric
            // value throws NumberFormatException, and 0 or a level above the array size throws
            // ArrayIndexOutOfBoundsException.
            item_level.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(condition.user_level)-1]);
        }else {
            item_level.setVisibility(GONE);
        }

    }

    /**
     * Same rules as the Condition overload, applied to a search result entry.
     */
    public void setData(SearchAll.TwitterBean.DataBean condition){
        if (!TextUtils.isEmpty(condition.name))
            tvName.setText(condition.name);
        else
            tvName.setText(condition.user_name);
        tvTime.setText(condition.time);
        if (condition.position!=null){
            tvPosition.setVisibility(VISIBLE);
            tvPosition.setText(""+condition.position);
        }
        if (condition.user_level!=null){
            item_level.setVisibility(VISIBLE);
            item_level.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(condition.user_level)-1]);
        }else {
            item_level.setVisibility(GONE);
        }
    }

}
