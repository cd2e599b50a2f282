/*
 * A horizontal input row with an edit field, a scan icon and a delete icon that reports its own
 * numeric id to a Handler. setData must be called before the delete icon is tapped, because the
 * click listener uses the handler and id stored there. Both setData and a delete tap post the same
 * pair of messages: an empty message with what 1001, and a message whose bundle carries the id
 * under "id".
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class LineAddCodeView extends BaseLinearLayout {
    private ParentView view;
    private EditText editContent;
    private ImageView imgSao;
    private ImageView imgDelete;
    Handler handler;
    /**
     * Chosen by the caller through setData, and reported as the "id" entry in each bundle sent.
     */
    int myId;

    public LineAddCodeView(Context context) {
        this(context, null);
    }

    public LineAddCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineAddCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_line_add_code, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editContent = findViewById(R.id.edit_content);
        imgSao = findViewById(R.id.img_sao);

        imgDelete = findViewById(R.id.img_delete);

        initListener();
    }

    private void initListener() {
        imgDelete.setOnClickListener(v -> {
            Log.e("dakja", "点击：  " + myId);
            handler.sendEmptyMessage(1001);

            Bundle bundle = new Bundle();
            bundle.putInt("id", myId);
            Message msg = new Message();
            msg.setData(bundle);
            handler.sendMessage(msg);
            msg.what = 1001;

        });
    }

    public EditText getEditContent() {
        return editContent;
    }

    public ImageView getImgDelete() {
        return imgDelete;
    }

    public ImageView getImgSao() {
        return imgSao;
    }

    /**
     * Storing the handler and id also arms the delete listener. That listener was installed in
     * init but reads these fields only when it is clicked.
     */
    public void setData(Handler handler, int myId) {
        this.handler = handler;
        this.myId = myId;
        Log.e("dakja", "点击：  " + this.myId);
        handler.sendEmptyMessage(1001);

        Bundle bundle = new Bundle();
        bundle.putInt("id", this.myId);
        Message msg = new Message();
        msg.setData(bundle);
        handler.sendMessage(msg);
        msg.what = 1001;
    }

    /**
     * Replaces only the reference that getEditContent returns; the field already inflated in the
     * layout stays in place.
     */
    public void setEditContent(EditText editContent) {
        this.editContent = editContent;
    }
}
