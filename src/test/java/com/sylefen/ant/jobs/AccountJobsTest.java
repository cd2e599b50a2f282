/*
 * Drives registration under Robolectric from the login screen, through the kind picker, to the
 * registration form, and checks the outcome on screen and in the server's store. The first test
 * gates the SMS code behind the slide captcha. A drop away from the gap is refused and the picture
 * is renewed. A drop on the gap stores a code, closes the dialog and starts the resend countdown.
 * The second test registers a partner account after a refused first try and checks where the
 * password travels, helped by gap and slide, which read the captcha's gap and drag the seek bar to
 * an offset.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.activity.RegisteredClassActivity;
import com.sylefen.ant.ui.activity.RegisteredNeedActivity;
import com.sylefen.ant.ui.widget.validateimg.SwipeCaptchaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registering a member: the SMS code behind the slide captcha (jobs.md 3.2). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends Jobs {

    @Test
    public void theSmsCodeIsSentOnlyWhenTheSliderFillsTheGap() {
        Activity login = RunApp.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        RunApp.click(login, R.id.tv_registered);
        // image_member picks the member kind; the agent test below picks image_proxy instead and
        // fills the registered_daili part of the same form.
        RunApp.click(next(RegisteredClassActivity.class), R.id.image_member);
        Activity register = next(RegisteredNeedActivity.class);
        String phone = "13900000088";
        ((EditText) register.findViewById(R.id.registered_member).findViewById(R.id.tv_user_phone)).setText(phone);
        RunApp.click(register, R.id.tv_send);

        // Clicking send must only raise the captcha, so no code may be stored until a slide
        // succeeds.
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue("no captcha dialog", captcha != null && captcha.isShowing());
        SwipeCaptchaView picture = captcha.findViewById(R.id.swipeCaptchaView);
        SeekBar slider = captcha.findViewById(R.id.dragBar);
        // A gap of 0 is taken as not yet placed; the slide offsets below are measured against this
        // gap.
        assertTrue("the captcha shows no picture", RunApp.waitFor(() -> picture.getDrawable() != null && gap(picture) > 0));

        // Let go far from the gap: refused, no code, and a new picture to try again.
        Object first = picture.getDrawable();
        // Lands half the swipe range away from the gap, wrapped into range: with a maximum of 100
        // and a gap of 30 the piece stops at 80, and with a gap of 70, 120 % 100 gives 20, still
        // 50 away.
        slide(slider, picture, (gap(picture) + picture.getMaxSwipeValue() / 2) % picture.getMaxSwipeValue());
        assertTrue(RunApp.waitFor(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Server.store().code(phone));
        assertTrue(captcha.isShowing());
        // A refused drop puts the thumb back at 0, so the next slide again starts from the left
        // edge.
        assertEquals(0, slider.getProgress());
        // The drawable is compared by identity, so only a newly loaded picture passes.
        assertTrue("no new picture", RunApp.waitFor(() -> picture.getDrawable() != first));
        RunApp.show(register, "captcha refused");

        // The gap is read again here, from the renewed picture, not the first one.
        slide(slider, picture, gap(picture));
        assertTrue(RunApp.waitFor(() -> Server.store().code(phone) != null));
        assertTrue(RunApp.waitFor(() -> !captcha.isShowing()));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The send button counts down the minute before another code can be asked.
        assertTrue(RunApp.texts(register).toString(), RunApp.texts(register).stream().anyMatch(t -> t.matches("\\d+s")));
        assertFalse(register.findViewById(R.id.tv_send).isClickable());
        // Leaving the screen a moment (to read the SMS) does not stop the minute: then a new code can be asked.
        new Instrumentation().callActivityOnPause(register);
        new Instrumentation().callActivityOnResume(register);
        // Moves the main looper's clock 61 seconds, one past the minute, so the countdown has run
        // out.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(register.findViewById(R.id.tv_send).isClickable());
    }

    @Test
    public void theAgentRegistrationSendsThePasswordInTheFormNotTheAddress() {
        Activity login = RunApp.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        RunApp.click(login, R.id.tv_registered);
        RunApp.click(next(RegisteredClassActivity.class), R.id.image_proxy);
        Activity register = next(RegisteredNeedActivity.class);
        List<String> sent = sentAddresses();
        // The partner account tried under the ant kind first: the back office refuses it, its own kind registers it.
        ((EditText) register.findViewById(R.id.registered_daili).findViewById(R.id.tv_user_name)).setText("702");
        ((EditText) register.findViewById(R.id.registered_daili).findViewById(R.id.tv_user_psw)).setText("123456");
        RunApp.click(register, R.id.btn_register);
        assertTrue(RunApp.waitFor(() -> register.getString(R.string.incorrect_account_or_password).equals(ShadowToast.getTextOfLatestToast())));
        RunApp.click(register, R.id.linear_majiduo);
        RunApp.click(register, R.id.btn_register);
        // Success shows as the form finishing itself; the latest toast is then read at once.
        assertTrue(RunApp.waitFor(register::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Both parameter names are checked, so the password may appear under neither name in any
        // requested address.
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
        assertFalse(sent.toString(), sent.toString().contains("userPwd=123456"));
    }

    /** Where the picture's gap is drawn, as the user sees it. */
    static int gap(SwipeCaptchaView picture) {
        try {
            // gapX is private, so it is read by reflection; the value is in the same units as
            // getMaxSwipeValue.
            java.lang.reflect.Field f = SwipeCaptchaView.class.getDeclaredField("gapX");
            f.setAccessible(true);
            return f.getInt(picture);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test with the reflective cause attached, so
            // callers need not declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Drags the slider's thumb from its start until the piece has moved by the given amount, then lets go. */
    static void slide(SeekBar slider, SwipeCaptchaView picture, int by) {
        float left = slider.getPaddingLeft();
        // Maps the offset onto the track between the paddings: with left and right padding 20,
        // width 520 and a maximum of 100, an offset of 25 gives 20 + 480 * 25 / 100 = 140.
        float x = left + (slider.getWidth() - left - slider.getPaddingRight()) * by / (float) picture.getMaxSwipeValue();
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, with the move and the release 100 and 200 ms
        // later, so the thumb is pressed at the track's start, dragged to x and let go there.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        RunApp.idle();
    }
}
