/*
 * Butter Knife view binding for SettingsActivity: the constructor fills the activity's eighteen
 * annotated view fields from the inflated settings layout, and unbind clears them. Each lookup
 * goes through findRequiredViewAsType, which throws with the field name if the id is missing or
 * the view is not of the declared class. The field names, including those with a leading
 * underscore, must match the activity exactly, because they are assigned directly.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.common.ArrowRightView;
import com.sylefen.ant.ui.widget.common.CheckUpdateView;
import com.sylefen.ant.ui.widget.common.ExitView;
import com.tellelia.widget.DataCleanView;
import com.tellelia.widget.TitleBar;

public class SettingsActivity_ViewBinding <T extends SettingsActivity> implements Unbinder {

    // Field member variable instance with provided target.
    protected T target;

    /**
     * Must run on the UI thread after the settings layout is inflated into view; a missing row or
     * switch stops binding with an exception rather than leaving a null field.
     */
    @UiThread
    public SettingsActivity_ViewBinding(T target, View view) {
        this.target = target;

        // The title bar is bound first; initThings later uses it for setView and for the left
        // image listener.
        target._TitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
        target._TextView2 = Utils.findRequiredViewAsType(view, R.id.textView2, "field '_TextView2'", TextView.class);
        // The three switches are bound as SwitchCompat, the class the activity's checked-change
        // listeners are written against.
        target._CbNews = Utils.findRequiredViewAsType(view, R.id.cb_news, "field '_CbNews'", SwitchCompat.class);
        target.cbNewsMw = Utils.findRequiredViewAsType(view, R.id.cb_news_mw, "field 'cbNewsMw'", SwitchCompat.class);
        target.tvCondition = Utils.findRequiredViewAsType(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        target.cbNewsCondition = Utils.findRequiredViewAsType(view, R.id.cb_news_condition, "field 'cbNewsCondition'", SwitchCompat.class);
        target._TvClear = Utils.findRequiredViewAsType(view, R.id.data_cleaner, "field '_TvClear'", DataCleanView.class);
        // The arrow rows are bound as ArrowRightView; each one gets a click listener in
        // initListeners.
        target.avUser = Utils.findRequiredViewAsType(view, R.id.av_user, "field 'avUser'", ArrowRightView.class);
        target.avAbout = Utils.findRequiredViewAsType(view, R.id.av_about, "field 'avAbout'", ArrowRightView.class);
        target.avSendFirent = Utils.findRequiredViewAsType(view, R.id.av_send_firent, "field 'avSendFirent'", ArrowRightView.class);
        target._ArrowViewCondition = Utils.findRequiredViewAsType(view, R.id.arrowview_condition, "field '_ArrowViewCondition'", ArrowRightView.class);
        target.arrowviewNewsMw = Utils.findRequiredViewAsType(view, R.id.arrowview_news_mw, "field 'arrowviewNewsMw'", ArrowRightView.class);
        target._ArrowViewFeedBack = Utils.findRequiredViewAsType(view, R.id.arrowview_feedback, "field '_ArrowViewFeedBack'", ArrowRightView.class);
        target._ArrowViewResetPwd = Utils.findRequiredViewAsType(view, R.id.arrowview_reset_pwd, "field '_ArrowViewResetPwd'", ArrowRightView.class);
        target.AvLanguage = Utils.findRequiredViewAsType(view, R.id.av_language, "field 'AvLanguage'", ArrowRightView.class);
        // The update and exit rows use their own view classes, which initThings configures with
        // the hasUpdate value and the LogoutPresenter.
        target._CheckupdateView = Utils.findRequiredViewAsType(view, R.id.checkupdate_view, "field '_CheckupdateView'", CheckUpdateView.class);
        target._ExitView = Utils.findRequiredViewAsType(view, R.id.exit_view, "field '_ExitView'", ExitView.class);
        target.avVerification = Utils.findRequiredViewAsType(view, R.id.av_verification, "field 'avVerification'", ArrowRightView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call is reported with an exception
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field bound in the constructor is nulled here in the same order, so the activity
        // keeps no view references after unbinding.
        target._TitleBar = null;
        target._TextView2 = null;
        target._CbNews = null;
        target.cbNewsMw = null;
        target.tvCondition = null;
        target.cbNewsCondition = null;
        target._TvClear = null;
        target.avUser = null;
        target.avAbout = null;
        target.avSendFirent = null;
        target._ArrowViewCondition = null;
        target.arrowviewNewsMw = null;
        target._ArrowViewFeedBack = null;
        target._ArrowViewResetPwd = null;
        target.AvLanguage = null;
        target._CheckupdateView = null;
        target._ExitView = null;
        target.avVerification = null;

        // Clearing target last marks this binding as spent, which is what the check at the start
        // of unbind tests.
        this.target = null;
    }
}
