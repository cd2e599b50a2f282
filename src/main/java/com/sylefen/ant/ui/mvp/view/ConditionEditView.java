/*
 * View contract over PageView for an edit screen that exposes its adapter and receives a
 * background image, attributes, news, text fields and media items.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.delegate.ActivityDelegate;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.tellelia.mvp.view.PageView;

public interface ConditionEditView extends PageView {
    /** The list's adapter. */
    ActivityDelegate getAdapter();

    void showIndex(int type);

    /**
     * image is passed as an int rather than a path, with folder as a string and isVideo flagging
     * the item as video.
     */
    void showItem(int image, String folder, boolean isVideo);

    void showBgImage(ConditionBgImage info);

    void showAttributes(ModifyAttributes info);

    void showNews(News info);

    /**
     * showMessage, showImageUrl, showTitle and showDescription all name their String parameter
     * title, so the name does not describe the value passed.
     */
    void showMessage(String title);

    void showImageUrl(String title);

    void showTitle(String title);

    void showDescription(String title);
}
