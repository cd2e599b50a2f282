/*
 * Drives ChangePwdActivity with Robolectric from setup to destroy and checks the MVP wiring at
 * each stage. After setup the title bar is bound, text typed into the two edit boxes shows up in
 * the activity's password fields, and the presenter points back at the activity; after destroy
 * both links are cleared.
 */
package com.sylefen.ant.ui.activity;

import android.widget.EditText;

import com.sylefen.ant.ui.mvp.presenter.PasswordPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * A real screen through the MVP core: ChangePwdActivity binds its views, gets its presenter
 * attached, runs its listener hook, and detaches the presenter when it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpCoreTest {

    @Test
    public void changePwdScreenBindsItsViewsAndReachesItsPresenter() {
        // setup() runs create, start, postCreate and resume, so views are bound and the presenter
        // attached before the first assertion.
        ActivityController<ChangePwdActivity> controller = Robolectric.buildActivity(ChangePwdActivity.class).setup();
        ChangePwdActivity activity = controller.get();

        assertNotNull(activity.titleBar);
        EditText oldPassword = activity.editOld;
        EditText newPassword = activity.editNew;
        // The fields are read straight after setText with no looper step, so each box is expected
        // to copy its text into oldPassword or newPassword as it changes.
        oldPassword.setText("old-secret");
        newPassword.setText("new-secret");
        assertEquals("old-secret", activity.oldPassword);
        assertEquals("new-secret", activity.newPassword);

        PasswordPresenter presenter = (PasswordPresenter) activity.getPresenter();
        assertSame(activity, presenter.view);

        // The presenter is held in a local so its view can still be checked once the activity lets
        // it go.
        controller.destroy();
        assertNull(presenter.view);
        assertNull(activity.titleBar);
    }
}
