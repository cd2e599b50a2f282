/*
 * View contract over PageView that receives a Condition, and a ConditionComment paired with an int
 * code.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionComment;
import com.tellelia.mvp.view.PageView;

public interface ConditionView extends PageView {
    void showCondition(Condition entity);

    void showComment(ConditionComment comment, int code);
}
