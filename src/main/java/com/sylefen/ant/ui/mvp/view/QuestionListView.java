/*
 * List view contract that receives a MyQuestionAllContent to show, plus an argument-free refresh
 * request.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.tellelia.base.view.BaseListView;

public interface QuestionListView extends BaseListView {
    void showQuestions(MyQuestionAllContent myQuestionAllContent);

    void refreshQuestions();
}
