/*
 * Extends BaseView with two separate callbacks: one receives a Talk and the other a TalkComment.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Talk;
import com.sylefen.ant.ui.mvp.model.TalkComment;
import com.tellelia.common.mvp.BaseView;

public interface TalkView extends BaseView {

    void showTalk(Talk talk);

    void showTalkComment(TalkComment talkComment);

}
