/*
 * Connects each @BindView field of TrainColumMoreActivity to its view in the inflated layout, and
 * clears the fields again on unbind. The constructor looks up ten views by id and casts them;
 * Butter Knife's findRequiredViewAsType throws an IllegalStateException naming the field when an
 * id is missing or the view has another type. unbind may run once: it leaves target null, and a
 * second call throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.TrainColumnMoreView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class TrainColumMoreActivity_ViewBinding<T extends TrainColumMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainColumMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.linearCount = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linearCount'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    target.linearCollect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'linearCollect'", LinearLayout.class);
    target.rectSub = Utils.findRequiredViewAsType(source, R.id.rect_sub, "field 'rectSub'", RectButton.class);
    target.trainColum = Utils.findRequiredViewAsType(source, R.id.train_colum, "field 'trainColum'", TrainColumnMoreView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views; code that uses these fields
    // after unbind sees null.
    target.titleBar = null;
    target.tvCount = null;
    target.linearCount = null;
    target.tvCollect = null;
    target.imageLike = null;
    target.imageCollect = null;
    target.linearCollect = null;
    target.rectSub = null;
    target.trainColum = null;
    target.nestedscrollview = null;

    // Clearing target is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
