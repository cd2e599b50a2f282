/*
 * Extends BaseView with one callback that receives an ArrayList of NeedTest, even though the name
 * contains Marker.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.NeedTest;
import com.tellelia.common.mvp.BaseView;

import java.util.ArrayList;

public interface NeedTestMarkerView extends BaseView {

    void showNeedTests(ArrayList<NeedTest> needTests);

}
