/*
 * Puts MineTeamAdapter into a RecyclerView with a linear layout manager on a bare activity and
 * feeds it two users. The list is then measured and laid out by hand to check that each user gets
 * a row and the row shows the user's name. It also checks that a click reports the row's position
 * and the same User object, and that addData and clear change the item count.
 */
package com.tellelia.http;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MineTeamAdapter;
import com.sylefen.ant.ui.mvp.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdapterMineTeamTest {

    @Test
    public void laysOutOneRowPerUserAndReportsTheClickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        MineTeamAdapter adapter = new MineTeamAdapter(activity);
        recyclerView.setAdapter(adapter);
        ArrayList<User> users = new ArrayList<>();
        for (String name : new String[]{"邳州", "常熟"}) {
            User user = new User();
            user.setName(name);
            users.add(user);
        }
        // A two-slot array lets the lambda record position and item, since a lambda may only
        // capture effectively final locals.
        Object[] clicked = new Object[2];
        adapter.setOnItemClickListener((position, item, view) -> {
            clicked[0] = position;
            clicked[1] = item;
        });

        adapter.setData(users);
        // Measuring and laying out at 480 by 800 pixels makes the RecyclerView create and bind
        // rows without a window; 800 is tall enough for both rows to be attached as children.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        assertEquals(2, recyclerView.getChildCount());
        View second = recyclerView.getChildAt(1);
        assertEquals("常熟", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());

        second.performClick();
        // Position 1 is autoboxed to Integer so that it compares equal to the boxed value stored
        // in clicked[0].
        assertEquals(1, clicked[0]);
        assertSame(users.get(1), clicked[1]);

        // addData appends rather than replaces, so two more users on top of the two already set
        // gives 4.
        adapter.addData(users);
        assertEquals(4, adapter.getItemCount());
        adapter.clear();
        assertEquals(0, adapter.getItemCount());
    }
}
