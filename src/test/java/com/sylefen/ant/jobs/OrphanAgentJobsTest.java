/*
 * Robolectric tests for back-office screens that no code in the app starts. Each screen is opened
 * with OrphanJobsTest.route, which logs in and hands the route to the home tab's ad opener. Each
 * test then checks that the screen shows rows from the seeded server store. Some tests also act on
 * the screen and look up the record Server.store() holds afterwards. Screens that hand a value
 * back are checked through the result intent that Robolectric records on the finished activity.
 */
package com.sylefen.ant.jobs;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ApplayRecordActivity;
import com.sylefen.ant.ui.activity.RaiseAreaSelectActivity;
import com.sylefen.ant.ui.activity.RaisePayActivity;
import com.sylefen.ant.ui.widget.LineAddGoodNewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

import server.Server;

import static com.sylefen.ant.jobs.OrphanJobsTest.ACT;
import static com.sylefen.ant.jobs.OrphanJobsTest.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The back-office screens no code starts (jobs.md 3.21-3.25 "ORPHAN"), opened as the program can: by the route an
 * ad or a message carries, through the home tab's IndexFragment.openAdUrl.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanAgentJobsTest extends BackOffice {

    /**
     * Checks the texts in order and stops at the first one that is missing. The failure message
     * lists every text the screen shows, so a wrong seed or a layout change can be seen without a
     * debugger.
     */
    private static void sees(Activity screen, String... texts) {
        for (String text : texts) {
            assertTrue(text + " not in " + RunApp.texts(screen), shows(screen, text));
        }
    }

    // ---- 3.21 team
    @Test
    public void teamIndexLetterTakesTheListToItsMembers() {
        // ACT plus a simple class name gives the full class name that route compares against the
        // screen it opened.
        Activity team = route(ACT + "MineTeamActivity");
        sees(team, "常熟");
        // A finger on the index bar beside the list, at Y (the 25th of A-Z and #).
        View bar = team.findViewById(R.id.sidebar);
        // Window coordinates are used because the touch is dispatched through the whole activity,
        // not to the bar itself.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() / 2f;
        // The bar is taken as 27 equal slots, A to Z then #. Y is slot 24 counting from 0, so its
        // centre sits at 24.5/27 of the height; a 540-pixel bar puts the finger 490 pixels below
        // its top.
        float y = at[1] + bar.getHeight() * 24.5f / 27;
        // The two time arguments and the meta state are zero, since only the position matters to
        // the bar.
        team.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The tip shows the letter under the finger as soon as the down event arrives, before any
        // scrolling.
        assertEquals("Y", ((TextView) team.findViewById(R.id.tv_tip)).getText().toString());
        // Runs the main looper's work due within two seconds of simulated time, so the list's
        // scroll to the Y section has finished before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sees(team, "扬中");
        // The first city has left the screen, which proves the list scrolled rather than just
        // showing more rows.
        assertFalse(RunApp.texts(team).contains("常熟"));
        // Ends the gesture started by the down event.
        team.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    // ---- 3.24 cloud warehouse
    @Test
    public void goodsApplicationIsStoredAndShowsInTheRecords() {
        Activity main = main();
        Activity screen = openRoute(main, "activity.CloudApplyGoodsActivity");
        sees(screen, "蛋白粉", "膳食纤维");
        ViewGroup rows = screen.findViewById(R.id.cloud_goods);
        // The second goods row is edited, so the stored goods_id must come from this row and not
        // from the first one.
        LineAddGoodNewView second = (LineAddGoodNewView) rows.getChildAt(1);
        second.getAddXiangNum().getEditNum().setText("3");
        type(screen, R.id.edit_content, "月底补货");
        RunApp.click(screen, R.id.rect_commit);
        // The commit is asynchronous, so the test waits until a stored apply record carries the
        // typed remark before reading it.
        assertTrue(RunApp.waitFor(() -> Server.store().all("apply").stream().anyMatch(a -> "月底补货".equals(a.get("apply_mark")))));
        Map<String, Object> apply = stored("apply", "apply_mark", "月底补货");
        assertEquals(second.getGoods_id(), apply.get("goods_id"));
        // The box count is stored as the string typed into the row.
        assertEquals("3", apply.get("xiang_num"));
        // The hint tells the result and closes the screen; opened again, its title bar offers the records.
        assertTrue(RunApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Confirming the hint is what finishes the screen. The next wait fails if the dialog has
        // no positive button action.
        RunApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(RunApp.waitFor(screen::isFinishing));
        // A new instance is opened because the first one is finishing; only the screen's title bar
        // leads to the records list.
        Activity again = openRoute(main, "activity.CloudApplyGoodsActivity");
        tap(again, again.getString(R.string.application_record));
        Activity records = next(ApplayRecordActivity.class);
        // The records show the count followed by the box unit string from resources.
        sees(records, "3" + records.getString(R.string.boxs));
    }

    @Test
    public void cloudOrdersListThePendingOrder() {
        sees(route(ACT + "CloudRecordActivity"), "pending delivery", "张三", "蛋白粉", "￥199.00");
    }

    @Test
    public void courierListShowsTheCouriersAndHandsThePickedOneBack() {
        Activity screen = route(ACT + "CourierListActivity");
        // Every seeded courier must be listed, so adding a ship row to the seed extends this
        // check.
        for (Map<String, Object> ship : Server.store().all("ship")) {
            sees(screen, String.valueOf(ship.get("ship_name")));
        }
        String name = String.valueOf(Server.store().all("ship").get(0).get("ship_name"));
        // Tapping the first courier's name must finish the screen straight away, with the name
        // handed back in the "name" extra.
        tap(screen, name);
        assertTrue(screen.isFinishing());
        assertEquals(name, shadowOf(screen).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void processDescriptionShowsReturnAndTransferTabs() {
        sees(route(ACT + "FlowActivityActivity"), "return process", "transfer process");
    }

    // ---- 3.26 crowdfunding
    @Test
    public void crowdfundingOrderOpensThePayScreenForItsOrder() {
        // As in ProfileJobsTest's area test, the area picker keeps its list in storage, so storage
        // access is granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The zid query value reaches the screen through the route and must end up in the stored
        // crowdfunding record.
        Activity order = route(ACT + "RaiseOrderActivity?zid=5");
        // The screen fetches the areas the picker lists before the address is tapped.
        assertTrue(RunApp.waitFor(() -> !com.utils.CityData.getAreaData(order).isEmpty()));
        RunApp.click(order, R.id.addr_view);
        pick(order, RaiseAreaSelectActivity.class, "广东", "深圳");
        sees(order, "广东深圳");
        type(order, R.id.edt_phone, "13900000077");
        RunApp.click(order, R.id.btn_submmit);
        Activity pay = RunApp.follow();
        assertEquals(RaisePayActivity.class, pay.getClass());
        // The stored record is found by the typed phone number; stored is expected to return null
        // when no record matches, as the last check relies on.
        Map<String, Object> raise = stored("raise", "mobile", "13900000077");
        assertEquals("5", raise.get("zid"));
        assertEquals("200", raise.get("areaid"));
        // The pay screen gets the stored record's id, which ties the payment to this order.
        assertEquals(raise.get("id"), pay.getIntent().getStringExtra("id"));
        // The pay screen offers its two choices (it is a stub: they start no payment).
        assertTrue(pay.findViewById(R.id.btn_alipay).isShown() && pay.findViewById(R.id.btn_wx).isShown());
        // Not a shipment: the waybills and the send orders do not list it.
        assertNull(stored("order", "mobile", "13900000077"));
    }

    // ---- 3.25 clients
    @Test
    public void waybillsShowTheOfflineAndTheCloudOrders() {
        Activity screen = route(ACT + "WayBillActivity");
        // The waybill totals and the box count come from the seeded offline and cloud orders
        // together.
        sees(screen, "共2件商品，合计：￥398", "2box");
    }
}
