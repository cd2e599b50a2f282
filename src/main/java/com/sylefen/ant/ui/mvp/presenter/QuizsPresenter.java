/*
 * Pages quizzes filtered by keyword, user and an onlyself flag, and deletes a quiz while
 * announcing it on RxBus.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ShopView2;
import com.tellelia.base.mvp.PagePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class QuizsPresenter extends PagePresenter<ShopView2> {
    @Override
    public void load() {
        // Returns when the view or its args are missing. Otherwise the args must hold keyword,
        // user id and onlyself in that order, while the service call takes them as user id,
        // onlyself, keyword.
        if(view==null || view.getArgs()==null) return;

        String[] arrays = (String[]) view.getArgs();
        String keyWord = arrays[0];
        String userId = arrays[1];
        String onlyself = arrays[2];
        loadItems(NetEngine.getService().getQuizs(userId,onlyself,keyWord,page));
    }
    public void deleteQuestion(String quiz_id) {
        subscribe(NetEngine.getService().setDeleteQuestionInfo(quiz_id), new DataCallback() {

            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                ToastUtil.showToast(view.getContext(),msg);
                RxBus.getInstance().post(new EventMessage(2003,""));
                return false;
            }
        });
    }
}
