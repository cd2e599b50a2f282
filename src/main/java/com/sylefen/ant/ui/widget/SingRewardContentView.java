/*
 * Shows one check-in reward card: a date split into year, month and day, a title, a button label,
 * and an image that opens a preview when tapped. init looks up the child views once, and the
 * getters return those same view instances to callers. setData fills the views from a CheckIn and
 * installs the image click handler. The content views are also public fields, so callers can reach
 * them directly as well as through the getters.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;

public class SingRewardContentView extends BaseLinearLayout {
    public ParentView view;
    private TextView tvyear, tvday, tvmonth;

    public SingRewardContentView(Context context) {
        this(context, null);
    }

    public SingRewardContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingRewardContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.sing_reward_content, this);
        contentimage = findViewById(R.id.content_view);
        tvyear = findViewById(R.id.tv_year);
        tvday = findViewById(R.id.tv_day);
        tvmonth = findViewById(R.id.tv_month);
        contentrectbutton = findViewById(R.id.content_rectbutton);
        contentlineartime = findViewById(R.id.content_linear);
        contenttv = findViewById(R.id.content_text);
    }

    public ImageView getImageView() {

        return contentimage;
    }

    public LinearLayout getLinearLayout() {

        return contentlineartime;
    }

    public RectButton getRectButton() {

        return contentrectbutton;
    }

    public TextView getTextView() {
        return contenttv;
    }

    public ImageView contentimage;
    public LinearLayout contentlineartime;
    public RectButton contentrectbutton;
    public TextView contenttv;

    /**
     * The date must have at least three slash-separated parts; for example "Y/M/D" gives year Y,
     * month M and day D. A null ymd leaves the date views unchanged.
     */
    public void setData(final CheckIn checkIn) {
        if (checkIn.ymd != null) {
            String[] ymd = checkIn.ymd.split("/");
            tvyear.setText(ymd[0]);
            tvmonth.setText(ymd[1]);
            tvday.setText(ymd[2]);
        }
        // Uses this view's own context, so it works whether or not the context is a ParentView.
        contentrectbutton.setText(getContext().getString(R.string.to_draw) + checkIn.card);
        contenttv.setText(checkIn.title);
        // An empty or null image string shows a fixed error background instead of loading an
        // image. When the string has a query part, everything from the last "?" is dropped before
        // loading, so "a.png?v=2" loads "a.png". The tap preview below still receives the full
        // string.
        if (TextUtils.isEmpty(checkIn.images)) {
            contentimage.setBackgroundResource(R.drawable.bg_need_error);
        } else if (checkIn.images.contains("?")) {
            String images = checkIn.images.substring(0, checkIn.images.lastIndexOf("?"));
            ImageLoader2.loadImage(getContext(), images, contentimage, false);
        } else {
            ImageLoader2.loadImage(getContext(), checkIn.images, contentimage, false);
        }
        contentimage.setOnClickListener(v -> {
            ArrayList<String> urlList = new ArrayList<>();
            urlList.add(checkIn.images);
            // The download-capable preview is chosen while isNeedDownLoad is true. Both preview
            // calls receive the same one-item list and the same third argument.
            if (isNeedDownLoad) {
                ActivityUtils.previewImagesWithDownload(getContext(), urlList, 1);
            } else {
                ActivityUtils.previewImages(getContext(), urlList, 1);
            }
        });
    }

    private boolean isNeedDownLoad = true;
}
