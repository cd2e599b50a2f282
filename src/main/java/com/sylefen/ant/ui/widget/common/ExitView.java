/*
 * A logout button: a tap shows a confirmation dialog, and confirming clears WebView cookies. If a
 * LogoutPresenter was set, confirming also closes any active audio through TrackerService, calls
 * logout2, wipes all preferences and writes WxLogin as "1". clearCookie is static and can be
 * called on its own. When audio is active, setView must have been called before confirming,
 * because setCloseSuspend reads the view's context.
 */
package com.sylefen.ant.ui.widget.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.crash.LogoutPresenter;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.shapview.RectButton;

public class ExitView extends RectButton implements View.OnClickListener {
    private ParentView view;

    public ExitView(Context context) {
        super(context);
        init(context, null, 0);
    }


    public ExitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ExitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOnClickListener(this);
    }

    /**
     * Creates the CookieSyncManager instance, removes session cookies and then all cookies, and
     * syncs. Any exception is caught and ignored, so a failure gives the caller no signal.
     */
    public static void clearCookie(Context context) {
        try {
            //使用android CookieManager方式
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {

        }
    }

    private LogoutPresenter iLogoutInter;
    /**
     * Built during field initialization, after the superclass constructor has set the context. The
     * same builder is reused on every tap, which re-applies the title and buttons and shows a new
     * dialog.
     */
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

    @Override
    public void onClick(View v) {
        builder.setTitle(R.string.kindly_reminder)
                .setMessage(R.string.are_you_sure_to_logout)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.ensure, (dialog, which) -> {
                    // Cookies are cleared even without a presenter; the steps below run only when
                    // one is set.
                    clearCookie(getContext());
                    if (iLogoutInter != null) {
                        setCloseSuspend();
                        iLogoutInter.logout2();
                        // All preferences are cleared first and WxLogin is written afterwards, so
                        // that key survives the wipe.
                        PreferenceUtil.clear();
                        PreferenceUtil.putString("WxLogin", "1");
                    }
                })
                .setCancelable(true).show();
    }

    /**
     * Acts only when the App flags audio as active and both audioSaveNews and its player exist. It
     * sends COMMAND_CLOSE to TrackerService, stops the player and resets both App fields, so a
     * second call does nothing.
     */
    public void setCloseSuspend() {
        if (App.getInstance().isaudio) {
            if (App.getInstance().audioSaveNews != null &&
                    App.getInstance().audioSaveNews.audioplayer != null) {
                if (view.getContext() != null) {
                    view.getContext().startService(new Intent(view.getContext(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
                    App.getInstance().audioSaveNews.audioplayer.stop();
                    App.getInstance().audioSaveNews = null;
                    App.getInstance().isaudio = false;
                }
            }
        }
    }

    public void setLogoutInter(LogoutPresenter iLogoutInter) {
        this.iLogoutInter = iLogoutInter;
    }

    public void setView(ParentView view) {
        this.view = view;
    }
}
