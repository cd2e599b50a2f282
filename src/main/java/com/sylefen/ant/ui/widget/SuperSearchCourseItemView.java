/*
 * Builds one course card in the search results from a course bean. Each constructor chains to the
 * three-argument one, which inflates the layout and looks up the child views in init.
 * setCourseData then fills text and images and sets the click handlers. The purchase flag decides
 * what a click does: unbought courses open a purchase dialog through the supplied FragmentManager,
 * and bought ones open the course news screen. The reader count is shortened once it passes 9999.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainCourseNewsActivity;
import com.sylefen.ant.ui.activity.TrainCourseTeacherActivity;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.widget.dialog.CustomDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.shapview.CircleImageView;

public class SuperSearchCourseItemView extends LinearLayout {
    /**
     * Set in every constructor, after chaining, and read only by the purchase dialog. The
     * three-argument constructor runs init before assigning it, so init must use its parameter and
     * not this field.
     */
    Context context;
    private ParentView view;
    private CircleImageView imageAvatar;
    private ImageView imageStar;
    private LinearLayout linearTeacher;
    private TextView tvTitle;
    private LinearLayout linearDetials;
    private LinearLayout linearContent;
    private TextView tvNum;
    private LinearLayout linearLock;
    private TextView tvLock;
    private LinearLayout linear;
    private ImageView coursePic;
    private TextView tvCount;
    private ImageView imgType;
    private TextView tvName;
    private TextView tvJob;
    private TextView tvContent;

    public SuperSearchCourseItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SuperSearchCourseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SuperSearchCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Kept only when the hosting context implements ParentView; otherwise it stays null.
        if (context instanceof ParentView) this.view = (ParentView) context;

        // inflate attaches the layout to this view, so the findViewById calls below can find the
        // card's children. It must come before them, or every lookup returns null.
        inflate(context, R.layout.item_train_course_topic, this);
        linear = findViewById(R.id.linear);
        /**
         * 头部作者
         */
        linearTeacher = findViewById(R.id.linear_teacher);
        imageAvatar = findViewById(R.id.image_avatar);
        tvName = findViewById(R.id.tv_name);
        tvJob = findViewById(R.id.tv_job);
        imageStar = findViewById(R.id.image_star);
        /**
         * 内容
         */
        linearContent = findViewById(R.id.linear_content);
        coursePic = findViewById(R.id.course_pic);
        /**
         * 详情
         */
        linearDetials = findViewById(R.id.linear_detials);
        imgType = findViewById(R.id.img_type);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        /**
         * 底部购买
         */
        linearLock = findViewById(R.id.linear_lock);
        tvNum = findViewById(R.id.tv_num);
        tvLock = findViewById(R.id.tv_lock);
        tvCount = findViewById(R.id.tv_count);


    }

    /**
     * Sets new listeners on each call. is_buy and affix_type are called with equals on the field
     * itself, so a null value throws NullPointerException, and an is_buy that is neither "0" nor
     * "1" sets no content or details click at all.
     */
    public void setCourseData(SearchAll.CourseBean.DataBean bean, FragmentManager fragmentManager) {
        // Tapping the author row opens the teacher screen, keyed by author_id.
        linearTeacher.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().putString("author_id", bean.author_id).getBundle()));
        // The price is shown with the 票 unit appended, for example 30 gives "30票".
        tvNum.setText(bean.price+"票");
        // Unbought branch: an empty star, the "一键拿下" label, and a tap on the content area opens
        // the purchase dialog.
        if (bean.is_buy.equals("0")) {
            //未购买
            tvLock.setVisibility(VISIBLE);
            imageStar.setImageResource(R.drawable.icon_new_articles_star_normal);
            tvLock.setText("一键拿下");
            linearContent.setOnClickListener(v -> {
                // The dialog gets the bean's author_id, price and zhuanti_id plus a constant 1,
                // and it is shown through the caller's fragmentManager. That manager must be
                // non-null whenever unbought courses can be listed.
                CustomDialog customDialog = new CustomDialog("", bean.author_id, bean.price, bean.zhuanti_id, 1, "", context);
                customDialog.show(fragmentManager, "");
            });
        } else if (bean.is_buy.equals("1")) {
            //已购买
            linearLock.setVisibility(VISIBLE);
            tvLock.setText("已拿下");
            tvLock.setTextColor(Color.WHITE);
            tvLock.setBackgroundResource(R.drawable.bg_modify_rect_small);
            // Only bought courses get a details click, which opens the news screen keyed by
            // zhuanti_id.
            linearDetials.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().putString("zhuanti_id", bean.zhuanti_id).getBundle()));
        }
        // The avatar is loaded from bean.image, the same field used for the cover below.
        ImageLoader2.loadImage(getContext(), bean.image, imageAvatar);
        // affix_type "1", "2" or "3" picks the image, audio or video icon. Any other value leaves
        // the layout's default icon.
        if (bean.affix_type.equals("1")) {
            imgType.setImageResource(R.drawable.course_img);
        }
        if (bean.affix_type.equals("2")) {
            imgType.setImageResource(R.drawable.course_audio);
        }
        if (bean.affix_type.equals("3")) {
            imgType.setImageResource(R.drawable.course_video);
        }
          tvTitle.setText(bean.title);
        tvJob.setText(bean.author_job);
        tvContent.setText(bean.subtitle);
        tvName.setText(bean.author_name);
        String substring = String.valueOf(bean.reader);
        // An empty count leaves tvCount unset. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(substring)) {
            if (Integer.parseInt(substring) > 9999) {
                // Integer division runs before Math.round, so 12345 readers shows "12k人学习". Counts
                // up to 9999 are shown unchanged.
                tvCount.setText(Math.round(Integer.parseInt(substring) / 1000) + "k人学习");
            } else {
                tvCount.setText(substring + "人学习");
            }

        }
        // An empty or null image URL gets an error background in place of a cover load.
        if (!TextUtils.isEmpty(bean.image)) {
            ImageLoader2.loadCoverImage(getContext(), bean.image, coursePic);
        } else {
            coursePic.setBackgroundResource(R.drawable.bg_need_error);
        }
    }
     }
