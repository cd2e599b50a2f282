/*
 * Shows the agent's authorization card image after logging the stored agent account in through
 * LoginPresenter. initThings checks two stored preference values and, for an agent, loads the
 * agent info; showAgent decodes the stored password and logs in, showLogin then asks for the login
 * status, and showLoginInfo loads the card of the brand whose name matches. An RxBus event with
 * code 61 supplies text that becomes action: it is used as the password of a new login and, once
 * that login succeeds, is encoded and sent to changePassword, while the text close finishes the
 * screen. The loading, data, empty and retry panels are switched by hand in each callback.
 */
package com.sylefen.ant.ui.administration;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.administration.agent.LoginPresenter;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.AgentLoginView;
import com.sylefen.ant.ui.widget.dialog.LoginDaiLiDialog;
import com.sylefen.ant.ui.widget.dialog.SaveVideoDialog;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.wave.WaveWaveView;

import java.io.UnsupportedEncodingException;

public class DaiLiAuthorizedActivity extends BaseMvpActivity implements AgentLoginView {
   @BindView(R.id.title_bar)
   TitleBar titleBar;
   @BindView(R.id.img_bg)
   ImageView imgBg;
   @BindView(R.id.hide_linear)
   LinearLayout hidelinear;
   @BindView(R.id.lay_data)
   LinearLayout layData;
   @BindView(R.id.wavewave)
   WaveWaveView wavewave;
   @BindView(R.id.t_emptyImageIcon)
   ImageView tEmptyImageIcon;
   @BindView(R.id.lay_load)
   LinearLayout layLoad;
   @BindView(R.id.tv_hite)
   TextView tvHite;
   @BindView(R.id.include)
   View include;
   /**
    * Taken from the agent info; used as the key when decoding the stored password and inside the
    * string encoded by submitLogin.
    */
   private String apiId;
   private String username;
   /**
    * Last text from a code 61 event; while it is empty, logins come from showAgent.
    */
   private String action;

   /**
    * Stays null until the matching brand card is found, so long-press saving does nothing before
    * then.
    */
   private String cardPath;


   public LoginPresenter newPresenter() {
      return new LoginPresenter();
   }


   public String encodeBase64(final String input) {
      // Null or empty input yields an empty string.
      if (!TextUtils.isEmpty(input)) {
         try {
            return Base64.encodeToString(input.getBytes("utf-8"), Base64.NO_WRAP);
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
         }
      }
      return "";
   }

   public String decodeBase64(final String input, String key) {
      if (input != null) {
         try {
            String pwd = new String(Base64.decode(input.getBytes(), Base64.NO_WRAP), "utf-8");
            // Drops as many leading characters as "tellelia" plus key has, without checking that
            // they match; for key 12 the prefix is 10 characters long. The decoded text must be at
            // least that long or substring throws.
            pwd = pwd.substring(("tellelia" + key).length(), pwd.length());
            return pwd;
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

         }
      }

      return "";
   }




   @Override
   public void showAgent(Daili data) {
      // Skipped once an event has supplied action, so a later agent-info reply does not start a
      // second login with the stored password.
      if (TextUtils.isEmpty(action)) {

         apiId = data.api_id;
         String pwd = decodeBase64(data.password, apiId);
         username = data.username;
         ((LoginPresenter) presenter).login(data.username, pwd);
      }
   }

   @Override
   public void showLogin(MYNCLogin loginToken) {
      // An id of 1 marks a successful login.
      if (1 == loginToken.id) {
         //登录后 开始刷新
         ((LoginPresenter) presenter).checkLoginStatus();

         if (!TextUtils.isEmpty(action)) {
            submitLogin(action);
         }
      } else {
         layLoad.setVisibility(View.GONE);
         layData.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(loginToken.messages)) {
         ToastUtil.showToast(getContext(), loginToken.messages);

         LoginDaiLiDialog dialog;
         // Only these two messages open the login dialog; any other non-empty message just shows
         // its toast.
         if ("登陆失败!帐号或密码错误".equals(loginToken.messages)) {
            dialog = new LoginDaiLiDialog(getContext());
         } else if ("请输入密码".equals(loginToken.messages)) {
            dialog = new LoginDaiLiDialog(getContext());
         } else {
            return;
         }
         dialog.init().show();



      }else {

        // An empty message is reported as a timeout.
        ToastUtil.showToast(getContext(),"请求超时");

      }
      }
   }

   @Override
   public void showLoginInfo(MYNCLoginInfo info) {
      if (1 == info.id) {

         // If several brands match, the last one sets cardPath and the image; if none match, the
         // loading panel stays visible.
         for (int i = 0; i < info.items.BrandList.size(); i++) {
            if ("蚂蚁农场".equals(info.items.BrandList.get(i).BrandName)) {
               cardPath = info.items.BrandList.get(i).CardPath;
               ImageLoader2.loadImage(getContext(), info.items.BrandList.get(i).CardPath, imgBg);
               layLoad.setVisibility(View.GONE);
               layData.setVisibility(View.VISIBLE);

            }
         }
      } else {
         layLoad.setVisibility(View.GONE);
         layData.setVisibility(View.VISIBLE);

         // This one message opens the login dialog instead of a toast.
         if ("代理请登录后操作".equals(info.messages)) {

            LoginDaiLiDialog dialog = new LoginDaiLiDialog(getContext());
            dialog.init().show();

         } else {
            ToastUtil.showToast(getContext(), info.messages);
         }
      }
   }

   @Override
   public void hideProgress() {
      // Without a network the retry panel replaces the loading one; otherwise the no-data text is
      // shown.
      if (!NetworkUtils.isConnected(DaiLiAuthorizedActivity.this)) {//没网
         showRetry();
      } else {
         layLoad.setVisibility(View.GONE);
         layData.setVisibility(View.VISIBLE);
         hidelinear.setVisibility(View.VISIBLE);
         tvHite.setText(getContext().getString(R.string.no_data));
      }

   }

   /**
    * Each call sets a new click listener on the retry button, which hides the retry panel and
    * reloads the agent info.
    */
   public void showRetry() {
      layLoad.setVisibility(View.GONE);
      include.setVisibility(View.VISIBLE);
      ((Button) include.findViewById(R.id.button_again)).setOnClickListener(v -> {
         layLoad.setVisibility(View.VISIBLE);
         include.setVisibility(View.GONE);
         ((LoginPresenter) presenter).loadDailiInfo();

      });

   }

   @Override
   public com.tellelia.base.presenter.BasePresenter createPresenter() {
      return newPresenter();
   }

   @Override
   public void finishActivity() {
      // The result is set before the base class finishes the screen.
      setResult(Activity.RESULT_OK);
      super.finishActivity();
   }


   @Override
   public void initListeners() {

      imgBg.setOnLongClickListener(v -> {
         if (cardPath != null) {

            SaveVideoDialog  dialog = new SaveVideoDialog(getContext(),cardPath,"2");
            dialog.show();


         }

         // Returning false leaves the long click unconsumed.
         return false;
      });


   }

   private void submitLogin(String action) {

      if (!TextUtils.isEmpty(action)) {

         // Mirrors decodeBase64: decoding the result with apiId as key gives back action.
         String encodeStr = encodeBase64("tellelia" +apiId + action);

         if (encodeStr.contains("\n"))
            encodeStr = encodeStr.replace("\n", "");
         ((LoginPresenter) presenter).changePassword(encodeStr);

      }
   }

   @Override
   protected void initThings(Bundle savedInstanceState) {
      titleBar.setView(this);

      String laund = PreferenceUtil.getInstance().getString2("daili_type");

      String isDaili = PreferenceUtil.getInstance().getInt2("is_daili") + "";

      // Agent info is loaded only when is_daili is 1 and daili_type is the text 1; other users get
      // the network check below.
      if (1 == Integer.parseInt(isDaili) && "1".equals(laund)) {
         ((LoginPresenter) presenter).loadDailiInfo();

         addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                 .subscribe(eventMessage -> {
                       if (eventMessage.code == 61) {

                          action = eventMessage.text;
                          // Any text other than close is tried as the password of a fresh login
                          // for the stored username.
                          if (!"close".equals(action)) {
                             layLoad.setVisibility(View.VISIBLE);
                             layData.setVisibility(View.GONE);
                             ((LoginPresenter) presenter).login(username, action);
                          } else {

                             finishActivity();
                          }
                       }

                 }, Throwable::printStackTrace));

      } else {
         if (!NetworkUtils.isConnected(DaiLiAuthorizedActivity.this)) {//没网
            showRetry();
         } else {
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            ToastUtil.showToast(getContext(),getString(R.string.authorization_only_agent));
         }

      }

   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         // The back key finishes with RESULT_OK, and the event still reaches super.onKeyDown.
         setResult(Activity.RESULT_OK);
         finishActivity();
      }
      return super.onKeyDown(keyCode, event);

   }


   @Override
   protected int provideContentViewId() {
      return R.layout.activity_dai_li_authorized;
   }
}
