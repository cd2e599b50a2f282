/*
 * Section title bar that inflates widget_choiceness_title and configures an icon, two text views,
 * a "more" arrow and the right-side text from attributes in R.styleable.ViewGroup. After
 * construction the right side is in one of two modes: "more" text with its arrow, or an
 * answer-count box. getRightTextView switches to the count mode and setSeeMoreItem switches back.
 * The other getters hand out inner views so callers can fill or change them.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ChoicenessTitleView extends BaseLinearLayout {

    private ImageView img;
    private LinearLayout linearMw;
    private ImageView seeMoreItemImg;
    private TextView tvTitle;
    private TextView seeMoreItem;
    private TextView index_asknumber;
    private LinearLayout index_asknumber_ll;
    private TextView tvCount;
    private LinearLayout linear;
    private ParentView view;

    public ChoicenessTitleView(Context context) {
        this(context, null);
    }

    public ChoicenessTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoicenessTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_choiceness_title, this);

        img = (ImageView) findViewById(R.id.img);
        linearMw = (LinearLayout) findViewById(R.id.linear_mw);
        seeMoreItemImg = (ImageView) findViewById(R.id.seeMoreItemImg);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        seeMoreItem = (TextView) findViewById(R.id.seeMoreItem);
        index_asknumber = (TextView) findViewById(R.id.index_asknumber);
        index_asknumber_ll = (LinearLayout) findViewById(R.id.index_asknumber_ll);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvCount = (TextView) findViewById(R.id.tv_count);


        // Values are read by position in the styleable array, so indices 0 to 4 depend on the
        // order of attributes in that declaration; reordering it changes which value lands where.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewGroup);

        // This local shadows the img field, which is why the field is reached as this.img below.
        Drawable img = typedArray.getDrawable(0);
        // 标题文字
        String seeMoreItem = typedArray.getString(3);
        // 右侧文字
        String title = typedArray.getString(1);
        //更多 按钮是否开启
        boolean seeMore = typedArray.getBoolean(2, true);

        // Both booleans default to true, so the arrow and the right text show unless the XML sets
        // them false.
        boolean isRight = typedArray.getBoolean(4, true);
        // Without a drawable the icon is set GONE, so it takes no space in the row.
        if (img != null) {
            this.img.setImageDrawable(img);
        } else {
            this.img.setVisibility(GONE);
        }

        // Index 3 goes to tvTitle and index 1 to the seeMoreItem view; a missing or empty string
        // keeps the text defined in the layout.
        if (!TextUtils.isEmpty(seeMoreItem)) {
            tvTitle.setText(seeMoreItem);
        }

        if (!TextUtils.isEmpty(title)) {
            this.seeMoreItem.setText(title);
        }

        if (!seeMore) {
            seeMoreItemImg.setVisibility(GONE);
        } else {
            seeMoreItemImg.setVisibility(VISIBLE);
        }
        if (!isRight) {//如果设置了不显示右侧文字，控制显示隐藏
            this.seeMoreItem.setVisibility(GONE);
        } else {
            this.seeMoreItem.setVisibility(VISIBLE);
        }

        // Recycle only after the last read; the TypedArray must not be used afterwards.
        typedArray.recycle();

    }

    public LinearLayout getLinear() {
        return linear;
    }

    public LinearLayout getLinearMw() {
        return linearMw != null ? linearMw : null;
    }

    /**
     * Calling this changes the UI: it hides the more text and arrow and shows index_asknumber_ll
     * before returning the count view inside it.
     */
    public TextView getRightTextView() {//圈答数
        seeMoreItem.setVisibility(GONE);
        seeMoreItemImg.setVisibility(GONE);
        index_asknumber_ll.setVisibility(VISIBLE);
        return index_asknumber;
    }

    public TextView getSeeMoreItem() {
        return seeMoreItem;
    }

    public TextView getTvCount() {
        return tvCount;
    }

    //设置右边是更多还是提问
    public void setSeeMoreItem(boolean isTrue) {
        // The count box is always hidden here, while the more text and arrow are shown or hidden
        // together.
        if (isTrue) {
            seeMoreItem.setVisibility(VISIBLE);
            seeMoreItemImg.setVisibility(VISIBLE);
        } else {
            seeMoreItem.setVisibility(GONE);
            seeMoreItemImg.setVisibility(GONE);
        }
        index_asknumber_ll.setVisibility(GONE);
    }


}
