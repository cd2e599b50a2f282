/*
 * A row view for one lesson entry. It inflates its layout once and caches the child views. setData
 * then fills them from a TrainColumDetails.LessonBean together with the row's list position. The
 * read marker is the only part that changes after binding: setData decides whether it shows, and
 * updata hides it again.
 */
package com.sylefen.ant.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;

public class TrainColumDetailsContentView extends LinearLayout {

    /**
     * Holds the context cast to ParentView, but only when that context implements it; otherwise
     * the field stays null.
     */
    private ParentView view;
    private TextView textview_isread;
    private LinearLayout linearAll;
    private ImageView imageTwo;
    private FrameLayout frame;
    private LinearLayout linearLessoin;
    private TextView tvOneTitle;
    private TextView tvTwoContent;
    private ImageView imageRead;
    private TextView tvReadCount;
    private ImageView imageLike;
    private TextView tvLikeCount;
    private ImageView imageColect;
    private TextView tvColect;
    private TextView tvSubKnow;
    private TextView tvtimedata;
    private TextView tvread;

    public TrainColumDetailsContentView(Context context) {
        this(context, null);
    }

    public TrainColumDetailsContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumDetailsContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Each constructor chains to the three-argument one, so this runs exactly once per instance.
     * setData relies on the fields looked up here. Inflating with this as the root puts the
     * layout's children directly inside this LinearLayout.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_train_details, this);
        linearLessoin = (LinearLayout) findViewById(R.id.linear_lessoin);
        linearAll = (LinearLayout) findViewById(R.id.linear_all);
        tvOneTitle = (TextView) findViewById(R.id.tv_one_title);
        frame = (FrameLayout) findViewById(R.id.frame);
        imageTwo = (ImageView) findViewById(R.id.image_two);
        tvTwoContent = (TextView) findViewById(R.id.tv_two_content);
        imageRead = (ImageView) findViewById(R.id.image_read);
        tvReadCount = (TextView) findViewById(R.id.tv_read_count);
        imageLike = (ImageView) findViewById(R.id.image_like);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        imageColect = (ImageView) findViewById(R.id.image_colect);
        tvColect = (TextView) findViewById(R.id.tv_colect);
        tvSubKnow = (TextView) findViewById(R.id.tv_sub_know);
        tvtimedata = (TextView) findViewById(R.id.tv_read_time);
        tvread = (TextView) findViewById(R.id.tv_colect_red);
        textview_isread = (TextView) findViewById(R.id.textview_isread);
    }

    /**
     * Returns the container cached in init. Because every constructor runs init, the container is
     * available as soon as the view exists.
     */
    public LinearLayout getLinearAll() {
        return linearAll;
    }

    /**
     * Each bean field is written straight to its label. The reader value is used twice, once in
     * tvReadCount and once in tvread. For example, position 0 with is_read "1" shows the marker,
     * while position 2 hides it whatever is_read holds.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void setData(TrainColumDetails.LessonBean bean,int position) {
        tvOneTitle.setText(bean.title);
        tvTwoContent.setText(bean.subtitle);
        ImageLoader2.loadImage(getContext(), bean.image, imageTwo,false);
        tvReadCount.setText(bean.reader);
        tvLikeCount.setText(bean.likes);
        tvtimedata.setText(bean.addtime);
        tvread.setText(bean.reader);

        // The marker is only shown on the first item when its read flag is not "0"
        if (position==0&&!bean.is_read.equals("0")){
            // The else branch sets GONE explicitly. This way, calling setData again on the same
            // view clears a marker that an earlier call had shown.
            textview_isread.setVisibility(View.VISIBLE);
        }else {
            textview_isread.setVisibility(GONE);
        }

    }
    /**
     * Hides only the marker and leaves every other field as bound. A later setData call may show
     * the marker again.
     */
    public void updata(){
        textview_isread.setVisibility(GONE);
    }
}
