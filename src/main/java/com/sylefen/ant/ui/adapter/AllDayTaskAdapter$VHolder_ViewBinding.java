/*
 * Wires the view fields of AllDayTaskAdapter.VHolder to the views of one row, and unwires them
 * again. The constructor looks up each view by resource id inside the source view and assigns it
 * straight into the matching holder field. This works because those fields are package-visible and
 * this class is in the same package. ButterKnife.bind in VHolder's constructor reaches this class
 * by its name: the holder's binary class name followed by _ViewBinding. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.sylefen.ant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectImageView;

/**
 * The type parameter lets one binding serve VHolder or any subclass of it, but only the fields
 * declared on VHolder are touched.
 */
public class AllDayTaskAdapter$VHolder_ViewBinding<T extends AllDayTaskAdapter.VHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the marker that the bindings
   * were already cleared.
   */
  protected T target;

  @UiThread
  public AllDayTaskAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only appears in the error message and names the Java field, which need not
    // match the id. Here and below, for example, itTime is read from it_timer and layImg from
    // lay_imgs.
    target.layout_indexOne = Utils.findRequiredViewAsType(source, R.id.layout_indexOne, "field 'layout_indexOne'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.itTime = Utils.findRequiredViewAsType(source, R.id.it_timer, "field 'itTime'", RectButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_imgs, "field 'layImg'", LinearLayout.class);
    target.rectImageViewOne = Utils.findRequiredViewAsType(source, R.id.rect_image_one, "field 'rectImageViewOne'", RectImageView.class);
    target.rectImageViewTwo = Utils.findRequiredViewAsType(source, R.id.rect_image_two, "field 'rectImageViewTwo'", RectImageView.class);
    target.rectImageViewThree = Utils.findRequiredViewAsType(source, R.id.rect_image_three, "field 'rectImageViewThree'", RectImageView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
    target.lay_share_all = Utils.findRequiredViewAsType(source, R.id.lay_share_all, "field 'lay_share_all'", LinearLayout.class);
    target.lay_share_img = Utils.findRequiredViewAsType(source, R.id.lay_share_img, "field 'lay_share_img'", ImageView.class);
    target.lay_share_text = Utils.findRequiredViewAsType(source, R.id.lay_share_text, "field 'lay_share_text'", TextView.class);
    target.layout_indexthree = Utils.findRequiredViewAsType(source, R.id.layout_indexthree, "field 'layout_indexthree'", LinearLayout.class);
    target.tv_name_three = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tv_name_three'", TextView.class);
    target.it_timer_three = Utils.findRequiredViewAsType(source, R.id.it_timer_three, "field 'it_timer_three'", RectButton.class);
    target.flay_imgs_img = Utils.findRequiredViewAsType(source, R.id.flay_imgs_img, "field 'flay_imgs_img'", RectImageView.class);
    target.yundong_imgplay = Utils.findRequiredViewAsType(source, R.id.yundong_imgplay, "field 'yundong_imgplay'", ImageView.class);
    target.lay_sharesport_all = Utils.findRequiredViewAsType(source, R.id.lay_sharesport_all, "field 'lay_sharesport_all'", LinearLayout.class);
    target.lay_sportcheckin = Utils.findRequiredViewAsType(source, R.id.lay_sportcheckin, "field 'lay_sportcheckin'", LinearLayout.class);
    target.sportcheckin_img = Utils.findRequiredViewAsType(source, R.id.sportcheckin_img, "field 'sportcheckin_img'", ImageView.class);
    target.sportcheckin_text = Utils.findRequiredViewAsType(source, R.id.sportcheckin_text, "field 'sportcheckin_text'", TextView.class);
    target.tv_sharesport_all = Utils.findRequiredViewAsType(source, R.id.tv_sharesport_all, "field 'tv_sharesport_all'", TextView.class);
    target.img_avatar_three = Utils.findRequiredViewAsType(source, R.id.img_avatar_three, "field 'img_avatar_three'", ImageView.class);
    target.layout_indexTwo = Utils.findRequiredViewAsType(source, R.id.layout_indexTwo, "field 'layout_indexTwo'", LinearLayout.class);
    target.tv_nameTwo = Utils.findRequiredViewAsType(source, R.id.tv_nameTwo, "field 'tv_nameTwo'", TextView.class);
    target.itTimeTwo = Utils.findRequiredViewAsType(source, R.id.it_timerTwo, "field 'itTimeTwo'", RectButton.class);
    target.layImgTwo = Utils.findRequiredViewAsType(source, R.id.lay_imgsTwo, "field 'layImgTwo'", LinearLayout.class);
    target.lay_imgsTwo1 = Utils.findRequiredViewAsType(source, R.id.lay_imgsTwo1, "field 'lay_imgsTwo1'", LinearLayout.class);
    // rectLayoutOne to rectLayoutFour are the four cell containers whose visibility both the meal
    // binding and the shared-article binding toggle.
    target.rectLayoutOne = Utils.findRequiredViewAsType(source, R.id.rect_layout_one, "field 'rectLayoutOne'", LinearLayout.class);
    target.rectLayoutTwo = Utils.findRequiredViewAsType(source, R.id.rect_layout_two, "field 'rectLayoutTwo'", LinearLayout.class);
    target.lay_imgsTwo2 = Utils.findRequiredViewAsType(source, R.id.lay_imgsTwo2, "field 'lay_imgsTwo2'", LinearLayout.class);
    target.rectLayoutThree = Utils.findRequiredViewAsType(source, R.id.rect_layout_three, "field 'rectLayoutThree'", LinearLayout.class);
    target.rectLayoutFour = Utils.findRequiredViewAsType(source, R.id.rect_layout_four, "field 'rectLayoutFour'", LinearLayout.class);
    target.rectImageViewOneTwo = Utils.findRequiredViewAsType(source, R.id.rect_image_oneTwo, "field 'rectImageViewOneTwo'", RectImageView.class);
    target.rectImageViewTwoTwo = Utils.findRequiredViewAsType(source, R.id.rect_image_twoTwo, "field 'rectImageViewTwoTwo'", RectImageView.class);
    target.rectImageViewThreeTwo = Utils.findRequiredViewAsType(source, R.id.rect_image_threeTwo, "field 'rectImageViewThreeTwo'", RectImageView.class);
    target.rectImageViewFourTwo = Utils.findRequiredViewAsType(source, R.id.rect_image_fourTwo, "field 'rectImageViewFourTwo'", RectImageView.class);
    target.rect_Text_OneTwo = Utils.findRequiredViewAsType(source, R.id.rect_text_oneTwo, "field 'rect_Text_OneTwo'", TextView.class);
    target.rect_Text_TwoTwo = Utils.findRequiredViewAsType(source, R.id.rect_text_twoTwo, "field 'rect_Text_TwoTwo'", TextView.class);
    target.rect_Text_ThreeTwo = Utils.findRequiredViewAsType(source, R.id.rect_text_threeTwo, "field 'rect_Text_ThreeTwo'", TextView.class);
    target.rect_Text_FourTwo = Utils.findRequiredViewAsType(source, R.id.rect_text_fourTwo, "field 'rect_Text_FourTwo'", TextView.class);
    target.layCheckIn = Utils.findRequiredViewAsType(source, R.id.lay_CheckIn, "field 'layCheckIn'", LinearLayout.class);
    target.img_checkin = Utils.findRequiredViewAsType(source, R.id.img_checkin, "field 'img_checkin'", ImageView.class);
    target.tv_checkin = Utils.findRequiredViewAsType(source, R.id.tv_checkin, "field 'tv_checkin'", TextView.class);
    target.lay_sharefood_all = Utils.findRequiredViewAsType(source, R.id.lay_sharefood_all, "field 'lay_sharefood_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list mirrors the constructor's assignments field for field, so a field added to one
    // list must be added to the other.
    target.layout_indexOne = null;
    target.tv_name = null;
    target.itTime = null;
    target.tvTitle = null;
    target.layImg = null;
    target.rectImageViewOne = null;
    target.rectImageViewTwo = null;
    target.rectImageViewThree = null;
    target.layShare = null;
    target.lay_share_all = null;
    target.lay_share_img = null;
    target.lay_share_text = null;
    target.layout_indexthree = null;
    target.tv_name_three = null;
    target.it_timer_three = null;
    target.flay_imgs_img = null;
    target.yundong_imgplay = null;
    target.lay_sharesport_all = null;
    target.lay_sportcheckin = null;
    target.sportcheckin_img = null;
    target.sportcheckin_text = null;
    target.tv_sharesport_all = null;
    target.img_avatar_three = null;
    target.layout_indexTwo = null;
    target.tv_nameTwo = null;
    target.itTimeTwo = null;
    target.layImgTwo = null;
    target.lay_imgsTwo1 = null;
    target.rectLayoutOne = null;
    target.rectLayoutTwo = null;
    target.lay_imgsTwo2 = null;
    target.rectLayoutThree = null;
    target.rectLayoutFour = null;
    target.rectImageViewOneTwo = null;
    target.rectImageViewTwoTwo = null;
    target.rectImageViewThreeTwo = null;
    target.rectImageViewFourTwo = null;
    target.rect_Text_OneTwo = null;
    target.rect_Text_TwoTwo = null;
    target.rect_Text_ThreeTwo = null;
    target.rect_Text_FourTwo = null;
    target.layCheckIn = null;
    target.img_checkin = null;
    target.tv_checkin = null;
    target.lay_sharefood_all = null;

    // Clearing the binding's own reference is what makes any later call fail the check above.
    this.target = null;
  }
}
