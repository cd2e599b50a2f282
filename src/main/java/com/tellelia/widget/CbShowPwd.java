/*
 * A check box that, on each change of its checked state, walks the EditText siblings in its
 * parent. Those with a password input type switch between plain and masked display, while the
 * input type itself is left unchanged.
 */
package com.tellelia.widget;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * "Show password" box: while checked, the password fields beside it (in the same parent) show
 * their text; unchecked hides it again.
 */
public class CbShowPwd extends CheckBox {

    public CbShowPwd(Context context) {
        this(context, null);
    }

    public CbShowPwd(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public CbShowPwd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this checked-state listener updates the fields, so the fields follow the box only
        // from the first change after construction.
        setOnCheckedChangeListener((button, isChecked) -> showPasswords(isChecked));
    }

    private void showPasswords(boolean show) {
        // Without a ViewGroup parent, for example before the box is attached, there are no
        // siblings to change, so nothing happens.
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof EditText && isPasswordType(((EditText) child).getInputType())) {
                EditText field = (EditText) child;
                field.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor at the end of the text after the display switches.
                field.setSelection(field.getText().length());
            }
        }
    }

    private static boolean isPasswordType(int inputType) {
        // Keeps only the class and variation bits, so flags such as no-suggestions don't hide a
        // match. A text field with a password or web-password variation counts, and so does a
        // number field with the number-password variation.
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
