/*
 * Binding a field to a button registers the field under a key in a static map kept per button and
 * adds a text watcher. Each text change, and each bind, recomputes the button's enabled state from
 * all the fields registered for that button.
 */
package com.tellelia.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Text input that can be bound to a submit button: the button is enabled only while every field
 * bound to it (each under its own key) holds text.
 */
public class TextField extends EditText {

    /**
     * Buttons are held as weak keys, and fields only through weak references inside each button's
     * map.
     */
    private static final Map<View, Map<String, WeakReference<TextField>>> BOUND = new WeakHashMap<>();

    public TextField(Context context) {
        this(context, null);
    }

    public TextField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindButton(View button, String key) {
        Map<String, WeakReference<TextField>> fields = BOUND.get(button);
        if (fields == null) {
            fields = new HashMap<>();
            BOUND.put(button, fields);
        }
        // Binding a second field under a key already in use replaces the earlier entry, so the
        // earlier field no longer counts for that button.
        fields.put(key, new WeakReference<>(this));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButton(button);
            }
        });
        // Runs once at bind time so the button starts in the right state before any typing.
        updateButton(button);
    }

    private static void updateButton(View button) {
        boolean filled = true;
        // A field whose reference has been cleared is skipped and so counts as filled. With one of
        // two bound fields empty, filled ends false and the button is disabled.
        for (WeakReference<TextField> ref : BOUND.get(button).values()) {
            TextField field = ref.get();
            if (field != null && TextUtils.isEmpty(field.getText())) {
                filled = false;
            }
        }
        button.setEnabled(filled);
    }
}
