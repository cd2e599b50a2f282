/*
 * Inflates the widget_registed_daili form and gives the host screen its parts through getters, so
 * it can attach listeners and read input. init resolves every child once, and each getter returns
 * that cached reference. A reference is null if the layout lacks its id. Use the getters only
 * after construction, and mirror any change to the layout ids in init.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.TextField;

public class RegisteredNeedDailiView extends LinearLayout {

    private ParentView view;
    private LinearLayout linearType, linearMayi, linearMajiduo, layService;
    private TextField tvUserName, tvUserPsw;
    private ImageView imgMayi, imgMaijiduo, imgClick;

    public RegisteredNeedDailiView(Context context) {
        this(context, null);
    }

    public RegisteredNeedDailiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisteredNeedDailiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;

        // Must run before the lookups below, since findViewById searches only this view's
        // children.
        inflate(context, R.layout.widget_registed_daili, this);

        linearType = findViewById(R.id.linear_type);
        linearMayi = findViewById(R.id.linear_mayi);
        imgMayi = findViewById(R.id.img_mayi);
        linearMajiduo = findViewById(R.id.linear_majiduo);
        imgMaijiduo = findViewById(R.id.img_maijiduo);
        // These are assigned to TextField, so the layout must declare these ids with that type, or
        // the assignment throws a ClassCastException at runtime.
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserPsw = findViewById(R.id.tv_user_psw);
        imgClick = findViewById(R.id.img_click);
        layService = findViewById(R.id.lay_service);
    }

    /**
     * Each getter returns the same instance found in init, so listeners set through it act on the
     * displayed view.
     */
    public ImageView getImgClick() {
        return imgClick;
    }

    public ImageView getImgMaijiduo() {
        return imgMaijiduo;
    }

    public ImageView getImgMayi() {
        return imgMayi;
    }

    public LinearLayout getLayService() {
        return layService;
    }

    public LinearLayout getLinearMajiduo() {
        return linearMajiduo;
    }

    public LinearLayout getLinearMayi() {
        return linearMayi;
    }

    public LinearLayout getLinearType() {
        return linearType;
    }

    public TextField getTvUserName() {
        return tvUserName;
    }

    public TextField getTvUserPsw() {
        return tvUserPsw;
    }
}
