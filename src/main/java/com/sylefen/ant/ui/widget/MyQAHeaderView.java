/*
 * Header bar with three controls: a sort selector, a category selector and an on/off toggle, wired
 * up in init through initListener. Each selector opens a drop-down PopWindowHelper anchored below
 * the header. The popup's content is inflated once, cached, and reused on later openings. Each
 * choice updates the header label, moves the check icon and saves the choice in PreferenceUtil. It
 * then posts an EventMessage on RxBus, with code 26 for sort, 31 for category and 32 for the
 * toggle, for other code to react to. The shared popWindowHelper field points at the most recently
 * opened popup, so every option handler closes whichever one is showing.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;

/**
 * Needs a Context that is a ParentView, because the option handlers read their label strings
 * through view.getContext().
 */
public class MyQAHeaderView extends LinearLayout {

    /**
     * Helper for the popup last opened; either selector replaces it with a new instance on each
     * opening, and the option handlers close the popup through it.
     */
    private PopWindowHelper popWindowHelper;
    private LinearLayout linearOrder;
    private TextView tvOrder;
    private ImageView imageOrder;
    private LinearLayout linearOrderNum;
    private TextView tvOrderNum;
    private ImageView imageOrderNum;
    private LinearLayout linearOrderWait;
    private TextView tvOrderWait;
    private ImageView imageOrderWait;
    /**
     * Category id of the last chosen category option: an empty string for the all option,
     * otherwise "7" to "12". It is public so outer code can read it, and it stays null until a
     * category is picked.
     */
    public String cat_id;
    /**
     * View.inflate with this view as root returns the root, so this is the header itself; both
     * popups use it as their anchor.
     */
    private View inflate;
    /**
     * Assigned only when the Context is a ParentView; otherwise it stays null.
     */
    private ParentView view;
    /**
     * State of the toggle control, flipped on every tap of linearOrderWait.
     */
    boolean isClick = false;
    /**
     * Saved sort choice (0, 1 or 2), reloaded from preferences just before each opening of the
     * sort popup.
     */
    private int is_check = 0;
    /**
     * Index of the last sort option tapped, sent as the payload of event 26.
     */
    int position = 0;

    public MyQAHeaderView(Context context) {
        this(context, null);
    }

    public MyQAHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyQAHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The nine child lookups must come before initListener, which calls setOnClickListener on
     * three of them.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate = inflate(context, R.layout.widget_q_a, this);
        linearOrder = (LinearLayout) findViewById(R.id.linear_order);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        imageOrder = (ImageView) findViewById(R.id.image_order);
        linearOrderNum = (LinearLayout) findViewById(R.id.linear_order_num);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        imageOrderNum = (ImageView) findViewById(R.id.image_order_num);
        linearOrderWait = (LinearLayout) findViewById(R.id.linear_order_wait);
        tvOrderWait = (TextView) findViewById(R.id.tv_order_wait);
        imageOrderWait = (ImageView) findViewById(R.id.image_order_wait);
        initListener();
    }

    /**
     * Cached content of the sort popup, built on the first opening and reused afterwards.
     */
    private View viewDemo;

    /**
     * 初始化筛选
     */
    private void initDataListener() {
        // Option views and listeners are set up only on first use, so the check icon chosen from
        // is_check is applied just then. Later openings show whatever icons the last tap left.
        if (viewDemo == null) {
            viewDemo = LayoutInflater.from(getContext()).inflate(R.layout.dialog_screening_demo, null);
            // The linear_visibility block is shown on API 24 (N) and above and hidden below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewDemo.findViewById(R.id.linear_visibility).setVisibility(VISIBLE);
            } else {
                viewDemo.findViewById(R.id.linear_visibility).setVisibility(GONE);
            }
            TextView tvOne = (TextView) viewDemo.findViewById(R.id.tv_one);
            TextView tvTwo = (TextView) viewDemo.findViewById(R.id.tv_two);
            TextView tvThree = (TextView) viewDemo.findViewById(R.id.tv_three);
            ImageView imageA = (ImageView) viewDemo.findViewById(R.id.image_a);
            ImageView imageB = (ImageView) viewDemo.findViewById(R.id.image_b);
            ImageView imageC = (ImageView) viewDemo.findViewById(R.id.image_c);
            // An is_check value other than 0, 1 or 2 leaves every check icon in its layout
            // default.
            if (is_check == 0) {
                imageA.setVisibility(View.VISIBLE);
            } else if (is_check == 1) {
                imageB.setVisibility(View.VISIBLE);
            } else if (is_check == 2) {
                imageC.setVisibility(View.VISIBLE);
            }
            // Each option sets the header label and records position. It shows only its own check
            // icon, stores its index under "is_check" and posts event 26 with position, then
            // closes the popup. Example: tapping the second option stores 1 and posts
            // EventMessage(26, 1, "1").
            tvOne.setOnClickListener(v -> {
                tvOrder.setText(view.getContext().getString(R.string.comprehensive_ranking));
                position = 0;
                if (imageA != null && imageB != null && imageC != null) {
                    imageA.setVisibility(View.VISIBLE);
                    imageB.setVisibility(View.GONE);
                    imageC.setVisibility(View.GONE);
                }
                // Persisted so that a newly created header preselects this option the first time
                // its popup content is built.
                PreferenceUtil.getInstance().putIntObject("is_check", 0);
                RxBus.getInstance().post(new EventMessage(26, position, "1"));
                popWindowHelper.dismiss();
            });
            tvTwo.setOnClickListener(v -> {
                tvOrder.setText(view.getContext().getString(R.string.answer_numbwe_sort));
                position = 1;
                RxBus.getInstance().post(new EventMessage(26, position, "1"));
                if (imageA != null && imageB != null && imageC != null) {
                    imageA.setVisibility(View.GONE);
                    imageB.setVisibility(View.VISIBLE);
                    imageC.setVisibility(View.GONE);
                }
                PreferenceUtil.getInstance().putIntObject("is_check", 1);
                popWindowHelper.dismiss();
            });
            tvThree.setOnClickListener(v -> {
                tvOrder.setText(view.getContext().getString(R.string.answer_time_sort));
                position = 2;
                RxBus.getInstance().post(new EventMessage(26, position, "1"));
                if (imageA != null && imageB != null && imageC != null) {
                    imageA.setVisibility(View.GONE);
                    imageB.setVisibility(View.GONE);
                    imageC.setVisibility(View.VISIBLE);
                }
                PreferenceUtil.getInstance().putIntObject("is_check", 2);
                popWindowHelper.dismiss();
            });
            // Tapping the outer linear area closes the popup without changing the choice.
            LinearLayout linear = (LinearLayout) viewDemo.findViewById(R.id.linear);
            linear.setOnClickListener(v -> {
                popWindowHelper.dismiss();
            });
        }
        // A new helper wraps the cached content on every opening. The handlers reach it through
        // the field, so they always close this latest one.
        popWindowHelper = new PopWindowHelper(viewDemo);
        // The popup drops down below this header.
        popWindowHelper.showAsDropDown(inflate);
    }

    /**
     * Saved category choice: 0 for all, or 7 to 12, matching the category id sent in event 31.
     */
    private int is_check_num;

    private void initListener() {
        // The saved choice is reloaded before initDataListener runs, because that method reads
        // is_check while it builds the content. The icon beside the label is switched to
        // ic_qa_top_red on each opening.
        linearOrder.setOnClickListener(v -> {
            imageOrder.setImageResource(R.drawable.ic_qa_top_red);
            is_check = PreferenceUtil.getInstance().getInt2("is_check");
            initDataListener();
        });
        // Same pattern for categories: the icon is switched, then is_check_num is reloaded before
        // initOrderNumData reads it.
        linearOrderNum.setOnClickListener(v -> {
            imageOrderNum.setImageResource(R.drawable.ic_qa_top_red);
            is_check_num = PreferenceUtil.getInstance().getInt2("is_check_num");
            initOrderNumData();
        });
        // The first tap sets the label colour to #ff6977 and posts event 32 with "1". The next tap
        // sets it to #262e39 and posts "0", and further taps keep alternating.
        linearOrderWait.setOnClickListener(v -> {
            if (!isClick) {
                tvOrderWait.setTextColor(Color.parseColor("#ff6977"));
                RxBus.getInstance().post(new EventMessage(32, "1", "1"));
                isClick = true;
            } else {
                if (isClick) {
                    isClick = false;
                    tvOrderWait.setTextColor(Color.parseColor("#262e39"));
                    RxBus.getInstance().post(new EventMessage(32, "0", "1"));
                }
            }
        });
    }

    /**
     * Follows the sort popup's build-once, show-every-time pattern, with seven category options.
     * The check icons are fields rather than locals so that initVisibility can reach them.
     */
    private void initOrderNumData() {
        if (orderNumView == null) {
            orderNumView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_num, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                orderNumView.findViewById(R.id.linear_visibility).setVisibility(VISIBLE);
            } else {
                orderNumView.findViewById(R.id.linear_visibility).setVisibility(GONE);
            }
            TextView tvOne = (TextView) orderNumView.findViewById(R.id.tv_one);
            TextView tvTwo = (TextView) orderNumView.findViewById(R.id.tv_two);
            TextView tvThree = (TextView) orderNumView.findViewById(R.id.tv_three);
            TextView tvFour = (TextView) orderNumView.findViewById(R.id.tv_four);
            TextView tvFive = (TextView) orderNumView.findViewById(R.id.tv_five);
            TextView tvSix = (TextView) orderNumView.findViewById(R.id.tv_six);
            TextView tvSeven = (TextView) orderNumView.findViewById(R.id.tv_seven);
            imageA1 = (ImageView) orderNumView.findViewById(R.id.image_a);
            imageB1 = (ImageView) orderNumView.findViewById(R.id.image_b);
            imageC1 = (ImageView) orderNumView.findViewById(R.id.image_c);
            imageD = (ImageView) orderNumView.findViewById(R.id.image_d);
            imageE = (ImageView) orderNumView.findViewById(R.id.image_e);
            imageF = (ImageView) orderNumView.findViewById(R.id.image_f);
            imageG = (ImageView) orderNumView.findViewById(R.id.image_g);
            // Maps the saved is_check_num to its icon: 0 to imageA1, 7 to imageB1, and so on up to
            // 12 to imageG. Any other value shows none.
            if (is_check_num == 0) {
                imageA1.setVisibility(View.VISIBLE);
            } else if (is_check_num == 7) {
                imageB1.setVisibility(View.VISIBLE);
            } else if (is_check_num == 8) {
                imageC1.setVisibility(View.VISIBLE);
            } else if (is_check_num == 9) {
                imageD.setVisibility(View.VISIBLE);
            } else if (is_check_num == 10) {
                imageE.setVisibility(View.VISIBLE);
            } else if (is_check_num == 11) {
                imageF.setVisibility(View.VISIBLE);
            } else if (is_check_num == 12) {
                imageG.setVisibility(View.VISIBLE);
            }
            // The all option shows imageA1 and then calls initVisibility to hide the other six
            // icons. It sets cat_id to an empty string and posts event 31 with it.
            tvOne.setOnClickListener(v -> {
                tvOrderNum.setText(view.getContext().getString(R.string.all_classification));
                PreferenceUtil.getInstance().putIntObject("is_check_num", 0);
                tvOrderNum.setTextColor(Color.parseColor("#ff6977"));
                if (imageA1 != null && imageB1 != null && imageC1 != null && imageD != null && imageE != null && imageF != null && imageG != null) {
                    imageA1.setVisibility(View.VISIBLE);
                }
                initVisibility();
                cat_id = "";
                RxBus.getInstance().post(new EventMessage(31, cat_id, "1"));
                popWindowHelper.dismiss();
            });
            // Each remaining option stores its number (7 to 12) under "is_check_num", shows only
            // its own icon, sets cat_id to the same number as text and posts event 31. Example:
            // this option stores 7 and posts EventMessage(31, "7", "1"). Like the all option, it
            // sets the label colour to #ff6977.
            tvTwo.setOnClickListener(v -> {
                tvOrderNum.setText(view.getContext().getString(R.string.slimming));
                tvOrderNum.setTextColor(Color.parseColor("#ff6977"));
                PreferenceUtil.getInstance().putIntObject("is_check_num", 7);
                if (imageA1 != null && imageB1 != null && imageC1 != null && imageD != null && imageE != null && imageF != null && imageG != null) {
                    imageA1.setVisibility(View.GONE);
                    imageB1.setVisibility(View.VISIBLE);
                    imageC1.setVisibility(View.GONE);
                    imageD.setVisibility(View.GONE);
                    imageE.setVisibility(View.GONE);
                    imageF.setVisibility(View.GONE);
                    imageG.setVisibility(View.GONE);
                }
                cat_id = "7";
                RxBus.getInstance().post(new EventMessage(31, cat_id, "1"));
                popWindowHelper.dismiss();
            });
            tvThree.setOnClickListener(v -> {
                tvOrderNum.setText(view.getContext().getString(R.string.health_care));
                tvOrderNum.setTextColor(Color.parseColor("#ff6977"));
                PreferenceUtil.getInstance().putIntObject("is_check_num", 8);
                if (imageA1 != null && imageB1 != null && imageC1 != null && imageD != null && imageE != null && imageF != null && imageG != null) {
                    imageA1.setVisibility(View.GONE);
                    imageB1.setVisibility(View.GONE);
                    imageC1.setVisibility(View.VISIBLE);
                    imageD.setVisibility(View.GONE);
                    imageE.setVisibility(View.GONE);
                    imageF.setVisibility(View.GONE);
                    imageG.setVisibility(View.GONE);
                }
                cat_id = "8";
                RxBus.getInstance().post(new EventMessage(31, cat_id, "1"));
                popWindowHelper.dismiss();
            });
            tvFour.setOnClickListener(v -> {
                tvOrderNum.setText(view.getContext().getString(R.string.training_management));
                tvOrderNum.setTextColor(Color.parseColor("#ff6977"));
                PreferenceUtil.getInstance().putIntObject("is_check_num", 9);
                if (imageA1 != null && imageB1 != null && imageC1 != null && imageD != null && imageE != null && imageF != null && imageG != null) {
                    imageA1.setVisibility(View.GONE);
                    imageB1.setVisibility(View.GONE);
                    imageC1.setVisibility(View.GONE);
                    imageD.setVisibility(View.VISIBLE);
                    imageE.setVisibility(View.GONE);
                    imageF.setVisibility(View.GONE);
                    imageG.setVisibility(View.GONE);
                }
                cat_id = "9";
                RxBus.getInstance().post(new EventMessage(31, cat_id, "1"));
                popWindowHelper.dismiss();
            });
            tvFive.setOnClickListener(v -> {
                cat_id = "10";
                tvOrderNum.setText(view.getContext().getString(R.string.management_agent));
                tvOrderNum.setTextColor(Color.parseColor("#ff6977"));
                PreferenceUtil.getInstance().putIntObject("is_check_num", 10);
                if (imageA1 != null && imageB1 != null && imageC1 != null && imageD != null && imageE != null && imageF != null && imageG != null) {
                    imageA1.setVisibility(View.GONE);
                    imageB1.setVisibility(View.GONE);
                    imageC1.setVisibility(View.GONE);
                    imageD.setVisibility(View.GONE);
                    imageE.setVisibility(View.VISIBLE);
                    imageF.setVisibility(View.GONE);
                    imageG.setVisibility(View.GONE);
                }
                RxBus.getInstance().post(new EventMessage(31, cat_id, "1"));
                popWindowHelper.dismiss();
            });
            tvSix.setOnClickListener(v -> {
                tvOrderNum.setText(view.getContext().getString(R.string.agency_promotion));
                tvOrderNum.setTextColor(Color.parseColor("#ff6977"));
                PreferenceUtil.getInstance().putIntObject("is_check_num", 11);
                cat_id = "11";
                if (imageA1 != null && imageB1 != null && imageC1 != null && imageD != null && imageE != null && imageF != null && imageG != null) {
                    imageA1.setVisibility(View.GONE);
                    imageB1.setVisibility(View.GONE);
                    imageC1.setVisibility(View.GONE);
                    imageD.setVisibility(View.GONE);
                    imageE.setVisibility(View.GONE);
                    imageF.setVisibility(View.VISIBLE);
                    imageG.setVisibility(View.GONE);
                }
                RxBus.getInstance().post(new EventMessage(31, cat_id, "1"));
                popWindowHelper.dismiss();
            });
            tvSeven.setOnClickListener(v -> {
                tvOrderNum.setText(view.getContext().getString(R.string.training_new_people));
                tvOrderNum.setTextColor(Color.parseColor("#ff6977"));
                PreferenceUtil.getInstance().putIntObject("is_check_num", 12);
                cat_id = "12";
                if (imageA1 != null && imageB1 != null && imageC1 != null && imageD != null && imageE != null && imageF != null && imageG != null) {
                    imageA1.setVisibility(View.GONE);
                    imageB1.setVisibility(View.GONE);
                    imageC1.setVisibility(View.GONE);
                    imageD.setVisibility(View.GONE);
                    imageE.setVisibility(View.GONE);
                    imageF.setVisibility(View.GONE);
                    imageG.setVisibility(View.VISIBLE);
                }
                RxBus.getInstance().post(new EventMessage(31, cat_id, "1"));
                popWindowHelper.dismiss();
            });
            // Tapping the outer linear area closes the popup and keeps the current category.
            LinearLayout linear = (LinearLayout) orderNumView.findViewById(R.id.linear);
            linear.setOnClickListener(v -> {
                popWindowHelper.dismiss();
            });
        }
        // As with the sort popup, a new helper is created on every opening, and the option
        // handlers close it through the field.
        popWindowHelper = new PopWindowHelper(orderNumView);
        popWindowHelper.showAsDropDown(inflate);
    }

    /**
     * Hides the six category icons other than imageA1. The fields are null until initOrderNumData
     * has built the content, so this can only run afterwards.
     */
    private void initVisibility() {
        imageB1.setVisibility(View.GONE);
        imageC1.setVisibility(View.GONE);
        imageD.setVisibility(View.GONE);
        imageE.setVisibility(View.GONE);
        imageF.setVisibility(View.GONE);
        imageG.setVisibility(View.GONE);
    }

    /**
     * Cached category popup content, built on the first opening and reused afterwards.
     */
    private View orderNumView;
    /**
     * Check icons of the seven category options, in option order, filled when the content is first
     * built.
     */
    private ImageView imageA1;
    private ImageView imageB1;
    private ImageView imageC1;
    private ImageView imageD;
    private ImageView imageE;
    private ImageView imageF;
    private ImageView imageG;

    /**
     * These getters expose the header's child views to outer code. Nothing in this class restores
     * the two selector icons after they are switched on opening.
     */
    public ImageView getImageOrder() {
        return imageOrder;
    }

    public ImageView getImageOrderNum() {
        return imageOrderNum;
    }

    public TextView getTvOrder() {
        return tvOrder;
    }

    public TextView getTvOrderNum() {
        return tvOrderNum;
    }

    public TextView getTvOrderWait() {
        return tvOrderWait;
    }
}
