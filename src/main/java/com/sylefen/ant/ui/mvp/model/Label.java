package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed labels the user picked in this session. Logout clears them.
 */
public class Label {
    private static final List<String> selected = new ArrayList<>();

    /**
     * Removes the label at index, or all of them when index is -1.
     */
    public static void clear(int index) {
        if (index == -1) {
            selected.clear();
        } else if (index >= 0 && index < selected.size()) {
            selected.remove(index);
        }
    }
}
