package com.sylefen.ant.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ApplayRecordActivity;
import com.sylefen.ant.ui.activity.LogisticsActivity;
import com.sylefen.ant.ui.activity.ReturnInformationActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cloud warehouse (jobs.md 3.24), as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest extends BackOffice {

    @Test
    public void goodsApplicationRecordsListTheUsersApplications() {
        logIn();
        Activity records = open(ApplayRecordActivity.class, null);
        assertTrue(RunApp.texts(records).toString(), shows(records, "蛋白粉"));
        assertTrue(shows(records, "膳食纤维"));
    }

    @Test
    public void logisticsListShowsTheParcelsTrace() {
        logIn();
        Activity logistics = open(LogisticsActivity.class, new BundleBuilder().putString("ship_id", "SF1234567").getBundle());
        assertTrue(RunApp.texts(logistics).toString(), shows(logistics, "SF1234567"));
        assertTrue(shows(logistics, "已揽收"));
    }

    @Test
    public void returnShippingFormSendsTheChosenCourier() {
        logIn();
        // The after-sales list opens it for one return.
        Activity form = open(ReturnInformationActivity.class, new BundleBuilder().putString("back_id", "1052").putInt("position", 0).getBundle());
        assertTrue(RunApp.texts(form).toString(), shows(form, "深圳市南山区仓库"));
        RunApp.click(form, R.id.l_tracking_compare);
        Dialog couriers = ShadowDialog.getLatestDialog();
        couriers.findViewById(R.id.tv_determine).performClick();
        RunApp.idle();
        // No camera here: the scanner hands back the typed tracking number.
        RunApp.click(form, R.id.l_tracking_number);
        Intent scanner = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .putInt("result_type", 1).putString("result_string", "SF1234567").getBundle()));
        ((TextView) form.findViewById(R.id.et_reason)).setText("包装破损");
        RunApp.click(form, R.id.rb_submit);
        assertTrue(RunApp.waitFor(form::isFinishing));
        Map<String, Object> order = stored("order", "order_id", "1052");
        assertEquals("顺丰速运", order.get("ship_name"));
        assertEquals("SF", order.get("ship_code"));
    }
}
