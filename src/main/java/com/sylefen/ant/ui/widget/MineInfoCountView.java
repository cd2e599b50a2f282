/*
 * Shows four counts from a UserInfo and turns three of the count cells into shortcuts to other
 * screens. The constructors chain into init, which inflates widget_mine_info_count into this
 * layout, looks up each cell and count label, and only then calls initListener, because the
 * listeners are set on the looked-up cells. Callers fill the labels with setData and blank them
 * with clearData, and getTvFollowerCount hands out the follower label for direct edits.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineIntegralActivity;
import com.sylefen.ant.ui.activity.MyFenSiActivity;
import com.sylefen.ant.ui.activity.PraisePersonListActivity;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

public class MineInfoCountView extends LinearLayout {
    /**
     * Holds the context cast to ParentView when the context is one; it stays null otherwise.
     */
    private ParentView view;


    private FrameLayout textMenuFour;
    private TextView tvFensiCount;
    private FrameLayout textMenuOne;
    private TextView tvPraiseCount;
    private FrameLayout textMenuTwo;
    private TextView tvFollowerCount;
    private FrameLayout textMenuThree;
    private TextView tvIntegralCount;

    public MineInfoCountView(Context context) {
        this(context, null);
    }

    public MineInfoCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineInfoCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_mine_info_count, this);

        textMenuFour = (FrameLayout) findViewById(R.id.text_menu_four);
        tvFensiCount = (TextView) findViewById(R.id.tv_fensi_count);
        textMenuOne = (FrameLayout) findViewById(R.id.text_menu_one);
        tvPraiseCount = (TextView) findViewById(R.id.tv_praise_count);
        textMenuTwo = (FrameLayout) findViewById(R.id.text_menu_two);
        tvFollowerCount = (TextView) findViewById(R.id.tv_follower_count);
        textMenuThree = (FrameLayout) findViewById(R.id.text_menu_three);
        tvIntegralCount = (TextView) findViewById(R.id.tv_integral_count);

        initListener();
    }

    private void initListener() {

        // Opens MyFenSiActivity with a "fensi" extra of "1"; the Bundle is built fresh on each
        // tap.
        textMenuFour.setOnClickListener(v -> {

            ActivityUtils.start(getContext(), MyFenSiActivity.class,
                    new BundleBuilder()
                            .putString("fensi", "1")
                            .getBundle()
            );
        });

        // Passes the boolean "guanhzu" as true to PraisePersonListActivity.
        textMenuTwo.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), PraisePersonListActivity.class,
                    new BundleBuilder().putBoolean("guanhzu", true).getBundle()
            );
        });

        // Starts MineIntegralActivity with no extras.
        textMenuThree.setOnClickListener(v -> {
            ActivityUtils.start(getContext(), MineIntegralActivity.class);
        });

    }

    /**
     * Sets the praise, follower and integral labels to empty strings; the fensi label keeps its
     * current text.
     */
    public void clearData() {
        tvPraiseCount.setText("");
        tvFollowerCount.setText("");
        tvIntegralCount.setText("");
    }

    public TextView getTvFollowerCount() {
        return tvFollowerCount;
    }

    /**
     * Copies four UserInfo fields straight into their labels with no null or format checks, so
     * data must be non-null.
     */
    public void setData(UserInfo data) {
        tvFensiCount.setText(data.fensi_num);
        tvPraiseCount.setText(data.likes_num);
        tvFollowerCount.setText(data.guanzhu_num);
        tvIntegralCount.setText(data.points);
    }
}
