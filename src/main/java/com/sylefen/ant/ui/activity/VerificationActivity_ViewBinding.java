/*
 * Attaches VerificationActivity's eight view fields to its layout through Butterknife lookups in
 * the constructor, and detaches them in unbind. After unbind the fields are null, so the activity
 * must not touch its views past that point.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class VerificationActivity_ViewBinding<T extends VerificationActivity> implements Unbinder {

    protected T target;

    @UiThread
    public VerificationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups go by id and class. A missing id or a view of another type throws, so source
        // must hold all eight views with these types.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
        target.cbNews = Utils.findRequiredViewAsType(source, R.id.cb_news, "field 'cbNews'", SwitchCompat.class);
        target.bll = Utils.findRequiredViewAsType(source, R.id.bll, "field 'bll'", BaseLinearLayout.class);
        target.llImgPwd = Utils.findRequiredViewAsType(source, R.id.ll_img_pwd, "field 'llImgPwd'", LinearLayout.class);
        target.cbPc = Utils.findRequiredViewAsType(source, R.id.cb_pc, "field 'cbPc'", SwitchCompat.class);
        target.lvHihed = Utils.findRequiredViewAsType(source, R.id.lv_hihed, "field 'lvHihed'", LineView.class);
        target.tvPcTitle = Utils.findRequiredViewAsType(source, R.id.tv_pc_title, "field 'tvPcTitle'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field bound in the constructor is nulled here, so any newly bound field has to be
        // added in both places.
        target.titleBar = null;
        target.layLoad = null;
        target.cbNews = null;
        target.bll = null;
        target.llImgPwd = null;
        target.cbPc = null;
        target.lvHihed = null;
        target.tvPcTitle = null;

        this.target = null;
    }

}
