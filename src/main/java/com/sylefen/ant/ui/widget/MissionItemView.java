/*
 * A task card that shows a task's title, up to three preview images and a name, and opens the full
 * image set when tapped. init inflates widget_misssion_view and looks up the child views; no
 * listeners are set until setTaskContentData runs. setTaskContentData stores the content, fills
 * the title and images, and replaces the image-area listener on each call, so the same card can be
 * refilled for a new task. setTaskTest fills only the name from a TaskBean.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.IndexTask;
import com.sylefen.ant.ui.widget.sharepreentity.IndexTaskText;
import com.sylefen.ant.ui.widget.sharepreentity.TaskBean;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectImageView;

import java.util.ArrayList;
import java.util.List;

public class MissionItemView extends LinearLayout {
    private ParentView view;


    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvTitle;
    private RectButton itTimer;
    private LinearLayout layImgs;
    private RectImageView rectImageOne;
    private RectImageView rectImageTwo;
    private RectImageView rectImageThree;
    private LinearLayout layShare;
    private FrameLayout frame;

    /**
     * The content from the last setTaskContentData call; package-private and null until that call.
     */
    IndexTask.Task.Task_Content taskContentData;

    public MissionItemView(Context context) {
        this(context, null);
    }

    public MissionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_misssion_view, this);

        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        itTimer = (RectButton) findViewById(R.id.it_timer);
        layImgs = (LinearLayout) findViewById(R.id.lay_imgs);
        rectImageOne = (RectImageView) findViewById(R.id.rect_image_one);
        rectImageTwo = (RectImageView) findViewById(R.id.rect_image_two);
        rectImageThree = (RectImageView) findViewById(R.id.rect_image_three);
        layShare = (LinearLayout) findViewById(R.id.lay_share);


    }

    /**
     * images must be non-null; an empty list leaves all three image views hidden and gives the
     * viewer an empty list.
     */
    public void setTaskContentData(IndexTask.Task.Task_Content taskContentData) {

        this.taskContentData = taskContentData;


        tvTitle.setText(taskContentData.title);

        int picCount = taskContentData.images.size();

        // All image views are hidden first, then up to three are made visible for the images.
        rectImageOne.setVisibility(GONE);
        rectImageTwo.setVisibility(GONE);
        rectImageThree.setVisibility(GONE);
        // Hiding first matters when the card is refilled: a card that showed three images and now
        // gets one must not keep the old second and third. With 5 images, all three views show and
        // load images 0, 1 and 2.
        if (picCount > 0) {
            if (picCount == 1) {
                rectImageOne.setVisibility(VISIBLE);

                ImageLoader2.load(getContext(), taskContentData.images.get(0), rectImageOne, true);

            } else if (picCount == 2) {
                rectImageOne.setVisibility(VISIBLE);
                rectImageTwo.setVisibility(VISIBLE);

                ImageLoader2.load(getContext(), taskContentData.images.get(0), rectImageOne, true);
                ImageLoader2.load(getContext(), taskContentData.images.get(1), rectImageTwo, true);


            } else if (picCount >= 3) {
                rectImageOne.setVisibility(VISIBLE);
                rectImageTwo.setVisibility(VISIBLE);
                rectImageThree.setVisibility(VISIBLE);

                ImageLoader2.load(getContext(), taskContentData.images.get(0), rectImageOne, true);
                ImageLoader2.load(getContext(), taskContentData.images.get(1), rectImageTwo, true);
                ImageLoader2.load(getContext(), taskContentData.images.get(2), rectImageThree, true);
            }
        }


        // The copy holds every image, not only the three previews, so with 5 images the viewer
        // gets all 5 and opens at index 0.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < picCount; i++) {
            imgs.add(taskContentData.images.get(i));
        }

        // Each call swaps in a new listener that captures this call's list, so a tap shows the
        // current task's images.
        layImgs.setOnClickListener(v -> {
            ActivityUtils.showImages(getContext(), imgs, 0);
        });

        layShare.setOnClickListener(v -> {
        });

    }

    public void setTaskData(List<TaskBean> taskBeanList) {
    }

    /**
     * Sets only the name label, from the bean's name field.
     */
    public void setTaskTest(TaskBean taskBeanList) {
        tvName.setText(taskBeanList.name);
    }
}
