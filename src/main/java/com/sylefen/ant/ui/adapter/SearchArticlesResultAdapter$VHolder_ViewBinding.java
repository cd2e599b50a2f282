/*
 * Binds the two material views of a SearchArticlesResultAdapter holder and clears them in unbind.
 * unbind may run only once per binding.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.MaterialTypeOneView;
import com.sylefen.ant.ui.widget.MaterialTypeTwoView;

public class SearchArticlesResultAdapter$VHolder_ViewBinding<T extends SearchArticlesResultAdapter.VHolder>
   implements Unbinder {
   protected T target;

   @UiThread
   public SearchArticlesResultAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field \'typeOne\'", MaterialTypeOneView.class);
      target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field \'typeTwo\'", MaterialTypeTwoView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // After the fields are cleared, target is null, so a repeated unbind throws
      // IllegalStateException.
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.typeOne = null;
         target.typeTwo = null;
         this.target = null;
      }
   }
}
