/*
 * Fills the single TextView field of AreaSelectAdapter.VHolder from the tv_name view and clears it
 * again. ButterKnife.bind in VHolder's constructor runs this constructor, and unbind nulls the
 * field once, throwing if called again.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class AreaSelectAdapter$VHolder_ViewBinding<T extends AreaSelectAdapter.VHolder> implements Unbinder {
    
	protected T target;
    
	@UiThread
    public AreaSelectAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;
        
		target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field '_TvTitle'", TextView.class);
    }
    
	@CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
		target._TvTitle = null;

        this.target = null;
    }
}
