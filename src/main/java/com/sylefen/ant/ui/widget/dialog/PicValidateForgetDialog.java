/*
 * Shows the same captcha layout and endpoint, with the same empty and 4-character checks on input.
 * A valid code is posted as event 10 instead of 6, so a different subscriber handles it. The
 * submit listener is attached in initListener, after the view fields are bound.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.sylefen.ant.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class PicValidateForgetDialog extends YDialog {
    private TextField edtContent;
    private RectButton btnSubmmit;
    private RectImageView imgAutoCode;

    public PicValidateForgetDialog(Context context) {
        super(context);

        this.setStyle(2);
    }


    /**
     * Request errors are ignored. Unlike the other validate dialog, the response sets the image
     * without first checking the context.
     */
    private void refreshCode() {
        OkHttpUtils.get().url("https://api.app.example/User/Index/Verify2").build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Bitmap bitmap, int i) {


                imgAutoCode.setImageBitmap(bitmap);

            }

        });
    }

    @Override
    protected void initView(View view) {
        edtContent = view.findViewById(R.id.edt_content);
        btnSubmmit = view.findViewById(R.id.btn_submmit);
        imgAutoCode = view.findViewById(R.id.img_auto_code);
        refreshCode();
        imgAutoCode.setOnClickListener(v -> refreshCode());
        // Must run after the view fields above are bound, since the listener reads btnSubmmit and
        // edtContent.
        initListener();
    }

    private void  initListener(){
        btnSubmmit.setOnClickListener(v -> {
            // validate
            String content = edtContent.getText().toString().trim();

            // Example: "12345" fails the length check and " 1a2b " passes after trimming.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(getContext(), getContext().getString(R.string.cotent_empty_not_permitted));
                return;
            } else if (content.length() != 4) {
                ToastUtil.showToast(getContext(), getContext().getString(R.string.the_length) + getContext().getString(R.string.length_wrong));
                return;
            }

            // Event 10 carries the trimmed code. The dialog closes only after this post.
            RxBus.getInstance().post(new EventMessage(10, content));
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_pic_validate;
    }
}
