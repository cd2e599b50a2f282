/*
 * Binds the six views of a CloudApplyGoodsActivity layout, including the goods container and the
 * note field, to the activity's fields. Each id is looked up in the source view and cast to the
 * field's declared type, so a missing view or a wrong type fails at bind time. unbind nulls the
 * same six fields and then drops the target, so a second call throws IllegalStateException.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.CloudGoodsView;
import com.sylefen.ant.ui.widget.cloudGoodsClassView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class CloudApplyGoodsActivity_ViewBinding<T extends CloudApplyGoodsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CloudApplyGoodsActivity_ViewBinding(T target, View source) {
        // The target is kept so unbind can later clear exactly the fields set below.
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.cloudGoodsClass = Utils.findRequiredViewAsType(source, R.id.cloud_goods_class, "field 'cloudGoodsClass'", cloudGoodsClassView.class);
        target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.cloudGoodsClass = null;
        target.cloudGoods = null;
        target.editContent = null;
        target.layBody = null;
        target.rectCommit = null;

        this.target = null;
    }
}
