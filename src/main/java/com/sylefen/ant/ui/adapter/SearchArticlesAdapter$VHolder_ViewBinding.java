/*
 * Binds the title and container views of a SearchArticlesAdapter holder from its item layout and
 * clears them in unbind. The constructor runs once per holder, and unbind may run only once after
 * it.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;

public class SearchArticlesAdapter$VHolder_ViewBinding<T extends SearchArticlesAdapter.VHolder> implements Unbinder {
   protected T target;

   @UiThread
   public SearchArticlesAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Once target is null, a second unbind throws instead of clearing anything again.
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tvTitle = null;
         target.linear = null;
         this.target = null;
      }
   }
}
