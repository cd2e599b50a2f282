/*
 * Shows a header row for a TrainAnswers entry with avatar, name, time and an optional tier icon.
 * The constructors chain into init, which inflates the normal_head layout into this view and
 * caches the child views. setData then fills those cached views from one bean.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class NormalHeadView extends AutoRelativeLayout {
    /**
     * Set only when the inflating context implements ParentView, otherwise it stays null; nothing
     * in this class reads it.
     */
    private ParentView view;
    CircleImageView imgAvatar;
    TextView tvName;
    ImageView item_level;
    TextView tvPosition;
    TextView tvTime;

    public NormalHeadView(Context context) {
        this(context, null);
    }

    public ImageView getImgAvatar() {
        return imgAvatar;
    }

    public NormalHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            this.view = (ParentView) context;
        // Inflating with this as root attaches the layout's children to this view, which is what
        // lets the findViewById calls below find them.
        inflate(context, R.layout.normal_head, this);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        item_level = (ImageView) findViewById(R.id.item_level);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvTime = (TextView) findViewById(R.id.tv_time);
    }

    public void setData(TrainAnswers bean) {
        tvName.setText(bean.name);
        tvTime.setText(bean.addtime);
        // user_level is a one-based string index into tierIcons: "1" picks index 0 and "3" picks
        // index 2. A non-numeric string makes parseInt throw NumberFormatException.
        if (bean.user_level != null) {
            item_level.setVisibility(VISIBLE);
            item_level.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(bean.user_level) - 1]);
        } else {
            // GONE rather than INVISIBLE, so the row gives back the icon's space when there is no
            // level.
            item_level.setVisibility(GONE);
        }
        ImageLoader2.load(getContext(), bean.user_avatar, imgAvatar);
    }
}
