package com.sylefen.ant.jobs;

import android.app.Activity;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.LineLookActivity;
import com.sylefen.ant.ui.activity.LookDetailsActivity;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Agent sales orders (jobs.md 3.23). */
@RunWith(RobolectricTestRunner.class)
public class SalesJobsTest extends BackOffice {

    @Test
    public void salesOrderQueryHandsTheFilterToTheOrdersList() {
        logIn();
        List<EventMessage> sent = new ArrayList<>();
        Subscription listening = RxBus.getInstance().toObservable(EventMessage.class).subscribe(sent::add);
        // The sales-out tab opens the form.
        Activity query = open(LineLookActivity.class, new BundleBuilder().putString("type", "1").getBundle());
        type(query, R.id.edit_lineordername, " 陈一级 ");
        RunApp.click(query, R.id.line_put);
        listening.unsubscribe();
        assertTrue(query.isFinishing());
        EventMessage filter = sent.stream().filter(e -> e.code == 2041).findFirst().orElse(null);
        assertEquals("1", filter.text);
        assertTrue(filter.extra, filter.extra.contains("toName") && filter.extra.contains("\"陈一级\""));
    }

    @Test
    public void salesOrderDetailShowsTheShippedBoxes() throws Exception {
        logIn();
        // The sales-out list hands on the tapped order as the back office sent it.
        MeScannedInfo.MeScannedLists sale = new Gson().fromJson(new Gson().toJson(stored("sale", "ID", "1801")), MeScannedInfo.MeScannedLists.class);
        Activity detail = open(LookDetailsActivity.class, new BundleBuilder().putString("type", "1")
                .putString("ss", OrmliteSaveUntil.SceneList2String(sale)).getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "FH1801"));
        assertTrue(shows(detail, "陈一级"));
        assertTrue(shows(detail, "BX1001"));
        // Each box line glues its code in parentheses and its type and unit with a slash.
        assertTrue(RunApp.texts(detail).toString(), RunApp.texts(detail).containsAll(Arrays.asList("蛋白粉(BX1001)", "箱/箱")));
        assertFalse(RunApp.texts(detail).contains("text6"));
    }
}
