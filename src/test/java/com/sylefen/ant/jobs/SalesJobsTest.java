/*
 * Exercises the agent sales screens against the test server's store: wholesale orders, their query
 * and detail, scan-to-ship for the agent and the admin, and shipment search. Most tests start from
 * agentAfresh or agentLogIn and open a screen with manage or openRoute. They then read the request
 * addresses gathered by sentAddresses to check which actions went out, and that the form's
 * password never appears in an address. The one record a test appends directly to the store is
 * removed in a finally block. Scan-to-ship tests read the shipment number back from the screen and
 * look up its sale by that number.
 */
package com.sylefen.ant.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.DaiLiGetGoodsSecurityActivity;
import com.sylefen.ant.ui.activity.LineLookActivity;
import com.sylefen.ant.ui.activity.LookDetailsActivity;
import com.sylefen.ant.ui.activity.MYNLevelTeamActivity;
import com.sylefen.ant.ui.activity.WholesaleOrderActivity;
import com.sylefen.ant.ui.widget.LineAddCodeView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agent sales: wholesale orders, their query and detail, scan-to-ship, shipment search (jobs.md 3.23). */
@RunWith(RobolectricTestRunner.class)
public class SalesJobsTest extends BackOffice {

    @Test
    public void wholesaleOrdersQueryNarrowsTheListAndOpensTheDetail() {
        // manage opens a management entry by view id from a fresh agent main screen, and the class
        // check confirms the entry led to the wholesale orders screen.
        Activity orders = manage(agentAfresh(), R.id.tv_wholesale);
        assertEquals(WholesaleOrderActivity.class, orders.getClass());
        // The sales-out tab: the agent's shipments, found with the bound agent's own login.
        assertTrue(shows(orders, "王总"));
        // image_look opens the query form, which has a field for the order code and one for the
        // name.
        RunApp.click(orders, R.id.image_look);
        Activity query = next(LineLookActivity.class);
        type(query, R.id.edit_lineorder, "FH1801");
        type(query, R.id.edit_lineordername, "陈一级");
        RunApp.click(query, R.id.line_put);
        // The form finishes as soon as it is submitted, but the list refreshes later. waitFor
        // therefore polls until FH1801 is kept and FH1802 is gone.
        assertTrue(query.isFinishing());
        assertTrue(RunApp.waitFor(() -> RunApp.texts(orders).contains("FH1801") && !RunApp.texts(orders).contains("FH1802")));
        tap(orders, "FH1801");
        Activity detail = next(LookDetailsActivity.class);
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "BX1001"));
        // Each box line glues its code in parentheses and its type and unit with a slash.
        assertTrue(RunApp.texts(detail).toString(), RunApp.texts(detail).containsAll(Arrays.asList("蛋白粉(BX1001)", "箱/箱")));
        // No detail field may still show the literal text6.
        assertFalse(RunApp.texts(detail).contains("text6"));
    }

    @Test
    public void anOrdersDetailCountsItsBigAndSmallBoxesInWords() {
        // Copies the FH1803 sale into a new map, so the seeded record stays untouched, and gives
        // the copy its own ID and Code. With Qty 3 and SBarcodeQty 2, the second detail must read
        // total 3, big 1, small 2.
        Map<String, Object> in = new java.util.LinkedHashMap<>(stored("sale", "Code", "FH1803"));
        in.put("ID", "1809");
        in.put("Code", "FH1809");
        in.put("Qty", 3);
        in.put("SBarcodeQty", 2);
        // The copy is appended to the shared store, and the finally block removes this same map so
        // no other test sees the extra sale.
        Server.store().all("sale").add(in);
        try {
            Activity orders = manage(agentAfresh(), R.id.tv_wholesale);
            tap(orders, "FH1802");
            Activity out = next(LookDetailsActivity.class);
            assertTrue(RunApp.texts(out).toString(), shows(out, "the total 1big 1small0"));
            // The title bar's left image goes back to the orders screen.
            RunApp.tap(((TitleBar) out.findViewById(R.id.title_bar)).getImgLeft());
            // The second tab lists the sales made out to the agent, whose detail words its counts its own way.
            RunApp.tap(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
            tap(orders, "FH1809");
            Activity detail = next(LookDetailsActivity.class);
            assertTrue(RunApp.texts(detail).toString(), shows(detail, "the total3 big1 small2"));
        } finally {
            // Removes the added sale even if an assertion above failed.
            Server.store().all("sale").remove(in);
        }
    }

    @Test
    public void wholesaleOrdersAndTheirOfflineOrdersLogInWithThePasswordInTheFormNotTheAddress() {
        Activity main = agentAfresh();
        // Holds the request addresses the app sends. The list grows as requests go out, so the
        // checks read it inside waitFor.
        List<String> sent = sentAddresses();
        Activity orders = manage(main, R.id.tv_wholesale);
        assertTrue(shows(orders, "王总"));
        tap(orders, "offline orders");
        // Only a login that worked goes on to check it.
        assertTrue(sent.toString(), RunApp.waitFor(() -> sent.toString().contains("action=checkmanagerlogin")));
        // No request address may carry the form's password as a query parameter.
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
        // The sales list must still show after the offline-orders login.
        assertTrue(shows(orders, "王总"));
    }

    @Test
    public void adminWholesaleOrdersListTheSales() {
        // Opens the admin variant of the screen by its route name instead of through the
        // management entry.
        Activity orders = openRoute(agentAfresh(), "administration.WholesaleOrderActivity");
        assertTrue(shows(orders, "王总"));
    }

    @Test
    public void adminOfflineOrdersLogTheManagerInWithThePasswordInTheFormAndDropTheLoader() {
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        Activity orders = openRoute(main, "administration.WholesaleOrderActivity");
        assertTrue(shows(orders, "王总"));
        tap(orders, "offline orders");
        // Keeps the loading dialog raised by the tap, so the test can later wait for it to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Only a login that worked goes on to check it; that answer drops the loader over the listed sales.
        assertTrue(sent.toString(), RunApp.waitFor(() -> sent.toString().contains("action=checkmanagerlogin")));
        assertTrue(RunApp.waitFor(() -> !loading.isShowing()));
        assertTrue(shows(orders, "王总"));
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
    }

    @Test
    public void leavingTheWholesaleOrdersWhileTheyLogInCrashesNothing() {
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        // The returned screen is not needed: the test only waits for its login request to go out
        // and then leaves.
        manage(main, R.id.tv_wholesale);
        // The screen logs in once the agent's account is in: leave it while the login is on its way.
        assertTrue(RunApp.waitFor(() -> sent.toString().contains("action=login")));
        // Nothing is asserted after leaving, so the test fails only if something throws while the
        // answer arrives.
        leaveBeforeTheAnswer(RunApp::idle);
        main = main();
        // Clears the recorded addresses, so the next wait can match only the admin screen's own
        // login request.
        sent.clear();
        openRoute(main, "administration.WholesaleOrderActivity");
        assertTrue(RunApp.waitFor(() -> sent.toString().contains("action=login")));
        leaveBeforeTheAnswer(RunApp::idle);
    }

    /** Chooses the consignee through the consignee row's icon: the team list, started for its result. */
    private static void chooseConsignee(Activity scan, String name) {
        RunApp.tap(((LineTextView) scan.findViewById(R.id.l_name)).getImgRight());
        pick(scan, MYNLevelTeamActivity.class, name);
    }

    @Test
    public void scanToShipHandsTheTypedBoxToTheChosenMember() {
        // Grants the camera permission to Robolectric's application before the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        Activity scan = manage(main, R.id.tv_scan_ship);
        assertEquals(DaiLiGetGoodsSecurityActivity.class, scan.getClass());
        // Once logged in with the bound agent's ticket (the loader goes), the codes are typed by hand: the back
        // office makes out a shipment number.
        assertTrue(RunApp.waitFor(() -> scan.findViewById(R.id.laud_body).getVisibility() == View.GONE));
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
        tap(scan, "enter by hand");
        // Waits until the shipment number field is filled in and starts with FH.
        assertTrue(RunApp.waitFor(() -> ((TextView) scan.findViewById(R.id.tv_num)).getText().toString().startsWith("FH")));
        String number = ((TextView) scan.findViewById(R.id.tv_num)).getText().toString();
        chooseConsignee(scan, "陈一级");
        assertTrue(shows(scan, "陈一级"));
        ((LineAddCodeView) scan.findViewById(R.id.l_goods)).getEditContent().setText("BX2001");
        // Closing the keyboard lays the screen out again, which reports the typed code.
        View lay = scan.findViewById(R.id.lay);
        lay.layout(lay.getLeft(), lay.getTop(), lay.getRight(), lay.getBottom() - 1);
        // A further layout pass (the keyboard's last frame) reports the code no second time.
        lay.layout(lay.getLeft(), lay.getTop(), lay.getRight(), lay.getBottom() + 1);
        String delivered = scan.getString(R.string.delivery_success);
        assertTrue(RunApp.waitFor(() -> delivered.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // After everything queued has run, the latest toast must still be the success text, so a
        // second report of the code showing another toast fails here.
        RunApp.settle();
        assertEquals(delivered, String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The box record now points at the chosen member, the same customer id the sale must
        // carry.
        assertEquals("502", stored("box", "Barcode", "BX2001").get("Customer_ID"));
        RunApp.click(scan, R.id.button_commit);
        // button_commit finishes the screen at once, and the sale is then looked up by the number
        // read earlier.
        assertTrue(scan.isFinishing());
        Map<String, Object> sale = stored("sale", "Code", number);
        assertEquals("502", sale.get("toCustomer_ID"));
        // Qty must be stored as a Long: assertEquals on Objects uses equals, and Long 1 does not
        // equal Integer 1.
        assertEquals(1L, sale.get("Qty"));
    }

    /** Opens the admin scan-to-ship, has it make out a shipment number and picks the consignee; returns the screen. */
    private static Activity adminShipsTo(Activity main, String consignee) {
        Activity scan = openRoute(main, "administration.DaiLiGetGoodsSecurityActivity");
        // The admin screen hides its own loader, lay_load, and must then show data rather than the
        // no data text.
        assertTrue(RunApp.waitFor(() -> scan.findViewById(R.id.lay_load).getVisibility() == View.GONE));
        assertFalse(RunApp.texts(scan).contains("no data"));
        tap(scan, "enter by hand");
        assertTrue(RunApp.waitFor(() -> number(scan).startsWith("FH")));
        chooseConsignee(scan, consignee);
        // Waits until the store holds a sale under the number the screen shows.
        assertTrue(RunApp.waitFor(() -> stored("sale", "Code", number(scan)) != null));
        return scan;
    }

    /**
     * Reads the number fresh on each call, because it appears only after the hand-entry request
     * answers.
     */
    private static String number(Activity scan) {
        return ((TextView) scan.findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void adminScanToShipMakesOutTheShipmentToTheChosenMember() {
        Activity main = agentAfresh();
        List<String> sent = sentAddresses();
        Activity scan = adminShipsTo(main, "林二级");
        // The sale's consignee is set as soon as the member is chosen, before any box is scanned.
        assertEquals("503", stored("sale", "Code", number(scan)).get("toCustomer_ID"));
        assertFalse(sent.toString(), sent.toString().contains("password=123456"));
    }

    @Test
    public void aShipmentLeftBeforeScanningStaysOffTheOrders() {
        Activity main = agentAfresh();
        Activity scan = adminShipsTo(main, "林二级");
        // Goes back without scanning a box, which leaves the new shipment empty.
        RunApp.tap(((TitleBar) scan.findViewById(R.id.title_bar)).getImgLeft());
        Activity orders = manage(main, R.id.tv_wholesale);
        // Both tabs list their sales (王总's own), the shipment left without a box among none of them.
        assertTrue(shows(orders, "王总"));
        RunApp.settle();
        // Once both tabs have settled, the unscanned shipment's number must appear in neither.
        assertFalse(RunApp.texts(orders).contains(number(scan)));
    }

    @Test
    public void shipmentSearchListsTheShipmentsFromTheSender() {
        // The route passes the search as query parameters: a type and the sender's name.
        Activity found = openRoute(agentLogIn(), "activity.DaiLiShipperSearchResultActivity?type=2&sendName=林二级");
        assertNotNull(found);
        assertTrue(RunApp.texts(found).toString(), shows(found, "FH1804"));
        // A shipment from another sender must not be listed.
        assertFalse(RunApp.texts(found).contains("FH1803"));
    }

    @Test
    public void aShipmentSearchThatCannotReachTheServerStopsRefreshing() {
        Activity main = agentLogIn();
        // Stops the server before the screen opens, so its request fails; the refresh indicator
        // must still stop.
        stopServer();
        Activity found = openRoute(main, "activity.DaiLiShipperSearchResultActivity?type=2&sendName=林二级");
        assertNotNull(found);
        assertTrue(RunApp.waitFor(() -> !((SwipeRefreshLayout) found.findViewById(R.id.refresh_layout)).isRefreshing()));
    }

    @Test
    public void aShipmentSearchStopsRefreshingOnceItsShipmentsShow() {
        Activity found = openRoute(agentLogIn(), "activity.DaiLiShipperSearchResultActivity?type=2&sendName=林二级");
        assertTrue(RunApp.texts(found).toString(), shows(found, "FH1804"));
        // Once the shipments show, the refresh indicator must have stopped too.
        assertTrue(RunApp.waitFor(() -> !((SwipeRefreshLayout) found.findViewById(R.id.refresh_layout)).isRefreshing()));
    }
}
