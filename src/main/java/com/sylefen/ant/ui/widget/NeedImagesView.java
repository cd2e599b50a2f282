/*
 * Presents a picture question with up to four image answers, labelled A to D, and lets the user
 * pick one. setImageData first resets the view through initVisibility, then shows the title and
 * question image. It reveals one answer image per entry in the question's content list and arms
 * the click handlers. Each click marks its own indicator as chosen, returns the other three to
 * normal, and posts an RxBus event with code 23 and the chosen letter. The view keeps no selection
 * field, so the indicators' backgrounds are the only record of the choice.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NeedTextDemo;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.shapview.RectTextView;

public class NeedImagesView extends LinearLayout {

    private ParentView view;
    /**
     * Answer images in slot order, index 0 to 3 for A to D. setImageData reveals entries from this
     * array by position.
     */
    private ImageView[] imageViews;
    private TextView tvTitle;
    private ImageView image;
    private ImageView imageChooseA;
    private TextView tvA;
    private ImageView imageA;
    private ImageView imageChooseB;
    private TextView tvB;
    private ImageView imageB;
    private ImageView imageChooseC;
    private TextView tvC;
    private ImageView imageC;
    private ImageView imageChooseD;
    private TextView tvD;
    private ImageView imageD;
    private RectTextView rectTvA;
    private RectTextView rectTvB;
    private RectTextView rectTvC;
    private RectTextView rectTvD;

    public NeedImagesView(Context context) {
        this(context, null);
    }

    public NeedImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_need_images, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        image = (ImageView) findViewById(R.id.image);
        imageChooseA = (ImageView) findViewById(R.id.image_choose_a);
        tvA = (TextView) findViewById(R.id.tv_a);
        imageA = (ImageView) findViewById(R.id.image_a);
        imageChooseB = (ImageView) findViewById(R.id.image_choose_b);
        tvB = (TextView) findViewById(R.id.tv_b);
        imageB = (ImageView) findViewById(R.id.image_b);
        imageChooseC = (ImageView) findViewById(R.id.image_choose_c);
        tvC = (TextView) findViewById(R.id.tv_c);
        imageC = (ImageView) findViewById(R.id.image_c);
        imageChooseD = (ImageView) findViewById(R.id.image_choose_d);
        tvD = (TextView) findViewById(R.id.tv_d);
        imageD = (ImageView) findViewById(R.id.image_d);
        rectTvA = (RectTextView) findViewById(R.id.rect_tv_a);
        rectTvB = (RectTextView) findViewById(R.id.rect_tv_b);
        rectTvC = (RectTextView) findViewById(R.id.rect_tv_c);
        rectTvD = (RectTextView) findViewById(R.id.rect_tv_d);
        // Built after every findViewById so the array holds the inflated views rather than nulls.
        imageViews = new ImageView[]{imageA, imageB, imageC, imageD};

    }

    /**
     * Puts the view back to a blank state so a reused view does not carry over the previous
     * question's title, chosen indicator or answer images. INVISIBLE hides the images but keeps
     * the space they take in the layout.
     */
    private void initVisibility() {
        tvTitle.setText("");
        imageChooseA.setBackgroundResource(R.drawable.ic_select_normal);
        imageChooseB.setBackgroundResource(R.drawable.ic_select_normal);
        imageChooseC.setBackgroundResource(R.drawable.ic_select_normal);
        imageChooseD.setBackgroundResource(R.drawable.ic_select_normal);
        imageA.setVisibility(INVISIBLE);
        imageB.setVisibility(INVISIBLE);
        imageC.setVisibility(INVISIBLE);
        imageD.setVisibility(INVISIBLE);
    }

    /**
     * demo.question.content decides how many answers are shown. A size of 2 reveals A and B while
     * C and D stay hidden, and a size above 4 runs past the end of imageViews and throws. The
     * handlers are reassigned on every call, replacing those set for the previous question.
     */
    public void setImageData(NeedTextDemo demo) {
        initVisibility();
        Log.e("dsajadslk", demo.question.title + "");
        tvTitle.setText(demo.question.title);
        ImageLoader2.display(getContext(), demo.question.image, image, true);
        for (int i = 0; i < demo.question.content.size(); i++) {
            imageViews[i].setVisibility(VISIBLE);
        }
        // Each of the four handlers sets exactly one indicator to the chosen drawable and the
        // other three to normal, so the last tapped answer is the only one marked.
        imageA.setOnClickListener(v -> {
            imageChooseA.setBackgroundResource(R.drawable.ic_select_right);
            imageChooseB.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseC.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseD.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23, "A"));
        });
        imageB.setOnClickListener(v -> {
            imageChooseA.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseB.setBackgroundResource(R.drawable.ic_select_right);
            imageChooseC.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseD.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23, "B"));
        });
        imageC.setOnClickListener(v -> {
            imageChooseA.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseB.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseC.setBackgroundResource(R.drawable.ic_select_right);
            imageChooseD.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23, "C"));
        });
        imageD.setOnClickListener(v -> {
            imageChooseA.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseB.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseC.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseD.setBackgroundResource(R.drawable.ic_select_right);
            RxBus.getInstance().post(new EventMessage(23, "D"));
        });
    }
}
