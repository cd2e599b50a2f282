/*
 * Parent view contract that takes one MarkedCommit per call and can be told to clear its marks.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MarkedCommit;
import com.tellelia.mvp.view.ParentView;

public interface CommitView extends ParentView {
    void clearMarks();

    void showMarkedCommit(MarkedCommit markedCommit);
}
