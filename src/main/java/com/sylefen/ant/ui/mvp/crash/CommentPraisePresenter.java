/*
 * Sends a praise for one comment, given by its id, through the shared network service and passes
 * the result to the caller's callback.
 */
package com.sylefen.ant.ui.mvp.crash;

import com.tellelia.common.net.ResultCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.mvp.view.ParentView;
import com.utils.NetEngine;

public class CommentPraisePresenter extends BasePresenter<ParentView> {
    public void praiseComment(String comment_id, ResultCallback callback) {
        request(NetEngine.getService().talkCommentPraise(comment_id), callback);
    }
}
