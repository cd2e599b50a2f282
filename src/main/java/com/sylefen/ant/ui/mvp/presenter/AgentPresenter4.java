/*
 * Drives agent, member and partner sign-up and login screens through a LoginResultView, using two
 * transport styles. Some calls go to the shared NetEngine service via the base request helper.
 * Others are direct OkHttpUtils requests to fixed endpoints, whose raw bodies are parsed here with
 * Gson or org.json. Successful registration and password setting show the server message, finish
 * the current screen and open LoginActivity. The manager and partner logins show a loading dialog
 * before sending and dismiss it in either callback, but only while the view is attached.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MaJiDuo;
import com.sylefen.ant.ui.mvp.view.LoginResultView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.google.gson.Gson;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter4 extends BasePresenter<LoginResultView> {
    /**
     * Has no body, so calling it has no effect.
     */
    public void start() {
    }

    public void registerAgent(int typeId, String agentName, String agentMobile,
                              int agentProviceId, String contactName, String agentIDCard, int loginId,
                              String loginName, int levelId, String contactEmail, String remark) {
        // The service takes the login id as a string, so it is converted here, while typeId,
        // agentProviceId and levelId are passed as ints.
        String id = String.valueOf(loginId);
        request(NetEngine.getService().registerDaiLiProxy(typeId, agentName, agentMobile, agentProviceId, contactName,
                agentIDCard, id, loginName, levelId, contactEmail, remark), new DataCallback() {


            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The reply arrives asynchronously and the view may be detached by then, so the
                // toast and navigation run only when it is present.
                if (view != null) {
                    ToastUtil.showToast(view.getContext(), msg);
                    // The current screen is finished and LoginActivity started, so after
                    // registering the user lands on the login screen.
                    view.finishActivity();
                    ActivityUtils.startActivity(view.getContext(), LoginActivity.class);
                }
                return false;
            }
        });
    }

    public void checkManagerLogin(String token) {
        // Calls the manager login-check endpoint directly with OkHttpUtils instead of NetEngine,
        // so the reply arrives as a raw string and is parsed in onResponse.
        OkHttpUtils
                .get()
                .url("http://k.portal.example/ServiceAPI/usercenter/Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            // A network failure shows only the exception message as a toast; no
                            // view method is called.
                            ToastUtil.showToast(view.getContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is parsed into MYNCLoginInfo before the view check, and Gson
                        // throws JsonSyntaxException on a body that does not fit that type.
                        MYNCLoginInfo loginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                        if (view != null) {
                            view.showNcLoginInfo(loginInfo);
                        }
                    }
                });
    }

    public void sendSms(String mobile, String register) {
        request(NetEngine.getService().getSendMsg(mobile, register), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {

                // Shows the server's message and then calls clearLogin. The register argument is
                // passed to getSendMsg unchanged.
                ToastUtil.showToast(view.getContext(), msg);
                view.clearLogin();
                return false;
            }
        });
    }

    /**
     * The service receives username, mobile, password, type and code in that order, which differs
     * from this method's own parameter order (username, pwd, mobile). Keep that mapping when
     * editing either side.
     */
    public void registerMember2(String username, String pwd, String mobile, String confirmPassword, String type_id, String code) {
        request(NetEngine.getService().registerMember(username, mobile, pwd, type_id, code), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {

                // Same success flow as registerAgent: show the message, finish this screen, open
                // LoginActivity.
                ToastUtil.showToast(view.getContext(), msg);
                view.finishActivity();
                ActivityUtils.startActivity(view.getContext(), LoginActivity.class);
                return false;
            }
        });
    }

    public void loadPartnerInfo(String s) {
        // Queries the partner info endpoint, sending the given id in the user_id query parameter.
        OkHttpUtils
                .get()
                .url("http://k.partner.example/custinfo.ashx")
                .addParams("user_id", s)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            ToastUtil.showToast(view.getContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // the response is wrapped in one extra character on each side
                        String replace = response.length() < 2 ? "" : response.substring(1, response.length() - 1);
                        // For a body like [{"a":1}], substring(1, length-1) drops the first and
                        // last characters and leaves {"a":1} for Gson. A body shorter than two
                        // characters becomes an empty string, for which Gson returns null, so
                        // showMaJiDuo can receive null.
                        MaJiDuo partnerInfo = new Gson().fromJson(replace, MaJiDuo.class);
                        if (view != null) {
                            view.showMaJiDuo(partnerInfo);
                        }
                    }
                });
    }

    // 设置密码
    public void setPassword(String password, String repassword) {
        // The two passwords are not compared locally; both go to setPassWord as given. On success
        // it uses the same message, finish and LoginActivity flow as the registration methods.
        request(NetEngine.getService().setPassWord(password, repassword), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                ToastUtil.showToast(view.getContext(), msg);
                view.finishActivity();
                ActivityUtils.startActivity(view.getContext(), LoginActivity.class);
                return false;
            }
        });
    }

    // 找回密码
    public void retrievePassword(String mobile, String captcha) {
        // Password retrieval sends mobile and captcha as GET parameters, and the JSON reply is
        // read field by field rather than mapped to a model.
        OkHttpUtils
                .get()
                .url("https://api.portal.example/User/Index/getPassword")
                .addParams("user_mobile", mobile)
                .addParams("captcha", captcha)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            ToastUtil.showToast(view.getContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt and getString throw JSONException when status or info is
                            // missing. Control then jumps to the catch, and neither the toast nor
                            // clearLogin runs.
                            int status = jsonObject.getInt("status");
                            String info = jsonObject.getString("info");

                            // Status 1 and any other status are handled apart. For example, status
                            // 0 with info set shows info as a toast, while status 1 calls
                            // clearLogin and shows nothing.
                            if (status != 1 && view != null) {
                                ToastUtil.showToast(view.getContext(), info);
                            }

                            if (status == 1 && view != null) {
                                view.clearLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void loginManager(String userName, String password) {

        // showLoadingById reads view.getContext() at once, so the view must be attached when
        // loginManager is called.
        DialogUtil.showLoadingById(view.getContext(), R.string.submitting);
        OkHttpUtils
                .post()
                .url("http://k.portal.example/ServiceAPI/usercenter/Manager.aspx?action=login")
                .addParams("password", password)
                .addParams("UserName", userName)
                .build()
                .execute(new StringCallback() {
                    // On error the dialog is dismissed without any message, unlike the other
                    // direct calls here, which show the exception text.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            DialogUtil.dismissLoading();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body maps to MYNCLogin and is handed to showNcLogin before the
                        // dialog is dismissed.
                        MYNCLogin login = new Gson().fromJson(response, MYNCLogin.class);
                        if (view != null) {
                            view.showNcLogin(login);
                            DialogUtil.dismissLoading();
                        }
                    }
                });
    }

    public void loginPartner(String userName, String password) {
        // Same flow as loginManager, but against the partner endpoint with field names userName
        // and userPwd, and the reply is parsed into MJDLogin.
        DialogUtil.showLoadingById(view.getContext(), R.string.submitting);
        OkHttpUtils
                .post()
                .url("http://k.partner.example/checkuser.ashx")
                .addParams("userName", userName)
                .addParams("userPwd", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            DialogUtil.dismissLoading();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MJDLogin login = new Gson().fromJson(response, MJDLogin.class);
                        if (view != null) {
                            view.showMjdLogin(login);
                            DialogUtil.dismissLoading();
                        }
                    }
                });
    }
}
