/*
 * View contract over ParentView that receives TrainAnswers, TrainCourseComment, a Note with a
 * title, and messages.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Note;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.mvp.model.TrainCourseComment;
import com.tellelia.mvp.view.ParentView;

public interface TrainingView extends ParentView {
    void showAnswers(TrainAnswers entity);

    void showComments(TrainCourseComment entity);

    void showNote(String title, Note entity);

    void showMessage(String title);

    /**
     * Takes TrainAnswers like showAnswers, so the method called separates the two uses of the same
     * data.
     */
    void showResult(TrainAnswers entity);
}
