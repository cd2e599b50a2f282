/*
 * Parent view contract that shows a MyQuestionAllContent and can be told to clear it.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.tellelia.mvp.view.ParentView;

public interface QuestionDetailView extends ParentView {
    void clearQuestion();

    void showQuestion(MyQuestionAllContent myQuestionAllContent);
}
