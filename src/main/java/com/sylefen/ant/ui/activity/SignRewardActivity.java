/*
 * Plays the check-in reward sequence once the presenter delivers check-in data. A red packet rises
 * while a sunshine animation runs; the end of the rise starts both a button drop-and-shake and an
 * image slide, and the image slide's end leads to a text fade-in. The first two starts and the
 * final fade pass through the Handler as messages 1, 2 and 4, and the other steps chain from
 * animation listeners. The packet's raised position is written with a direct layout() call and
 * saved in redpacketTop, which onStop and onResume use to reapply it.
 */
package com.sylefen.ant.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import android.graphics.Color;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.CheckInPresenter;
import com.sylefen.ant.ui.mvp.view.CheckInView;
import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.sylefen.ant.ui.widget.SingRewardContentView;
import com.sylefen.ant.ui.widget.SingRewardHeadView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.DensityUtils;

public class SignRewardActivity extends BaseMvpActivity implements CheckInView {
    @BindView(R.id.sign_close)
    ImageView signclose;
    @BindView(R.id.yangguang)
    ImageView sunshine;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.hongbao)
    SingRewardHeadView redpacket;
    @BindView(R.id.singrewardcontentview)
    SingRewardContentView singrewardcontentview;
    String text = null;


    int screenHeight;
    double redpacketOffset;
    private Animation sunshineAnimation, redpacketAnimation;
    /**
     * Top of the packet after its rise, saved when the rise ends so onResume can restore it.
     */
    private int redpacketTop;

    /**
     * Message 1 shows and starts the sunshine, skipped if that animation is null; message 2 starts
     * the packet's rise; message 4 starts the content fade.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (sunshineAnimation != null) {
                        sunshine.setVisibility(View.VISIBLE);
                        sunshine.startAnimation(sunshineAnimation);
                    }
                    break;
                case 2:
                    redpacketAnimation.startNow();
                    break;
                case 4:
                    showContent();
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public CheckInPresenter newPresenter() {
        return new CheckInPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        signclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign_reward;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // On this one device model at API 22 only, the root gets a solid #757575 background
        // instead of the layout's own.
        if ("vivo Y51".equals(Build.MODEL) && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            relativeLayout.setBackgroundColor(Color.parseColor("#757575"));
        }
        screenHeight = DensityUtils.getScreenHeight(this);
        // Scales 380 by screenHeight / 1920: a 1920-pixel-high screen lifts the packet 380 px, and
        // a 1280-pixel one about 253 px.
        redpacketOffset = screenHeight / 1920.0 * 380;
        ((CheckInPresenter) presenter).loadCheckIn();
        singrewardcontentview.getTextView().setEnabled(false);



    }

    @Override
    protected void setStatusBar() {
        // Alpha 0 gives a fully transparent status bar over relativeLayout.
        StatusBarUtil.setTranslucentForImageView(this, 0, relativeLayout);
    }

    @Override
    public void showCheckIn(CheckIn checkIn) {
        // A null result skips the data but still plays the animation sequence.
        if (null != checkIn) {
            redpacket.setData(checkIn.point);
            singrewardcontentview.setData(checkIn);
        }
        startRedpacketAnimation();

    }

    private boolean needsRelayout = false;
    /**
     * Set once the packet's rise has ended, so onResume never reapplies redpacketTop before it
     * holds a real position.
     */
    private boolean flag = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The packet's raised position comes from a direct layout() call, which a later layout
        // pass resets. Below API 24 this re-applies the raised top after a stop, once the rise
        // has ended. Clearing the flag first keeps repeated resumes from shifting it twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && needsRelayout == true && flag) {
            needsRelayout = false;
            int left = redpacket.getLeft();
            int top2 = redpacketTop;
            int width = redpacket.getWidth();
            int height = redpacket.getHeight();
            redpacket.layout(left, top2, left + width, top2 + height);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks that a stop happened; onResume consumes the mark on older APIs.
        needsRelayout = true;
    }

    public void startRedpacketAnimation() {

        sunshineAnimation = AnimationUtils.loadAnimation(this, R.anim.tip);

        // Moves the packet up by redpacketOffset pixels over 400 ms; fillAfter holds it at the
        // raised spot until onAnimationEnd replaces the transform with a real layout change.
        redpacketAnimation = new TranslateAnimation(0, 0, 0, -(int) redpacketOffset);
        redpacketAnimation.setDuration(400);
        redpacketAnimation.setRepeatCount(0);
        redpacket.setAnimation(redpacketAnimation);
        redpacketAnimation.setFillAfter(true);

        // Both starts go through the handler's message queue, so when this runs on the handler's
        // thread the listener attached below is in place before message 2 is handled.
        handler.sendEmptyMessageDelayed(1, 0);
        handler.sendEmptyMessageDelayed(2, 0);

        /* 设置红包上移动画的监听器 */
        redpacketAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                if (sunshineAnimation != null) {
                    sunshine.clearAnimation();
                    sunshine.setVisibility(View.GONE);
                }
                // Clearing the animation drops the fill-after transform, so the layout call below
                // must shift the view by the same offset to keep it in place; e.g. a top of 1000
                // with offset 380 becomes 620.
                redpacket.clearAnimation();
                int left = redpacket.getLeft();
                int top = redpacket.getTop() - (int) redpacketOffset;
                redpacketTop = top;
                flag = true;
                int right = redpacket.getWidth() + left;
                int bottom = redpacket.getHeight() + redpacketTop;
                redpacket.layout(left, redpacketTop, right, bottom);
                showButton();
                startImageAnimation();
            }
        });
    }

    public void startImageAnimation() {
        // Slides the image up from 120 px below its place over 400 ms; it becomes visible only
        // when the slide starts.
        TranslateAnimation imageAnimation = new TranslateAnimation(0, 0, 120, 0);
        imageAnimation.setDuration(400);
        imageAnimation.setRepeatCount(0);
        imageAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                singrewardcontentview.getImageView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The fade starts through the handler rather than directly from this callback.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        singrewardcontentview.getImageView().startAnimation(imageAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the sunshine animation makes message 1 a no-op if it is handled after
        // destruction.
        if (sunshineAnimation != null) {
            sunshineAnimation = null;
        }
        if (redpacketAnimation != null) {
            redpacketAnimation = null;
        }
        finish();
        System.gc();
    }

    public void showContent() {
        // One AlphaAnimation instance fades in both the layout and the text over 200 ms; both
        // become visible in onAnimationStart, so neither shows before the fade begins.
        AlphaAnimation contentAnimation = new AlphaAnimation(0.0f, 1.0f);
        contentAnimation.setDuration(200);
        contentAnimation.setFillAfter(true);
        contentAnimation.setRepeatCount(0);
        contentAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                singrewardcontentview.getLinearLayout().setVisibility(View.VISIBLE);
                singrewardcontentview.getTextView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        singrewardcontentview.getLinearLayout().startAnimation(contentAnimation);
        singrewardcontentview.getTextView().startAnimation(contentAnimation);

    }

    public void showButton() {
        // The button drops from 100 px above over 300 ms, becoming visible when the drop starts,
        // then runs the signshake animation once it ends.
        TranslateAnimation imageAnimation = new TranslateAnimation(0, 0, -100, 0);
        imageAnimation.setDuration(300);
        imageAnimation.setRepeatCount(0);
        imageAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                singrewardcontentview.getRectButton().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation shake = AnimationUtils.loadAnimation(SignRewardActivity.this, R.anim.signshake);
                singrewardcontentview.getRectButton().startAnimation(shake);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        singrewardcontentview.getRectButton().startAnimation(imageAnimation);
    }
}
