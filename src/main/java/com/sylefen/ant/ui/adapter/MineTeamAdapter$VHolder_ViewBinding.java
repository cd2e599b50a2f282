/*
 * Fills and clears the circleAvator, tvName and tvDesc fields of a MineTeamAdapter.VHolder. The
 * constructor finds each id under source and casts it, and throws when an id is missing or has
 * another type. unbind nulls the three fields and then target, so a second call throws
 * IllegalStateException.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.CircleImageView;

public class MineTeamAdapter$VHolder_ViewBinding<T extends MineTeamAdapter.VHolder> implements Unbinder
{
  protected T target;
  
  @UiThread
  public MineTeamAdapter$VHolder_ViewBinding(T target, View source)
  {
    // Keeps the holder so that unbind can clear the same fields later.
    this.target = target;
    target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.circleAvator = null;
    target.tvName = null;
    target.tvDesc = null;
    this.target = null;
  }
}
