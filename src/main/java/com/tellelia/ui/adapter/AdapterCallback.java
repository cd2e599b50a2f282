package com.tellelia.ui.adapter;

/** The screen an adapter's list is shown on; the adapter keeps it through setCallback. */
public interface AdapterCallback {
}
