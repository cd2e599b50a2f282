/*
 * Builds and shows two kinds of dialogs. The first is a centred loading dialog, kept in one static
 * slot so a new one replaces the old. The second is a confirm dialog whose buttons close it and
 * then call back. Loading dialogs are built in showLoadingText, which showLoading and
 * showLoadingById both reach, and confirm dialogs are built in createDialog. The screen size
 * helpers read the display metrics of the Activity passed as context.
 */
package com.tellelia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylefen.ant.R;

public class DialogUtil {

    /**
     * The one loading dialog currently tracked; showLoadingText sets it and dismissLoading clears
     * it.
     */
    private static Dialog progressDialog;

    public static Dialog showLoading(Context context) {
        String text = context.getString(R.string.please_wait_for_a_while);
        return showLoadingText(context, text);
    }

    /**
     * 资源显示 如： “请稍后”
     *
     * @param context 上下文
     * @param id      文字资源id
     * @return dialog
     */
    public static Dialog showLoadingById(Context context, int id) {
        String text = context.getString(id);
        return showLoadingText(context, text);
    }

    /**
     * 显示带文字的加载框，文字为空时隐藏文字
     *
     * @param context 上下文
     * @param text    提示文字
     * @return dialog
     */
    public static Dialog showLoadingText(Context context, String text) {
        if (context == null)
            return null;
        // Closes any loading dialog already tracked, so at most one is referenced at a time. A
        // null context returns earlier and leaves the old one open.
        dismissLoading();
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.dialog_progress, null);
        progressDialog = new Dialog(context, R.style.dialog_progress);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(view);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.dialogAnimCenter;
        window.setAttributes(lp);
        TextView tip = (TextView) view.findViewById(R.id.tv_tip);
        // A null or empty text hides the tip view instead of showing a blank line.
        if (!TextUtils.isEmpty(text)) {
            tip.setVisibility(View.VISIBLE);
            tip.setText(text);
        } else {
            tip.setVisibility(View.GONE);
        }
        // A touch outside closes the dialog, but the static reference stays until dismissLoading
        // runs.
        progressDialog.setCanceledOnTouchOutside(true);
        if (!progressDialog.isShowing())
            progressDialog.show();
        return progressDialog;
    }


    /**
     * 提示框
     *
     * @param context   上下文
     * @param message   提示内容
     * @param mCallback 按钮回调
     * @return dialog
     */
    public static Dialog showConfirm(Context context, String message, DialogCallback mCallback) {
        String title = context.getString(R.string.prompt_information);
        return createDialog(context, title, message, mCallback, 2);
    }

    private static Dialog createDialog(final Context context, String title, String message, final DialogCallback callback,int type) {
        if (context == null)
            return null;
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // The back key and outside touches do not close this dialog; only the three wired buttons
        // do.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);

        dialog.setContentView(view);

        TextView mTxtTitle = (TextView) view.findViewById(R.id.point);
        mTxtTitle.setText(title);
        TextView mTxtMessage = (TextView) view.findViewById(R.id.toast);
        mTxtMessage.setText(message);
        // Any type other than 2 shows the ok button. showConfirm passes 2, so there the ok button
        // keeps the visibility set in the layout.
        if(type!=2){
            view.findViewById(R.id.ok).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
            // The callback runs 200 ms after dismiss, on a Handler of the clicking thread, and is
            // skipped when no callback was given.
            new Handler().postDelayed(() -> {
                if (callback != null)
                    callback.onCancel();
            }, 200);
        });
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            dialog.dismiss();
            new Handler().postDelayed(() -> {
                if (callback != null)
                    callback.onConfirm();
            }, 200);
        });
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            dialog.dismiss();
            new Handler().postDelayed(() -> {
                if (callback != null)
                    callback.onConfirm();
            }, 200);
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int screenWidth = 0;
        // In landscape the display height is the base for the dialog width; otherwise the display
        // width is.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = getScreenHeight(context);
        } else {
            screenWidth = getScreenWidth(context);
        }
        // Division runs first, so the width is 80% rounded down to a multiple of 8: 1080 gives
        // 864, and 1085 also gives 864.
        layoutParams.width = (screenWidth / 10) * 8;
        window.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }


    public static void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that later calls do nothing until a new loading dialog is shown.
            progressDialog = null;
        }
    }

    /**
     * The context must be an Activity; any other Context throws ClassCastException on the cast.
     */
    public static int getScreenWidth(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Both methods run 200 ms after the dialog closes: onConfirm for the confirm and ok buttons,
     * onCancel for the cancel button.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }
}
