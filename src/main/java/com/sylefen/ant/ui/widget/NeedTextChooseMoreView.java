/*
 * Compound LinearLayout that inflates widget_text_more into itself and shows a title above up to
 * six option rows, each with a tappable check icon and a label. setChooseMore resets every row
 * through initVisibility, fills the rows from the question's content list in order, and then
 * attaches a click listener to each icon. Each icon toggles its own flag among isA to isF and
 * swaps its drawable, so any number of options can be ticked at once. The choices stay in those
 * flags and this class does not post them anywhere.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NeedTextDemo;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public class NeedTextChooseMoreView extends LinearLayout {
    /**
     * Holds the hosting context when it implements ParentView and stays null otherwise.
     */
    private ParentView view;
    private LinearLayout linearA;
    private ImageView imageA;
    private TextView tvTitle;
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
     * Rows A to F in order, so entry i of the content list maps to linearLayouts[i] and
     * textViews[i]; both arrays are filled in init.
     */
    private LinearLayout[] linearLayouts;
    private TextView[] textViews;
    private ArrayList<String> list;
    /**
     * Tick state of each icon, A to F; true means the icon currently shows the ic_select_right
     * drawable.
     */
    boolean isA, isB, isC, isD, isE, isF;

    public NeedTextChooseMoreView(Context context) {
        this(context, null);
    }

    public NeedTextChooseMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTextChooseMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Caches the host as ParentView when possible, then resolves the title and the three child
     * views of each of the six rows.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // Inflation must come before the findViewById calls below, because they look up children
        // of the inflated layout.
        inflate(context, R.layout.widget_text_more, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        linearA = (LinearLayout) findViewById(R.id.linear_a);
        imageA = (ImageView) findViewById(R.id.image_a);
        tvA = (TextView) findViewById(R.id.tv_a);
        linearB = (LinearLayout) findViewById(R.id.linear_b);
        imageB = (ImageView) findViewById(R.id.image_b);
        tvB = (TextView) findViewById(R.id.tv_b);

        linearC = (LinearLayout) findViewById(R.id.linear_c);
        imageC = (ImageView) findViewById(R.id.image_c);
        tvC = (TextView) findViewById(R.id.tv_c);

        linearD = (LinearLayout) findViewById(R.id.linear_d);
        imageD = (ImageView) findViewById(R.id.image_d);
        tvD = (TextView) findViewById(R.id.tv_d);

        linearE = (LinearLayout) findViewById(R.id.linear_e);
        imageE = (ImageView) findViewById(R.id.image_e);
        tvE = (TextView) findViewById(R.id.tv_e);

        linearF = (LinearLayout) findViewById(R.id.linear_f);
        imageF = (ImageView) findViewById(R.id.image_f);
        tvF = (TextView) findViewById(R.id.tv_f);

        // These arrays are built after every lookup, so they hold the resolved views and not the
        // still-null fields.
        linearLayouts = new LinearLayout[]{linearA, linearB, linearC, linearD, linearE, linearF};
        textViews = new TextView[]{tvA, tvB, tvC, tvD, tvE, tvF};

        list = new ArrayList<>();


    }

    /**
     * Returns the widget to a blank state before each bind: rows hidden, icons unticked, texts
     * cleared and all flags false, so nothing from an earlier question carries over.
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
        isA = isB = isC = isD = isE = isF = false;
    }


    /**
     * Binds one question, whose content list must hold at most six entries, one per row. Calling
     * it again rebinds cleanly, because initVisibility runs first and setOnClickListener replaces
     * any listener set by an earlier call.
     */
    public void setChooseMore(final NeedTextDemo demo) {
        initVisibility();
        tvTitle.setText(demo.question.title);

        // Only the first content.size() rows are made visible. With three entries, rows A to C
        // show and D to F stay GONE from initVisibility; an empty list leaves every row hidden.
        for (int i = 0; i < demo.question.content.size(); i++) {
            textViews[i].setText(demo.question.content.get(i).x_title);
            linearLayouts[i].setVisibility(VISIBLE);
        }

        // Tapping icon A flips isA and its drawable. B does this with an if/else and C to F with
        // negation, and the result is the same.
        imageA.setOnClickListener(view -> {
            if (!isA) {
                imageA.setBackgroundResource(R.drawable.ic_select_right);
                isA = true;
            } else {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                isA = false;
            }


        });
        imageB.setOnClickListener(view -> {
            if (!isB) {
                imageB.setBackgroundResource(R.drawable.ic_select_right);
                isB = true;
            } else {
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                isB = false;
            }

        });
        // Toggle trace: isC is false, so a tap sets it true and shows ic_select_right; a second
        // tap sets it false and restores ic_select_normal.
        imageC.setOnClickListener(view -> {
            isC = !isC;

            imageC.setBackgroundResource(isC ? R.drawable.ic_select_right : R.drawable.ic_select_normal);


        });
        imageD.setOnClickListener(view -> {
            isD = !isD;

            imageD.setBackgroundResource(isD ? R.drawable.ic_select_right : R.drawable.ic_select_normal);

        });
        imageE.setOnClickListener(view -> {
            isE = !isE;

            imageE.setBackgroundResource(isE ? R.drawable.ic_select_right : R.drawable.ic_select_normal);


        });

        imageF.setOnClickListener(view -> {
            isF = !isF;
            imageF.setBackgroundResource(isF ? R.drawable.ic_select_right : R.drawable.ic_select_normal);


        });


    }

}
