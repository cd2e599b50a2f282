/*
 * Binds the inherited presenter to CommentMarkerView and adds nothing else.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CommentMarkerView;

public class ViewPresenter extends com.tellelia.base.presenter.BasePresenter<CommentMarkerView> {
}
