/*
 * View contract over ParentView that receives HasGoods data or a result string with a title.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.tellelia.mvp.view.ParentView;

public interface GoodsView extends ParentView {
    void showGoods(HasGoods entity);

    void showResult(String title, String result);
}
