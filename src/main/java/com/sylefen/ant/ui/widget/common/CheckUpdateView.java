/*
 * Shows a row with "V" plus the app version name. A tap resets the isNotified preference and asks
 * Beta for an upgrade check. A long press replaces the version text with device brand, model,
 * device code, SDK level, release and version info. fileIsExists separately checks the cache
 * directory for a downloaded update file named after versionName.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.crash.ModelPresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.VersionUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tencent.bugly.beta.Beta;

import java.io.File;

public class CheckUpdateView extends BaseLinearLayout implements View.OnClickListener {
    private ParentView view;
    private ModelPresenter iUpdateInter;

    private TextView tvVersion;
    private TextView tvBgUpdate;
    private long lastClickTime;
    private int MIN_CLICK_DELAY_TIME = 2000;

    public CheckUpdateView(Context context) {
        super(context);
        init(context, null, 0);
    }


    public CheckUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CheckUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Builds the path cacheDir/update/update_v_ followed by versionName and returns true only if
     * that file exists; any exception while building or checking the path yields false.
     */
    public boolean fileIsExists() {
        try {
            File f = new File(getContext().getCacheDir() + "/update/" + "update_v_" + versionName);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_check_update, this);
        setOrientation(HORIZONTAL);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvBgUpdate = findViewById(R.id.tv_bg_update);
        tvVersion.setText("V" + VersionUtils.getVersionName(context));
        setOnClickListener(this);
        // Returning true consumes the long press.
        setOnLongClickListener(v -> {
            // Build.VERSION.SDK is the API level as a string; the parts are joined with commas in
            // a fixed order.
            tvVersion.setText(Build.BRAND + "," + Build.MODEL + "," + Build.DEVICE + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE + "," + VersionUtils.getVersionInfo(getContext()));
            return true;
        });

    }

    public TextView getTvBgUpdate() {
        return tvBgUpdate;
    }

    private String versionName;
    String hasUpdata = "0";
    boolean isDownload = true;

    @Override
    public void onClick(View v) {
        // isNotified is reset to false before the check starts.
        PreferenceUtil.putBooleanObject("isNotified", false);
        Beta.checkUpgrade(true, false);
    }

    /**
     * Stores the given string in hasUpdata, which otherwise stays "0".
     */
    public void seData(String hasupdata) {
        this.hasUpdata = hasupdata;
    }

    public void setView(ParentView view) {
        this.view = view;
    }

}
