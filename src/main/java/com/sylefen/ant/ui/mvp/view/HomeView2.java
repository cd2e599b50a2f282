/*
 * List view contract that a presenter feeds attribute, background image, tab background image and
 * news models, plus plain messages, an empty state and a reload request, and that hands back its
 * ActivityDelegate.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.delegate.ActivityDelegate;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionTaBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.tellelia.base.view.BaseListView;

public interface HomeView2 extends BaseListView {
    /** The list's adapter. */
    ActivityDelegate getAdapter();

    void showAttributes(ModifyAttributes modifyAttributes);

    void showBgImage(ConditionBgImage conditionBgImage);

    void showEmpty();

    void showMessage(String message);

    void showNews(News news);

    void showTaBgImage(ConditionTaBgImage conditionTaBgImage);

    void reloadHome();
}
