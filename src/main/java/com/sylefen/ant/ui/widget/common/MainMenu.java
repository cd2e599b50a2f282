/*
 * A four-tab bottom menu bar that shows one of four fragments in the hosting activity and hides
 * the other three. Each tab's click listener colors the chosen tab coral red, sets the other three
 * to light blue, swaps the icons and calls switchContent with the tab's index. Some tabs also post
 * RxBus events. enterHomeFragment must run once to add the fragments before any switch, and the
 * context must be a MainActivity. While setClick(true) is in force, tab clicks and switchTab do
 * nothing.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MainActivity;
import com.sylefen.ant.ui.fragment.DyAnimationFragment;
import com.sylefen.ant.ui.fragment.FindFragment;
import com.sylefen.ant.ui.fragment.IndexFragment;
import com.sylefen.ant.ui.fragment.MineFragment;
import com.tellelia.constant.AppConstants;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.PreferenceUtil;

//首页菜单栏
public class MainMenu extends LinearLayout implements View.OnTouchListener {

    private ViewGroup menuOne, menuTwo, menuThree, menuFour;
    private Context _context;
    private TextView imageCount;

    private Fragment[] fragments;
    private ImageView imgMenuOne, imgMenuTwo, imgMenuThree, imgMenuFour;
    private TextView tvMenuOne, tvMenuTwo, tvMenuThree, tvMenuFour;
    private TextView tvFindPoint;
    private LinearLayout linearLayout;
    /**
     * isClick is written only by setClick and is checked first by every tab listener and by
     * switchTab; isHightLoghtMine holds the preference value read on the last click of the fourth
     * tab.
     */
    private boolean isClick, isHightLoghtMine;
    /**
     * Holds the "isHightLoghtCondition" preference as read on the last click of the third tab.
     */
    boolean isHightLoghtCondition = false;

    /**
     * Field initializers run after the LinearLayout super constructor returns, so getContext() is
     * already set here; a double tap on the third tab (wired in init) posts event 21 with an empty
     * payload.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            RxBus.getInstance().post(new EventMessage(21, ""));
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }
    });

    public MainMenu(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MainMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        _context = context;
        initFragments();
        // Inflating with this as the root attaches widget_menu's children to this layout, so the
        // findViewById calls below find them; setMenu needs them already found because it calls
        // setOnClickListener on each tab.
        inflate(context, R.layout.widget_menu, this);

        setOrientation(VERTICAL);
        linearLayout = (LinearLayout) findViewById(R.id.linear);
        menuOne = (FrameLayout) findViewById(R.id.menu_one);
        imgMenuOne = (ImageView) findViewById(R.id.img_menu_one);
        tvMenuOne = (TextView) findViewById(R.id.tv_menu_one);
        menuTwo = (FrameLayout) findViewById(R.id.menu_two);
        imgMenuTwo = (ImageView) findViewById(R.id.img_menu_two);
        tvMenuTwo = (TextView) findViewById(R.id.tv_menu_two);
        menuThree = (FrameLayout) findViewById(R.id.menu_three);
        imgMenuThree = (ImageView) findViewById(R.id.img_menu_three);
        tvMenuThree = (TextView) findViewById(R.id.tv_menu_three);
        menuFour = (FrameLayout) findViewById(R.id.menu_four);
        imgMenuFour = (ImageView) findViewById(R.id.img_menu_four);
        tvMenuFour = (TextView) findViewById(R.id.tv_menu_four);
        imageCount = (TextView) findViewById(R.id.image_count);
        tvFindPoint = (TextView) findViewById(R.id.tv_find_point);
        setMenu();
        // The third tab has both this touch listener and a click listener; if onTouch returns true
        // for an event, the view's own touch handling is skipped and that event cannot lead to a
        // click.
        menuThree.setOnTouchListener(this);
    }

    /**
     * Array position is the tab index used by switchContent and by the "tab_" tags: 0
     * IndexFragment, 1 FindFragment, 2 DyAnimationFragment, 3 MineFragment.
     */
    private void initFragments() {
        fragments = new Fragment[]{
                IndexFragment.getInstance(),
                FindFragment.getInstance(),
                DyAnimationFragment.getInstance(),
                MineFragment.getInstance()
        };
    }

    private void setMenu() {
        // Before switching, the first tab posts event 64 with "1"; the third and fourth tabs do
        // the same, and the second tab posts nothing.
        menuOne.setOnClickListener(view -> {
            if (!isClick) {
                RxBus.getInstance().post(new EventMessage(64, "1"));
                tvMenuOne.setTextColor(AppConstants.coralRed);
                tvMenuTwo.setTextColor(AppConstants.lightBlue);
                tvMenuThree.setTextColor(AppConstants.lightBlue);
                tvMenuFour.setTextColor(AppConstants.lightBlue);

                imgMenuOne.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_home_click));
                imgMenuTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_find_normal));
                imgMenuThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_dynamic_normal));
                imgMenuFour.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_mine_normal));
                switchContent(0);
            }
        });

        menuTwo.setOnClickListener(v -> {
            if (!isClick) {
                tvMenuOne.setTextColor(AppConstants.lightBlue);
                tvMenuTwo.setTextColor(AppConstants.coralRed);
                tvMenuThree.setTextColor(AppConstants.lightBlue);
                tvMenuFour.setTextColor(AppConstants.lightBlue);

                imgMenuOne.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_home_normal));
                imgMenuTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_find_click));
                imgMenuThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_dynamic_normal));
                imgMenuFour.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_mine_normal));
                switchContent(1);
            }
        });

        menuThree.setOnClickListener(v -> {
            if (!isClick) {
                RxBus.getInstance().post(new EventMessage(64, "1"));
                // The preference is read again on each click, defaulting to false; while it stays
                // false, every click also posts event 27 with "3".
                isHightLoghtCondition = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
                if (!isHightLoghtCondition) {
                    RxBus.getInstance().post(new EventMessage(27, "3", "", ""));
                }

                tvMenuOne.setTextColor(AppConstants.lightBlue);
                imgMenuOne.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_home_normal));

                tvMenuTwo.setTextColor(AppConstants.lightBlue);
                imgMenuTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_find_normal));

                tvMenuThree.setTextColor(AppConstants.coralRed);
                imgMenuThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_dynamic_click));

                tvMenuFour.setTextColor(AppConstants.lightBlue);
                imgMenuFour.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_mine_normal));
                switchContent(2);
            }
        });

        menuFour.setOnClickListener(v -> {
            if (!isClick) {
                RxBus.getInstance().post(new EventMessage(64, "1"));
                // While this preference reads false, each click posts both event 27 with "4" and
                // event 46 with "5".
                isHightLoghtMine = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtMine");
                if (!isHightLoghtMine) {
                    RxBus.getInstance().post(new EventMessage(27, "4", "", ""));
                    RxBus.getInstance().post(new EventMessage(46, "5", "", ""));
                }
                tvMenuOne.setTextColor(AppConstants.lightBlue);
                imgMenuOne.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_home_normal));

                tvMenuTwo.setTextColor(AppConstants.lightBlue);
                imgMenuTwo.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_find_normal));

                tvMenuThree.setTextColor(AppConstants.lightBlue);
                imgMenuThree.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_dynamic_normal));

                tvMenuFour.setTextColor(AppConstants.coralRed);
                imgMenuFour.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_main_mine_click));
                switchContent(3);

            }
        });
    }

    /**
     * Shows the fragment at index and hides the rest in one transaction, so an index outside 0 to
     * 3 hides all four; the fragments must already have been added by enterHomeFragment, and the
     * cast fails for a non-MainActivity context.
     */
    private void switchContent(int index) {
        FragmentManager fragmentManager = ((MainActivity) _context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Unlike commit, this does not throw when the activity has already saved its state, but
        // the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds the array, then adds all four fragments to R.id.container tagged by position, so
     * MineFragment gets "tab_3". The switchContent(0) call below commits a second transaction that
     * runs after the add and leaves only the first fragment visible.
     */
    public void enterHomeFragment(Bundle savedInstanceState) {
        initFragments();
        FragmentManager fragmentManager = ((MainActivity) _context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.container, fragments[i], "tab_" + i);
        }
        transaction.commitAllowingStateLoss();
        switchContent(0);
    }

    /**
     * Exposes views inside widget_menu so the owning screen can change them directly.
     */
    public TextView getImageCount() {
        return imageCount;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public TextView getTvFindPoint() {
        return this.tvFindPoint;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the third tab goes to the double-tap detector, and its result decides
        // whether the touch counts as consumed.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Passing true blocks all tab clicks and switchTab and clears the layout's listener; passing
     * false re-enables them and installs a listener that does nothing.
     */
    public void setClick(boolean click) {
        isClick = click;
        if (click) {
            linearLayout.setOnClickListener(null);
        } else {
            linearLayout.setOnClickListener(view -> {
            });
        }
    }

    /**
     * performClick runs the tab's own listener, so a programmatic switch posts the same events and
     * recolors the tabs exactly like a tap; indices other than 0 to 3 are ignored.
     */
    public void switchTab(int tabIndex) {
        if (!isClick) {
            switch (tabIndex) {
                case 0: {
                    menuOne.performClick();
                    break;
                }
                case 1: {
                    menuTwo.performClick();
                    break;
                }
                case 2: {
                    menuThree.performClick();
                    break;
                }
                case 3: {
                    menuFour.performClick();
                    break;
                }
            }
        }
    }


}
