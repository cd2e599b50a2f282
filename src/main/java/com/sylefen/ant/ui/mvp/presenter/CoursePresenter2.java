/*
 * Course detail screen. loadCourse fetches TrainCourseDetails and shows them. likeCourse and
 * collectCourse pass the caller's id and course_type to setLikes and setCollect as RxJava requests
 * run on io and observed on the main thread. Each SB subclass casts emissions to RES. On an isOk
 * result it toasts the message and calls hideCourseLoading after a like or showCourseLoading after
 * a collect. Both completion and error close the loading dialog. Unlike the column and article
 * presenters, both request arguments come from the caller.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.sylefen.ant.ui.mvp.view.TrainCourseView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePresenter2 extends BasePresenter<TrainCourseView2> {


    public void loadCourse(String id) {
        request(NetEngine.getService().getCourseInfo(id), (data, msg, code) -> {
            view.showCourseDetails((TrainCourseDetails) data);
            return false;
        });


    }

    public void likeCourse(String id,String course_type) {
        // id is passed first and course_type second, exactly in the order the caller supplies
        // them.
        addSubscription(NetEngine.getService().setLikes(id,course_type).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void handleRes(RES res) {
                        // This guards against a reply arriving after the view has detached.
                        if (view== null) return;
                        if(res.isOk(view.getContext())){
                            ToastUtil.showToast(view.getContext(),res.getMsg());
                            view.hideCourseLoading();
                        }
                    }

                    @Override
                    public void next(Object o) {
                        handleRes((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Closing the dialog in both onCompleted and onError means a failed
                        // request does not leave it showing.
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissLoading();
                    }
                }));




    }

    public void collectCourse(String id, String course_type) {
        // This mirrors likeCourse with setCollect, but success calls showCourseLoading rather than
        // hideCourseLoading.
        addSubscription(NetEngine.getService().setCollect(id,course_type).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void handleRes(RES res) {
                        if (view== null) return;
                        if(res.isOk(view.getContext())){
                            ToastUtil.showToast(view.getContext(),res.getMsg());
                            view.showCourseLoading();
                        }
                    }

                    @Override
                    public void next(Object o) {
                        handleRes((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissLoading();
                    }
                }));
    }


}
