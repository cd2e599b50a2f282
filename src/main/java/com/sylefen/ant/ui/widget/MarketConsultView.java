/*
 * Shows six fixed category tiles and a tv_my_consulting link. init inflates widget_market_consult
 * and finds the six picAndTvView tiles. It also wires the link to open MyAdviceActivity for a
 * result, with type "1" and request code 1001. setData fills the tiles in order from a list of
 * CatList, and gives each tile a click that opens MyQuestionCommitActivity with that entry's
 * cat_id, cat_name and type "market".
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MyAdviceActivity;
import com.sylefen.ant.ui.activity.MyQuestionCommitActivity;
import com.sylefen.ant.ui.mvp.model.CatList;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

public class MarketConsultView extends LinearLayout {
    /**
     * The tiles are in display order: tile n shows list entry n-1 and opens that entry when
     * tapped.
     */
    private picAndTvView picOne;
    private picAndTvView picTwo;
    private picAndTvView picThree;
    private picAndTvView picFour;
    private picAndTvView picFive;
    private picAndTvView picSix;
    private ParentView view;
    private TextView tvMyConsulting;


    public MarketConsultView(Context context) {
        this(context, null);
    }

    public MarketConsultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketConsultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_market_consult, this);
        picOne = (picAndTvView) findViewById(R.id.pic_one);
        picTwo = (picAndTvView) findViewById(R.id.pic_two);
        picThree = (picAndTvView) findViewById(R.id.pic_three);
        picFour = (picAndTvView) findViewById(R.id.pic_four);
        picFive = (picAndTvView) findViewById(R.id.pic_five);
        picSix = (picAndTvView) findViewById(R.id.pic_six);
        tvMyConsulting = (TextView) findViewById(R.id.tv_my_consulting);
        // The cast runs at click time, so getContext() must be an Activity by then or the click
        // throws ClassCastException. Any result comes back to that Activity under request code
        // 1001.
        tvMyConsulting.setOnClickListener(v ->
                ActivityUtils.startActivityForResult((Activity) getContext(), MyAdviceActivity.class,
                        new BundleBuilder().putString("type", "1").getBundle(),
                        1001));
    }


    /**
     * The list must not be null, because its size is read here and again inside every click
     * listener. Each call replaces all six listeners with ones bound to the new list.
     */
    public void setData(List<CatList> list) {
        // The isEmpty check keeps get(0) from throwing on an empty list; in that case an empty
        // string is logged.
        Log.e("ADsakd", list.isEmpty() ? "" : list.get(0).img + "");
        // A non-empty list is read at indices 0 to 5 as far as it reaches, one entry per tile in
        // order. Tiles without an entry, and all tiles for an empty list, are left as inflated.
        if (list.size() > 0) {

            // With three entries, for example, tiles one to three get the images and cat_name
            // values of indices 0, 1 and 2. Tiles four to six are not touched. Entries from index
            // 6 onward are never read.
            ImageLoader2.loadImage(getContext(), list.get(0).img, picOne.getIcImg(), null);
            if (list.size() > 1) ImageLoader2.loadImage(getContext(), list.get(1).img, picTwo.getIcImg(), null);
            if (list.size() > 2) ImageLoader2.loadImage(getContext(), list.get(2).img, picThree.getIcImg(), null);
            if (list.size() > 3) ImageLoader2.loadImage(getContext(), list.get(3).img, picFour.getIcImg(), null);
            if (list.size() > 4) ImageLoader2.loadImage(getContext(), list.get(4).img, picFive.getIcImg(), null);
            if (list.size() > 5) ImageLoader2.loadImage(getContext(), list.get(5).img, picSix.getIcImg(), null);
            picOne.getTvTitle().setText(list.get(0).cat_name);
            if (list.size() > 1) picTwo.getTvTitle().setText(list.get(1).cat_name);
            if (list.size() > 2) picThree.getTvTitle().setText(list.get(2).cat_name);
            if (list.size() > 3) picFour.getTvTitle().setText(list.get(3).cat_name);
            if (list.size() > 4) picFive.getTvTitle().setText(list.get(4).cat_name);
            if (list.size() > 5) picSix.getTvTitle().setText(list.get(5).cat_name);
        }

        // Listeners are set even for an empty list, and each one checks the size only when tapped.
        // With four entries, tiles one to four open their categories while tiles five and six do
        // nothing. The lambdas capture this list object, so the check and the values read come
        // from its state at the moment of the click.
        picOne.setOnClickListener(v -> { if (list.size() > 0) ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class,
                new BundleBuilder().putString("quiz_id", list.get(0).cat_id)
                        .putString("quiz_name", list.get(0).cat_name)
                        .putString("type", "market")
                        .getBundle()); });
        picTwo.setOnClickListener(v -> { if (list.size() > 1) ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class,
                new BundleBuilder().putString("quiz_id", list.get(1).cat_id)
                        .putString("quiz_name", list.get(1).cat_name)
                        .putString("type", "market")
                        .getBundle()); });
        picThree.setOnClickListener(v -> { if (list.size() > 2) ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class,
                new BundleBuilder().putString("quiz_id", list.get(2).cat_id)
                        .putString("quiz_name", list.get(2).cat_name)
                        .putString("type", "market")
                        .getBundle()); });
        picFour.setOnClickListener(v -> { if (list.size() > 3) ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class,
                new BundleBuilder().putString("quiz_id", list.get(3).cat_id)
                        .putString("quiz_name", list.get(3).cat_name)
                        .putString("type", "market")
                        .getBundle()); });
        picFive.setOnClickListener(v -> { if (list.size() > 4) ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class,
                new BundleBuilder().putString("quiz_id", list.get(4).cat_id)
                        .putString("quiz_name", list.get(4).cat_name)
                        .putString("type", "market")
                        .getBundle()); });
        picSix.setOnClickListener(v -> { if (list.size() > 5) ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class,
                new BundleBuilder().putString("quiz_id", list.get(5).cat_id)
                        .putString("quiz_name", list.get(5).cat_name)
                        .putString("type", "market")
                        .getBundle()); });
    }

}
