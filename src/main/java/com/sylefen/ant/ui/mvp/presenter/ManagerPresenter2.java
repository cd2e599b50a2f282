/*
 * Runs three independent network calls for an AgentRegisterView: fetching agent data, checking a
 * manager login and posting manager credentials. Each call decodes its reply with org.json or Gson
 * and reports either a model object or, on failure, showRegisterResult. The manager calls use the
 * base URL stored in preferences, read through the view's context, while loadAgents uses a fixed
 * endpoint.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.view.AgentRegisterView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerPresenter2 extends BasePresenter<AgentRegisterView> {
	public void loadAgents(){

		OkHttpUtils.get().url("https://api.appserver.example/User/Daili/index2")
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if(view==null||view==null)return;
				view.showRegisterResult();
			}

			@Override
			public void onResponse(String response, int id) {
				// The reply must hold status and info strings; a missing key throws JSONException
				// and reaches the catch, which reports the same result as a status other than "1".
				try {
					JSONObject obj=new JSONObject(response);
					String status=obj.getString("status");
					String info=obj.getString("info");
					if(status.equals("1")){
						// On status "1" the datas field is read as a string and decoded a second
						// time with Gson into Daili.
						String datas =obj.getString("datas");
						Gson gson=new Gson();

						Daili daili= gson.fromJson(datas,Daili.class);
						if(view==null)return;

						view.showAgent(daili);

					}else {
						if(view==null)return;
						view.showRegisterResult();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if(view==null)return;
					view.showRegisterResult();
				}
			}
		});


	}

	/**
	 * The Manager argument is not sent; the request carries only the action in its URL. The outer
	 * try ignores exceptions raised while the request is built, such as one from a detached view.
	 */
	public void checkManagerLogin(String Manager) {
		try{
			String baseURL= PreferenceUtil.getBaseUrl(view.getContext());

			OkHttpUtils.get().url(baseURL+"Manager.aspx?action=checkmanagerlogin")

					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					if(view==null)return;
					view.showRegisterResult();

				}

				@Override
				public void onResponse(String response, int id) {
					if(view==null)return;
					Gson gson=new Gson();
					MYNCLoginInfo loginInfo=gson.fromJson(response,MYNCLoginInfo.class);

					if(loginInfo==null){
						view.showRegisterResult();
					}else {
						view.showLoginInfo(loginInfo);
					}
				}
			});
		}catch (Exception e){

		}
	}
	/**
	 * Posts the user name and password as form fields; a null Gson result, as from an empty body,
	 * goes to showRegisterResult, otherwise the decoded MYNCLogin goes to showLogin.
	 */
	public void loginManager(String Manager,String ManagerPsw) {
		try{
			String baseURL= PreferenceUtil.getBaseUrl(view.getContext());
			OkHttpUtils.post().url(baseURL+"Manager.aspx?action=login")
					.addParams("password", ManagerPsw)
					.addParams("UserName",Manager)
					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					if(view==null)return;
					view.showRegisterResult();

				}

				@Override
				public void onResponse(String response, int id) {
					if(view==null)return;
					Gson gson=new Gson();
					MYNCLogin loginINfo=gson.fromJson(response,MYNCLogin.class);
					if(loginINfo==null){
						view.showRegisterResult();
					}else {
						view.showLogin(loginINfo);
					}
				}
			});
		}catch (Exception e){

		}
	}

}
