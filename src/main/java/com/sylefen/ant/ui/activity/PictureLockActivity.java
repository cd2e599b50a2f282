/*
 * Runs a gesture-pattern screen whose behaviour is picked by the "type" extra, kept in mode, and
 * checked again in onComplete for each drawn pattern. Modes "1" and "5" take two matching drawings
 * and then upload the pattern encoded through the presenter's editData. Modes "2", "3" and "4"
 * first call loadInfoData("3") and check each drawing against the stored pattern, which arrives
 * Base64-encoded through showNickname or showAvatar and is decoded into password. clearAvatar and
 * submitProfile are presenter callbacks that finish with RESULT_OK. RxBus events with code 2070
 * can switch the mode while the screen is open.
 */
package com.sylefen.ant.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.InfoEditPresenter;
import com.sylefen.ant.ui.mvp.view.ProfileView2;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TitleBar;
import com.wangnan.library.GestureLockThumbnailView;
import com.wangnan.library.GestureLockView;

import java.io.UnsupportedEncodingException;
import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.AliPayPainter;

public class PictureLockActivity extends BaseMvpActivity implements ProfileView2, OnGestureLockListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvtitle)
    TextView Tv_Titles;
    @BindView(R.id.gltv)
    GestureLockThumbnailView gltv;
    @BindView(R.id.glv)
    GestureLockView glv;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.ll_hihed1)
    LinearLayout llHihed1;
    /**
     * Set from the intent in initThings. Bus events can later change it to "5" or "2", and a
     * correct drawing in mode "4" changes it to "1".
     */
    private String mode;

    /**
     * Holds the first drawing in modes "1" and "5". It is not cleared after a mismatch, so each
     * later drawing is compared with this same first pattern.
     */
    private String firstPattern;
    /**
     * Lowered on each wrong drawing in modes "2", "3" and "4", and set back to 4 by bus events "1"
     * and "3". Starting at 4, the fourth wrong drawing brings it to 0 and closes the screen.
     */
    private int remainingAttempts = 4;
    /**
     * The plain stored pattern, with its prefix removed. It stays null until the presenter or a
     * bus event supplies it, and while it is empty the verify modes only show unable_to_verify.
     */
    private String password = null;
    /**
     * Lets the 2069 "1" event be posted at most once per instance, even if mode "2" is entered
     * again.
     */
    boolean firstUnlock = true;


    @Override
    public int provideContentViewId() {
        return R.layout.activity_picture_lock;
    }

    public InfoEditPresenter newPresenter() {
        return new InfoEditPresenter();
    }

    @Override
    public void showNickname(String encodedPassword) {
        decodePassword(encodedPassword);
    }


    @Override
    public void clearAvatar() {
        ToastUtil.showToast(PictureLockActivity.this, getString(R.string.gesture_password_successfully));
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().putString("EditDataSuccess", "1").getBundle()));
        finish();
    }

    @Override
    public void showAvatar(String encodedPassword) {
        decodePassword(encodedPassword);
        RxBus.getInstance().post(new EventMessage(2070, "3", password));
        finish();
    }

    /**
     * Puts "northwind" in front, encodes the text as UTF-8 and Base64-encodes it with NO_WRAP, so
     * the result has no line breaks. For example, "0124" is encoded as the Base64 form of
     * "northwind0124". The catch cannot be reached in practice, because every Java platform must
     * support UTF-8.
     */
    public String encodePassword(String password) {
        String pass = "";
        try {
            //编码
            pass = Base64.encodeToString(("northwind" + password).getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return pass;
    }

    @Override
    public void submitProfile() {
        ToastUtil.showToast(PictureLockActivity.this, getString(R.string.closed_successfully));
        glv.clearView();
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().putString("EditDataSuccess", "1").getBundle()));
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The inverse of encodePassword: Base64-decode with DEFAULT, read the bytes as UTF-8, then
     * drop the first nine characters, the length of "northwind". For example, "northwind0124"
     * gives "0124". The decoded text must be at least nine characters long, or substring throws. A
     * null argument leaves the field unchanged.
     */
    public void decodePassword(String password) {
        //密码经过Base64编码，需要解码
        if (password != null && password != null) {
            try {
                //解码
                String source = new String(Base64.decode(password.getBytes(), Base64.DEFAULT), "utf-8");
                //去除开始约定的几个减密的关键字符，得到真正的密码
                this.password = source.substring("northwind".length(), source.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initListeners() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps mode "3" to "2" and mode "2" to null; any other mode maps to "1". The
                // result is passed with 1 to LoginDaiLiDialog.
                String mm = mode.equals("3") ? "2" : "1";
                if (mode.equals("2")) {
                    mm = null;
                }
                new LoginDaiLiDialog(getContext(),1,mm).show();
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle budle = getIntent().getExtras();
        if (budle != null) {
            mode = budle.getString("type");

            // These checks are separate ifs on the same string, so at most one matches. An unknown
            // type only gets the painter and listener set up.
            if (mode.equals("1")) {
                titleBar.setTitle(getString(R.string.set_gesture_password));
                Tv_Titles.setText(R.string.please_set_your_gesture_password);

            }
            // Modes "2", "4" and "3" load the stored pattern before any drawing can be checked,
            // and they show llHihed1, the layout that holds button1.
            if (mode.equals("2")) {
                titleBar.setTitle(getString(R.string.verify_gesture_password));
                Tv_Titles.setText(R.string.enter_the_original_password);
                ((InfoEditPresenter) presenter).loadInfoData("3");
                llHihed1.setVisibility(View.VISIBLE);

            }
            if (mode.equals("4")) {
                titleBar.setTitle(getString(R.string.modify_gesture_password));
                Tv_Titles.setText(R.string.enter_the_original_password);
                ((InfoEditPresenter) presenter).loadInfoData("3");
                llHihed1.setVisibility(View.VISIBLE);
            }

            if (mode.equals("3")) {
                titleBar.setTitle(getString(R.string.close_gesture_password));
                Tv_Titles.setText(R.string.enter_the_original_password);
                ((InfoEditPresenter) presenter).loadInfoData("3");
                llHihed1.setVisibility(View.VISIBLE);
            }
            // Mode "5" sets a pattern like mode "1" but hides llHihed1. Its upload ends with "3"
            // instead of "1".
            if (mode.equals("5")) {
                titleBar.setTitle(getString(R.string.set_gesture_password));
                Tv_Titles.setText(getString(R.string.please_set_your_gesture_password));
                llHihed1.setVisibility(View.GONE);
            }
        }
        // onComplete and onProgress only receive callbacks after this listener is set.
        glv.setPainter(new AliPayPainter());
        glv.setGestureLockListener(this);


        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(n -> {
                    // Only code 2070 is handled. Text "1" switches to setting a new pattern (mode
                    // "5"), "2" closes the screen, and "3" switches to verification (mode "2").
                    // Each switch resets the view and the attempt counter.
                    switch (n.code) {
                        case 2070:
                            String tagCode = n.text;
                            if (!TextUtils.isEmpty(tagCode) && tagCode.equals("1")) {
                                //重新设置密码
                                mode = "5";
                                titleBar.setTitle(getString(R.string.set_gesture_password));
                                Tv_Titles.setText(getString(R.string.please_set_your_gesture_password));
                                llHihed1.setVisibility(View.GONE);
                                glv.showErrorStatus(400);
                                remainingAttempts = 4;
                            } else if (!TextUtils.isEmpty(tagCode) && tagCode.equals("2")) {
                                PictureLockActivity.this.finishActivity();
                            } else if (!TextUtils.isEmpty(tagCode) && tagCode.equals("3")) {
                                // The event's extra is taken as the plain pattern and is not
                                // decoded, matching what showAvatar posts.
                                mode = "2";
                                titleBar.setTitle(getString(R.string.verify_gesture_password));
                                Tv_Titles.setText(getString(R.string.enter_the_original_password));
                                //手势密码
                                password = n.extra;
                                glv.showErrorStatus(400);
                                remainingAttempts = 4;
                            }

                            break;

                    }
                }, Throwable::printStackTrace));
    }


    /**
     * Gets the finished pattern string from GestureLockView. Modes "1" and "5" need two equal
     * drawings before calling editData. A mismatch keeps firstPattern and asks for another
     * drawing, so the user cannot restart the first drawing here.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onComplete(String pwd) {
        //当密码为空退出这个方法
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        // The last argument of editData ("1" here, "3" in mode "5") is the only difference between
        // the two setting flows.
        if (mode.equals("1")) {
            //该模式为设置密码
            if (TextUtils.isEmpty(firstPattern)) {
                //判断第一次出现的密码如果为空执行以下
                firstPattern = pwd;
                // showErrorStatus(400) is called after every drawing that does not end the flow,
                // so the view is ready for the next drawing.
                ToastUtil.showToast(this, getString(R.string.draw_the_gesture_pattern_again));
                glv.showErrorStatus(400);
                Tv_Titles.setText(R.string.draw_gestures_again);

            } else {
                //确认密码
                if (firstPattern.equals(pwd)) {
                    ((InfoEditPresenter) presenter).editData("3", "1", encodePassword(pwd), "1");
                } else {
                    ToastUtil.showToast(this, getString(R.string.reset_password));
                    glv.showErrorStatus(400);

                }
            }
        } else if (mode.equals("2")) {
            if (TextUtils.isEmpty(password)) {
                //当密码为空说明用户未设置密码
                ToastUtil.showToast(this, getString(R.string.unable_to_verify));
            } else {
                //否则验证密码
                if (password.equals(pwd)) {
                    //密码正确，开启
                    glv.clearView();
                    // The unlock event goes out only on the first success. The screen is then
                    // closed through finishActivity.
                    if (firstUnlock) {
                        firstUnlock = false;
                        RxBus.getInstance().post(new EventMessage(2069, "1"));
                    }
                    PictureLockActivity.this.finishActivity();
                } else {
                    // Example: after three wrong drawings the counter is 1 and the label shows
                    // can_enter + 1 + times. One more wrong drawing reaches 0 and closes the
                    // screen.
                    remainingAttempts--;
                    if (remainingAttempts <= 0) {
                        Tv_Titles.setText(getString(R.string.can_enter) + 0 + getString(R.string.times));
                        // Only mode "2" posts 2069 "0" on lockout; modes "3" and "4" just close.
                        RxBus.getInstance().post(new EventMessage(2069, "0"));
                        ToastUtil.showToast(this, getString(R.string.cannot_position));
                        PictureLockActivity.this.finishActivity();
                    } else {
                        Tv_Titles.setText(getString(R.string.can_enter) + remainingAttempts + getString(R.string.times));
                        ToastUtil.showToast(this, getString(R.string.wrong_password));
                        glv.showErrorStatus(400);
                    }
                }
            }
        } else if (mode.equals("4")) {

            if (TextUtils.isEmpty(password)) {
                //当密码为空说明用户未设置密码
                ToastUtil.showToast(this, getString(R.string.unable_to_verify));
            } else {
                if (password.equals(pwd)) {
                    //密码正确，开启
                    ToastUtil.showToast(this, getString(R.string.password_is_correct));
                    glv.clearView();
                    // A correct drawing switches this screen into set mode "1" without reopening
                    // it. firstPattern and remainingAttempts keep their values.
                    mode = "1";
                    titleBar.setTitle(getString(R.string.set_gesture_password));
                    Tv_Titles.setText(getString(R.string.please_set_your_gesture_password));

                } else {
                    remainingAttempts--;
                    if (remainingAttempts <= 0) {
                        Tv_Titles.setText(getString(R.string.can_enter) + 0 + getString(R.string.times));
                        ToastUtil.showToast(this, getString(R.string.cannot_position));
                        PictureLockActivity.this.finishActivity();
                    } else {
                        Tv_Titles.setText(getString(R.string.can_enter) + remainingAttempts + getString(R.string.times));
                        ToastUtil.showToast(this, getString(R.string.wrong_password));
                        glv.showErrorStatus(400);
                    }
                }
            }
        } else if (mode.equals("3")) {
            // A correct drawing calls editData("3", "0", "", "2") with an empty pattern, and
            // submitProfile then reports success. Wrong drawings count down as in mode "2".
            if (TextUtils.isEmpty(password)) {
                //当密码为空说明用户未设置密码
                ToastUtil.showToast(this, getString(R.string.unable_to_verify));
            } else {
                //否则验证密码
                if (password.equals(pwd)) {
                    //密码正确，关闭
                    ((InfoEditPresenter) presenter).editData("3", "0", "", "2");

                } else {
                    remainingAttempts--;
                    if (remainingAttempts <= 0) {
                        Tv_Titles.setText(getString(R.string.can_enter) + 0 + getString(R.string.times));
                        ToastUtil.showToast(this, getString(R.string.cannot_position));
                        PictureLockActivity.this.finishActivity();
                    } else {
                        Tv_Titles.setText(getString(R.string.can_enter) + remainingAttempts + getString(R.string.times));
                        ToastUtil.showToast(this, getString(R.string.wrong_password));
                        glv.showErrorStatus(400);
                    }
                }
            }
        } else if (mode.equals("5")) {
            //该模式为设置密码
            if (TextUtils.isEmpty(firstPattern)) {
                //判断第一次出现的密码如果为空执行以下
                firstPattern = pwd;
                ToastUtil.showToast(this, getString(R.string.draw_the_gesture_pattern_again));
                glv.showErrorStatus(400);
                Tv_Titles.setText(getString(R.string.draw_gestures_again));

            } else {
                //确认密码
                if (firstPattern.equals(pwd)) {
                    ((InfoEditPresenter) presenter).editData("3", "1", encodePassword(pwd), "3");
                } else {
                    ToastUtil.showToast(this, getString(R.string.reset_password));
                    glv.showErrorStatus(400);
                }
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always runs finishActivity first and then still passes the key to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PictureLockActivity.this.finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(String progress) {
        // Draws the pattern so far onto the thumbnail, with the colour 0xff1e8bde given as an ARGB
        // int with full alpha.
        gltv.setThumbnailView(progress, 0xff1e8bde);
    }
}
