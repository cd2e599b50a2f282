/*
 * Runs a fingerprint check whose outcome depends on type: judging by the titles set, "1" verifies
 * the user, "2" turns fingerprint verification on and "3" turns it off. initView wires the buttons
 * and, if the device reports fingerprints as enabled, starts identification. The scan callbacks
 * then post event 2069 on RxBus, call getData to send the on/off change to the server, or fall
 * back to PictureLockActivity. For types 2 and 3 the dialog stays open after a successful scan
 * until getData's response is parsed, and isfalg keeps a second scan from sending another request
 * meanwhile.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.PictureLockActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerprintDialog extends TwoYDialog {
    private Button button1, button2, button3;
    private TextView tvTitleto;
    private FingerprintIdentify mFingerprintIdentify;
    private Context context;
    private boolean  issupport = false;
    /**
     * Attempt limit handed to startIdentify.
     */
    private static final int MAX_AVAILABLE_TIMES = 4;
    private String type;//1 解锁，2打开，3关闭
    private LinearLayout llHihed1,llHihed2;
    /**
     * Guards against sending the server request twice. It is cleared at the start of a request and
     * set back in onError or on an unparsable response, so a failed request can be retried by another successful scan.
     */
    private boolean isfalg = true;
    private String datapassword;

    public FingerprintDialog(Context context ,String type) {
        super(context);
        setStyle(2);
        this.type = type;
        this.context = context;
    }

    public FingerprintDialog(Context context,  String type,String datapassword) {
        super(context);
        setStyle(2);
        this.type = type;
        this.context = context;
        this.datapassword =datapassword;
    }

    /**
     * Sends the change to the server: type is passed as given, and state "1" turns it on while "0"
     * turns it off, as onSucceed passes them. A status of "1" posts event 2069 with "2" or "3",
     * matching this dialog's type, so listeners learn which change took effect; any other status
     * shows the server's info text. The dialog closes after any parsed response. On a network
     * error or bad JSON it stays open and isfalg is reset instead.
     */
    public void getData(String type ,String state,String data) {

        OkHttpUtils
                .post()
                .url("https://api.example/User/UserPwd/edit")
                .addParams("type", type)
                .addParams("state", state)//1开启，0关闭
                .addParams("data", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isfalg = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            // getString throws JSONException when either key is missing; that
                            // lands in the catch below and leaves the dialog open.
                            String status = json.getString("status");
                            String info = json.getString("info");
                            if (status.equals("1")) {
                                // Type 1 never reaches here, because its success path closes the
                                // dialog without a request.
                                if(FingerprintDialog.this.type.equals("2")) {
                                    RxBus.getInstance().post(new EventMessage(2069, "2"));
                                }
                                if(FingerprintDialog.this.type.equals("3")) {
                                    RxBus.getInstance().post(new EventMessage(2069, "3"));
                                }
                            } else {
                                if (getContext() != null) {
                                    ToastUtil.showToast(getContext(), info);
                                }
                            }
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isfalg = true;
                        }


                    }


                });
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View view) {
        tvTitleto = (TextView) view.findViewById(R.id.tv_titleto);
        button1 = (Button) view.findViewById(R.id.but_button1);
        llHihed1 = (LinearLayout) view.findViewById(R.id.ll_hihed1);
        llHihed2 = (LinearLayout) view.findViewById(R.id.ll_hihed2);
        button2 = (Button) view.findViewById(R.id.but_button2);
        button3 = (Button) view.findViewById(R.id.but_button3);
        // The title follows type; a type outside 1 to 3 keeps the layout's own title text until a
        // scan callback changes it.
        if(type.equals("1")){
            tvTitleto.setText(R.string.fp_verification);
        }
        if(type.equals("2")){
            tvTitleto.setText(R.string.turnon_fp_verification);
        }
        if(type.equals("3")){
            tvTitleto.setText(R.string.turnoff_fp_verification);
        }
        mFingerprintIdentify = new FingerprintIdentify(context, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
                //异常处理，
            }
        });

        // When fingerprints are not enabled no scan starts, and only the buttons remain to act on.
        if (!mFingerprintIdentify.isFingerprintEnable()) {
            issupport = false;
        } else {
            issupport = true;
        }

        // button1 and button2 both stop any scan in progress before closing, so the sensor is not
        // left listening after the dialog goes.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mFingerprintIdentify != null) {
                    mFingerprintIdentify.cancelIdentify();
                }
                dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mFingerprintIdentify != null) {
                    mFingerprintIdentify.cancelIdentify();
                }
                dismiss();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // button3 only acts for type 1: it opens PictureLockActivity with extra type "2",
                // then stops the scan and closes. For other types it is a no-op.
                if(type.equals("1")) {


                    if (context != null) {
                        ActivityUtils.startActivityWithExtras(context, PictureLockActivity.class, new BundleBuilder().putString("type", "2").getBundle());
                    }
                    if (mFingerprintIdentify != null) {
                        mFingerprintIdentify.cancelIdentify();
                    }
                    dismiss();


                }
            }
        });


        // mFingerprintIdentify.startIdentify is called with MAX_AVAILABLE_TIMES and the result callbacks
        // below.
        if (issupport) {
            mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
                @Override
                public void onFailed(boolean b) {

                    // A failed scan ends the flow. Type 1 moves to PictureLockActivity, and types
                    // 2 and 3 show an open or close failure toast; in every case the scan is
                    // cancelled and the dialog closed.
                    tvTitleto.setText(R.string.verification_failed);
                    if (type != null && type.equals("1")) {
                        if (context != null) {
                            ActivityUtils.startActivityWithExtras(context, PictureLockActivity.class, new BundleBuilder().putString("type", "2").getBundle());
                        }
                    }
                    if (type.equals("2")) {


                        if (context != null) {
                            ToastUtil.showToast(context, context.getString(R.string.failed_to_open));
                        }
                    }
                    if (type.equals("3")) {
                        if (context != null) {
                            ToastUtil.showToast(context, context.getString(R.string.close_failed));
                        }
                    }

                    if (mFingerprintIdentify != null) {
                        mFingerprintIdentify.cancelIdentify();
                    }
                    dismiss();
                }

                @Override
                public void onNotMatch(int i) {


                    // A mismatch leaves the dialog open with a retry prompt; for type 1 it also
                    // swaps the visible button row from ll_hihed2 to ll_hihed1.
                    tvTitleto.setText(R.string.try_again_to);


                    if (type != null && type.equals("1")) {
                        llHihed2.setVisibility(View.GONE);
                        llHihed1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                    // Handled exactly like onFailed, only with a lock message as the title.
                    tvTitleto.setText(R.string.temporarily_lock);
                    if (type != null && type.equals("1")) {
                        if (context != null) {
                            ActivityUtils.startActivityWithExtras(context, PictureLockActivity.class, new BundleBuilder().putString("type", "2").getBundle());
                        }
                    }
                    if (type.equals("2")) {


                        if (context != null) {
                            ToastUtil.showToast(context, context.getString(R.string.failed_to_open));
                        }
                    }
                    if (type.equals("3")) {

                        if (context != null) {
                            ToastUtil.showToast(context, context.getString(R.string.close_failed));
                        }
                    }

                    if (mFingerprintIdentify != null) {
                        mFingerprintIdentify.cancelIdentify();
                    }
                    dismiss();
                }

                @Override
                public void onSucceed() {

                    // Type 1 posts 2069 with "1" and then, being neither 2 nor 3, reaches the
                    // final else that cancels the scan and closes.
                    if (type.equals("1")) {
                        RxBus.getInstance().post(new EventMessage(2069, "1"));
                    }
                    if (type.equals("2")) {
                        // Type 2 sends state "1" and type 3 sends state "0", both with type "2"
                        // and empty data. The dialog then waits for getData's response to close
                        // it.
                        if(!isfalg){
                            return;
                        }
                        isfalg = false;
                        getData("2","1","");
                    } else if (type.equals("3")) {
                        if(!isfalg){
                            return;
                        }
                        isfalg = false;
                        getData("2","0","");
                    } else {
                        if (mFingerprintIdentify != null) {
                            mFingerprintIdentify.cancelIdentify();
                        }
                        dismiss();

                    }

                }


            });
        }
    }



    @Override
    public int provideLayoutId() {
        return R.layout.fingerprint_diakog;
    }
}
