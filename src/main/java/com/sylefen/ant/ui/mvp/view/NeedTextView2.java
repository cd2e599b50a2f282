/*
 * Parent view contract that receives NeedTextAnswer models and manages NeedTextDemo items, with
 * separate calls to show, update or remove a demo.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.NeedTextAnswer;
import com.sylefen.ant.ui.mvp.model.NeedTextDemo;
import com.tellelia.mvp.view.ParentView;

public interface NeedTextView2 extends ParentView {
    void removeDemo(NeedTextDemo needTextDemo);

    void showAnswer(NeedTextAnswer needTextAnswer);

    void showDemo(NeedTextDemo needTextDemo);

    void updateDemo(NeedTextDemo needTextDemo);
}
