/*
 * Shows the details of one course and lets the user like or collect it. initThings reads
 * "course_id" and, only when extras exist, asks CoursePresenter2 to load the course.
 * showCourseDetails then fills the title, subtitle, content, author and like count. It switches
 * the like and star icons to their clicked drawables when the matching flag equals 1. Like and
 * star taps send type "4" with courseId to the presenter.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.sylefen.ant.ui.mvp.presenter.CoursePresenter2;
import com.sylefen.ant.ui.mvp.view.TrainCourseView2;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseDetailsActivity extends BaseMvpActivity implements TrainCourseView2 {
   @BindView(R.id.title_bar)
   TitleBar titleBar;
   @BindView(R.id.image_avatar)
   CircleImageView imageAvatar;
   @BindView(R.id.tv_name)
   TextView tvName;
   @BindView(R.id.tv_count)
   TextView tvCount;
   @BindView(R.id.tv_title)
   TextView tvTitle;
   @BindView(R.id.tv_content)
   TextView tvContent;
   @BindView(R.id.video)
   ImageView video;
   @BindView(R.id.image_like)
   ImageView imageLike;
   @BindView(R.id.tv_like)
   TextView tvLike;
   @BindView(R.id.linear_like)
   LinearLayout linearLike;
   @BindView(R.id.image_star)
   ImageView imageStar;
   @BindView(R.id.tv_star)
   TextView tvStar;
   @BindView(R.id.linear_star)
   LinearLayout linearStar;
   @BindView(R.id.image_share)
   ImageView imageShare;
   @BindView(R.id.linear_share)
   LinearLayout linearShare;
   @BindView(R.id.scroll)
   NestedScrollView scroll;
   @BindView(R.id.lay_body)
   FrameLayout layBody;


    private String tag = new String();
    /**
     * Keeps the last details passed to showCourseDetails.
     */
    TrainCourseDetails details;
    private String courseId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course_details;
    }

    @Override
    public CoursePresenter2 createPresenter() {
        return new CoursePresenter2();
    }

    @Override
    public void initListeners() {
        // courseId is read when the view is tapped; if the intent had no extras it is still null
        // and is sent as null.
        linearLike.setOnClickListener(v -> ((CoursePresenter2) presenter).likeCourse("4",courseId));
        linearStar.setOnClickListener(v -> ((CoursePresenter2) presenter).collectCourse("4",courseId));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        // The course loads only when extras exist; with no extras the screen keeps the layout's
        // defaults.
        if (extras != null) {
            courseId = extras.getString("course_id");
            ((CoursePresenter2) presenter).loadCourse(courseId);
        }
    }
    @Override
    public void showCourseDetails(TrainCourseDetails details) {
        this.details=details;
        titleBar.setTitle(details.title);
        tvTitle.setText(details.subtitle);
        tvContent.setText(details.content);
        // Only the value 1 switches the icon. Any other value leaves the current drawable, and
        // nothing here resets an icon that was already set to clicked.
        if (details.is_like==1){
            imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
        }
        if (details.is_collect==1){
            imageStar.setImageResource(R.drawable.icon_new_star_click);
        }
        tvName.setText(details.author_name);
        ImageLoader2.loadImage(getContext(),details.author_img,imageAvatar,true);
        tvLike.setText(details.likes);
    }

    @Override
    public void showCourseLoading() {
        // Switches the star to its clicked drawable; nothing in this class switches it back.
        imageStar.setImageResource(R.drawable.icon_new_star_click);
    }

    @Override
    public void hideCourseLoading() {
        // Switches the like icon to its clicked drawable, with no reverse step.
        imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
    }

}
