/*
 * A card for one course bound from a Train.KechengBean. It shows the author's avatar, name and
 * job, the title and subtitle, a learner count, the price, a purchase badge and a favourite star.
 * setView fills all of these and wires the tap targets. When is_buy is 0, both the lock badge and
 * the content area open TrainDialogActivity. Otherwise the content opens TrainCourseNewsActivity.
 * The author row always opens TrainCourseTeacherActivity. Several labels append strings read
 * through the ParentView captured in init.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainCourseNewsActivity;
import com.sylefen.ant.ui.activity.TrainCourseTeacherActivity;
import com.sylefen.ant.ui.activity.TrainDialogActivity;
import com.sylefen.ant.ui.mvp.model.Train;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseItemView extends BaseLinearLayout {
    /**
     * Bound to R.id.linear in init. Taps on it open the author's page.
     */
    private LinearLayout linearTeacher;
    private LinearLayout linearContent;
    private CircleImageView imageAvatar;
    private TextView tvName;
    private TextView tv_job;
    private ImageView imageStar;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCount;
    private LinearLayout linearLock;
    private TextView tvNum;
    /**
     * Set only when the constructing context implements ParentView. setView reads string resources
     * through it.
     */
    private ParentView view;
    private TextView tvLock;
    private ImageView course_pic;

    public TrainCourseItemView(Context context) {
        this(context, null);
    }

    public TrainCourseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs once per instance through the constructor chain. setView relies on every field looked
     * up here.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_train_item_course, this);

        linearTeacher = (LinearLayout) findViewById(R.id.linear);
        linearContent = (LinearLayout) findViewById(R.id.linear_content);
        imageAvatar = (CircleImageView) findViewById(R.id.image_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tv_job = (TextView) findViewById(R.id.tv_job);
        imageStar = (ImageView) findViewById(R.id.image_star);
        course_pic = (ImageView) findViewById(R.id.course_pic);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCount = (TextView) findViewById(R.id.tv_count);
        linearLock = (LinearLayout) findViewById(R.id.linear_lock);
        tvLock = (TextView) findViewById(R.id.tv_lock);
        tvNum = (TextView) findViewById(R.id.tv_num);
    }

    /**
     * Every label and listener is written from this one bean, and each listener captures that
     * bean.
     */
    public void setView(final Train.KechengBean kechengInfo) {

        // The avatar loads only for a non-empty value containing "http". A value such as "a.png"
        // falls back to the default avatar.
        if (!TextUtils.isEmpty(kechengInfo.author_img)&&(kechengInfo.author_img.contains("http")||kechengInfo.author_img.contains("https"))) {
            ImageLoader2.loadAvatar(getContext(), kechengInfo.author_img, imageAvatar);
        } else {
            imageAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        // The course picture is loaded from the same author_img value, with no check on it.
        ImageLoader2.displayImage(getContext(), kechengInfo.author_img, course_pic);
        tvTitle.setText(kechengInfo.title);
        tvName.setText(kechengInfo.author_name);
        tv_job.setText(kechengInfo.author_job);
        tvContent.setText(kechengInfo.subtitle);
        String reader = kechengInfo.reader;
        // Reader counts above 9999 are shown divided by 1000
        if (Integer.parseInt(reader) > 9999) {
            // Integer division happens before rounding. For example, 12345 / 1000 gives 12, so the
            // count shows 12k.
            int round = Math.round(Integer.parseInt(reader) / 1000);
            // The k count is followed by the people and learn strings.
            tvCount.setText(round + "k" + view.getContext().getString(R.string.people) + view.getContext().getString(R.string.learn));
        } else {
            // At 9999 or below, the raw reader string is shown, for example "9999" followed by the
            // people and learn strings.
            tvCount.setText(reader + view.getContext().getString(R.string.people) + view.getContext().getString(R.string.learn));

        }
        // The price label is the price followed by the food_stamps string.
        tvNum.setText(kechengInfo.price + view.getContext().getString(R.string.food_stamps));

        // is_buy 0 sets the badge text and a tap listener. is_buy 1 sets different text plus white
        // colour and a background, with no listener. Any other value leaves the badge as the
        // layout or an earlier binding left it.
        if (kechengInfo.is_buy == 0) {
            tvLock.setText(view.getContext().getString(R.string.akeytowin));

            linearLock.setOnClickListener(v -> {

                ActivityUtils.startActivity(getContext(), TrainDialogActivity.class,
                        new BundleBuilder().putString("zhuanti_id", kechengInfo.zhuanti_id)
                                .putString("author_id", kechengInfo.author_id)
                                .getBundle());
            });
        } else if (kechengInfo.is_buy == 1) {
            tvLock.setText(view.getContext().getString(R.string.has_scored));

            tvLock.setTextColor(Color.WHITE);
            tvLock.setBackgroundResource(R.drawable.bg_modify_rect_small);
        }

        // Only is_collect 1 changes the star. Other values keep whatever image the view already
        // had.
        if (kechengInfo.is_collect == 1) {
            imageStar.setImageResource(R.drawable.icon_new_star_click);
        }

        // The author row always opens the teacher page, passing only author_id.
        linearTeacher.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(),
                    TrainCourseTeacherActivity.class,
                    new BundleBuilder().putString("author_id", kechengInfo.author_id).getBundle());
        });
        // The purchase state is read from the captured bean at tap time. Only is_buy 0 leads to
        // the dialog with zhuanti_id and author_id. Every other value opens the news page with
        // zhuanti_id alone.
        linearContent.setOnClickListener(v -> {
            if (kechengInfo.is_buy == 0) {
                ActivityUtils.startActivity(getContext(),
                        TrainDialogActivity.class,
                        new BundleBuilder().putString("zhuanti_id", kechengInfo.zhuanti_id)
                                .putString("author_id", kechengInfo.author_id).getBundle());
            } else {

                ActivityUtils.startActivity(getContext(),
                        TrainCourseNewsActivity.class,
                        new BundleBuilder().putString("zhuanti_id", kechengInfo.zhuanti_id).getBundle());
            }
        });
    }
}
