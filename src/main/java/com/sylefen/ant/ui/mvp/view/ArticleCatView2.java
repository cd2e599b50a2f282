/*
 * Parent view contract that receives the whole ArrayList of ArticleCat models in a single
 * showArticleCats call.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface ArticleCatView2 extends ParentView {
    void showArticleCats(ArrayList<ArticleCat> arrayList);
}
