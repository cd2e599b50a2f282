/*
 * Compound LinearLayout that inflates widget_need_text into itself and shows a single-choice
 * question: a title, an image and up to six option rows, each with a check icon, a title text and
 * a side text. setTextData and setTextTopData both reset the widget through initVisibility, fill
 * rows from the question's content list by index, and attach a listener to each row container. A
 * tap ticks only that row's icon, unticks the other five, and posts an EventMessage with code 23
 * on the RxBus singleton. That event holds the row's x_value and x_type and
 * Integer.valueOf(demo.key). setTextTopData also pre-ticks rows whose value equals a given string.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NeedTextDemo;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.image.ImageLoader2;

public class NeedTextTView extends LinearLayout {
    /**
     * Set to the host context only when it implements ParentView; the bind loops read its context
     * to load the add and points strings.
     */
    private ParentView view;
    /**
     * Parallel arrays built in init, all ordered A to F: entry i of the content list drives
     * linearLayouts[i], imageViews[i], textViews[i] and textViewsF[i].
     */
    private TextView[] textViews;
    /**
     * Side text of each row, filled from x_value in the bind loops according to x_type.
     */
    private TextView[] textViewsF;
    private ImageView[] imageViews;
    private TextView tvTitle;
    private LinearLayout linearA;
    private ImageView imageA;
    private TextView tvA;

    private LinearLayout linearB;
    private ImageView imageB;
    private TextView tvB;

    private LinearLayout linearC;
    private ImageView imageC;
    private TextView tvC;

    private LinearLayout linearD;
    private ImageView imageD;
    private TextView tvD;

    private LinearLayout linearE;
    private ImageView imageE;
    private TextView tvE;

    private LinearLayout linearF;
    private ImageView imageF;
    private TextView tvF;
    /**
     * Question image shown above the rows; setTextData hides it when the question carries no image
     * value.
     */
    private ImageView imageView;
    private LinearLayout[] linearLayouts;
    private TextView tvAF;
    private TextView tvBF;
    private TextView tvCF;
    private TextView tvDF;
    private TextView tvEF;
    private TextView tvFF;

    public NeedTextTView(Context context) {
        this(context, null);
    }

    public NeedTextTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTextTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Resolves every child of the inflated layout and then packs the views into the row arrays.
     * The arrays must be built last, or they would capture fields that are still null.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // Inflating with this as root attaches the layout's children here, so findViewById below
        // can find them.
        inflate(context, R.layout.widget_need_text, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imageView = (ImageView) findViewById(R.id.image);
        imageA = (ImageView) findViewById(R.id.image_a);
        tvA = (TextView) findViewById(R.id.tv_a);
        imageB = (ImageView) findViewById(R.id.image_b);
        tvB = (TextView) findViewById(R.id.tv_b);

        imageC = (ImageView) findViewById(R.id.image_c);
        tvC = (TextView) findViewById(R.id.tv_c);

        imageD = (ImageView) findViewById(R.id.image_d);
        tvD = (TextView) findViewById(R.id.tv_d);

        imageE = (ImageView) findViewById(R.id.image_e);
        tvE = (TextView) findViewById(R.id.tv_e);

        imageF = (ImageView) findViewById(R.id.image_f);
        tvF = (TextView) findViewById(R.id.tv_f);

        tvAF = (TextView) findViewById(R.id.tv_a_f);
        tvBF = (TextView) findViewById(R.id.tv_b_f);
        tvCF = (TextView) findViewById(R.id.tv_c_f);
        tvDF = (TextView) findViewById(R.id.tv_d_f);
        tvEF = (TextView) findViewById(R.id.tv_e_f);
        tvFF = (TextView) findViewById(R.id.tv_f_f);


        linearA = (LinearLayout) findViewById(R.id.linear_a);
        linearB = (LinearLayout) findViewById(R.id.linear_b);
        linearC = (LinearLayout) findViewById(R.id.linear_c);
        linearD = (LinearLayout) findViewById(R.id.linear_d);
        linearE = (LinearLayout) findViewById(R.id.linear_e);
        linearF = (LinearLayout) findViewById(R.id.linear_f);
        linearLayouts = new LinearLayout[]{linearA, linearB, linearC, linearD, linearE, linearF};
        imageViews = new ImageView[]{imageA, imageB, imageC, imageD, imageE, imageF};
        textViews = new TextView[]{tvA, tvB, tvC, tvD, tvE, tvF};
        textViewsF = new TextView[]{tvAF, tvBF, tvCF, tvDF, tvEF, tvFF};
    }

    /**
     * Hides all six rows, unticks every icon, and clears the title and the row titles before a
     * bind. The side texts in textViewsF are not cleared here; the bind loops overwrite them for
     * rows whose x_type is 1, 2 or 3.
     */
    private void initVisibility() {
        linearA.setVisibility(GONE);
        linearB.setVisibility(GONE);
        linearC.setVisibility(GONE);
        linearD.setVisibility(GONE);
        linearE.setVisibility(GONE);
        linearF.setVisibility(GONE);
        imageA.setBackgroundResource(R.drawable.ic_select_normal);
        imageB.setBackgroundResource(R.drawable.ic_select_normal);
        imageC.setBackgroundResource(R.drawable.ic_select_normal);
        imageD.setBackgroundResource(R.drawable.ic_select_normal);
        imageE.setBackgroundResource(R.drawable.ic_select_normal);
        imageF.setBackgroundResource(R.drawable.ic_select_normal);
        tvTitle.setText("");
        tvA.setText("");
        tvB.setText("");
        tvC.setText("");
        tvD.setText("");
        tvE.setText("");
        tvF.setText("");
    }


    /**
     * Binds a question with no preselected answer. The content list must hold at most six entries,
     * because the loop indexes the six-slot arrays directly.
     */
    public void setTextData(final NeedTextDemo demo) {


        initVisibility();
        tvTitle.setText(demo.question.title);
        // The image is shown and loaded only for a non-null, non-empty image value. Otherwise the
        // image view is hidden, so a picture from an earlier question does not remain.
        if (demo.question.image != null && !TextUtils.isEmpty(demo.question.image)) {
            imageView.setVisibility(VISIBLE);
            ImageLoader2.load(getContext(), demo.question.image, imageView, true);
        } else {
            imageView.setVisibility(GONE);
        }

        // Row i becomes visible with entry i's x_title as its text. Rows past the list size stay
        // hidden, so with four entries rows E and F stay GONE.
        for (int i = 0; i < demo.question.content.size(); i++) {
            textViews[i].setText(demo.question.content.get(i).x_title);
            linearLayouts[i].setVisibility(VISIBLE);
            String type = demo.question.content.get(i).x_value;
            String type2 = demo.question.content.get(i).x_type;
            // The side text depends on x_type: 1 and 2 show x_value as is, and 3 places it between
            // the add and points strings; any other type leaves the side text untouched. Example:
            // type 3 with x_value 5 shows the add string, then 5, then the points string.
            if ("2".equals(type2)) {
                textViewsF[i].setText(demo.question.content.get(i).x_value);
            } else if ("3".equals(type2)) {
                textViewsF[i].setText(view.getContext().getString(R.string.add) + demo.question.content.get(i).x_value + view.getContext().getString(R.string.points));
            } else if ("1".equals(type2)) {
                textViewsF[i].setText(demo.question.content.get(i).x_value);
            }
        }

        // Listeners are attached only when the question has at least one option; with an empty
        // list no row is visible and none is wired.
        if (demo.question.content.size() > 0) {
            // Each row's handler hard-codes its own index, from 0 for A up to 5 for F. A handler
            // can run only when its row is visible, and the loop shows a row only when content has
            // that many entries, so get(n) stays in range.
            linearA.setOnClickListener(view -> {
                imageA.setBackgroundResource(R.drawable.ic_select_right);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                // Carries option 0's x_value and x_type plus Integer.valueOf(demo.key), so each
                // event names both the chosen option and the question it belongs to.
                RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(0).x_value, demo.question.content.get(0).x_type, Integer.valueOf(demo.key)));
            });
            // Row B follows the same pattern: it ticks B, unticks the other five and posts option
            // 1.
            linearB.setOnClickListener(view -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_right);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(1).x_value, demo.question.content.get(1).x_type, Integer.valueOf(demo.key)));
            });
            linearC.setOnClickListener(view -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_right);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(2).x_value, demo.question.content.get(2).x_type, Integer.valueOf(demo.key)));
            });
            linearD.setOnClickListener(view -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_right);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(3).x_value, demo.question.content.get(3).x_type, Integer.valueOf(demo.key)));
            });
            linearE.setOnClickListener(view -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_right);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(4).x_value, demo.question.content.get(4).x_type, Integer.valueOf(demo.key)));
            });

            // Row F ticks only F and posts option 5. Because each handler writes all six icons,
            // the rows behave like radio buttons, and no field in this class records which one was
            // chosen.
            linearF.setOnClickListener(view -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_right);
                RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(5).x_value, demo.question.content.get(5).x_type, Integer.valueOf(demo.key)));
            });
        }

    }


    /**
     * Binds a question and pre-ticks every row of x_type 1 or 3 whose x_value equals s. If such a
     * row exists, s must be non-null, because s.equals is called on it. Several matching rows can
     * all be ticked, and type 2 rows are never pre-ticked.
     */
    public void setTextTopData(final NeedTextDemo demo, String s) {

        initVisibility();
        tvTitle.setText(demo.question.title);
        ImageLoader2.load(getContext(), demo.question.image, imageView, true);

        // Same row fill as in setTextData: row i becomes visible with entry i's title, and the
        // side text follows x_type.
        for (int i = 0; i < demo.question.content.size(); i++) {
            textViews[i].setText(demo.question.content.get(i).x_title);
            linearLayouts[i].setVisibility(VISIBLE);
            String des = demo.question.content.get(i).x_value;
            String type = demo.question.content.get(i).x_type;
            if ("2".equals(type)) {
                textViewsF[i].setText(demo.question.content.get(i).x_value);
            } else if ("3".equals(type)) {
                String po = demo.question.content.get(i).x_value;
                //积分
                if (s.equals(po)) {
                    imageViews[i].setBackgroundResource(R.drawable.ic_select_right);
                }

                textViewsF[i].setText(view.getContext().getString(R.string.add) + demo.question.content.get(i).x_value + view.getContext().getString(R.string.points));
            } else if ("1".equals(type)) {
                // Type 1 rows use the same x_value comparison, but show the value without the add
                // and points strings.
                if (s.equals(demo.question.content.get(i).x_value)) {
                    imageViews[i].setBackgroundResource(R.drawable.ic_select_right);
                }

                textViewsF[i].setText(demo.question.content.get(i).x_value);
            }
        }
        // Here the row listeners are attached without the size check used in setTextData. A row's
        // handler still runs only when that row is visible, so its get(n) index exists.
        linearA.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_right);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(0).x_value, demo.question.content.get(0).x_type, Integer.valueOf(demo.key)));
        });
        linearB.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_right);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(1).x_value, demo.question.content.get(1).x_type, Integer.valueOf(demo.key)));
        });
        linearC.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_right);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(2).x_value, demo.question.content.get(2).x_type, Integer.valueOf(demo.key)));
        });
        linearD.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_right);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(3).x_value, demo.question.content.get(3).x_type, Integer.valueOf(demo.key)));
        });
        linearE.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_right);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(4).x_value, demo.question.content.get(4).x_type, Integer.valueOf(demo.key)));
        });

        // Tapping F ticks only F and posts option 5 with the question key, and clears any pre-tick
        // that matched s.
        linearF.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_right);
            RxBus.getInstance().post(new EventMessage(23, demo.question.content.get(5).x_value, demo.question.content.get(5).x_type, Integer.valueOf(demo.key)));
        });


    }

}
