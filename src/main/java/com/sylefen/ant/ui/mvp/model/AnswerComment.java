/*
 * Holds one category entry as strings and offers getColor, which builds a placeholder Drawable.
 */
package com.sylefen.ant.ui.mvp.model;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AnswerComment {

    /**
     * cat_id : 1
     * pid : 0
     * name : 问答
     * sort : 0
     * status : 1
     * subtitle : 欢迎分享ytg的Q&A
     * image : image
     * bg_color : #51538f
     */

    public String cat_id;
    public String pid;
    public String name;
    public String sort;
    public String status;
    public String subtitle;
    public String image;
    public String bg_color;

    /**
     * Returns a new Drawable on each call. Its draw, setAlpha and setColorFilter have empty
     * bodies, so drawing it paints nothing, and bg_color is not read here.
     */
    public Drawable getColor(){
        return new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {

            }

            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                // Reports TRANSLUCENT, telling Android the drawable may have transparent pixels.
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
