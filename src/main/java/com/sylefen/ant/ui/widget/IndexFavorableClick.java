package com.sylefen.ant.ui.widget;

/**
 * Callback of the index header: a day or object of the task bar was picked.
 */
public interface IndexFavorableClick {

    /**
     * @param position the picked position
     * @param optional what the position stands for, e.g. "dayId" or "objId"
     */
    void CLickOtherView(int position, String optional);
}
