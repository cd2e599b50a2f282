/*
 * A header that shows one question post from a CourseQuizInfo: the asker's name, time, avatar,
 * tier icon, source category and question text. init caches the children of
 * widget_train_course_comment, and setData fills them. The source label starts with a string read
 * through the ParentView captured in init, so the view has to be created from a context that
 * implements ParentView.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.CourseQuizInfo;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCommentHeader extends LinearLayout {
    private CircleImageView imgAvatar;
    private LinearLayout linear;
    private TextView tvName;
    private ImageView itemLevel;
    private ImageView imageBottom;
    private TextView tvTime;
    private LinearLayout lintime;
    private TextView tvPosition;
    private TextView tv_question;
    private ParentView view;
    private TextView tv_from;

    public TrainCommentHeader(Context context) {
        this(context, null);
    }

    public TrainCommentHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainCommentHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs once per instance through the constructor chain and caches every child that setData
     * writes to.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_train_course_comment, this);

        linear = (LinearLayout) findViewById(R.id.linear);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        itemLevel = (ImageView) findViewById(R.id.item_level);
        imageBottom = (ImageView) findViewById(R.id.image_bottom);
        lintime = (LinearLayout) findViewById(R.id.lintime);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tv_from = (TextView) findViewById(R.id.tv_from);
        tv_question = (TextView) findViewById(R.id.tv_question);
    }
    public void setData(CourseQuizInfo courseQuizInfo) {
        // Concatenating with "" means a null name is shown as the text "null" rather than passed
        // to setText as null.
        tvName.setText(""+courseQuizInfo.name);
        tvTime.setText(courseQuizInfo.addtime);
        // The source label is the come_from string followed by cat_name.
        tv_from.setText(view.getContext().getString(R.string.come_from)+courseQuizInfo.cat_name);
        tv_question.setText(courseQuizInfo.question);


        // A non-empty URL is loaded into the image. Otherwise the default avatar is applied as the
        // background, not as the image source.
        if (!TextUtils.isEmpty(courseQuizInfo.user_avatar)) {
            ImageLoader2.loadImage(getContext(), courseQuizInfo.user_avatar, imgAvatar,true);
        } else {
            imgAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        }
        // A non-null level is parsed and reduced by one to index tierIcons. For example, "1"
        // selects index 0 and "3" selects index 2. A null level hides the icon.
        if (courseQuizInfo.user_level != null) {
            itemLevel.setVisibility(VISIBLE);
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(courseQuizInfo.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }
    }
}
