/*
 * Drives a talk screen. It loads the talk itself, pages through its comments using the talk id
 * held as the view's parameter, and sends praise, collect and new comments. Praise and collect
 * take the caller's own callback, while a new comment is handed back to the view to show.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Talk;
import com.sylefen.ant.ui.mvp.model.TalkComment;
import com.sylefen.ant.ui.mvp.view.TalkView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.ResultCallback;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class TalkPresenter extends PagedPresenter<TalkView> {


    public void loadTalk(String tId) {

        fetch(NetEngine.getService().getTalk(tId), new DataCallback<Talk>() {
            @Override
            public boolean onAcceptData(Talk data, String msg, int type) {

                view.showTalk(data);

                return false;
            }
        });

    }

    @Override
    public void loadData() {
        String tId = (String) view.getParam();

        // The talk id comes from the view parameter here but is an argument to loadTalk, so both
        // must name the same talk.
        loadList(NetEngine.getService().getTalkComments(tId, page), true);

    }


    /**
     * 点赞
     */

    public void praiseTalk(String tId, ResultCallback responseCallback) {
        request(NetEngine.getService().talkPraise(tId), responseCallback);
    }


    /**
     * 评论
     */
    public void addComment(String tId, String repliedComContent) {
        request(NetEngine.getService().addTalkComment(tId, repliedComContent), new DataCallback<TalkComment>() {
            @Override
            public boolean onAcceptData(TalkComment data, String msg, int type) {

                view.showTalkComment(data);
                return false;
            }
        }, true);
    }


    /**
     * 收藏
     */

    public void collectTalk(String tId, ResultCallback responseCallback) {
        request(NetEngine.getService().talkCollect(tId), responseCallback);
    }
}
