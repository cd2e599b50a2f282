/*
 * A phone number field with a get-code button and a 60-second resend countdown. A tap stores the
 * trimmed number for getPhoneNum and calls GetCodeInter.onGetCode; startTimer then runs the
 * countdown. The Timer ticks every second on a background thread and posts each update to the
 * button's UI thread. Detaching from the window cancels a running timer and restores the button.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.callback.GetCodeInter;

import java.util.Timer;
import java.util.TimerTask;

public class GetCodeView extends RelativeLayout {
    private ParentView view;
    private Button btnGetCode;
    private EditText edtPhoneNum;


    public GetCodeView(Context context) {
        super(context);
        init(context, null, 0);
    }


    public GetCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public GetCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_getcode, this);
        // Only index 0, the hint, is read, so a is recycled before the child views are looked up.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GetCodeView);
        String hint = a.getString(0);
        a.recycle();

        btnGetCode = (Button) findViewById(R.id.btn_get_code);
        edtPhoneNum = ((EditText) findViewById(R.id.edt_phone_num));
        setHint(hint);
        btnGetCode.setOnClickListener(v -> {
            // The number is captured at click time and before the callback, so onGetCode can read
            // the current text through getPhoneNum.
            phoneNum = edtPhoneNum.getText().toString().trim();
            if (getCodeInter != null) {
                getCodeInter.onGetCode();
            }
        });
    }


    private void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            edtPhoneNum.setHint(hint);
        }
    }

    private String phoneNum = "";

    public String getPhoneNum() {
        return phoneNum;
    }

    private GetCodeInter getCodeInter;

    public void setGetCodeInter(GetCodeInter getCodeInter) {
        this.getCodeInter = getCodeInter;
    }

    public void setView(ParentView view) {
        this.view = view;
    }


    private Timer timer;
    private TimerTask timerTask;

    /**
     * Every call creates a new Timer and task. The identity check in the posted block lets only
     * the task currently stored in timerTask change the button; posts from an older task return
     * early.
     */
    public void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            int i = 0;

            @Override
            public void run() {
                // Captures this task so the UI block can compare it with timerTask, which may have
                // been replaced or cleared by the time the block runs.
                TimerTask task = this;
                btnGetCode.post(() -> {
                    if (task != timerTask) {
                        return;
                    }
                    // The first tick shows 59; the 60th tick gives 0, which re-enables the button,
                    // shows to_resend and cancels the timer.
                    i++;
                    int secondsLeft = 60 - i;
                    btnGetCode.setEnabled(false);
                    // countdown label followed by the seconds left
                    btnGetCode.setText(getContext().getString(R.string.countdown_seconds_left) + secondsLeft);
                    if (secondsLeft <= 0) {//60秒后执行
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText(R.string.to_resend);
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (timerTask != null) {
                            timerTask.cancel();
                            timerTask = null;
                        }
                    }
                });
            }
        };
        // The first tick comes after 1000 ms and then one every 1000 ms, so 0 is reached about 60
        // s after the call.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Acts only while a timer exists; clearing timerTask makes any already posted block return
        // early.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
            btnGetCode.setEnabled(true);
            btnGetCode.setText(R.string.to_resend);
        }
    }
}
