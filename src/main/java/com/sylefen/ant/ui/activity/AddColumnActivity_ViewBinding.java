/*
 * Connects the layout of the column-editing screen to fields of an AddColumnActivity. The
 * constructor finds each required view by id and casts it to the field's type, and unbind nulls
 * every one of those fields and then the target. Construction belongs on the UI thread once the
 * content view exists, and a second unbind throws.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.MineColumnAddView;
import com.tellelia.widget.TitleBar;
import com.suke.widget.SwitchButton;

public class AddColumnActivity_ViewBinding<T extends AddColumnActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddColumnActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgstart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgstart'", ImageView.class);
    target.chosefra = Utils.findRequiredViewAsType(source, R.id.chose_fra, "field 'chosefra'", FrameLayout.class);
    target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", LinearLayout.class);
    // tvContentCount is bound as an EditText and tvContentNum as a TextView, so the layout ids
    // must carry those classes or the cast in the lookup fails.
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FrameLayout.class);
    target.fabiv = Utils.findRequiredViewAsType(source, R.id.fab_iv, "field 'fabiv'", ImageView.class);
    target.fabtv = Utils.findRequiredViewAsType(source, R.id.fab_tv, "field 'fabtv'", TextView.class);
    // The view with id type is the project's MineColumnAddView, and the two switches use the
    // SwitchButton widget library. The lookup checks only the class, not behaviour.
    target.editType = Utils.findRequiredViewAsType(source, R.id.type, "field 'editType'", MineColumnAddView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.readButton = Utils.findRequiredViewAsType(source, R.id.read_button, "field 'readButton'", SwitchButton.class);
  }

  /**
   * If target is already null this throws IllegalStateException, so unbind works exactly once;
   * overriding subclasses must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.edTitle = null;
    target.imgBg = null;
    target.imgstart = null;
    target.chosefra = null;
    target.linearEdit = null;
    target.tvContentCount = null;
    target.tvContentNum = null;
    target.fab = null;
    target.fabiv = null;
    target.fabtv = null;
    target.editType = null;
    target.scroll = null;
    target.switchButton = null;
    target.readButton = null;

    // Nulling target last is what makes the check above fire on a repeat call.
    this.target = null;
  }
}
