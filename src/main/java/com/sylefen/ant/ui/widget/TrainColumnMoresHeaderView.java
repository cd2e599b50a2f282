/*
 * A header that inflates a layout holding a column detail header, an author block and a title bar.
 * setHeaderData passes one TrainColumDetails to both the TrainColumDetailHeaderView and the
 * TrainColumTeacherDetailsView. The author block is bound through setDataNews, so its
 * linear_lessoin section is hidden and lay_lessoin_two is shown. The bar, body, divider line and
 * title are handed out through getters for callers to adjust.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.baseview.BaseTextView;
import com.tellelia.widget.shapview.RectButton;

public class TrainColumnMoresHeaderView extends LinearLayout {

    private ParentView view;
    private FrameLayout layBody;
    private NestedScrollView scroll;
    private FrameLayout bar;
    private BaseImageView imgLeft;
    private BaseTextView tvLeft;
    private TextView tvTitle;
    private BaseImageView imgRight;
    private BaseImageView imgRightLeft;
    private BaseTextView tvRight;
    private LineView line;
    private TrainColumTeacherDetailsView trainColumTeacher;
    private LinearLayout linear;
    private TrainColumDetailHeaderView trainColumDetailsHeader;
    private LinearLayout linearLike;
    private LinearLayout linearCollect;
    private RectButton rectSub;
    private LinearLayout unreadlin;

    public TrainColumnMoresHeaderView(Context context) {
        this(context, null);
    }

    public TrainColumnMoresHeaderView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumnMoresHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs once per instance through the constructor chain. Each cast must match the element type
     * in header_train_column_more; a mismatch throws ClassCastException while the view is being
     * constructed.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.header_train_column_more,this);
        layBody = (FrameLayout) findViewById(R.id.lay_body);
        scroll = (NestedScrollView) findViewById(R.id.scroll);
        // Both nested custom views are built during the inflate call above. Their own init has
        // therefore already run by the time these lookups return them.
        trainColumDetailsHeader = (TrainColumDetailHeaderView) findViewById(R.id.train_colum_details_header);
        trainColumTeacher = (TrainColumTeacherDetailsView) findViewById(R.id.train_colum_teacher);
        bar = (FrameLayout) findViewById(R.id.bar);
        imgLeft = (BaseImageView) findViewById(R.id.img_left);
        unreadlin = (LinearLayout) findViewById(R.id.unreadlin);
        tvLeft = (BaseTextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRight = (BaseImageView) findViewById(R.id.img_right);
        imgRightLeft = (BaseImageView) findViewById(R.id.img_right_left);
        tvRight = (BaseTextView) findViewById(R.id.tv_right);
        line = (LineView) findViewById(R.id.line);

    }

    /**
     * Returns the cached bar frame. This getter and the three below it return references cached in
     * init, not copies.
     */
    public FrameLayout getBar(){
        return bar;
    }

    public FrameLayout getLayBody() {
        return layBody;
    }

    public LineView getLine() {
        return line;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * The argument must not be null, because TrainColumTeacherDetailsView.setDataNews reads its
     * desc and author fields.
     */
    public void setHeaderData(TrainColumDetails trainColumDetails) {

        trainColumDetailsHeader.setData(trainColumDetails);
        // setDataNews is used rather than setData, which also switches the author block's
        // sections.
        trainColumTeacher.setDataNews(trainColumDetails);
    }
}
