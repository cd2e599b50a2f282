/*
 * Single-button confirm dialog: the constructor stores the text, listener and show flag, then
 * builds the view from the inherited layout, showing the content text only when it is non-empty,
 * and opens itself right away when isShow is true. Tapping the button dismisses the dialog before
 * notifying the listener.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.common.listener.OnDialogClickListener;
import com.tellelia.widget.sheet.ConfirmDialog;

public class YSingleBtnDialog extends ConfirmDialog {
    private Button btnEnsure;
    private OnDialogClickListener ensureListener;
    private TextView tvTitle;
    private TextView tvContent;
    private String content;
    private boolean isShow;

    /**
     * Fields are assigned before initView because initView reads content, ensureListener and
     * isShow.
     */
    public YSingleBtnDialog(Context context,String content, OnDialogClickListener ensureListener,boolean isShow ) {
        super(context, 2);
        this.content = content;
        this.ensureListener = ensureListener;
        this.isShow = isShow;
        initView(_Layout);
    }


    @Override
    protected int getPaddingLeft() {
        return 50;
    }

    @Override
    protected void initView(View v) {
        tvTitle = _Layout.findViewById(R.id.tv_title);
        tvContent = _Layout.findViewById(R.id.tv_text);
        btnEnsure = _Layout.findViewById(R.id.btn_ensure);
        if (!TextUtils.isEmpty(content)){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // The listener receives the view passed to initView and this dialog, not the tapped
        // button; since dismiss runs first, the dialog is already closing when the callback fires.
        btnEnsure.setOnClickListener(v1 -> {
            dismiss();
            if (ensureListener != null)
                ensureListener.onClick(v, this);
        });
        btnEnsure.setBackgroundColor(Color.parseColor("#F9AFBD"));
        if (isShow){
            show();
        }

    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_exit_single;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public void setBtnEnsureVisible(boolean visible) {
        btnEnsure.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
