/*
 * Logs an agent in and shows one brand's card image, which a long press can save. initThings reads
 * two stored preferences; only for an agent (is_daili 1 and daili_type "1") does it call loadAgent
 * and listen for code-61 RxBus events, and other users get the retry view or a toast. Replies come
 * in order: showAgent decodes the stored password and calls login. showLogin with id 1 calls
 * loadLoginInfo and, once an action is set, submitPassword, and showLoginInfo loads the card.
 * layLoad, layData, include and hidelinear switch between loading, content, retry and hint states.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.presenter.LoginPresenter;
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
    /**
     * Taken from showAgent and reused when a code-61 event logs in again.
     */
    private String username;
    /**
     * Set in showAgent; it is the key for decodeBase64 and part of the string that submitPassword
     * encodes.
     */
    private String apiId;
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
    @BindView(R.id.include)
    View include;
    @BindView(R.id.tv_hite)
    TextView tvHite;
    /**
     * Text of the last code-61 event. While it is empty, showAgent logs in with the stored
     * password; once it is set, showLogin submits it through submitPassword.
     */
    private String action;
    /**
     * Path of the loaded card image; null until showLoginInfo finds the brand, so a long press
     * does nothing before then.
     */
    private String cardPath;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_authorized;
    }

    @Override
    public com.tellelia.base.presenter.BasePresenter createPresenter() {
        return newPresenter();
    }

    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        // Returning false leaves the long press unconsumed.
        imgBg.setOnLongClickListener(v -> {
            if (cardPath!=null){
                new SaveVideoDialog(getContext(), cardPath, "2").show();
            }

            return false;
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        String daiLiType=PreferenceUtil.getInstance().getString2("daili_type");
        //是代理
        if (PreferenceUtil.getInstance().getInt2("is_daili")==1&&"1".equals(daiLiType)){
            Log.e("-----","bbbb ");
            ((LoginPresenter) presenter).loadAgent();
            addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
                // "close" ends the screen; any other text shows the loader and logs in with that
                // text as the password.
                if (eventMessage.code==61){

                    action = eventMessage.text;
                    if ("close".equals(action)){
                        finishActivity();
                    }else {
                        layLoad.setVisibility(View.VISIBLE);
                        layData.setVisibility(View.GONE);
                        ((LoginPresenter) presenter).login(username, action);
                    }


                }
            }, Throwable::printStackTrace));
        }else {
         // Non-agents get the retry view when offline, and otherwise the hint layout and a toast.
         if (!NetworkUtils.isNetworkConnected(this)){
             showRetryView();
         }else {
             layLoad.setVisibility(View.GONE);
             hidelinear.setVisibility(View.VISIBLE);
             ToastUtil.showToast(getContext(),getString(R.string.authorization_only_agent));
         }

        }


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent){
        // Back sets RESULT_OK and finishes, and the key is still passed on to the base handler.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK);
            finishActivity();
        }


        return super.onKeyDown(keyCode,keyEvent);
    }
    /**
     * Encodes a fixed prefix, apiId and action together and sends the result to changePassword; an
     * empty action sends nothing. With apiId "7" and action "abc", the encoded string is the
     * prefix followed by "7abc".
     */
    private void submitPassword(String action) {
        if (!TextUtils.isEmpty(action)){
            String pass=encodeBase64("tellelia"+apiId+action);
            String password=pass;
            if (pass.contains("\n")){
                password=pass.replace("\n","");
            }
            ((LoginPresenter) presenter).changePassword(password);

        }

    }
    public void showRetryView() {
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button refresh = (Button) include.findViewById(R.id.button_again);
        refresh.setOnClickListener(v -> {
            layLoad.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            ((LoginPresenter) presenter).loadAgent();
        });
    }
    /**
     * Encodes the UTF-8 bytes without line breaks; null or empty input, or an encoding failure,
     * gives an empty string.
     */
    public String encodeBase64(String input) {
        try {
            if (!TextUtils.isEmpty(input))
                return Base64.encodeToString(input.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String decodeBase64(String input, String key) {
        if (input != null)
            try {
                String decoded = new String(Base64.decode(input.getBytes(), Base64.NO_WRAP), "utf-8");
                // Drops as many leading characters as the fixed prefix plus key, so a value built
                // as prefix + key + password yields the password. Key "42" skips two characters
                // more than the prefix alone.
                return decoded.substring(("tellelia" + key).length(), decoded.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        return "";
    }

    @Override
    public void showAgent(Daili result) {
        // Only a load made before any action exists logs in with the stored password.
        if (TextUtils.isEmpty(action)){
            apiId=result.api_id;
            String password=decodeBase64(result.password,apiId);
            username=result.username;
            ((LoginPresenter) presenter).login(username,password);
        }

    }

    @Override
    public void showLogin(MYNCLogin result) {
        // id 1 moves on to loadLoginInfo; any other id shows the content and reports the server's
        // messages.
        if (1==result.id){
            ((LoginPresenter) presenter).loadLoginInfo();
            if (!TextUtils.isEmpty(action)){
                submitPassword(action);
            }

        }else {
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(result.messages)){
                ToastUtil.showToast(getContext(),result.messages);
                LoginDaiLiDialog loginDaiLiDialog;
                // Either of two fixed messages opens LoginDaiLiDialog; other messages only show a
                // toast, and an empty message shows a fixed toast.
                if ("登陆失败!帐号或密码错误".equals(result.messages)){
                    loginDaiLiDialog=new LoginDaiLiDialog(getContext());
                    loginDaiLiDialog.init().show();
                }else if ("请输入密码".equals(result.messages)){
                    loginDaiLiDialog=  new LoginDaiLiDialog(getContext());
                    loginDaiLiDialog.init().show();

                }
            }else {
                ToastUtil.showToast(getContext(),"请求超时");
            }

        }
    }

    @Override
    public void showLoginInfo(MYNCLoginInfo result) {
        if (1==result.id){
            // Each BrandList entry whose BrandName equals the fixed name sets cardPath and loads
            // the image. With several matches the last one wins, and with none the loader stays
            // visible.
            for (int i=0;i<result.items.BrandList.size();i++){
                if ("蚂蚁农场".equals(result.items.BrandList.get(i).BrandName)){
                    cardPath= result.items.BrandList.get(i).CardPath;
                    ImageLoader2.loadImage(getContext(),result.items.BrandList.get(i).CardPath,imgBg);
                    layLoad.setVisibility(View.GONE);
                    layData.setVisibility(View.VISIBLE);
                }
            }

        }else {
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            // One fixed message opens LoginDaiLiDialog; any other message is only shown as a
            // toast.
            if ("代理请登录后操作".equals(result.messages)){
                LoginDaiLiDialog loginDaiLiDialog=  new LoginDaiLiDialog(getContext());
                loginDaiLiDialog.init().show();
            }else {
                ToastUtil.showToast(getContext(),result.messages);
            }

        }
    }

    @Override
    public void hideProgress() {
        // Offline, the retry view replaces the loader; online, the content and hint layout show
        // with the no_data text.
        if (!NetworkUtils.isNetworkConnected(this)){
            showRetryView();
        }else {
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            hidelinear.setVisibility(View.VISIBLE);
            tvHite.setText(getContext().getString(R.string.no_data));
        }

    }
}
