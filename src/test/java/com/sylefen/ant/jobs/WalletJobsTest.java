/*
 * Robolectric tests of the wallet: the balance screen, recharge, withdrawal, the records tabs and
 * a withdrawal with the server stopped. balance() goes from the profile screen to the balance
 * screen and first checks the seeded 88.00. Withdrawal tests take the new pay record from the
 * server store and remove it again. Activity results are handed back by hand with receiveResult,
 * so the balance screen and the profile update the way they would after a real return. The offline
 * test stops the server and restarts it in finally.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.AboutBalanceActivity;
import com.sylefen.ant.ui.activity.MyRechargeActivity;
import com.sylefen.ant.ui.activity.MyRechargeRecordingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: balance, recharge, records (jobs.md 3.19). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends Jobs {

    /** The balance screen as the profile's balance row opens it. */
    static Activity balance() {
        Activity profile = ProfileJobsTest.profile();
        // The seeded balance 88.00 must already show, because later tests compute their expected
        // amounts from it.
        assertTrue(shows(profile, "88.00"));
        RunApp.click(profile, R.id.info_money);
        return next(AboutBalanceActivity.class);
    }

    @Test
    public void balanceScreenShowsTheBalance() {
        Activity balance = balance();
        // Read from tv_balance so the check does not depend on where else 88.00 appears.
        assertEquals("88.00", ((android.widget.TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void rechargeStaysUnpaid() {
        // The count taken before the test lets the end check prove that no pay record was added.
        int records = Server.store().all("pay").size();
        Activity balance = balance();
        RunApp.click(balance, R.id.rect_pay);
        Activity recharge = next(MyRechargeActivity.class);
        QaJobsTest.type(recharge, R.id.edit_money, "50");
        // The recharge screen's pay button reports the order as unpaid, and nothing changes.
        RunApp.click(recharge, R.id.rect_pay);
        assertTrue(RunApp.waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(recharge.isFinishing());
        // Both the stored amount and the number of pay records stay as they were.
        assertEquals("88.00", ProfileJobsTest.me().get("amount"));
        assertEquals(records, Server.store().all("pay").size());
    }

    @Test
    public void withdrawStoresTheRequestAndLowersTheShownBalance() {
        Activity balance = balance();
        // The withdraw button opens the same MyRechargeActivity that recharge uses.
        RunApp.click(balance, R.id.rect_withdraw);
        Activity withdraw = next(MyRechargeActivity.class);
        QaJobsTest.type(withdraw, R.id.edit_money, "30");
        RunApp.click(withdraw, R.id.rect_pay);
        assertTrue(RunApp.waitFor(withdraw::isFinishing));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The newest pay record is the request: money "30", type tixian, user 1.
        java.util.Map<String, Object> request = QaJobsTest.last("pay");
        assertEquals("30", request.get("money"));
        assertEquals("tixian", request.get("pay_type"));
        assertEquals("1", request.get("user_id"));
        // The withdraw screen's result reaches the balance screen only when it is handed over
        // here.
        shadowOf(balance).receiveResult(new Intent(balance, MyRechargeActivity.class),
                shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        // 88.00 minus 30 gives 58.00.
        assertEquals("58.00", ((android.widget.TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
        // Removes the request so the pay list is back to its seeded size for other tests.
        Server.store().all("pay").remove(request);
    }

    /** Withdraws the given money on the balance screen and hands the result back to it. */
    private static void withdraw(Activity balance, String money) {
        RunApp.click(balance, R.id.rect_withdraw);
        Activity withdraw = next(MyRechargeActivity.class);
        QaJobsTest.type(withdraw, R.id.edit_money, money);
        RunApp.click(withdraw, R.id.rect_pay);
        assertTrue(RunApp.waitFor(withdraw::isFinishing));
        // The new record is removed right away, so repeated calls leave the pay list unchanged.
        Server.store().all("pay").remove(QaJobsTest.last("pay"));
        shadowOf(balance).receiveResult(new Intent(balance, MyRechargeActivity.class),
                shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
    }

    @Test
    public void theProfileShowsTheBalanceLeftAfterTheWithdrawals() {
        Activity profile = ProfileJobsTest.profile();
        assertTrue(shows(profile, "88.00"));
        RunApp.click(profile, R.id.info_money);
        Activity balance = next(AboutBalanceActivity.class);
        withdraw(balance, "30");
        // Two withdrawals: 88.00 - 30 - 8 = 50.00.
        withdraw(balance, "8");
        // both withdrawals lower the shown balance, and Back hands their sum to the profile
        assertEquals("50.00", ((android.widget.TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
        // Back is sent through onKeyDown so the balance screen sets its result before that result
        // is handed to the profile.
        balance.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(profile).receiveResult(new Intent(profile, AboutBalanceActivity.class),
                shadowOf(balance).getResultCode(), shadowOf(balance).getResultIntent());
        // The profile must show the new balance and no longer the old 88.00.
        assertTrue(RunApp.texts(profile).toString(), shows(profile, "50.00"));
        assertFalse(RunApp.texts(profile).toString(), shows(profile, "88.00"));
    }

    @Test
    public void rechargeRecordsAndCommissionTabs() {
        Activity balance = balance();
        // The title bar's right-hand text opens the records.
        RunApp.tap(QaJobsTest.titleBar(balance).getTvRight());
        Activity records = next(MyRechargeRecordingActivity.class);
        assertTrue(RunApp.texts(records).toString(), shows(records, "+50.00"));
        assertTrue(RunApp.texts(records).contains("微信充值"));
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The second page of the pager holds the commission records.
        assertTrue(RunApp.texts(records).toString(), shows(records, "推广佣金"));
        assertTrue(RunApp.texts(records).contains("+12.00"));
    }

    @Test
    public void aWithdrawalThatCannotReachTheServerSaysSoAndClosesTheLoading() throws Exception {
        Activity balance = balance();
        RunApp.click(balance, R.id.rect_withdraw);
        Activity withdraw = next(MyRechargeActivity.class);
        QaJobsTest.type(withdraw, R.id.edit_money, "30");
        // The server stops only after the form is filled, so just the submit fails.
        stopServer();
        try {
            RunApp.click(withdraw, R.id.rect_pay);
            // The failure must show the net_error toast and close the loading dialog, and the
            // screen must stay open.
            assertTrue(RunApp.waitFor(() -> withdraw.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(withdraw.isFinishing());
        } finally {
            // Restarted in finally so the following tests have a server even if an assertion
            // fails.
            startServer();
        }
    }
}
