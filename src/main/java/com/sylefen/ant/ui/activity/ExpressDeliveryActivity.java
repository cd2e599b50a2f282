/*
 * Shows a list of express or delivery options and returns the one the user picks. On start it
 * reads the "type" extra, or keeps "1" when there are no extras, and passes it to
 * ExpressPresenter.loadExpress. Results come back through the two ExpressView methods: showExpress
 * fills the widget with courier data and hides tvIntro, while showDelivery fills it with shipping
 * data, shows tvIntro and writes the joined descriptions into tvDesc. A selection arrives as an
 * RxBus EventMessage with code 11, whose text and extra are returned to the caller before the
 * activity finishes.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.sylefen.ant.ui.mvp.presenter.ExpressPresenter;
import com.sylefen.ant.ui.mvp.view.ExpressView;
import com.sylefen.ant.ui.widget.ExpressDeliveryView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

import rx.functions.Action1;

/**
 * desc :物流
 */
public class ExpressDeliveryActivity extends BaseMvpActivity implements ExpressView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.express)
    ExpressDeliveryView express;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.tv_intro)
    TextView tvIntro;

    /**
     * Defaults to "1" and is overwritten by the "type" extra whenever the intent carries any
     * extras.
     */
    private String type = "1";
    /**
     * Holds the last result passed to showExpress.
     */
    public ExpressDelivery expressDelivery;
    /**
     * Accumulates ship_desc entries joined by "|" and is converted to line breaks before display.
     */
    private String shipDescText = "";
    /**
     * Filled from the RxBus message just before they are put into the result intent.
     */
    String selectedName, selectedCode;

    /**
     * createPresenter delegates here, and later code casts the presenter field back to
     * ExpressPresenter.
     */
    public ExpressPresenter createDeliveryPresenter() {
        return new ExpressPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createDeliveryPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the default type is sent to the presenter.
        if (bundle != null) {
            type = bundle.getString("type");
        }
        ((ExpressPresenter) presenter).loadExpress(type);
        // The subscription object is handed to addRxBus; the listener reacts to every EventMessage
        // posted on the bus while it is subscribed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(new Action1<EventMessage>() {
            @Override
            public void call(EventMessage message) {
                // Only code 11 ends the screen; messages with any other code are ignored.
                if (message.code == 11) {
                    selectedName = message.text;
                    selectedCode = message.extra;
                    // The caller reads the choice from the keys "name" and "code" in
                    // onActivityResult.
                    setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder().putString("name", selectedName).putString("code",selectedCode).getBundle()));
                    finish();

                }
            }
        }));
    }

    @Override
    public void showDelivery(DeliveryDetails deliveryDetails) {
        express.setDeliveryData(deliveryDetails.ship_list);
        // A null or empty ship_desc leaves shipDescText unchanged, so tvDesc shows whatever it
        // already held.
        if (deliveryDetails.ship_desc != null && deliveryDetails.ship_desc.size() > 0) {
            // Example: ["Free over 99", "Next day"] becomes "Free over 99|Next day" and is shown
            // as two lines. A "|" inside an entry also becomes a line break.
            for (int i = 0; i < deliveryDetails.ship_desc.size(); i++) {
                if (TextUtils.isEmpty(shipDescText)) {
                    shipDescText = deliveryDetails.ship_desc.get(i);
                } else {
                    shipDescText += "|" + deliveryDetails.ship_desc.get(i);
                }
            }
        }
        String descText = shipDescText.replace("|", "\n");
        // tvIntro is visible only in delivery mode; showExpress hides it again.
        tvIntro.setVisibility(View.VISIBLE);
        tvDesc.setText(descText);
    }

    @Override
    public void showExpress(ExpressDelivery expressDelivery) {
        this.expressDelivery = expressDelivery;
        express.setData(expressDelivery.kuaidi);
        tvIntro.setVisibility(View.GONE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_express_delivery;
    }
}
