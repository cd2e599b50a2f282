/*
 * Adds a view to a container and makes it fill that container and sit centered in it. The view is
 * either a new TEmptyView or a given child. Each method calls addView first, so the child receives
 * the default LayoutParams that the container generates. It then casts those params to the
 * container's own params type and sets MATCH_PARENT width and height plus centering. Containers
 * other than LinearLayout, RelativeLayout and FrameLayout keep the default params unchanged.
 */
package com.tellelia.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tellelia.widget.temptyview.TEmptyView;

public class EmptyViewUtil {
    /**
     * Adds the empty view as a sibling of the given view inside the same parent, and the given
     * view stays in place. When the view has no ViewGroup parent, the new TEmptyView is returned
     * without being attached.
     */
    public static TEmptyView addEmptyViewToParent(View view) {
        TEmptyView tEmptyView = new TEmptyView(view.getContext(), null);
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).addView(tEmptyView);
            if (viewParent instanceof LinearLayout) {
                // The cast holds because addView without explicit params gives the child the
                // params class of the parent it was just added to.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tEmptyView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                tEmptyView.setLayoutParams(params);
            } else if (viewParent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tEmptyView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // RelativeLayout params have no gravity field, so centering uses the
                // CENTER_IN_PARENT rule instead.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                tEmptyView.setLayoutParams(params);
            } else if (viewParent instanceof FrameLayout) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tEmptyView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                tEmptyView.setLayoutParams(params);
            }
        }
        return tEmptyView;
    }


    /**
     * The instanceof check passes for any non-null container. childView must not already have a
     * parent, otherwise addView throws IllegalStateException.
     */
    public View addCenteredView(ViewGroup viewParent, View childView) {
        if (viewParent instanceof ViewGroup) {
            viewParent.addView(childView);
            if (viewParent instanceof LinearLayout) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                childView.setLayoutParams(params);
            } else if (viewParent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                childView.setLayoutParams(params);
            } else if (viewParent instanceof FrameLayout) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                childView.setLayoutParams(params);
            }
        }
        return childView;
    }

    public TEmptyView addEmptyView(ViewGroup viewParent) {
        // The empty view takes its context from the container it is added to.
        TEmptyView tEmptyView = new TEmptyView(viewParent.getContext(), null);
        if (viewParent instanceof ViewGroup) {
            viewParent.addView(tEmptyView);
            if (viewParent instanceof LinearLayout) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tEmptyView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                tEmptyView.setLayoutParams(params);
            } else if (viewParent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tEmptyView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                tEmptyView.setLayoutParams(params);
            } else if (viewParent instanceof FrameLayout) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tEmptyView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                tEmptyView.setLayoutParams(params);
            }
        }
        return tEmptyView;
    }
}
