/*
 * Builds a tabbed list of article categories and manages a floating window and an audio tracker
 * service around it. initThings asks the presenter for the categories, and showArticleCats turns
 * the answer into one ViewPager page per category, with a different fragment for mod_id "3". That
 * method also records the last tab index, which the select arrow uses to step forward one tab at a
 * time. An RxBus event with code 2031 passes an article id to the presenter's share counter. The
 * floating window's state is read on start, after the overlay permission screen returns and on
 * every resume, where it also decides whether the tracker service gets its open and update
 * commands.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.ArticlesFragment;
import com.sylefen.ant.ui.fragment.CircleModelsFragment;
import com.sylefen.ant.ui.mvp.presenter.ClassPresenter2;
import com.sylefen.ant.ui.mvp.view.HealthArticleView;
import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.sylefen.ant.ui.windowsbase.SuspendWindowManager;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MaterialActivity extends BaseMvpActivity implements HealthArticleView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private  boolean  suspendEnabled=false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_material;
    }

    public ClassPresenter2 newPresenter() {
        return new ClassPresenter2();
    }
    @Override
    public void showArticleCats(ArrayList<ArticleCat> list) {
        viewPager.setOffscreenPageLimit(0);
        ListBuilder<FragmentTabItem> itemListBuilder = new ListBuilder<>();
        // Each category's cat_id goes to its fragment in a bundle under "cat_id", and the tab
        // title is the category name.
        for (ArticleCat cat : list) {
            ArticlesFragment fragment = new ArticlesFragment();
            if ("3".equals(cat.mod_id)){
                itemListBuilder.add(new FragmentTabItem(cat.name, new CircleModelsFragment(), new BundleBuilder().putString("cat_id", cat.cat_id).getBundle()));
            }else {
                itemListBuilder.add(new FragmentTabItem(cat.name, fragment,
                        new BundleBuilder()
                                .putString("cat_id", cat.cat_id)
                                .getBundle()));
            }
        }
        // Example: four categories give lastTabIndex 3; an empty list gives -1.
        lastTabIndex = itemListBuilder.getItems().size() - 1;
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), itemListBuilder.getItems());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
    private int currentIndex;
    @BindView(R.id.material_selectImg)
    ImageView material_selectImg;
    @BindView(R.id.material_selectLl)
    LinearLayout material_selectLl;
    private int lastTabIndex = 0; //获取TabPage中最后一个tab的下标
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    public void initListeners() {
        _TitleBar.getImgRight().setOnClickListener(view -> {
            // Opens the search screen with type "1" in its bundle.
            ActivityUtils.start(getContext(), SearchArticlesActivity.class, new BundleBuilder().putString("type", "1").getBundle());
        });

        material_selectLl.setOnClickListener(view1 ->
        {
            currentIndex = viewPager.getCurrentItem();
            // Example with four tabs: on tab 1 a click moves to tab 2, and on tab 3 nothing
            // happens. A value of 0 (one tab, or no categories yet) disables the step, and with -1
            // the current item is never below it, so nothing happens either.
            if (lastTabIndex != 0 && currentIndex < lastTabIndex) {
                viewPager.setCurrentItem(currentIndex + 1);
            }
        });


    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
     ((ClassPresenter2) presenter).loadClassChildren();
        // The subscription is handed to addRxBus. Events with other codes or an empty article id
        // are ignored, and errors are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2031) {
                String articleId = eventMessage.text;
                if (!TextUtils.isEmpty(articleId)) {
                    ((ClassPresenter2) presenter).countArticleShare(articleId);
                }
            }
        }, Throwable::printStackTrace));
        // If the window is already showing, chosesuspend is set to false; otherwise the stored
        // "CLOSE" flag decides between marking it closed and showing it.
        if (SuspendWindowManager.getInstance().isShowing(this)) {
            //如果展示 则置true
            suspendEnabled= true;
            App.getInstance().chosesuspend = false;
        } else {
            PreferenceUtil.initWithContext(this.getContext());
            //读取关闭标记,为"1"时不再显示
            String sp = PreferenceUtil.getString2("CLOSE");
            if (!TextUtils.isEmpty(sp) && sp.equals("1")) {
                suspendEnabled= false;
                App.getInstance().chosesuspend = true;
            } else {
                // Any stored value other than "1", including none, shows the window.
                SuspendWindowManager.getInstance().show(this);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings.canDrawOverlays exists only from API 23, hence the version check; on older
        // versions this result changes nothing.
        if (requestCode == SuspendWindowManager.REQUEST_OVERLAY) {
            //申请悬浮窗权限
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                //如果没有悬浮窗权限
                if (!Settings.canDrawOverlays(this)) {
                    //如果不展开 则置false
                    suspendEnabled= false;

                } else {
                    //如果展示 则置true
                    suspendEnabled= true;
                    App.getInstance().chosesuspend = false;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flags are recomputed from the window's actual state on every resume, overriding what
        // initThings or onActivityResult set.
        if (SuspendWindowManager.getInstance().isShowing(this)) {
            //如果展示 则置true
            suspendEnabled= true;
            App.getInstance().chosesuspend = false;
        } else {
            //如果不展开 则置false
            suspendEnabled= false;
            App.getInstance().chosesuspend = true;
        }
        //有音频播放时,若悬浮窗在展示 则先打开服务,再更新服务 否则更改标识
        if (App.getInstance().isaudio) {
            // The service is only started when the app-level audio holder and its player both
            // exist. With the window hidden, the audio flag is cleared instead.
            if (suspendEnabled)  //先启动服务,再更新一下
            {
                if (App.getInstance().audioSaveNews != null) {
                    if (App.getInstance().audioSaveNews.audioplayer != null) {
                        startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN));
                        getContext().startService(new Intent(getContext(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_UPDATE));
                    }
                }
            }else {
                App.getInstance().isaudio=false;
            }
        }
    }

}
