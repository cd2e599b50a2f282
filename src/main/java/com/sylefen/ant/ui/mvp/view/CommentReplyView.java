/*
 * List view contract that receives a single AnswerComment through showReply.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.tellelia.base.view.BaseListView;

public interface CommentReplyView extends BaseListView {
    void showReply(AnswerComment answerComment);
}
