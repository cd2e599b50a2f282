package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * A home-tab task with its content (title and pictures).
 */
public class IndexTask {

    public static class Task {

        public static class Task_Content {
            public String title;
            public List<String> images;
        }
    }
}
