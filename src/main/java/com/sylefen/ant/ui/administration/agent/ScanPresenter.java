/*
 * Makes the scanning screen's server calls for an AgentAccountView: login, generating a code for a
 * scan type, adding a scan record for a customer, adding a scan detail for a barcode, loading the
 * agent record and changing the password. Each manager-endpoint POST sends its fields as form
 * parameters. It parses the reply with Gson into MYNCLogin or AutoCode and calls the matching view
 * method. Request failures become one of three toast messages, and every view call is guarded by a
 * null check.
 */
package com.sylefen.ant.ui.administration.agent;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.AutoCode;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.view.AgentAccountView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanPresenter extends BasePresenter<AgentAccountView> {

    /**
     * Goes through NetEngine's service and the inherited request helper, so no callback in this
     * class handles its result.
     */
    public void changePassword(String psw) {
        request(NetEngine.getService().changePsw(psw));
    }

    public void login(String userName, String password) {
        // The try covers only building and queuing the request; failures during the call arrive in
        // onError instead.
        try {
            String url = "http://en.service-host.example/ServiceAPI/usercenter/" + "Manager.aspx?action=login";
            OkHttpUtils.post().url(url)
                    .addParams("UserName", userName)
                    .addParams("password", password)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // view is tested before getContext because no view may be set when the
                            // error arrives. Being offline takes precedence over a socket or
                            // timeout error.
                            if (view != null && !NetworkUtils.isNetworkAvailable(view.getContext())) {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.net_error);
                            } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.time_out);
                            } else {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.load_error);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            onSuccess(response, id);
                        }

                        public void onSuccess(String json, int id) {
                            // The login reply goes to showLogin unchanged, as a MYNCLogin model.
                            MYNCLogin login = new Gson().fromJson(json, MYNCLogin.class);
                            if (view != null)
                                view.showLogin(login);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Posts one barcode with its user name, scan type and code to the detail endpoint, and passes
     * the parsed AutoCode reply to showAutoCodeError.
     */
    public void addScanDetail(OkHttpUtils client, String userName, String ScanType, String newCode, String Barcode) {
        try {
            OkHttpUtils.post().url("http://en.service-host.example/ServiceAPI/usercenter/" + "Manager.aspx?action=scandatadetailadd").
                    addParams("UserName", userName).addParams("ScanType", ScanType).addParams("newCode", newCode).addParams("Barcode", Barcode).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Same error mapping as the other posts: net_error when offline, time_out for
                    // socket or timeout exceptions, otherwise load_error.
                    if (view != null && !NetworkUtils.isNetworkAvailable(view.getContext())) {
                        if (view == null) {
                            return;
                        }
                        view.toast(R.string.net_error);
                    } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                        if (view == null) {
                            return;
                        }
                        view.toast(R.string.time_out);
                    } else {
                        if (view == null) {
                            return;
                        }
                        view.toast(R.string.load_error);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    onSuccess(response, id);
                }

                public void onSuccess(String response, int id) {
                    // Whatever the reply holds, it goes to showAutoCodeError.
                    AutoCode mAutoCode = new Gson().fromJson(response, AutoCode.class);
                    if (view != null)
                        view.showAutoCodeError(mAutoCode);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Posts a scan record with user name, scan type, code and target customer id, and passes the
     * AutoCode reply to showAutoCodeResult. No try surrounds this request, so an exception thrown
     * while building it reaches the caller.
     */
    public void addScanData(String userName, String ScanType, String newCode, String ToCustomer_ID) {
        final OkHttpUtils client = new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post().url("http://en.service-host.example/ServiceAPI/usercenter/" + "Manager.aspx?action=scandataadd").
                addParams("UserName", userName).addParams("ScanType", ScanType).addParams("newCode", newCode).addParams("ToCustomer_ID", ToCustomer_ID).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null && !NetworkUtils.isNetworkAvailable(view.getContext())) {
                    if (view == null) {
                        return;
                    }
                    view.toast(R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    if (view == null) {
                        return;
                    }
                    view.toast(R.string.time_out);
                } else {
                    if (view == null) {
                        return;
                    }
                    view.toast(R.string.load_error);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                onSuccess(response, id);
            }

            public void onSuccess(String response, int id) {
                // The parsed reply goes to showAutoCodeResult, where the view decides how to use
                // it.
                AutoCode mAutoCode = new Gson().fromJson(response, AutoCode.class);
                if (view != null)
                    view.showAutoCodeResult(mAutoCode);
            }
        });

    }

    /**
     * Fetches the agent record inside a status envelope. A status of "1" passes the parsed datas
     * to showAgent, and any other status clears the form. A failed request or a reply without
     * status shows the empty state.
     */
    public void loadDailiInfo() {
        OkHttpUtils.get().url("https://api.service-host.example/User/Daili/index2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null && view != null)
                    view.showEmpty();
            }

            @Override
            public void onResponse(String response, int id) {
                onSuccess(response, id);
            }

            public void onSuccess(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String ok = object.getString("status");
                    // status is compared as a string, so a reply holding the number 1 still
                    // matches, because getString converts it.
                    if (ok.equals("1")) {
                        String daili = object.getString("datas");
                        Daili mAgent = new Gson().fromJson(daili, Daili.class);
                        if (view != null)
                            view.showAgent(mAgent);
                    } else {
                        if (view != null) {
                            view.clearForm();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view != null)
                        view.showEmpty();
                }
            }
        });
    }

    /**
     * Asks the server to generate a code for ScanType and passes the AutoCode reply to
     * showAutoCode; like login, the try covers only building and queuing the request.
     */
    public void createAutoCode(OkHttpUtils client, String ScanType) {
        try {
            OkHttpUtils.post().url("http://en.service-host.example/ServiceAPI/usercenter/" + "Manager.aspx?action=autocreatecode").
                    addParams("ScanType", ScanType).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Offline takes precedence over socket and timeout errors, and all other
                    // failures show load_error.
                    if (view != null && !NetworkUtils.isNetworkAvailable(view.getContext())) {
                        if (view == null) {
                            return;
                        }
                        view.toast(R.string.net_error);
                    } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                        if (view == null) {
                            return;
                        }
                        view.toast(R.string.time_out);
                    } else {
                        if (view == null) {
                            return;
                        }
                        view.toast(R.string.load_error);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    onSuccess(response, id);
                }

                public void onSuccess(String response, int id) {
                    // The generated code reaches the view only through showAutoCode; nothing is
                    // kept in this presenter.
                    AutoCode mAutoCode = new Gson().fromJson(response, AutoCode.class);
                    if (view != null)
                        view.showAutoCode(mAutoCode);
                }
            });
        } catch (Exception e) {

        }
    }
}
