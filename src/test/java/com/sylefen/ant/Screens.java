package com.sylefen.ant;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user can't use on a screen: a control or a text that is 0 px, lies off the screen or mostly cut off where
 * nothing scrolls it into sight, is covered by another view, is a control with no word or picture, or a text in the
 * colour of its background.
 */
public final class Screens {
    private Screens() {
    }

    /** The faults of the views shown under root, one line each. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        List<View> texts = new ArrayList<>();
        List<Rect> rects = new ArrayList<>();
        texts(root, texts, rects);
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                Rect both = new Rect();
                if (!related(texts.get(i), texts.get(j)) && both.setIntersect(rects.get(i), rects.get(j))
                        && both.width() > 2 && both.height() > 2) {
                    faults.add("lies on " + describe(texts.get(j)) + ": " + describe(texts.get(i)));
                }
            }
        }
        return faults;
    }

    /** The texts and controls shown in the window, to find those lying on each other. */
    private static void texts(View view, List<View> out, List<Rect> rects) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Rect rect = new Rect();
        if ((hasText(view) || view.hasOnClickListeners() || view instanceof EditText) && view.getGlobalVisibleRect(rect)) {
            out.add(view);
            rects.add(rect);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out, rects);
            }
        }
    }

    /** A view the user taps or types in. */
    private static boolean isControl(View view) {
        return view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton;
    }

    private static boolean hasText(View view) {
        return view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
    }

    private static void check(View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = isControl(view);
        boolean text = hasText(view);
        if ((control || text) && inWindowPage(view)) {
            String fault = fault(root, view, control, text);
            if (fault != null) {
                faults.add(fault + ": " + describe(view));
            }
        }
        if (view instanceof ViewGroup && !(view.getWidth() == 0 || view.getHeight() == 0) || view == root) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(root, group.getChildAt(i), faults);
            }
        } else if (view instanceof ViewGroup) {
            // A 0 px group hides what it holds: its own controls and texts are the fault.
            zero((ViewGroup) view, faults);
        }
    }

    private static void zero(ViewGroup group, List<String> faults) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (isControl(child) || hasText(child)) {
                faults.add("in a 0 px " + describe(group) + ": " + describe(child));
            } else if (child instanceof ViewGroup) {
                zero((ViewGroup) child, faults);
            }
        }
    }

    private static String fault(View root, View view, boolean control, boolean text) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "0 px";
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect visible = new Rect();
        boolean shows = view.getGlobalVisibleRect(visible);
        boolean hScroll = scrolls(view, true);
        boolean vScroll = scrolls(view, false);
        int w = view.getWidth();
        int h = view.getHeight();
        // The part of the view inside the window, and inside its parents' clips where it is in the window.
        int inW = Math.max(0, Math.min(at[0] + w, root.getWidth()) - Math.max(at[0], 0));
        int inH = Math.max(0, Math.min(at[1] + h, root.getHeight()) - Math.max(at[1], 0));
        if (!hScroll && inW * 4 < w * 3) {
            return "off the screen sideways";
        }
        if (!vScroll && inH * 4 < h * 3) {
            return at[1] + h > root.getHeight() ? "below the screen" : "above the screen";
        }
        if (inW * 4 >= w * 3 && inH * 4 >= h * 3 && (!shows && !hScroll && !vScroll || shows && visible.width() * 4 < w * 3 && !hScroll
                || shows && visible.height() * 4 < h * 3 && !vScroll)) {
            return "cut off by its parent";
        }
        if (shows) {
            View top = topAt(root, visible.centerX(), visible.centerY());
            if (top != null && !related(top, view)) {
                return "covered by " + describe(top);
            }
        }
        // A group's picture may come from a Glide target that leaves no trace on its views: single views only.
        if (control && !text && !(view instanceof EditText) && !(view instanceof ViewGroup) && !hasContent(view)) {
            return "a control with no word or picture";
        }
        if (text && !(view instanceof EditText)) {
            int color = ((TextView) view).getCurrentTextColor();
            Integer back = background(view);
            if (back != null && near(color, back)) {
                return "text in the colour of its background";
            }
        }
        return null;
    }

    /** Views in a ViewPager's pages that aren't in sight are swiped to, not tapped: leave them out. */
    private static boolean inWindowPage(View view) {
        View child = view;
        for (View parent = parent(view); parent != null; child = parent, parent = parent(parent)) {
            if (parent instanceof ViewPager) {
                int left = child.getLeft() - parent.getScrollX();
                if (left + child.getWidth() <= 0 || left >= parent.getWidth()) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean scrolls(View view, boolean sideways) {
        for (View parent = parent(view); parent != null; parent = parent(parent)) {
            if (sideways && (parent instanceof HorizontalScrollView || parent instanceof ViewPager
                    || parent instanceof RecyclerView && parent.canScrollHorizontally(1) | parent.canScrollHorizontally(-1))) {
                return true;
            }
            if (!sideways && (parent instanceof ScrollView || parent instanceof AbsListView
                    || parent instanceof android.support.v4.widget.NestedScrollView
                    || parent instanceof RecyclerView && (parent.canScrollVertically(1) || parent.canScrollVertically(-1)))) {
                return true;
            }
        }
        return false;
    }

    private static View parent(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    /** The top view at a window point that shows something or takes the touch. */
    private static View topAt(View root, int x, int y) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect rect = new Rect();
        if (!root.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children draw and take touches by Z, then by order: a bar lifted by translationZ lies on those after it.
            List<View> order = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                order.add(group.getChildAt(i));
            }
            order.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = order.size() - 1; i >= 0; i--) {
                View found = topAt(order.get(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        boolean opaque = root.getBackground() != null && root.getBackground().getAlpha() > 0
                && !(root.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) root.getBackground()).getColor()) < 64);
        return opaque || root.isClickable() || hasOwnContent(root) ? root : null;
    }

    private static boolean related(View a, View b) {
        return isIn(a, b) || isIn(b, a);
    }

    private static boolean isIn(View view, View group) {
        for (View v = view; v != null; v = parent(v)) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasOwnContent(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) {
                // A hint is the word a picker row shows until something is picked.
                return true;
            }
            for (Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        // A picture Glide was asked for counts: the stand-in serves no picture files, so here it stays blank.
        return view instanceof ImageView && (((ImageView) view).getDrawable() != null
                || view.getTag() instanceof com.bumptech.glide.request.Request);
    }

    private static boolean hasContent(View view) {
        if (view.getBackground() != null || hasOwnContent(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0 && hasContent(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The colour behind the view: the nearest plain background of it or its parents; null when unknown. */
    private static Integer background(View view) {
        for (View v = view; v != null; v = parent(v)) {
            Drawable d = v.getBackground();
            if (d instanceof ColorDrawable && Color.alpha(((ColorDrawable) d).getColor()) > 200) {
                return ((ColorDrawable) d).getColor();
            }
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
                int fill = ((GradientDrawable) d).getColor().getDefaultColor();
                if (Color.alpha(fill) > 200) {
                    return fill;
                }
                // An outline with no fill (RectLineButton): the text shows on what lies behind it.
                continue;
            }
            if (d != null) {
                return null;
            }
        }
        return null;
    }

    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 32 && Math.abs(Color.green(a) - Color.green(b)) < 32
                && Math.abs(Color.blue(a) - Color.blue(b)) < 32;
    }

    /** The view's class, id, text, size and place in the window. */
    private static String describe(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " " + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1];
    }
}
