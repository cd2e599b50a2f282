/*
 * Parent view contract that takes one AnswerComment per showComment call and exposes an
 * argument-free clearComments.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.tellelia.mvp.view.ParentView;

public interface AnswerView extends ParentView {
    void clearComments();

    void showComment(AnswerComment answerComment);
}
