package com.sylefen.ant.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ChoseMyncTeamActivity;
import com.sylefen.ant.ui.activity.CloudCommitSendGoodsActivity;
import com.sylefen.ant.ui.activity.DailiGetGoodsActivity;
import com.sylefen.ant.ui.activity.MoveRecordingsActivity;
import com.sylefen.ant.ui.activity.NewDetailsActivity;
import com.sylefen.ant.ui.activity.SendGoodsCloudActivity;
import com.sylefen.ant.ui.entity.GoodsEntry;
import com.sylefen.ant.ui.widget.LineAddGoodNewView;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.sylefen.ant.ui.activity.LogisticsActivity;
import com.sylefen.ant.ui.activity.ReturnInformationActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.sylefen.ant.jobs.OrphanJobsTest.ACT;
import static com.sylefen.ant.jobs.OrphanJobsTest.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cloud warehouse (jobs.md 3.24), as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest extends BackOffice {

    @Test
    public void stockInHandsTheGoodsToTheShipmentAddressAndTheSentCartonsLeaveTheStock() {
        Activity stock = manage(agentAfresh(), R.id.tv_cloud);
        assertEquals(DailiGetGoodsActivity.class, stock.getClass());
        assertTrue(RunApp.texts(stock).toString(), shows(stock, "蛋白粉"));
        // The receiver row logs in to the back office with the bound agent's ticket, then offers the own team.
        List<String> sent = sentAddresses();
        RunApp.click(stock, R.id.lay_hite);
        pick(stock, ChoseMyncTeamActivity.class, "林二级");
        assertTrue(shows(stock, "林二级"));
        assertFalse(sent.toString(), sent.toString().contains("password="));
        ViewGroup goods = stock.findViewById(R.id.cloud_goods);
        LineAddGoodNewView first = (LineAddGoodNewView) goods.getChildAt(0);
        assertEquals("2", first.getTvXiangCount().getText().toString());
        first.getAddXiangNum().getEditNum().setText("1");
        RunApp.click(stock, R.id.rect_next);
        Activity send = next(CloudCommitSendGoodsActivity.class);
        assertEquals("503", send.getIntent().getStringExtra("kehu_id"));
        assertTrue(RunApp.texts(send).toString(), shows(send, "林二级"));
        assertTrue(shows(send, "蛋白粉"));
        RunApp.click(send, R.id.rect_commit);
        // The hint's back button closes the confirmation, and the stock-in screen, handed its result, loads the stock again.
        Dialog[] hint = new Dialog[1];
        assertTrue(RunApp.waitFor(() -> (hint[0] = ShadowDialog.getLatestDialog()) != null
                && hint[0].findViewById(R.id.button_no) != null));
        RunApp.tap(hint[0].findViewById(R.id.button_no));
        assertTrue(RunApp.waitFor(send::isFinishing));
        handBack(stock, send);
        assertTrue(RunApp.waitFor(() -> goods.getChildAt(0) != first));
        LineAddGoodNewView after = (LineAddGoodNewView) goods.getChildAt(0);
        assertEquals("1", after.getTvXiangCount().getText().toString());
    }

    @Test
    public void confirmingACloudTransferStoresItAndCloses() throws Exception {
        logIn();
        ArrayList<GoodsEntry> goods = new ArrayList<>();
        goods.add(new GoodsEntry("1", "1102", "0", "膳食纤维"));
        // Opened as the stock-in screen hands on a transfer: the member and the goods typed in.
        Activity confirm = open(SendGoodsCloudActivity.class, new BundleBuilder().putString("kehu_id", "502")
                .putString("name", "陈一级").putString("goods", "[{\"goods_id\":\"1102\",\"xiang_num\":\"1\",\"he_num\":\"0\"}]")
                .putString("type", "1").putInt("to_brandLevel", 4).putString("to_phone", "13700000502")
                .putSerializable("list", OrmliteSaveUntil.SceneList2String(goods)).getBundle());
        assertTrue(RunApp.texts(confirm).toString(), shows(confirm, "膳食纤维"));
        RunApp.click(confirm, R.id.rect_commit);
        assertTrue(RunApp.waitFor(confirm::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertEquals("502", stored("move", "to_user_name", "陈一级").get("to_customer_id"));
    }

    @Test
    public void aParcelRowOfTheOrderShowsThatParcelsOwnTrace() {
        logIn();
        // The pending cloud orders list hands on the tapped order.
        Activity detail = open(NewDetailsActivity.class, new BundleBuilder().putString("order_id", "1851").putInt("position", 0).getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "圆通速递"));
        // The parcel row is a row of the detail's list: a tap on it is the list's item click.
        View row = find(detail.getWindow().getDecorView(), "圆通速递", v -> true);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView parcels = (ListView) row.getParent();
        assertTrue(RunApp.inSight(row));
        parcels.performItemClick(row, parcels.getPositionForView(row), 0);
        Activity logistics = next(LogisticsActivity.class);
        assertTrue(RunApp.texts(logistics).toString(), shows(logistics, "圆通速递"));
        assertTrue(RunApp.texts(logistics).toString(), shows(logistics, "深圳转运中心已揽收"));
        // A number that no order holds has no stops to show.
        Activity unknown = open(LogisticsActivity.class, new BundleBuilder().putString("ship_id", "ZT0000000").getBundle());
        assertTrue(RunApp.texts(unknown).toString(), shows(unknown, "ZT0000000"));
        assertTrue(RunApp.texts(unknown).toString(), unknown.findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void returnShippingFormSendsTheChosenCourier() {
        logIn();
        // The after-sales list opens it for one return.
        Activity form = open(ReturnInformationActivity.class, new BundleBuilder().putString("back_id", "1052").putInt("position", 0).getBundle());
        sendReturn(form, "包装破损");
        Map<String, Object> order = stored("order", "order_id", "1052");
        assertEquals("顺丰速运", order.get("ship_name"));
        assertEquals("SF", order.get("ship_code"));
    }

    /** Fills the return shipping form (the first courier, a scanned tracking number, the reason) and sends it. */
    private static void sendReturn(Activity form, String reason) {
        assertTrue(RunApp.texts(form).toString(), shows(form, "深圳市南山区仓库"));
        RunApp.click(form, R.id.l_tracking_compare);
        Dialog couriers = ShadowDialog.getLatestDialog();
        RunApp.tap(couriers.findViewById(R.id.tv_determine));
        RunApp.idle();
        // No camera here: the scanner hands back the typed tracking number (it opens once the camera is allowed).
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        RunApp.click(form, R.id.l_tracking_number);
        Intent scanner = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .putInt("result_type", 1).putString("result_string", "SF1234567").getBundle()));
        ((TextView) form.findViewById(R.id.et_reason)).setText(reason);
        RunApp.click(form, R.id.rb_submit);
        assertTrue(RunApp.waitFor(form::isFinishing));
    }

    @Test
    public void aReturnSentFromItsDetailShowsAsExpressReturnInTheAfterSalesList() {
        // A new after-sales record whose goods wait for the return's shipping.
        @SuppressWarnings("unchecked")
        Map<String, Object> back = new Gson().fromJson("{order_id: '1060', back_id: '1060', user_id: '1', status: '5',"
                + " state_msg: '待寄回', name: '膳食纤维', price: '99.00', num: '1', goods_list: [{goods_id: '1102', name: '膳食纤维', num: '1',"
                + " ordergoods_id: '10601', back_state: '3'}]}", Map.class);
        Server.store().all("order").add(back);
        Activity records = route(ACT + "CloudRecordActivity");
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(3).select();
        tap(records, "待寄回");
        Activity detail = next(NewDetailsActivity.class);
        tap(detail, detail.getString(R.string.fill_in_the_return));
        sendReturn(next(ReturnInformationActivity.class), "尺码不合适");
        assertTrue(RunApp.texts(records).toString(), shows(records, records.getString(R.string.express_return)));
        assertFalse(RunApp.texts(records).contains("待寄回"));
        Server.store().all("order").remove(back);
    }

    @Test
    public void transferRecordsListTheSentAndTheReceivedTransfers() {
        // The stock-in screen's title bar offers them: the sent tab first.
        Activity stock = manage(agentAfresh(), R.id.tv_cloud);
        tap(stock, stock.getString(R.string.transfer_record));
        Activity records = next(MoveRecordingsActivity.class);
        assertTrue(RunApp.texts(records).toString(), shows(records, "发出：健康达人"));
        // A tab takes the tap itself (no click listener): select it as the tap does.
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertTrue(RunApp.texts(records).toString(), shows(records, "接收自：营养师李老师"));
    }

    @Test
    public void cloudOrderDetailShowsTheOrderAndCancelsTheShipment() {
        logIn();
        // The pending cloud orders list hands on the tapped order.
        Activity detail = open(NewDetailsActivity.class, new BundleBuilder().putString("order_id", "1851").putInt("position", 0).getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "SN1851"));
        assertTrue(shows(detail, "张三"));
        // Its parcel row pushes the button below the window: reached by scrolling the body.
        assertTrue(shows(detail, "YT8851"));
        tap(detail, detail.getString(R.string.cancel_shipment));
        MsgJobsTest.confirm();
        assertTrue(RunApp.waitFor(() -> "4".equals(String.valueOf(stored("order", "order_id", "1851").get("status")))));
        assertTrue(RunApp.waitFor(() -> !detail.findViewById(R.id.revocation_order).isShown()));
    }

    @Test
    public void cloudShipmentWithoutAFingerprintSensorSubmitsTheTransfer() throws Exception {
        logIn();
        // Fingerprint pay is on, but the device has no sensor: the transfer goes without it.
        stored("user", "user_id", "1").put("pwd_finger", "1");
        ArrayList<GoodsEntry> goods = new ArrayList<>();
        goods.add(new GoodsEntry("1", "1101", "0", "蛋白粉"));
        // The stock-in screen hands on the chosen team member and the goods typed in.
        Activity send = open(CloudCommitSendGoodsActivity.class, new BundleBuilder().putString("kehu_id", "503")
                .putString("name", "林二级").putString("goods", "[{\"goods_id\":\"1101\",\"xiang_num\":\"1\",\"he_num\":\"0\"}]")
                .putString("type", "1").putInt("to_brandLevel", 5).putString("to_phone", "13700000503")
                .putSerializable("list", OrmliteSaveUntil.SceneList2String(goods)).getBundle());
        assertTrue(RunApp.texts(send).toString(), shows(send, "蛋白粉"));
        RunApp.click(send, R.id.rect_commit);
        assertTrue(RunApp.waitFor(() -> stored("move", "to_user_name", "林二级") != null));
        assertEquals("503", stored("move", "to_user_name", "林二级").get("to_customer_id"));
        // The hint offers the transfer records, where the new transfer shows.
        Dialog[] hint = new Dialog[1];
        assertTrue(RunApp.waitFor(() -> (hint[0] = ShadowDialog.getLatestDialog()) != null
                && hint[0].findViewById(R.id.button_delete) != null));
        RunApp.tap(hint[0].findViewById(R.id.button_delete));
        Activity records = next(MoveRecordingsActivity.class);
        assertTrue(RunApp.texts(records).toString(), shows(records, "发出：林二级"));
    }
}
