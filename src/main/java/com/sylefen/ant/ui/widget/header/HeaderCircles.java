/*
 * Fills a circle header. The constructors inflate circle_gooddetail_listhead into this frame and
 * cache its child views, and setDetail then writes one CircleDetail into them. The background and
 * circle images load through Glide with ImageLoader2's shared options. The title and count lines
 * are built from string resources read through the ParentView given to setView, so setView must be
 * called before setDetail.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.CircleDetail;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;

/**
 * desc : 圈子的header
 */

public class HeaderCircles extends FrameLayout {


    private ImageView img;
    private LinearLayout layImg;
    private TextView tvTitle;
    private TextView tvDesc;
    private RelativeLayout layInfo;
    /**
     * Host view whose context supplies the string resources used in setDetail; it stays null until
     * setView runs.
     */
    private ParentView view;
    private ImageView imgBg;
    private TextView circleGooddetailListheadName;

    public HeaderCircles(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public HeaderCircles(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HeaderCircles(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Called by every constructor after the super call, so the lookups below run on the layout
     * just inflated into this frame; attrs and defStyle are not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.circle_gooddetail_listhead, this);

        circleGooddetailListheadName = (TextView) findViewById(R.id.circle_gooddetail_listhead_name);
        layInfo = (RelativeLayout) findViewById(R.id.lay_info);

        layImg = (LinearLayout) findViewById(R.id.lay_img);
        img = (ImageView) findViewById(R.id.img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        imgBg = (ImageView) findViewById(R.id.img_bg);
    }

    /**
     * Binds one circle: circle_desc goes to the name line, and the title wraps circle_name between
     * two copies of the well_no string. The description joins circle_thcount and circle_mcount,
     * each followed by its unit string, with five spaces between the two halves.
     */
    public void setDetail(CircleDetail data) {


        // Glide replaces any pending request on the same ImageView, so calling setDetail again
        // shows the latest circle's images.
        Glide.with(getContext()).load(data.circle_bgimg).apply(ImageLoader2.optionsBg).into(imgBg);

        circleGooddetailListheadName.setText(data.circle_desc);
        tvTitle.setText(view.getContext().getString(R.string.well_no)+data.circle_name+view.getContext().getString(R.string.well_no));
        tvDesc.setText(view.getContext().getString(R.string.mine) +data.circle_thcount+view.getContext().getString(R.string.item)+"     "  +view.getContext().getString(R.string.fensi) +data.circle_mcount+view.getContext().getString(R.string.people));
        Glide.with(getContext()).load(data.circle_img).apply(ImageLoader2.optionsImg).into(img);

    }


    /**
     * Must run before setDetail, which reads its strings through this view's context.
     */
    public void setView(ParentView view) {
        this.view = view;
    }
}
