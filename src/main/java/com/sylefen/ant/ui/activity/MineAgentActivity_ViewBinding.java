/*
 * Binds eight views of the agent binding layout into MineAgentActivity's fields and later clears
 * them. The constructor resolves each id inside the source view and casts it to the declared type,
 * which the activity's listeners then use. unbind nulls every one of those fields and forgets the
 * target; the activity's click handler checks two of them for null before reading text.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MineAgentActivity_ViewBinding<T extends MineAgentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineAgentActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextField.class);
        target.tvUserPsw = Utils.findRequiredViewAsType(source, R.id.tv_user_psw, "field 'tvUserPsw'", TextField.class);
        // The view with id login_login fills the field named binding, which the activity uses as
        // its submit button.
        target.binding = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'binding'", RectButton.class);
        target.linearMayi = Utils.findRequiredViewAsType(source, R.id.linear_mayi, "field 'linearMayi'", LinearLayout.class);
        target.imgMayi = Utils.findRequiredViewAsType(source, R.id.img_mayi, "field 'imgMayi'", ImageView.class);
        target.linearMaijiduo = Utils.findRequiredViewAsType(source, R.id.linear_maijiduo, "field 'linearMaijiduo'", LinearLayout.class);
        target.imgMaijiduo = Utils.findRequiredViewAsType(source, R.id.img_maijiduo, "field 'imgMaijiduo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvUserName = null;
        target.tvUserPsw = null;
        target.binding = null;
        target.linearMayi = null;
        target.imgMayi = null;
        target.linearMaijiduo = null;
        target.imgMaijiduo = null;

        this.target = null;
    }
}
