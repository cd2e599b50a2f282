/*
 * A multi-step tap-through guide inflated from widget_height_light. Each caption's listener hides
 * the caption that was tapped and reveals the next caption and highlight frame, so the steps
 * advance only in a fixed order: tvTitle, tvTitleB, tvB, tvA, tvD, tvC. The last step shows the
 * starting captions again, stores isFirstLoadView as true and posts EventMessage code 25 with "1"
 * on RxBus. The three anim helpers build fade animations but return null until all four frames are
 * bound.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseImageView;

public class HightLightGuideView extends LinearLayout {
    private ParentView view;
    private LinearLayout linearA;
    private LinearLayout linearB;
    private BaseImageView imageMsg, imageSign;
    private TextView tvMenuOne;
    private FrameLayout imageA, imageB, imageC, imageD;
    private TextView tvTitle, tvTitleB, tvA, tvB, tvD, tvC;


    public HightLightGuideView(Context context) {
        this(context, null);
    }

    public HightLightGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HightLightGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Fades from opaque to transparent over 80 ms. It returns null if any of the four frames is
     * unbound, so callers must check the result.
     */
    private AlphaAnimation anim() {
        AlphaAnimation alphaAnimation;
        if (imageA == null || imageB == null || imageC == null || imageD == null) {
            alphaAnimation = null;
        } else {
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(80);
        }
        return alphaAnimation;
    }

    /**
     * The reverse of anim: fades in from transparent to opaque over the same 80 ms.
     */
    private AlphaAnimation animDiss() {
        AlphaAnimation alphaAnimation;
        if (imageA == null || imageB == null || imageC == null || imageD == null) {
            alphaAnimation = null;
        } else {
            alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(80);
        }
        return alphaAnimation;
    }

    /**
     * The same fade-out as anim, but slower at 120 ms.
     */
    private AlphaAnimation animD() {
        AlphaAnimation alphaAnimation;
        if (imageA == null || imageB == null || imageC == null || imageD == null) {
            alphaAnimation = null;
        } else {
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(120);
        }
        return alphaAnimation;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_height_light, this);
        linearA = findViewById(R.id.linear_a);
        imageMsg = findViewById(R.id.img_msg);
        imageSign = findViewById(R.id.img_sign);
        tvTitle = findViewById(R.id.tv_title);
        tvTitleB = findViewById(R.id.tv_title_b);
        linearB = findViewById(R.id.linear_b);
        imageA = findViewById(R.id.image_a);
        tvA = findViewById(R.id.tv_a);
        imageB = findViewById(R.id.image_b);
        tvB = findViewById(R.id.tv_b);
        imageC = findViewById(R.id.image_c);
        tvC = findViewById(R.id.tv_c);
        imageD = findViewById(R.id.image_d);
        tvD = findViewById(R.id.tv_d);
        tvMenuOne = findViewById(R.id.tv_menu_one);
        initListener();
    }

    private void initListener() {
        // An empty listener makes the root clickable, so taps that miss every step are consumed by
        // the guide.
        setOnClickListener(v -> {
        });
        // Step one swaps the title and message icon for the second title and the sign icon.
        tvTitle.setOnClickListener(v -> {
            tvTitle.setVisibility(View.GONE);
            imageMsg.setVisibility(View.GONE);
            tvTitleB.setVisibility(View.VISIBLE);
            imageSign.setVisibility(View.VISIBLE);
        });
        // From here on, one frame among imageA to imageD marks the highlighted spot. Tapping
        // tvTitleB shows imageA with tvB beside it.
        tvTitleB.setOnClickListener(v -> {
            tvTitleB.setVisibility(View.GONE);
            imageSign.setVisibility(View.GONE);
            imageA.setVisibility(View.VISIBLE);
            tvB.setVisibility(View.VISIBLE);
        });
        tvB.setOnClickListener(v -> {
            tvB.setVisibility(View.GONE);
            imageB.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the previous frame's space in the layout, so the
            // frames that follow do not shift position.
            imageA.setVisibility(View.INVISIBLE);

            tvA.setVisibility(View.VISIBLE);
        });

        tvA.setOnClickListener(v -> {
            tvA.setVisibility(View.GONE);
            imageC.setVisibility(View.VISIBLE);

            imageB.setVisibility(View.INVISIBLE);
            tvD.setVisibility(View.VISIBLE);
        });
        // Trace of the frames: tvB moves A to B, tvA moves B to C, and tvD moves C to D, hiding
        // the old frame each time.
        tvD.setOnClickListener(v -> {
            tvD.setVisibility(View.GONE);
            imageC.setVisibility(View.INVISIBLE);
            imageD.setVisibility(View.VISIBLE);
            tvC.setVisibility(View.VISIBLE);
        });
        tvC.setOnClickListener(v -> {
            tvC.setVisibility(View.GONE);

            // This hides the last frame and shows tvTitle and imageMsg again. Those are the views
            // tvTitle's listener hides, so tapping tvTitle starts the sequence over.
            imageD.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            imageMsg.setVisibility(View.VISIBLE);
            PreferenceUtil.getInstance();
            PreferenceUtil.putBooleanObject("isFirstLoadView", Boolean.valueOf(true));
            RxBus.getInstance().post(new EventMessage(25, "1", "", ""));

        });
    }
}
