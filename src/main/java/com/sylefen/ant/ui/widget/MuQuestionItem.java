/*
 * Shows one answer row: avatar, name, level icon, text, time and a hot-mark icon. Construction
 * inflates the widget_my_question layout and caches its child views. setData later fills those
 * views from an AnswerBean and wires the hot-mark click to the given presenter. The context is
 * kept as a ParentView when it implements that interface.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.welralia.EmojiAndTierIcons;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.presenter.QuestionDetailPresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class MuQuestionItem extends BaseLinearLayout {

    private ParentView view;
    private CircleImageView image;
    private TextView tvName;
    private ImageView itemLevel;
    private ImageView imageDelete;
    private TextView tvTime;
    private TextView tvPosition;
    private TextView tvDesc;
    private ImageView imageGood;
    private ConditionImageView conditionImage;

    public MuQuestionItem(Context context) {
        this(context, null);
    }

    public MuQuestionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MuQuestionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // The findViewById lookups below must come after this inflate, because the children exist
        // only once the layout is attached to this view.
        inflate(context, R.layout.widget_my_question, this);
        image = (CircleImageView) findViewById(R.id.image);
        tvName = (TextView) findViewById(R.id.tv_name);
        itemLevel = (ImageView) findViewById(R.id.item_level);
        imageDelete = (ImageView) findViewById(R.id.image_delete);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        imageGood = (ImageView) findViewById(R.id.image_good);
        conditionImage = (ConditionImageView) findViewById(R.id.condition_image);
    }

    /**
     * Exposes the hot-mark icon so callers can change it beyond what setData does.
     */
    public ImageView getImageGood() {
        return imageGood;
    }

    /**
     * Expects bean and presenter to be non-null, since both are dereferenced. The avatar is loaded
     * through ImageLoader2 into the circular image.
     */
    public void setData(MyQuestionAllContent.AnswerBean bean, QuestionDetailPresenter presenter) {
        ImageLoader2.loadImage(getContext(), bean.user_avatar, image, false);
        tvName.setText(bean.name);
        if (bean.user_level!=null){
            itemLevel.setVisibility(VISIBLE);
            // The level is a 1-based numeric string. For example, "3" parses to 3 and selects
            // tierIcons[2], so the value must parse as an integer from 1 up to the array length.
            itemLevel.setImageResource(EmojiAndTierIcons.tierIcons[Integer.parseInt(bean.user_level) - 1]);
        }else {
            itemLevel.setVisibility(GONE);
        }
        tvDesc.setText(bean.answer);
        tvTime.setText(bean.addtime);
        // Only "1" makes the icon visible. Any other value leaves its visibility as the layout or
        // an earlier call set it. is_hot must be non-null for equals to be called.
        if (bean.is_hot .equals("1")){
            imageGood.setVisibility(VISIBLE);
        }
        // The listener is attached whatever is_hot holds, and each click sends this answer's id to
        // presenter.setHot3.
        imageGood.setOnClickListener(view -> {
            presenter.setHot3(bean.answer_id);
        });
    }
}
