/*
 * Checks a drawn gesture against a stored password string and reports the outcome on RxBus with
 * event 2069: "1" on a match and "0" once the attempts run out. Only type "2" reacts to a finished
 * gesture; for other types the pad does nothing. Two extra buttons open a LoginDaiLiDialog or ask
 * to switch accounts. The account switch calls the presenter only when the four-argument
 * constructor supplied one.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.presenter.UserPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.AliPayPainter;

public class GestureDialog extends TwoYDialog {
    private TextView tvTitle,tvtitle;
    private ImageView ivClose;
    private GestureLockView glv;
     String type ;
 private   Button but1,but2;
    /**
     * Remaining attempts, counted down on each wrong gesture. Starting at 4, the user sees 3, 2
     * and 1 left, and the fourth wrong gesture posts "0" and closes the dialog.
     */
    private int  outputcount =4 ;
    String password;
    /**
     * Field initializers run after super(context) returns, so getContext() is called once the base
     * constructor has finished.
     */
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    /**
     * Lets a match post its event only once, even if onComplete fires again before the dialog is
     * gone.
     */
    boolean  isfalg = true;
    UserPresenter presenter;
    private Context context;

    public GestureDialog(Context context, String type,String password) {
        super(context);
        this.type = type;
        this.context=context;
        this.password = password;
        setStyle(2);
    }



    public GestureDialog(Context context, String type,String password,UserPresenter presenter) {
        super(context);
        this.type = type;
        this.context=context;
        this.password = password;
        this.presenter = presenter;
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        ivClose = view.findViewById(R.id.iv_close);
        tvtitle = view.findViewById(R.id.tvtitle);
        glv = view.findViewById(R.id.glv);
        but1 = view.findViewById(R.id.button1);
        but2 = view.findViewById(R.id.button2);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LoginDaiLiDialog(context,1,null).show();
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setTitle(R.string.kindly_reminder).setMessage(R.string.determine_whether_to_switch_accounts)
                        .setNegativeButton(R.string.cancel,  (dialog, which) ->
                                dialog.dismiss())
                        .setPositiveButton(R.string.ensure, (dialog, which) -> {
                                if (presenter != null) {
                                    presenter.logout3();
                                }
                        })
                        .setCancelable(true).show();
            }
        });


        glv.setPainter(new AliPayPainter());
        glv.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onComplete(String password) {

                // An empty result is ignored, so it costs no attempt.
                if (TextUtils.isEmpty(password)) {
                    return;
                }
                if (type.equals("2")) {
                    // With no stored password nothing can be compared: a toast appears and the
                    // dialog closes without posting any event.
                    if (TextUtils.isEmpty(GestureDialog.this.password)) {
                        if (context != null) {
                            ToastUtil.showToast(context, "无法验证");
                        }
                    } else if (GestureDialog.this.password.equals(password)) {
                        if(isfalg) {
                            isfalg = false;
                            RxBus.getInstance().post(new EventMessage(2069, "1"));
                        }
                        glv.clearView();
                    }else{
                        // Example: after the second miss outputcount is 2, so the hint says 2
                        // tries remain. The early return keeps the dialog open after a 400 ms
                        // error display.
                        outputcount--;
                        if(outputcount>0) {
                            tvtitle.setText("您还可以输入"+ outputcount+"次");
                            if (context != null) {
                                ToastUtil.showToast(context, "手势密码错误");
                            }
                            glv.showErrorStatus(400L);

                            return;

                        }else{
                            // At zero the hint shows 0, and the failure is posted before the
                            // shared dismiss below.
                            tvtitle.setText("您还可以输入"+ 0+"次");
                            RxBus.getInstance().post(new EventMessage(2069, "0"));
                        }



                    }
                    dismiss();
                }
            }

            @Override

            public void onProgress(String password) {
            }

            @Override
            public void onStarted() {
            }
        });

    }


    @Override
    public int provideLayoutId() {

        return R.layout.gesture_dialog;
    }

}
