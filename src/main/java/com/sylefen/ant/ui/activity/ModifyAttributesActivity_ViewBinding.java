/*
 * Connects the four views in ModifyAttributesActivity's layout to the activity's fields and later
 * disconnects them. The constructor looks up each id in the source view and assigns the match to
 * the target. unbind clears those fields and the target reference, and it can succeed only once.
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
import com.tellelia.widget.TitleBar;

public class ModifyAttributesActivity_ViewBinding<T extends ModifyAttributesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ModifyAttributesActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup raises an error naming the quoted field if the id is absent or the view is
        // not of the given class. The layout and the field types must therefore match.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.cbNews = Utils.findRequiredViewAsType(source, R.id.cb_news, "field 'cbNews'", SwitchCompat.class);
        target.tvNewMw = Utils.findRequiredViewAsType(source, R.id.tv_new_mw, "field 'tvNewMw'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.textView2 = null;
        target.cbNews = null;
        target.tvNewMw = null;

        this.target = null;
    }
}
