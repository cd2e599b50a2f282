/*
 * Builds a dialog with a title, a message and two buttons in code, with no layout resource. The
 * two short constructors delegate to the full one with no title, the default button captions and
 * no cancel listener. The full constructor stacks an optional bold title, the message and a row of
 * two equal-width buttons. Each button dismisses the dialog before it calls its listener. The
 * window is then sized to four fifths of the screen width and shown if asked.
 */
package com.tellelia.widget.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;

/**
 * Question dialog with a cancel and a confirm button. Either button closes the dialog and then
 * calls its listener with DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE; a null listener is
 * allowed. With show true the dialog opens at once.
 */
public class ConfirmDialog2 extends Dialog {

    public ConfirmDialog2(Context context, String message, OnClickListener confirmListener, boolean show) {
        // Message and confirm listener only: the buttons show R.string.cancel and R.string.ensure,
        // and cancel does nothing but dismiss.
        this(context, null, message, null, null, null, confirmListener, show);
    }

    public ConfirmDialog2(Context context, String message, String confirmText, OnClickListener confirmListener, boolean show) {
        this(context, null, message, null, confirmText, null, confirmListener, show);
    }

    public ConfirmDialog2(Context context, String title, String message, String cancelText, String confirmText,
                          OnClickListener cancelListener, OnClickListener confirmListener, boolean show) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels. At density 2 this is 32 px, and the bottom padding and the message's
        // vertical padding use half of it, 16 px.
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding / 2);

        TextView tvTitle = new TextView(context);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(title);
        // A null title is GONE, so it takes no space above the message.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        layout.addView(tvTitle);

        TextView tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, padding / 2, 0, padding / 2);
        tvMessage.setText(message);
        layout.addView(tvMessage);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(context);
        btnCancel.setText(cancelText != null ? cancelText : context.getString(R.string.cancel));
        // Width 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button btnConfirm = new Button(context);
        btnConfirm.setText(confirmText != null ? confirmText : context.getString(R.string.ensure));
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);

        btnCancel.setOnClickListener(v -> {
            // Dismissal comes first, so the listener runs with this dialog already dismissed.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v, DialogInterface.BUTTON_POSITIVE);
            }
        });

        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // Four fifths of the screen's pixel width, using integer division: 1080 px gives 864
            // px. The height wraps the content. This is set after setContentView.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (show) {
            // With show false the caller has to call show() itself.
            show();
        }
    }

    /**
     * which is DialogInterface.BUTTON_NEGATIVE for the cancel button and BUTTON_POSITIVE for the
     * confirm button.
     */
    public interface OnClickListener {
        void onClick(View view, int which);
    }
}
