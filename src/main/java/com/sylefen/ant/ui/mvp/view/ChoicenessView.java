/*
 * Extends ParentView with three callbacks: one for an ArrayList of Ad, one for a Choiceness, and
 * showEmptyState, which takes a boolean.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Choiceness;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface ChoicenessView extends ParentView {

    void showChoicenessAds(ArrayList<Ad> ads);

    void showChoiceness(Choiceness choiceness);

    void showEmptyState(boolean state);

}
