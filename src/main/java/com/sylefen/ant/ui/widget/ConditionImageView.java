/*
 * Lays out up to nine image thumbnails for a feed post, with a separate large view for a single
 * picture. init caches the nine grid slots in order. setImages decides from the list size which
 * slots are visible, loads each URL through ImageLoader2 and makes each shown slot open a preview
 * at its index. The last list shown is kept, so a call with an equal list returns without
 * reloading.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ConditionImageView extends ConstraintLayout {
    /**
     * Large view used instead of the grid when exactly one image is given.
     */
    private ImageView imgsOne;
    /**
     * Grid slots in layout order, index 0 to 8; setImages addresses them by index, so this order
     * matters.
     */
    private ImageView[] imageView;
    private ParentView view;
    private boolean isNeedDownLoad = true;
    /**
     * Last list laid out, compared with equals so that binding the same URLs again skips all
     * loading.
     */
    private List<String> images = new ArrayList<>();

    public ConditionImageView(Context context) {
        this(context, null);
    }

    public ConditionImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_condition_image_constrait, this);
        imgsOne = (ImageView) findViewById(R.id.imgs_one);
        imageView = new ImageView[]{(ImageView) findViewById(R.id.image), (ImageView) findViewById(R.id.imageTwo), (ImageView) findViewById(R.id.imageThree), (ImageView) findViewById(R.id.image_four), (ImageView) findViewById(R.id.image_five), (ImageView) findViewById(R.id.image_six), (ImageView) findViewById(R.id.image_seven), (ImageView) findViewById(R.id.image_eight), (ImageView) findViewById(R.id.image_nine)};
    }

    /**
     * Each tap passes the whole list plus the tapped index, so the preview can page through every
     * image starting from that one.
     */
    public void setClick(View view, ArrayList images, int position) {
        view.setOnClickListener(v -> ActivityUtils.previewImages(getContext(), images, position));
    }

    public void setImages(ArrayList<String> images) {
        // Null or empty input hides the whole widget and leaves the stored list unchanged.
        if (images == null || images.size() <= 0) {
            setVisibility(GONE);
            return;
        } else if (this.images.equals(images)) {
            return;
        }
        setVisibility(VISIBLE);
        int size = images.size();
        // Four images are placed as two pairs. Items 0 and 1 go to slots 0 and 1, items 2 and 3 go
        // to slots 3 and 4, and slot 2 stays empty.
        if (size == 4) {
            imgsOne.setVisibility(GONE);
            for (int i = 0; i < size; i++) {
                View viewTmp;
                if (i > 1) {
                    imageView[i + 1].setVisibility(VISIBLE);
                    String url = images.get(i);
                    ImageLoader2.loadImage(getContext(), url, imageView[i + 1], false);
                    viewTmp = imageView[i + 1];
                } else {
                    imageView[i].setVisibility(VISIBLE);
                    String url = images.get(i);
                    ImageLoader2.loadImage(getContext(), url, imageView[i], false);
                    viewTmp = imageView[i];
                }
                // The click position is the list index i, not the slot index, so tapping slot 3
                // previews item 2.
                setClick(viewTmp, images, i);
            }

            imageView[2].setVisibility(GONE);

            imageView[2].setOnClickListener(null);

            // Slots 5 to 8 are hidden and their listeners removed in case a larger list filled
            // them before.
            for (int i = 5; i < 9; i++) {
                imageView[i].setVisibility(GONE);
                imageView[i].setOnClickListener(null);
            }
        } else {
            for (int i = 0; i < 9; i++) {
                // With one image, only iteration 0 loads anything, into imgsOne, and every grid
                // slot is hidden.
                if (size == 1) {//一张图特殊处理
                    if (i == 0) {
                        imgsOne.setVisibility(VISIBLE);
                        String url = images.get(i);
                        ImageLoader2.loadSingleImage(getContext(), url, imgsOne);
                        setClick(imgsOne, images, i);
                    }
                    imageView[i].setVisibility(GONE);
                    continue;
                }
                imgsOne.setVisibility(GONE);
                // Other sizes fill slots 0 to size-1 in order; with 12 URLs only the first nine
                // appear, since the loop stops at slot 8.
                if (i < size) {
                    imageView[i].setVisibility(VISIBLE);
                    String url = images.get(i);
                    ImageLoader2.loadImage(getContext(), url, imageView[i], false);
                    setClick(imageView[i], images, i);

                } else {
                    imageView[i].setVisibility(GONE);
                    imageView[i].setOnClickListener(null);
                }


            }
        }
        // Stored only after layout, so an equal list passed next time returns early.
        this.images = images;
    }
}
