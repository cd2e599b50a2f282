/*
 * Presents a bottom dialog with two swipeable tabs, one for the course introduction and one for
 * the instructor. initThings copies the launch extras into fields and gives each tab fragment its
 * own Bundle built from them. It then wires the pager to the tab strip and sizes the window to its
 * content. Tapping the close image finishes the activity.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.TrainsCourseIntroFragment;
import com.sylefen.ant.ui.fragment.TrainsTeacherIntroFragment;
import com.sylefen.ant.ui.mvp.presenter.EmptyTrainPresenter;
import com.sylefen.ant.ui.mvp.view.TrainMarkerViewR;
import com.sylefen.ant.ui.widget.WarpContentHeightViewPager;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;

import java.util.ArrayList;

/**
 *功能描述：//专题底部弹框
 */

public class TrainDialogActivity extends BaseMvpActivity implements TrainMarkerViewR {


    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    WarpContentHeightViewPager viewPager;
    @BindView(R.id.linss)
    LinearLayout linss;
    /**
     * Filled from the launch extras. They stay null, and position stays 0, when the intent carries
     * none, and those values are still forwarded to both tabs.
     */
    private String courseId;
    private String authorId;
    private String topicId;
    private int position;
    private String price;
    private String type;

    public EmptyTrainPresenter newPresenter() {
        return new EmptyTrainPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        imageClose.setOnClickListener(view -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getString("course_id");
            authorId = bundle.getString("author_id");
            price = bundle.getString("price");
            topicId = bundle.getString("zhuanti_id");
            // getInt yields 0 when "position" is absent.
            position = bundle.getInt("position");
            type=bundle.getString("type");
        }
        // With a limit of 2 and only two pages, neither tab fragment is torn down as the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(2);
        // The course tab gets course_id plus the shared keys. The instructor tab gets author_id,
        // zhuanti_id, price, position and type, but no course_id. The order of the add calls is
        // the pager order, with the course tab first.
        ArrayList<FragmentTabItem> fragments = new ListBuilder<FragmentTabItem>().
                add(new FragmentTabItem(getString(R.string.course_introduction), new TrainsCourseIntroFragment(), new BundleBuilder()
                        .putString("course_id", courseId)
                        .putString("author_id", authorId)
                        .putString("zhuanti_id", topicId)
                        .putInt("position", position)
                        .putString("price", price)
                        .putString("type", type)
                        .getBundle())).
                        add(new FragmentTabItem(getString(R.string.about_instructor), new TrainsTeacherIntroFragment(), new BundleBuilder()
                                .putString("author_id", authorId)
                                .putString("zhuanti_id", topicId)
                                .putString("price", price)
                                .putInt("position", position)
                                .putString("type", type)
                                .getBundle())).getItems();
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        // Called after setAdapter, so the tab strip builds its tabs from the adapter just set.
        tabLayout.setupWithViewPager(viewPager);
        // -- 设置dialog的宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams dialogLayoutParams = dialogWindow.getAttributes();
        WindowManager window = dialogWindow.getWindowManager();//获取窗口对象

        int cxScreen = window.getDefaultDisplay().getWidth();//获取宽
        int cyScreen = window.getDefaultDisplay().getHeight();//获取高
        // Both dimensions wrap the content, so the dialog takes the size its layout needs; the
        // screen size read above is not applied.
        dialogLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽度
        dialogLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to the attributes take effect only once they are written back to the window
        // here.
        dialogWindow.setAttributes(dialogLayoutParams);//应用大小的设置
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_dialog;
    }
}
