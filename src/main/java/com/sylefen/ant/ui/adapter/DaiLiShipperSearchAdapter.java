package com.sylefen.ant.ui.adapter;

import android.content.Context;

/**
 * The shipping orders found by a search; the rows are those of DaiLiShipperAdapter.
 */
public class DaiLiShipperSearchAdapter extends DaiLiShipperAdapter {

    public DaiLiShipperSearchAdapter(Context context) {
        super(context);
    }
}
