/*
 * Shows one condition with its comments. loadData pages the comments through PagedPresenter, and
 * each other method sends one request for the condition itself, a new comment, a like or a follow,
 * then passes the result to the view or a toast. A follow also broadcasts an RxBus event, chosen
 * by comparing the server message with localized strings.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionComment;
import com.sylefen.ant.ui.mvp.view.ConditionView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class ConditionDetailPresenter extends PagedPresenter<ConditionView> {

    @Override
    public void loadData() {
        // view.getRequestParams() must return the condition id as a String, or this cast throws
        // ClassCastException.
        String coId = (String) view.getRequestParams();
        // page is the current page counter kept by PagedPresenter, so each call requests whichever
        // page the base class is on.
        loadList(NetEngine.getService().getConditionComment(coId, page), true);
    }

    /**
     * 点评
     * @param twitter_id
     * @param uid
     * @param content
     * @param puid
     */

    public void addComment(String twitter_id, String uid, String content, String puid) {
        fetch(NetEngine.getService().addIComment(twitter_id, uid, content, puid),
                new DataCallback() {
                    @Override
                    public boolean onAcceptData(Object data, String message, int code) {
                        // The toast uses the app's own success string, not the server message; the
                        // view then gets the returned data cast to ConditionComment, together with
                        // the response code.
                        ToastUtil.showToast(view.getContext(),
                                view.getContext().getString(R.string.comment_success));
                        view.showComment((ConditionComment) data, code);
                        return false;
                    }
                });
    }

    /**
     * 获取点评的相关数据
     * @param id
     */
    public void loadComment(String id) {
        fetch(NetEngine.getService().getIcomment(id),
                new DataCallback() {
                    @Override
                    public boolean onAcceptData(Object data, String message, int code) {
                        // Only the server message is shown; the fetched data is never passed to
                        // the view.
                        ToastUtil.showToast(view.getContext(), message);
                        return false;
                    }
                });
    }

    /**
     * 点赞
     * @param cId
     */
    public void like(String cId) {
        // The lambda ignores the response and returns false, so a like sends the request but
        // changes nothing in the view from here.
        request(NetEngine.getService().getConditionLike(cId), res -> false);
    }

    /**
     * 获取数据
     * @param cId
     */
    public void loadCondition(String cId) {
        fetch(NetEngine.getService().getInfo(cId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                Condition condition = (Condition) data;
                view.showCondition(condition);
                return false;
            }
        });
    }

    /**
     * 关注
     * @param uid
     * @param targetUid
     */
    public void addAttention(final int uid, final String targetUid) {
        fetch(NetEngine.getService().addAttention(uid, targetUid), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                ToastUtil.showToast(view.getContext(), message);
                // The event depends only on the text of message, so the server reply must match
                // the app's string resources exactly.
                postFocusEvent(message);
                return false;
            }
        });
    }

    /**
     * Posts event 2021 when message equals cancel_attention and 2020 when it equals focus_success;
     * any other text posts nothing. Both strings are read from the view's context, so the view
     * must be attached, and a null message throws NullPointerException.
     */
    public void postFocusEvent(String message) {
        //2021: 取消关注，2020: 关注成功
        if (message.equals(view.getContext().getString(R.string.cancel_attention))) {
            RxBus.getInstance().post(new EventMessage(2021, ""));
        }
        if (message.equals(view.getContext().getString(R.string.focus_success))) {
            RxBus.getInstance().post(new EventMessage(2020, ""));
        }
    }

}
