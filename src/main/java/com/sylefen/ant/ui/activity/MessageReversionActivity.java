package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.MReversionFragment;
import com.sylefen.ant.ui.mvp.presenter.MessagePresenter2;
import com.sylefen.ant.ui.mvp.view.MessageCountView;
import com.sylefen.ant.ui.mvp.model.NewMsgCount;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;

import java.util.ArrayList;

/**
 * Message screen with three tabs, each with a badge that shows when that kind has unread messages.
 */
public class MessageReversionActivity extends BaseMvpActivity implements MessageCountView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.hidden_tv1)
    TextView hiddenTv1;
    @BindView(R.id.hidden_tv2)
    TextView hiddenTv2;
    @BindView(R.id.hidden_tv3)
    TextView hiddenTv3;

    private boolean hasUnreadMsg = false;//表示是否有新消息
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_reversion;
    }

    public MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void showMsgCount(NewMsgCount newMsgEnity) {
        if (this != null) {
            // A zero count makes the badge INVISIBLE rather than GONE, so the tab layout keeps its
            // space. The counts map to hiddenTv1, hiddenTv2 and hiddenTv3 in tab order.
            if (newMsgEnity.num.dongtaipinglun == 0) {
                hiddenTv1.setVisibility(View.INVISIBLE);
            } else {
                hiddenTv1.setVisibility(View.VISIBLE);
            }
            if (newMsgEnity.num.kehujiaoliu == 0) {
                hiddenTv2.setVisibility(View.INVISIBLE);
            } else {
                hiddenTv2.setVisibility(View.VISIBLE);
            }
            if (newMsgEnity.num.xitongxiaoxi == 0) {
                hiddenTv3.setVisibility(View.INVISIBLE);
            } else {
                hiddenTv3.setVisibility(View.VISIBLE);
            }
            //记录是否有未读消息
            if (newMsgEnity.num.count > 0) {
                hasUnreadMsg = true;
            } else {
                hasUnreadMsg = false;
            }
        }
    }
    /**
     * Confirming marks all messages read by passing "0" to the presenter. Cancelling makes no
     * request.
     */
    public void confirmReadAll(String msg) {
        DialogUtil.showConfirm(getContext(), msg, new DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                ((MessagePresenter2) presenter).markMessagesRead("0");
            }

            @Override
            public void onCancel() {

            }
        });
    }
    @Override
    public void showMessage(String message, String result) {
        DialogUtil.dismissLoading();
        hiddenTv1.setVisibility(View.INVISIBLE);
        hiddenTv2.setVisibility(View.INVISIBLE);
        hiddenTv3.setVisibility(View.INVISIBLE);
        hasUnreadMsg = false;
        RxBus.getInstance().post(new EventMessage(2058, ""));
    }
    @Override
    public com.tellelia.base.presenter.BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    public void initListeners() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing unread, a toast is shown and no request is made.
                if (hasUnreadMsg) {
                    DialogUtil.showLoading(getContext());
                    confirmReadAll("\u786e\u5b9a\u8bbe\u4e3a\u5168\u90e8\u5df2\u8bfb\u4e48");
                } else {
                    ToastUtil.showToast(MessageReversionActivity.this,getString(R.string.all_the_news));
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // A limit of 2 keeps all three tabs alive whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        // The tabs pass types "1", "2" and "3" to MReversionFragment in this order.
        ArrayList<FragmentTabItem> listFragments = new ListBuilder<FragmentTabItem>().add(new FragmentTabItem(getString(R.string.dynamic_review), new MReversionFragment(),
                new BundleBuilder().putString("type", "1").getBundle()))
                .add(new FragmentTabItem(getString(R.string.work_news), new MReversionFragment(), new BundleBuilder().putString("type", "2").getBundle()))
                .add(new FragmentTabItem(getString(R.string.system_message), new MReversionFragment(), new BundleBuilder().putString("type", "3").getBundle())).getItems();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        //加载新消息数量
        ((MessagePresenter2) presenter).loadNewMsgCount();
        // Event 2056 triggers a fresh load of the unread counts.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2056) {
                if (this != null) {
                    ((MessagePresenter2) presenter).loadNewMsgCount();
                }
            }
        }, Throwable::printStackTrace));
    }

}
