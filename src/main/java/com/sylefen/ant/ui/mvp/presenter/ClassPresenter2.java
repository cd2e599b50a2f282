/*
 * Fetches article categories and reports article shares through the shared NetEngine service, both
 * via the inherited requestData.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.HealthArticleView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

/**
 * 课堂
 */
public class ClassPresenter2 extends BasePresenter<HealthArticleView>{

    public void loadClassChildren(){
        requestData(NetEngine.getService().getClassChild(1), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The result arrives as Object and goes to the view as a raw ArrayList, so element
                // types are not checked here.
                view.showArticleCats((ArrayList) data);
                return false;
            }
        });
    }

    /**
     * 通知服务器文章被分享
     * @param id 文章id
     */
    public void countArticleShare(String id){
        requestData(NetEngine.getService().getArticleSharenum(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Only the notification matters; the reply is ignored and the view is never
                // touched.
                return false;
            }
        });
    }
}
