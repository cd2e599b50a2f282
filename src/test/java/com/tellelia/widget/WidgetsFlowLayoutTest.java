/*
 * Exercises FlowLayout's row wrapping with fixed-size children and TagFlowLayout's single
 * selection with a TagAdapter of three text tags. The first test measures at an exact width of 300
 * and an unspecified height, then lays out so child positions can be read. The second builds its
 * tags through the adapter and clicks them to drive the selection and the listener.
 */
package com.tellelia.widget;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellelia.widget.flowlayout.FlowLayout;
import com.tellelia.widget.flowlayout.TagAdapter;
import com.tellelia.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsFlowLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Children get MarginLayoutParams with zero margins, so the positions checked below come from
     * widths and heights alone.
     */
    private View child(int width, int height) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        return view;
    }

    @Test
    public void wrapsToANewRowWhenTheNextTagDoesNotFit() {
        FlowLayout layout = new FlowLayout(context);
        layout.addView(child(120, 40));
        layout.addView(child(120, 50));
        layout.addView(child(120, 40));
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());

        // The first two children fill 240 of 300 pixels, and the third would reach 360, so it
        // wraps. Row one is as tall as its tallest child, 50, and row two adds 40, giving 90; the
        // third child starts at left 0 and top 50.
        assertEquals(90, layout.getMeasuredHeight());
        assertEquals(0, layout.getChildAt(0).getLeft());
        assertEquals(120, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(1).getTop());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(50, layout.getChildAt(2).getTop());
    }

    @Test
    public void singleSelectionMovesToTheTappedTagAndIsReported() {
        TagFlowLayout layout = new TagFlowLayout(context);
        List<String> tags = new ArrayList<>(Arrays.asList("diet", "sport", "sleep"));
        layout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView view = new TextView(context);
                view.setText(item);
                return view;
            }
        });
        // With at most one selected, tapping a second tag moves the selection rather than adding
        // to it, so the listener reports only {2} and tag 0 loses its selected state.
        layout.setMaxSelectCount(1);
        Set<Integer> reported = new HashSet<>();
        layout.setOnSelectListener(selectPosSet -> {
            reported.clear();
            reported.addAll(selectPosSet);
        });

        // setAdapter is expected to add one child per item right away, with no layout pass.
        assertEquals(3, layout.getChildCount());
        layout.getChildAt(0).performClick();
        assertEquals(Collections.singleton(0), reported);
        layout.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), reported);
        assertTrue(layout.getChildAt(2).isSelected());
        assertFalse(layout.getChildAt(0).isSelected());
    }
}
