/*
 * A block that shows an author's name, job and avatar plus the column description, all bound from
 * a TrainColumDetails. setData fills only these fields. setDataNews fills the same fields but
 * first shows the lay_lessoin_two section and hides the linear_lessoin section. getLecturelin
 * hands out that linear_lessoin container.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;

public class TrainColumTeacherDetailsView extends LinearLayout {

    private ParentView view;
    private LinearLayout linearLessoin;
    private ImageView iamgeviewhead;
    private TextView lecturename;
    private TextView lecturecontent;
    private ImageView lectureiv;
    private TextView tvContent;
    private LinearLayout layLessoinTwo;

    public TrainColumTeacherDetailsView(Context context) {
        this(context, null);
    }

    public TrainColumTeacherDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumTeacherDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs once per instance through the constructor chain. It caches the children of
     * widget_train_colum_teacher for both binders.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }

        inflate(context, R.layout.widget_train_colum_teacher, this);
        linearLessoin = (LinearLayout) findViewById(R.id.linear_lessoin);
        iamgeviewhead = (ImageView) findViewById(R.id.iamgeviewhead);
        lecturename = (TextView) findViewById(R.id.lecturename);
        lecturecontent = (TextView) findViewById(R.id.lecturecontent);
        lectureiv = (ImageView) findViewById(R.id.lectureiv);
        tvContent = (TextView) findViewById(R.id.tv_content);
        layLessoinTwo = (LinearLayout) findViewById(R.id.lay_lessoin_two);
    }

    /**
     * Returns the linear_lessoin container, which setDataNews sets to GONE.
     */
    public LinearLayout getLecturelin() {
        return linearLessoin;
    }

    /**
     * Leaves the visibility of both sections as the layout defines them.
     */
    public void setData(TrainColumDetails trainColumDetails){
        tvContent.setText(trainColumDetails.desc);
        lecturename.setText(trainColumDetails.author_name);
        lecturecontent.setText(trainColumDetails.author_job);

        // A non-empty URL is loaded with the true flag. A null or empty value sets the default
        // avatar drawable, which also replaces any image from an earlier binding.
        if (!TextUtils.isEmpty(trainColumDetails.author_img)) {
            ImageLoader2.loadImage(getContext(), trainColumDetails.author_img, iamgeviewhead, true);
        } else {
            iamgeviewhead.setImageResource(R.drawable.ic_default_avatar);
        }


    }

    /**
     * The section switch only goes one way: neither method in this class makes linear_lessoin
     * visible again.
     */
    public void setDataNews(TrainColumDetails trainColumDetails) {
        layLessoinTwo.setVisibility(VISIBLE);
        linearLessoin.setVisibility(GONE);

        tvContent.setText(trainColumDetails.desc);
        lecturename.setText(trainColumDetails.author_name);
        lecturecontent.setText(trainColumDetails.author_job);

        if (!TextUtils.isEmpty(trainColumDetails.author_img)) {
            ImageLoader2.loadImage(getContext(), trainColumDetails.author_img, iamgeviewhead, true);
        } else {
            iamgeviewhead.setImageResource(R.drawable.ic_default_avatar);
        }
    }
}
