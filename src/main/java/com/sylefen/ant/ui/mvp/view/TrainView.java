/*
 * Extends ParentView with a Train callback and a separate callback for an ArrayList of Ad.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Train;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface TrainView extends ParentView {

    void showTrain(Train train);

    void showTrainAds(ArrayList<Ad> ads);

}
