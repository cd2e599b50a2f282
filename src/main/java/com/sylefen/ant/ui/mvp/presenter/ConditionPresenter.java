/*
 * Feeds HomeView2 with lists of conditions and with the actions around them: following users,
 * deleting entries, background images, a switch set and news. loadData picks one of three list
 * requests based on up to five strings supplied by the view. The follow, unfollow and
 * background-image actions also post RxBus events. showAttentionToast turns known server messages
 * into event codes. The single-shot actions use execute and show their result through the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import rx.Observable;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionTaBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.utils.RES;

import com.sylefen.ant.ui.mvp.view.HomeView2;

import java.util.ArrayList;

public class ConditionPresenter extends ListPresenter<HomeView2> {

    @Override
    public void loadData() {
        // The view must supply a String[] of at least four entries; a fifth entry, mode, is
        // optional. A null array skips loading entirely.
        String[] ids = (String[]) view.getRequestParams();
        if (ids == null) {
            return;
        }
        String class_id = ids[0];
        String class_id2 = ids[1];
        String search_type = ids[2];
        String extraParam = ids[3];
        String mode = null;
        try {
            // With only four entries this throws ArrayIndexOutOfBoundsException, which is
            // swallowed so that mode stays null.
            mode = ids[4];
        } catch (Exception e) {
        }
        Observable<RES<ArrayList<Condition>>> o = null;
        // Class id "4" switches to getSearchTwitter, which sends only class_id2 and the page.
        if (class_id.equals("4")) {
            o = NetEngine.getService().getSearchTwitter(class_id2, page);
        } else {
            if (!TextUtils.isEmpty(mode)) {
                // When mode is non-empty, the class id sent is always "4", whatever ids[0] holds.
                // For example, {"2","7","1","x","a"} becomes getConditionTwo(page, "4", "7", "0",
                // "x"), and accepted data makes the view show its empty state.
                loadList(NetEngine.getService().getConditionTwo(page, "4", class_id2, "0", extraParam), new DataCallback() {
                    @Override
                    public boolean onAcceptData(Object object, String info, int requestCode) {
                        view.showEmpty();
                        return false;
                    }
                }, true);
                // Returning here keeps the shared loadList call below from sending a second
                // request.
                return;
            } else {
                o = NetEngine.getService().getConditionTwo(page, class_id, class_id2, "0", extraParam);
            }
        }
        // o is non-null on every path that reaches this line.
        loadList(o, true);
    }

    public void addAttention4(int friends_id, String clas) {
        execute(NetEngine.getService().addAttention(friends_id, clas), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                // The raw server message is toasted first and then matched against the known
                // follow texts.
                ToastUtil.showToast(view.getContext(), info);
                showAttentionToast(info);
                return false;
            }
        });
    }

    public void deleteCondition(String fid) {
        execute(NetEngine.getService().deteleCondition(fid), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                ToastUtil.showToast(view.getContext(), info);
                // A successful delete reloads the whole home list rather than removing one row.
                view.reloadHome();
                return false;
            }
        });
    }

    public void searchConditionLike(String key, ResponseCallback cb) {
        // The caller supplies the callback, so this presenter does not touch the view for this
        // request.
        request(NetEngine.getService().getConditionLike(key), cb);
    }


    public void loadSwitch() {
        execute(NetEngine.getService().getSwitch(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                // The payload is cast directly, so the service must return a ModifyAttributes for
                // this call.
                ModifyAttributes modifyAttributes = (ModifyAttributes) object;
                view.showAttributes(modifyAttributes);
                return false;
            }
        });

    }

    public void loadTaBgImage(String uid) {
        execute(NetEngine.getService().getTaBgImage(uid), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                ConditionTaBgImage conditionTaBgImage = (ConditionTaBgImage) object;
                view.showTaBgImage(conditionTaBgImage);
                return false;
            }
        });
    }

    public void loadBgImage() {
        execute(NetEngine.getService().getBgImage(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                ConditionBgImage conditionBgImage = (ConditionBgImage) object;
                view.showBgImage(conditionBgImage);
                return false;
            }
        });
    }

    public void focusUser(String uid) {
        // Unlike addAttention4, the constant 1 goes in the int argument and the uid in the string
        // argument.
        execute(NetEngine.getService().addAttention(1, uid), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                view.showMessage(info);
                showAttentionToast(info);
                return false;
            }
        });
    }

    public void loadNews() {
        request(NetEngine.getService().getNews(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                News news = (News) object;
                view.showNews(news);
                return false;
            }
        });
    }

    /**
     * info must not be null, because equals is called on it. A message matching neither text posts
     * no event.
     */
    public void showAttentionToast(String info) {
        // the server message is compared with the localized texts, not with the resource ids
        Context context = view != null ? view.getContext() : null;
        // A detached view has no context to resolve the strings, so nothing is posted.
        if (context == null) {
            return;
        }
        if (info.equals(context.getString(R.string.cancel_attention))) {
            // The two checks are independent: each matching text posts its own event code, 2021 or
            // 2020.
            RxBus.getInstance().post(new EventMessage(2021, ""));
        }
        if (info.equals(context.getString(R.string.focus_success))) {
            RxBus.getInstance().post(new EventMessage(2020, ""));
        }
    }

    public void setBgImage2(String url){
        execute(NetEngine.getService().setBgImage(url), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                // A successful background change only posts event code 16; the view is not updated
                // directly here.
                RxBus.getInstance().post(new EventMessage(16, ""));
                return false;
            }
        });
    }

}
