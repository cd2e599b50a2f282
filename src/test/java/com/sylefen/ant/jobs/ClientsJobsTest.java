/*
 * Exercises the client and offline order screens against the seeded data in Server.store(). Each
 * case opens a screen with open, manage or next, drives it with tap, type and click, and checks
 * either the finishing screen's result intent or the rows written to the store. Most cases call
 * logIn first. The store is shared by every case, so the shipment case removes the order it
 * creates. Wherever a request has to return before the store or a view changes, the check polls
 * with waitFor.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.AddClientActivity;
import com.sylefen.ant.ui.activity.ExpressDeliveryActivity;
import com.sylefen.ant.ui.activity.MineClientActivity;
import com.sylefen.ant.ui.activity.MineClientInfoActivity;
import com.sylefen.ant.ui.activity.MineOrderActivity;
import com.sylefen.ant.ui.activity.MineOrderContentActivity;
import com.sylefen.ant.ui.activity.ShipmentsActivity;
import com.sylefen.ant.ui.widget.LineAddGoodView;
import com.tellelia.widget.common.LineView;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clients and offline orders (jobs.md 3.25), as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class ClientsJobsTest extends BackOffice {

    @Test
    public void myClientsListPicksAClientForTheShipment() {
        logIn();
        // The shipment form opens the list to choose whom to send to.
        Activity clients = open(MineClientActivity.class, new BundleBuilder().putString("type", "1").getBundle());
        // With type 1, a tap on a client's row finishes the list. The result intent carries that
        // client's kehu_id, 1002, and its mobile.
        tap(clients, "李四");
        assertTrue(clients.isFinishing());
        Intent result = shadowOf(clients).getResultIntent();
        assertEquals("1002", result.getStringExtra("kehu_id"));
        assertEquals("13900000002", result.getStringExtra("mobile"));
    }

    @Test
    public void addClientStoresTheClientWithItsArea() {
        logIn();
        Activity add = open(AddClientActivity.class, null);
        type(add, R.id.et_name, "王五");
        type(add, R.id.edit_phone, "13900000009");
        // The province field starts the area picker for a result. The test answers it with a
        // bundle of province and city ids and names, as the picker would.
        RunApp.click(add, R.id.edit_province);
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        Bundle area = new BundleBuilder().putString("province_id", "19").putString("province_name", "广东")
                .putString("city_id", "200").putString("city_name", "深圳").getBundle();
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(area));
        type(add, R.id.edit_address, "罗湖区8号");
        RunApp.click(add, R.id.rect_commit);
        // Saving is asynchronous, so the test polls until a kehu row with the typed name exists,
        // and only then reads its fields.
        assertTrue(RunApp.waitFor(() -> stored("kehu", "name", "王五") != null));
        Map<String, Object> client = stored("kehu", "name", "王五");
        assertEquals("13900000009", client.get("mobile"));
        assertEquals("200", client.get("city_id"));
        // user_id 1 is the seeded logged-in user, so the new client is filed under that owner.
        assertEquals("1", client.get("user_id"));
        // Going on to add another clears the form, its area too: the next client can't be saved without one.
        assertTrue(RunApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        RunApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        type(add, R.id.et_name, "赵六");
        type(add, R.id.edit_phone, "13900000010");
        type(add, R.id.edit_address, "南山区9号");
        RunApp.click(add, R.id.rect_commit);
        assertEquals(add.getString(R.string.choose_city), ShadowToast.getTextOfLatestToast());
        // settle lets any pending request finish, so the null check below can't pass just because
        // a save is still under way.
        RunApp.settle();
        assertNull(stored("kehu", "name", "赵六"));
    }

    @Test
    public void clientDetailSavedWithAnotherJobKeepsItsAddress() {
        logIn();
        Activity info = open(MineClientInfoActivity.class, new BundleBuilder().putString("kehu_id", "1002").getBundle());
        // Waiting for the loaded name makes sure the form holds client 1002's data before any
        // field is changed.
        assertTrue(RunApp.waitFor(() -> "李四".equals(text(info, R.id.et_name))));
        type(info, R.id.edit_job, "医生");
        RunApp.click(info, R.id.rect_commit);
        assertTrue(RunApp.waitFor(() -> "医生".equals(stored("kehu", "kehu_id", "1002").get("job"))));
        // Only the job was edited, so the stored address must still equal the seeded value and not
        // come back empty.
        assertEquals("福田区1002号", stored("kehu", "kehu_id", "1002").get("address"));
    }

    @Test
    public void clientDetailShowsAndSavesTheClient() {
        logIn();
        Activity info = open(MineClientInfoActivity.class, new BundleBuilder().putString("kehu_id", "1002").getBundle());
        assertTrue(RunApp.waitFor(() -> "李四".equals(text(info, R.id.et_name))));
        assertEquals("13900000002", text(info, R.id.edit_phone));
        type(info, R.id.edit_address, "福田区2002号");
        RunApp.click(info, R.id.rect_commit);
        // The save completes after the click returns, so the stored row is polled until the new
        // address appears.
        assertTrue(RunApp.waitFor(() -> "福田区2002号".equals(stored("kehu", "kehu_id", "1002").get("address"))));
    }

    @Test
    public void mySendOrdersOpenTheOrderDetail() {
        logIn();
        Activity orders = open(MineOrderActivity.class, null);
        // An order row offers its delete button by name, not by its view's id.
        assertTrue(RunApp.texts(orders).toString(), shows(orders, orders.getString(R.string.delete)));
        // Besides the delete string being shown, the raw word "delate" must not appear among the
        // visible texts.
        assertFalse(RunApp.texts(orders).toString(), RunApp.texts(orders).contains("delate"));
        tap(orders, "已发货");
        Activity detail = next(MineOrderContentActivity.class);
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "SN1052"));
    }

    @Test
    public void courierPickerShowsTheCouriersAndReturnsTheChosenOne() {
        logIn();
        Activity express = open(ExpressDeliveryActivity.class, null);
        tap(express, "中通快递");
        // The courier list finishes on a tap. Its result carries the code of the tapped courier,
        // ZTO here.
        assertTrue(RunApp.waitFor(express::isFinishing));
        Intent result = shadowOf(express).getResultIntent();
        assertNotNull(result);
        assertEquals("ZTO", result.getStringExtra("code"));
    }

    @Test
    public void offlineShipmentOrderIsStoredWithItsGoodsAndListed() {
        // The screen is reached through the main screen's tv_shipments entry, not by class, so the
        // class check also confirms where that entry leads.
        Activity form = manage(main(), R.id.tv_shipments);
        assertEquals(ShipmentsActivity.class, form.getClass());
        // Typing a name offers the matching clients; picking one fills the form.
        ((LineView) form.findViewById(R.id.l_name)).getTvValue().setText("张");
        tap(form, "13900000001");
        assertTrue(RunApp.waitFor(() -> "13900000001".equals(((LineView) form.findViewById(R.id.l_phone_number)).getTvValue().getText().toString())));
        // The submit button is expected to be visible once a client has filled the form.
        assertTrue(form.findViewById(R.id.btn_submmit).isShown());
        tap(form, "please choose goods");
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel hears only a turn by the user: turned to the second goods.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker.findViewById(R.id.wheelview), "setValueInternal",
                ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        // tv_determine confirms the wheel's choice and closes the goods dialog. idle then lets the
        // form add the chosen goods row.
        RunApp.tap(picker.findViewById(R.id.tv_determine));
        RunApp.idle();
        LineAddGoodView goods = form.findViewById(R.id.l_goods);
        // Counts are typed into the goods row's two fields, 1 into the boxs field and 2 into the
        // box field.
        goods.getTvBoxsValue().setText("1");
        goods.getTvBoxValue().setText("2");
        tap(form, "local");
        RunApp.click(form, R.id.btn_submmit);
        assertTrue(RunApp.waitFor(() -> "下单成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The new order is found by goods_num 3, the same total the orders list later shows. Its
        // kehu_id is the client picked by mobile, and its first goods entry is the wheel's second
        // item.
        Map<String, Object> order = stored("order", "goods_num", "3");
        assertEquals("1001", order.get("kehu_id"));
        assertEquals("膳食纤维", ((Map<?, ?>) ((List<?>) order.get("goods_list")).get(0)).get("name"));
        // The title bar's word opens my send orders, where the new order shows with its goods.
        tap(form, form.getString(R.string.my_send_orders));
        Activity orders = next(MineOrderActivity.class);
        assertTrue(RunApp.texts(orders).toString(), shows(orders, "共3件商品"));
        // The other tests of this class read the seeded orders at the top of the list: the new one goes again.
        Server.store().all("order").remove(order);
    }

    /**
     * Casting to TextView also covers EditText fields. An id whose view is not a TextView throws
     * ClassCastException, and an id that is absent gives a NullPointerException.
     */
    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
