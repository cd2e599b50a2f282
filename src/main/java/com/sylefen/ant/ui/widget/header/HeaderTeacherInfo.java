/*
 * Profile header for a teacher: init inflates header_teacher_info and finds the avatar, name,
 * grade icon, job text and the course, follower and like counters, and setData copies one Teacher
 * into them. The host ParentView comes from the Context when it is one and can be replaced later
 * through setView.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Teacher;
import com.sylefen.ant.ui.mvp.presenter.TeacherPresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class HeaderTeacherInfo extends BaseLinearLayout {
    private ParentView   view;
    private CircleImageView imageAvatar;
    private TextView      tvName;
    private ImageView imageGrade;
    private TextView      tvCourse;
    private TextView      tvGrade;
    private TextView      tvCount;
    private TextView      tvLike;
    private TextView tvAttention;
    TeacherPresenter presenter;
    Teacher teacher;

    public HeaderTeacherInfo(Context context) {
        this(context, null);
    }

    public HeaderTeacherInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTeacherInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        inflate(context, R.layout.header_teacher_info, this);

        imageAvatar = findViewById(R.id.image_avatar);
        tvName = findViewById(R.id.tv_name);
        imageGrade = findViewById(R.id.image_grade);
        tvCourse = findViewById(R.id.tv_course);
        tvGrade = findViewById(R.id.tv_grade);
        tvCount = findViewById(R.id.tv_count);
        tvLike = findViewById(R.id.tv_like);
        // The attention control is a TextView looked up by rect_attention; this class attaches no
        // listener to it.
        tvAttention =findViewById(R.id.rect_attention);
    }

    public void setData(Teacher t){
        ImageLoader2.loadImage(getContext(),t.image,imageAvatar,null,true);
        // Only an exactly empty job hides the grade icon; a null job leaves it as it was, and no
        // branch here makes it visible again.
        if("".equals(t.job)){
            imageGrade.setVisibility(GONE);
        }
        tvName.setText(t.name);
        tvGrade.setText(t.job);
        tvCourse.setText(t.lesson_num);
        tvCount.setText(t.focus_num);
        tvLike.setText(t.likes_num);
    }

    /**
     * Replaces the ParentView taken from the Context in init, so a host can be supplied when the
     * Context was not a ParentView.
     */
    public void setView(ParentView view){
        this.view = view;
    }
}
