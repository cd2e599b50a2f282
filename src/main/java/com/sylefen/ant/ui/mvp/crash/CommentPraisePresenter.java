package com.sylefen.ant.ui.mvp.crash;

import com.tellelia.common.callback.ResponseCallback;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.mvp.ParentView;
import com.utils.NetEngine;

public class CommentPraisePresenter extends BasePresenter<ParentView> {
    /**
     * Sends the praise request for one comment and hands the server's answer to callback.
     */
    public void praiseComment(String comment_id, ResponseCallback callback) {
        request(NetEngine.getService().talkCommentPraise(comment_id), callback);
    }
}
