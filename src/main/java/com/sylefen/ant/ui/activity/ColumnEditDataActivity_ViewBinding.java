/*
 * Binds the eight views of ColumnEditDataActivity by id from the given root view and assigns them
 * to the activity's fields, each checked against its expected type. unbind sets those fields back
 * to null and drops the target, so a second unbind throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.common.ArrowRightView;
import com.tellelia.widget.TitleBar;
import com.suke.widget.SwitchButton;

public class ColumnEditDataActivity_ViewBinding<T extends ColumnEditDataActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ColumnEditDataActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and its
        // message names the field given here.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.avTitle = Utils.findRequiredViewAsType(source, R.id.av_title, "field 'avTitle'", ArrowRightView.class);
        target.avPrice = Utils.findRequiredViewAsType(source, R.id.av_price, "field 'avPrice'", ArrowRightView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.tvCon = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvCon'", EditText.class);
        target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so this guard makes repeated unbinding an
        // error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.avTitle = null;
        target.avPrice = null;
        target.imgBg = null;
        target.tvCon = null;
        target.tvContentNum = null;
        target.layBody = null;
        target.switchButton = null;

        // Dropping the target releases the activity and arms the guard above for any later call.
        this.target = null;
    }
}
