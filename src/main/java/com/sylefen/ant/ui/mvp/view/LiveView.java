/*
 * List view contract that takes a ZhiBo model, a plain tip string and a MyQuestionAllContent, each
 * through its own show method.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.model.ZhiBo;
import com.tellelia.base.view.BaseListView;

public interface LiveView extends BaseListView {
    void showLive(ZhiBo zhiBo);

    void showLiveTip(String tip);

    void showQuestion(MyQuestionAllContent myQuestionAllContent);
}
