/*
 * Hosts a strip of hot columns, a content list below it and a stack of per-column fragments, and
 * slides the header away once a column is picked. initView reads the type argument and asks
 * HomePresenter4 for the switch and the hot columns. The switch result fixes twitterOn and adds
 * the list fragment, while the columns fill the strip and get an item click listener. The first
 * pick slides linearMobile down by mobileHeight minus appbarHeight and hides the search bar; the
 * close button reverses both and clears the selection. The fade threads, the RxBus subscription
 * and the click handler share alpha, fadeGeneration and clickEnabled.
 */
package com.sylefen.ant.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.FindFriendsActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.HotColumnEntity;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.presenter.HomePresenter4;
import com.sylefen.ant.ui.mvp.view.HotColumnView;
import com.sylefen.ant.ui.widget.NewConditionHeadView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

import java.util.ArrayList;

public class CdFragment extends BaseMvpFragment implements HotColumnView {
    //单例
    private static CdFragment instance;

    @BindView(R.id.cb_news_condition)
    NewConditionHeadView cbNewsCondition;
    @BindView(R.id.linear_mobile)
    LinearLayout linearMobile;
    @BindView(R.id.main_lin)
    LinearLayout mainLin;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.add_linear)
    LinearLayout addLinear;
    @BindView(R.id.lin_color)
    LinearLayout linColor;

    private String type;
    private String searchKey = "";
    private ShowCdRVFragment listFragment = null;

    /**
     * Set from the switch result before the list fragment is created, and passed to it as a string
     * in the second slot.
     */
    private int twitterOn;

    /**
     * Recomputed from the two measured heights just before each slide; for mobileHeight 600 and
     * appbarHeight 150 it is 450 pixels.
     */
    private int translateOffset;//translate的偏移量

    private boolean firstItemClick = true; //gridview item 第一次点击事件，用于是否需要自动隐藏gridview的判断
    /**
     * Both heights stay 0 until the runnables posted in initListeners run after layout; a pick
     * before that gives an offset of 0, so nothing visibly slides.
     */
    private int mobileHeight; //linearMobile 总高度
    private int appbarHeight; //appbar 总高度
    /**
     * True until the first column click adds a HotCdFragment; later clicks post event 2071
     * instead, and only a 2071 event whose text is "dropout" sets it back to true.
     */
    private boolean clickEnabled = true;


    //单例模式
    public static CdFragment getInstance() {
        // The same instance is returned until it is destroyed, so fields such as firstItemClick,
        // lastPosition, alpha and clickEnabled keep their values between uses.
        if (instance == null) {
            instance = new CdFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference only while it still points at this object, so a different instance
        // stored later is left in place.
        if (instance == this) {
            instance = null;
        }
    }

    //添加
    private void addListFragment() {
        // The three strings are type, twitterOn and searchKey in that order; searchKey is still
        // empty here, since nothing in this class assigns it.
        listFragment = ShowCdRVFragment.getInstance(new String[]{type, String.valueOf(twitterOn), searchKey});
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Adds rather than replaces, so each call puts one more list fragment into main_lin.
        transaction.add(R.id.main_lin, listFragment);
        transaction.commit();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //获取传递来的type值
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read before the presenter calls below, so addListFragment, which is reached through
            // showModifyResult, can pass it on; without a "type" argument it stays null.
            type = arguments.getString("type");
        }

        ((HomePresenter4) presenter).loadSwitch();

        ((HomePresenter4)presenter).loadHotData();
        // Event 2066 with text "Refresh" reloads the columns, and event 2071 with text "dropout"
        // re-enables column clicks; code 3 and any other code do nothing.
        addSubscription( RxBus.getInstance().toObservable(EventMessage.class).subscribe(state ->{
            switch (state.code) {
                case 3:
                    break;
                case 2066://刷新界面
                    if (state.text.equals("Refresh"))((HomePresenter4)presenter).loadHotData();
                    break;
                case 2071:
                    if (!TextUtils.isEmpty(state.text)&&state.text.equals("dropout"))clickEnabled = true;
                    break;

            }
        }));
    }

    @Override
    public void showModifyResult(ModifyAttributes modifyAttributes) {
        // The list fragment is added only once the switch result arrives, so it is created with
        // the received twitter_on value.
        twitterOn = modifyAttributes.twitter_on;
        addListFragment();
    }

    /**
     * 添加热门fragment
     */
    public void addHotFragment(String user_id, String columnType) {
        // Each call adds a new fragment next to those already in add_linear; the click handler
        // passes "3" as columnType.
        HotCdFragment fragment = new HotCdFragment(user_id,columnType);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.add_linear, fragment);
        transaction.commit();
        System.gc();
    }


    /**
     * 设置热门栏目
     */
    @Override
    public void showHotColumns(ArrayList<HotColumnEntity> columns) {
        // The grid listener is set again each time columns arrive, and it keeps this columns list,
        // so clicks index into the most recent list.
        cbNewsCondition.setData(getContext(),columns);
        cbNewsCondition.getGridview().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While clicks are enabled, a click adds a fragment and blocks further adds;
                // otherwise the clicked user_id is posted as event 2071 with "3" for subscribers
                // to handle.
                if (clickEnabled){
                    clickEnabled = false;
                    addHotFragment(columns.get(position).user_id,"3");
                    Log.e("--dev-","000000: "+clickEnabled);
                } else{
                    RxBus.getInstance().post(new EventMessage(2071,columns.get(position).user_id,"3"));
                    Log.e("--dev-","11111: "+clickEnabled);
                }

                //处理item点击事件后的select逻辑
                selectColumn(columns,position);

                //第一次点击时，隐藏linearMobile
                if(firstItemClick){
                    firstItemClick = false;
                    //设置translate 偏移量
                    translateOffset = mobileHeight - appbarHeight;
                    //隐藏linear
                    hideLinearMobile();
                    hideSearch();
                }
            }
        });
    }

    /**
     * 上一次被选中的位置
     */
    private int lastPosition = -1;

    public void selectColumn(ArrayList<HotColumnEntity> columns,int position) {
        // A null list leaves selection and scroll untouched, and lastPosition keeps its old value.
        if (columns == null) return;//处理异常

        int index = 0;
        for (HotColumnEntity entity : columns) {
            //对应position置为选中，其他的都置为未选中
            entity.chose = index == position ? "1" : null;
            index++;
        }

        cbNewsCondition.getAdapter().notifyDataSetChanged();
        // Posted to the strip's queue, so the widths are read and the scroll starts after the
        // current click handling returns.
        cbNewsCondition.getHsllview().post(new Runnable() {
            @Override
            public void run() {
                //当前hsllview的宽度
                int width = cbNewsCondition.getHsllview().getWidth();
                int zgridviewWidth = cbNewsCondition.getZgridviewWidth();

                // One item is 55dp plus 10dp of spacing; at density 2 that is 130 pixels, which is
                // the step for every scroll.
                int itemwidthone = ((DensityUtils.dpToPx(getContext(),55)+DensityUtils.dpToPx(getContext(),10)))*1;
                // This is the width of the items before position: for position 4 at density 2 it
                // is 520 pixels, and itemwidththr is the grid width that remains from there.
                int itemwidthtwo = ((DensityUtils.dpToPx(getContext(),55)+DensityUtils.dpToPx(getContext(),10)))*position;
                int itemwidththr = zgridviewWidth-itemwidthtwo;
                Log.e("--dev--","itemwidthone= "+itemwidthtwo+"/itemwidthtwo="+itemwidththr+"/position="+position+"/width="+width);
                // Both branches act alike: no scroll on the first selection, one item left when
                // the new position is at or before the last one, one item right otherwise. For
                // lastPosition 3 and position 5, 3 - 5 is negative, so the strip scrolls 130
                // pixels right.
                if (itemwidththr > itemwidthone) {
                    if (lastPosition != -1) {
                        if (lastPosition - position >= 0){
                            cbNewsCondition.getHsllview().smoothScrollBy(-itemwidthone, 0);
                        }else {
                            cbNewsCondition.getHsllview().smoothScrollBy(itemwidthone, 0);
                        }

                    }
                } else {
                    if (lastPosition != -1) {
                        if (lastPosition - position >= 0){
                            cbNewsCondition.getHsllview().smoothScrollBy(-itemwidthone, 0);
                        }else {
                            cbNewsCondition.getHsllview().smoothScrollBy(itemwidthone, 0);
                        }

                    }
                }
                // After the close button, lastPosition is already -1 when this runs, so no scroll
                // happens and it stays -1.
                lastPosition = position;
            }
        });
    }

    @Override
    public void initListeners() {

        cbNewsCondition.getLooklinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getContext(), FindFriendsActivity.class);
            }
        });

        // Heights are read in posted runnables because a view reports 0 until it has been laid
        // out.
        linearMobile.post(new Runnable() {
            @Override
            public void run() {
                mobileHeight = linearMobile.getHeight();
            }
        });

        appbar.post(new Runnable() {
            @Override
            public void run() {
                appbarHeight = appbar.getHeight();
            }
        });

        // 关闭按钮
        cbNewsCondition.getLlClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置translate 偏移量
                translateOffset = mobileHeight - appbarHeight;
                // Re-arms the first-pick logic, so the next column click hides the header again.
                if (!firstItemClick)firstItemClick = true;

                // Every entry of the list returned by getSelected gets chose set to null, since -1
                // matches no index.
                ArrayList<HotColumnEntity> columns = cbNewsCondition.getAdapter().getSelected();
                selectColumn(columns,-1);
                // Reset here, before the posted scroll code runs, so that code sees -1 and does
                // not scroll.
                lastPosition = -1;

                showLinearMobile();
                showSearch();
            }
        });
    }

    /**
     * translate 动画，隐藏linearmobile
     */
    public void hideLinearMobile() {
        //translate动画，隐藏
        TranslateAnimation anim = new TranslateAnimation(0,0,0, translateOffset);
        anim.setDuration(700);//设置动画时间
        anim.setRepeatCount(0);//设置动画重复次数
        // No fill-after is set, so the block would jump back when the slide ends; setting it GONE
        // in onAnimationEnd keeps it out of view. The grey background and the fade-out start
        // together with the slide.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                linColor.setBackgroundColor(Color.parseColor("#848083"));
                startFadeOut();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearMobile.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearMobile.startAnimation(anim);

    }

    /**
     * translate 動畫,顯示linearmobile
     */
    public void showLinearMobile() {
        TranslateAnimation anim = new TranslateAnimation(0,0,translateOffset,0);
        anim.setDuration(700);//设置动画持续时间
        anim.setRepeatCount(0);//设置动画的重复次数
        // Fill-after keeps the end state, which is zero offset, once the slide finishes.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                startFadeIn();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearMobile.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The hide left the block GONE: it takes its place again before it slides in.
        linearMobile.setVisibility(View.VISIBLE);
        linearMobile.startAnimation(anim);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cd;
    }

    //动画显示
    public void showSearch(){
        // Posts event 2067 with 2 when the search bar comes back; hideSearch posts 1.
        RxBus.getInstance().post(new EventMessage(2067, 2));
        cbNewsCondition.setserchShow();
        // Slides the app bar down from 20 pixels above into place and makes it visible as the
        // slide starts.
        TranslateAnimation anim = new TranslateAnimation(0, 0, -20, 0);
        anim.setDuration(700);//设置动画持续时间
        anim.setRepeatCount(0);//设置动画的重复次数
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                appbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        appbar.startAnimation(anim);
    }

    //动画隐藏
    public void hideSearch(){
        RxBus.getInstance().post(new EventMessage(2067, 1));
        cbNewsCondition.setserchHide();
        // Slides from 20 pixels below back to its own place; the app bar's visibility is not
        // changed here.
        TranslateAnimation anim = new TranslateAnimation(0,0,20,0);
        anim.setDuration(700);//设置动画持续时间
        anim.setRepeatCount(0);//设置动画的重复次数
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        appbar.startAnimation(anim);
    }

    @Override
    public BasePresenter createPresenter() {
       return createCdPresenter();
    }

    /**
     * createPresenter returns this HomePresenter4, which is why presenter can be cast to that type
     * in initView and the listeners.
     */
    public HomePresenter4 createCdPresenter() {
        return new HomePresenter4();
    }

    @SuppressLint("HandlerLeak")
    Handler alphaHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // obj carries the new alpha as a boxed Integer set by a fade thread.
                int alpha = (int) msg.obj;
                setColorAlpha(alpha);
            }
        }
    };
    public void setColorAlpha(int alpha) {
        // Changes only the alpha of linColor's background drawable; its color stays the one set in
        // hideLinearMobile.
        linColor.getBackground().setAlpha(alpha);
    }

    /**
     * Shared by both fade threads and changed only inside their synchronized blocks; it moves
     * between 0 and 160 in steps of 40.
     */
    int alpha = 160;
    /**
     * Each fade start increments this, so a thread from an older fade stops at its next check.
     */
    private int fadeGeneration;
    public void startFadeIn() {
        final int generation;
        synchronized (CdFragment.this) {
            generation = ++fadeGeneration;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every 200 ms alpha rises by 40 until it reaches 160, so starting from 0 it takes
                // four steps: 40, 80, 120, 160.
                while (alpha < 160) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    synchronized (CdFragment.this) {
                        // Stops when a newer fade has started or the limit is reached, so only the
                        // most recent fade keeps changing alpha.
                        if (generation != fadeGeneration || alpha >= 160) break;
                        android.os.Message msg = alphaHandler.obtainMessage();
                        msg.what = 1;
                        alpha += 40;
                        msg.obj = alpha;
                        alphaHandler.sendMessage(msg);
                    }
                }


            }
        }).start();
    }
    public void startFadeOut() {
        final int generation;
        synchronized (CdFragment.this) {
            generation = ++fadeGeneration;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // From 160 alpha goes to 120, 80, 40 and 0, with 200 ms between steps, about 800
                // ms in all.
                while (alpha > 0) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    synchronized (CdFragment.this) {
                        // The same check as in the fade-in: a newer fade or reaching 0 ends this
                        // thread.
                        if (generation != fadeGeneration || alpha <= 0) break;
                        Log.d("HeadPortrait", "alpha:" + alpha);
                        android.os.Message msg = alphaHandler.obtainMessage();
                        msg.what = 1;
                        alpha -= 40;
                        msg.obj = alpha;
                        alphaHandler.sendMessage(msg);
                    }
                }


            }
        }).start();
    }

}
