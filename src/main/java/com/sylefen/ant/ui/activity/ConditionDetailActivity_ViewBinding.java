/*
 * Connects and releases the views of ConditionDetailActivity. The constructor looks up each of the
 * twenty @BindView fields in the given view tree by its id and assigns it to the activity. unbind
 * sets every one of them back to null and drops the activity reference.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.EmojiIndicatorView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.widget.GridViewPager;

public class ConditionDetailActivity_ViewBinding<T extends ConditionDetailActivity> implements Unbinder
{
  /**
   * Null after unbind; a second unbind call sees this and throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public ConditionDetailActivity_ViewBinding(T target, View source)
  {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type. The quoted field name only goes into that error message, so each line's text should
    // match the field it assigns.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.imageComment = Utils.findRequiredViewAsType(source, R.id.image_comment, "field 'imageComment'", ImageView.class);
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.linearLike = Utils.findRequiredViewAsType(source, R.id.linear_like, "field 'linearLike'", LinearLayout.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    target.linearCollect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'linearCollect'", LinearLayout.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.linearSend = Utils.findRequiredViewAsType(source, R.id.linear_send, "field 'linearSend'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.ll_emojibottom = Utils.findRequiredViewAsType(source, R.id.ll_emojibottom, "field 'll_emojibottom'", LinearLayout.class);
    target.condition_detail_vp = Utils.findRequiredViewAsType(source, R.id.condition_detail_vp, "field 'condition_detail_vp'", GridViewPager.class);
    target.ll_point_group = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'll_point_group'", EmojiIndicatorView.class);
    target.iv_emojiKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_emojiKeyboard, "field 'iv_emojiKeyboard'", ImageView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Guards against unbinding twice; the target reference is cleared last, after all the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from holding views after unbind. A field added to the
    // activity needs both a lookup in the constructor and a null here.
    target._TitleBar = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.imageComment = null;
    target.linearComment = null;
    target.imageLike = null;
    target.linearLike = null;
    target.imageCollect = null;
    target.linearCollect = null;
    target.imageShare = null;
    target.linearShare = null;
    target.editContent = null;
    target.tvSend = null;
    target.linearSend = null;
    target.linearBottom = null;
    target.ll_emojibottom = null;
    target.condition_detail_vp = null;
    target.ll_point_group = null;
    target.iv_emojiKeyboard = null;
    target.iRecyclerView = null;

    this.target = null;
  }
}
