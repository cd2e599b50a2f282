// Stand-in for Android-PickerView's com.bigkoo.pickerview.adapter.WheelAdapter.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
