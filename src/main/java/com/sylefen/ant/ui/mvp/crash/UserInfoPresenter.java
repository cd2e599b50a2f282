/*
 * Loads the current user's profile. A status of 1 marks the app logged in, shows and saves the
 * profile, and sets the member id. Any other status restores the member id from StringCache and
 * marks the app logged out, opening login for the not-logged-in status. After any response, push
 * setup is scheduled on a Timer; a stream error opens login instead.
 */
package com.sylefen.ant.ui.mvp.crash;

import android.content.Context;

import com.sylefen.ant.App;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.view.UserInfoView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.constant.AppConstants;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.StringCache;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import java.util.Timer;
import java.util.TimerTask;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoView2> {

    /**
     * Holds the most recent push task; run clears it only if no later call has replaced it.
     */
    PushTask pushTask;

    Timer timer ;

    public UserInfoPresenter() {
    }

    /**
     * 拿到我的个人信息
     */
    public void loadUserInfo() {
         // A new Timer is created when the user info response arrives. The push task is
         // scheduled only after that response, whatever its status.
        if (view != null)
            pushTask= new PushTask(view.getContext().getApplicationContext()){
                @Override
                public void run() {
                    // run executes on the Timer's thread with the application context captured
                    // when the task was built.
                    UserInfo.setPush(context);
                    if(pushTask == this){
                        pushTask.cancel();
                        pushTask=null;
                    }
                    // Cancelling the timer after the one-shot task has run lets its background
                    // thread end.
                    if(timer != null){
                        timer.cancel();
                        timer = null;
                    }
                }
            } ;
        // A final copy lets the response callback schedule the task built in this call, even if a
        // later call replaces pushTask.
        final PushTask task = pushTask;
        if (view != null)
            addSubscription(NetEngine.getService().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SB<RES<UserInfo>>(view.getContext()) {
                @Override
                public void next(RES<UserInfo> res) {
                    if (res.status == 1) {
                        App.login = true;
                        view.showUserInfo(res.datas);
                        UserInfo.saveUserInfo(view.getContext(),res.datas);
                        AppConstants.memberId = res.datas.member_id;
                    } else {
                        AppConstants.memberId = StringCache.getValue(view.getContext());
                        App.login = false;
                        if (res.status == HttpResponse.NOT_LOGGED_IN) {
                            // Login is opened with "whitch" set to 0, and this screen is finished.
                            ActivityUtils.startActivity(view.getContext(), LoginActivity.class,new BundleBuilder().putInt("whitch",0).getBundle());
                            view.finishActivity();
                        }
                    }
                    if (timer != null)
                        timer.cancel();
                    timer = new Timer();
                    // Any earlier timer is cancelled first. The push runs 10*1000 = 10,000 ms later.
                    timer.schedule(task,10*1000);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // An error opens login the same way but schedules no push task.
                    e.printStackTrace();
                    ActivityUtils.startActivity(view.getContext(), LoginActivity.class,new BundleBuilder().putInt("whitch",0).getBundle());
                    view.finishActivity();
                }
            }));
    }

    /**
     * A TimerTask that holds a Context for its run; the base run does nothing, so loadUserInfo
     * supplies the work in an anonymous subclass.
     */
    public class PushTask extends TimerTask {
        public Context context= null;
        public PushTask(Context context){
            this.context = context;
        }
        public void run() {

        }
    }

}
