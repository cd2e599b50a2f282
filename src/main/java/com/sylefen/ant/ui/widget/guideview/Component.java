package com.sylefen.ant.ui.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One tip of a guide overlay: the view it shows and where it sits next to the highlighted view.
 */
public interface Component {

    /**
     * Which side of the highlighted view the tip is anchored to.
     */
    int getAnchor();

    /**
     * How the tip is aligned along that side.
     */
    int getFitPosition();

    int getXOffset();

    int getYOffset();

    View getView(LayoutInflater inflater);
}
