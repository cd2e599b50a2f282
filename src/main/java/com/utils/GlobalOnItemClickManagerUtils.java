/*
 * Provides a shared click listener that makes an emoji grid type into an EditText.
 * attachToEditText must be called before clicks arrive. The field is a WeakReference, so clicks
 * are ignored once that EditText has been collected. A click on the last cell of an
 * EmojiGridAdapter sends a delete key event. Any other cell inserts its entry at the cursor.
 * Clicks from other adapter types do nothing.
 */
package com.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.sylefen.ant.ui.adapter.EmojiGridAdapter;

import java.lang.ref.WeakReference;

public class GlobalOnItemClickManagerUtils {
    private static Context mContext;

    private WeakReference<EditText> mEditText;

    private static GlobalOnItemClickManagerUtils instance;

    /**
     * Refreshes the stored application context on every call, while the instance itself is created
     * only once.
     */
    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        // Replaces any earlier target, so only the most recently attached EditText receives emoji.
        this.mEditText = new WeakReference<>(editText);
    }

    public AdapterView.OnItemClickListener getOnItemClickListener(int columns) {
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EditText mEditText = GlobalOnItemClickManagerUtils.this.mEditText.get();
                // The EditText has been garbage-collected, so the click is ignored.
                if (mEditText == null) {
                    return;
                }
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmojiGridAdapter) {
                    EmojiGridAdapter emojiGridViewAdapter = (EmojiGridAdapter) adapter;

                    // The last grid cell is the delete key. It sends a single ACTION_DOWN for
                    // KEYCODE_DEL, which the EditText handles like a backspace.
                    if (position == emojiGridViewAdapter.getCount() - 1) { // 删除键的位置
                        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DEL);
                        mEditText.dispatchKeyEvent(keyEventDown);
                        return;
                    }
                    String entry = emojiGridViewAdapter.getEntry(position);

                    int index = mEditText.getSelectionStart();
                    StringBuilder stringBuilder = new StringBuilder(mEditText
                            .getText().toString());
                    // Example: text "ab" with the cursor at 1 and an entry of length 3 gives "a" +
                    // entry + "b". The cursor moves to 4, just after the inserted entry.
                    stringBuilder.insert(index, entry);
                    // setText replaces the whole text and resets the cursor, so the selection is
                    // restored afterwards.
                    mEditText.setText(stringBuilder.toString());
                    mEditText.setSelection(index + entry.length());
                }

            }
        };

        return onItemClickListener;
    }

}
