/*
 * Shows a check-in reward dialog that requests the sign-in result while its view is set up, then
 * reveals the reward through a chain of animations. initView binds the views, computes the lift
 * distance from the screen height and calls getDatas. A response with a non-empty "datas" field is
 * parsed into CheckIn, recorded in preferences as is_sign = 1, and passed to setSuessed. An error,
 * empty data or a parse failure goes to setfail instead, which shows a toast and dismisses.
 * setSuessed fills the head and content views, then initAnimation starts the sunshine and the lift
 * through myHandler. When the lift ends, the button drop and the image rise start; when the image
 * rise ends, the handler starts the fade-in.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.sylefen.ant.ui.widget.SingRewardContentView;
import com.sylefen.ant.ui.widget.SingRewardHeadView;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:签到Dialog
 */
public class SignRewardDialog extends ToYDialog {


    ImageView signclose;
    int screenHeight;
    /**
     * Upward lift of the head view in pixels, scaled from 380 on a screen 1920 pixels tall.
     */
    double hight;
    RelativeLayout relativeLayout;
    SingRewardHeadView redpacket;
    ImageView sunshine;
    SingRewardContentView singrewardcontentview;
    private Animation operatingAnim;
    private Animation animation;
    /**
     * Second head view, shown in place of redpacket once the lift finishes.
     */
    private SingRewardHeadView redpacket1;

    public SignRewardDialog(Context context) {
        super(context);
        setStyle(1);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.activity_sign_reward;
    }

    /**
     * 请求签到数据
     */
    public void getDatas() {

        // Both callbacks check getContext before touching the UI. The response must be a JSON
        // object with a "datas" field; otherwise getString throws JSONException and setfail runs.
        OkHttpUtils.get().url("https://api.shop.example/User/Sign/signin2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() != null) {
                    setfail();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String datas = jsonObject.getString("datas");
                    if (!TextUtils.isEmpty(datas)) {
                        CheckIn checkIn = new Gson().fromJson(datas, CheckIn.class);
                        // The flag is written before the context check, so the check-in is
                        // recorded even when the dialog can no longer update its views.
                        PreferenceUtil.getInstance().putIntObject("is_sign", 1);
                        if (getContext() != null) {
                            setSuessed(checkIn);
                        }
                    } else {
                        if (getContext() != null) {
                            setfail();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getContext() != null) {
                        setfail();
                    }

                } catch (JsonParseException e) {
                    // Gson could not convert datas into CheckIn, which is handled the same way as
                    // malformed JSON.
                    e.printStackTrace();
                    if (getContext() != null) {
                        setfail();
                    }
                }
            }
        });
    }

    /**
     * 开始动画
     */
    public void initAnimation() {
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tip);
        // The lift takes 400 ms and moves by -hight cast to int. For example, a screen 1280 pixels
        // tall gives hight ≈ 253.3 and a lift of -253. fillAfter keeps the head at its lifted
        // position.
        animation = new TranslateAnimation(0, 0, 0, -(int) hight);
        animation.setDuration(400);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the lift ends, the sunshine stops and hides, the head views swap, and the
                // button drop and image rise start together.
                if (operatingAnim != null) {
                    sunshine.clearAnimation();
                    sunshine.setVisibility(View.GONE);
                }
                redpacket.setVisibility(View.GONE);
                redpacket1.setVisibility(View.VISIBLE);
                initAnimationFour();
                initAnimationTwo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Both messages go through the handler queue with no delay and are handled in the order
        // they were posted, so the sunshine starts just before the lift.
        myHandler.sendEmptyMessageDelayed(1, 0);
        myHandler.sendEmptyMessageDelayed(2, 0);

    }

    /**
     * 按钮下落后抖动
     */
    public void initAnimationFour() {
        // Drops the button from 100 px above over 300 ms and makes it visible as the drop starts.
        // When it lands, the shake animation runs on it.
        TranslateAnimation singanimation = new TranslateAnimation(0, 0, -100, 0);
        singanimation.setDuration(300);
        singanimation.setRepeatCount(0);
        singanimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                singrewardcontentview.getRectButton().setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.signshake);
                singrewardcontentview.getRectButton().startAnimation(rotateAnimation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        singrewardcontentview.getRectButton().startAnimation(singanimation);
    }

    /**
     * 签到内容渐显
     */
    public void initAnimationThree() {
        // One 200 ms fade from transparent to opaque is shared by the layout and the text. Both
        // become visible as it starts, and fillAfter keeps them opaque afterwards.
        AlphaAnimation singanimation = new AlphaAnimation(0, 1);
        singanimation.setDuration(200);
        singanimation.setFillAfter(true);
        singanimation.setRepeatCount(0);
        singanimation.setAnimationListener(new Animation.AnimationListener() {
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
        singrewardcontentview.getLinearLayout().startAnimation(singanimation);
        singrewardcontentview.getTextView().startAnimation(singanimation);


    }

    public void initAnimationTwo() {
        // Raises the image from 120 px below over 400 ms. When it ends it posts message 4, which
        // calls initAnimationThree, so the fade-in is always the last step.
        TranslateAnimation redanimation = new TranslateAnimation(0, 0, 120, 0);
        redanimation.setDuration(400);
        redanimation.setRepeatCount(0);
        redanimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                singrewardcontentview.getImageView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myHandler.sendEmptyMessage(4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        singrewardcontentview.getImageView().startAnimation(redanimation);

    }

    @Override
    protected void initView(View view) {

        sunshine = (ImageView) view.findViewById(R.id.yangguang);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
        redpacket = (SingRewardHeadView) view.findViewById(R.id.hongbao);
        redpacket1 = (SingRewardHeadView) view.findViewById(R.id.hongbao1);
        singrewardcontentview = (SingRewardContentView) view.findViewById(R.id.singrewardcontentview);
        signclose = (ImageView) view.findViewById(R.id.sign_close);
        screenHeight = DensityUtils.getScreenHeight(getContext());
        // For example, a screen 1920 pixels tall gives exactly 380, and one 960 pixels tall gives
        // 190.
        hight = (double) screenHeight / (double) 1920 * 380.0f;
        singrewardcontentview.getTextView().setEnabled(false);
        signclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        // Called last because setSuessed and setfail use the views bound above, and the request's
        // result arrives later through a callback.
        getDatas();

    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the dialog. Message 1 starts the sunshine (only once operatingAnim is loaded), 2
     * starts the lift on redpacket, and 4 starts the fade-in.
     */
    protected Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 开始动画
                case 1:
                    if (operatingAnim != null) {
                        sunshine.setVisibility(View.VISIBLE);
                        sunshine.startAnimation(operatingAnim);
                    }
                    break;
                case 2:
                    redpacket.startAnimation(animation);
                    break;
                case 4:
                    initAnimationThree();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 成功
     *
     * @param data 签到数据
     */
    public void setSuessed(CheckIn data) {
        // Null data does nothing further, leaving the dialog open without animation.
        if (getContext() == null) {
            return;
        }
        if (data != null) {
            // Both head views receive the same point value, so the number shown stays the same
            // after the swap.
            redpacket1.setData(data.point);
            redpacket.setData(data.point);
            if (singrewardcontentview != null) {
                singrewardcontentview.setData(data);
            }
            initAnimation();
        }
    }

    /**
     * 失败
     */
    public void setfail() {
        if (getContext() != null) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.the_network_is_not_good));
        }
        // Dismisses whether or not a context is available; the toast is shown only when one is.
        dismiss();

    }

    public void setData() {
    }


}
