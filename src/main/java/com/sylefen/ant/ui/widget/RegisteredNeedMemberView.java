/*
 * Inflates the widget_registered_member form and hands its fields and buttons to the host screen
 * through getters. init resolves all children once and caches them, and the getters return those
 * references without another lookup. Any click wiring or text reading happens in the caller after
 * construction.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.TextField;

public class RegisteredNeedMemberView extends LinearLayout {

    private ParentView view;
    private LinearLayout linearTypeTwo,layServiceTwo;
    private TextField tvUserPhone;
    private TextView tvSend;
    private TextField tvUserCode,tvUserPswed,tvUserPswedAgain;
    private ImageView imgClickTwo;

    public RegisteredNeedMemberView(Context context) {
        this(context, null);
    }

    public RegisteredNeedMemberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisteredNeedMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;
        // Must come before the findViewById calls, which search only the children this inflate
        // attaches.
        inflate(context, R.layout.widget_registered_member,this);
        linearTypeTwo = findViewById(R.id.linear_type_two);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        // tvSend is a plain TextView while the other input fields are TextField, so the layout's
        // view types must match these declarations or the assignments fail at runtime.
        tvSend = findViewById(R.id.tv_send);
        tvUserCode = findViewById(R.id.tv_user_code);
        tvUserPswed = findViewById(R.id.tv_user_pswed);
        tvUserPswedAgain = findViewById(R.id.tv_user_pswed_again);
        imgClickTwo = findViewById(R.id.img_click_two);
        layServiceTwo = findViewById(R.id.lay_service_two);
    }

    /**
     * Each getter returns null if its id is missing from the layout, because findViewById yields
     * null in that case.
     */
    public ImageView getImgClickTwo() {
        return imgClickTwo;
    }

    public LinearLayout getLayServiceTwo() {
        return layServiceTwo;
    }

    public LinearLayout getLinearTypeTwo() {
        return linearTypeTwo;
    }

    public TextView getTvSend() {
        return tvSend;
    }

    public TextField getTvUserCode() {
        return tvUserCode;
    }

    public TextField getTvUserPhone() {
        return tvUserPhone;
    }

    public TextField getTvUserPswed() {
        return tvUserPswed;
    }

    public TextField getTvUserPswedAgain() {
        return tvUserPswedAgain;
    }
}
