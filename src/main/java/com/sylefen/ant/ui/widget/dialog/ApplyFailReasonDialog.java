/*
 * Collects a written reason from the user and submits it for the record in stringid, with Operate
 * set to "0". The complete button requires non-empty trimmed text, then setData sends an
 * asynchronous GET with Id, Operate and TargetRemark. When the reply is JSON with a "messages"
 * string, the dialog shows that string as a toast, posts event 2042 carrying the position, and
 * closes. A network error shows a fixed toast and also closes. The one-argument constructor leaves
 * stringid null and position 0.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyFailReasonDialog extends YDialog {

    private EditText edittext;
    private Button cancel;
    private Button complete;
    /**
     * Not used for display; it is only echoed back in the 2042 event after a reply that parses.
     */
    private int position;
    private String stringid;
    private Context con;


    public ApplyFailReasonDialog(Context con) {
        super(con);
        this.con = con;
        setStyle(2);
    }

    public ApplyFailReasonDialog(Context con, int position, String stringid) {
        super(con);
        this.position = position;
        this.stringid = stringid;
        this.con = con;
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        edittext = view.findViewById(R.id.edittext);
        cancel = view.findViewById(R.id.cancel);
        complete = view.findViewById(R.id.complete);
        cancel.setOnClickListener(view1 -> {
            dismiss();
        });
        complete.setOnClickListener(view1 -> {
            // Whitespace-only input counts as empty. For example, "   " trims to "", so only the
            // reminder toast appears and nothing is sent.
            if (TextUtils.isEmpty(edittext.getText().toString().trim())) {
                ToastUtil.showToast(con, R.string.disapproving_reasons);
                return;
            }
            // The dialog stays open while the request runs, and only the callback closes it.
            setData(stringid, edittext.getText().toString().trim(), position);
        });


    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_choose_reason;
    }


    /**
     * The request runs asynchronously, so this method returns before either callback fires. Inside
     * the callback, position is this method's parameter, which shadows the field. Any caller
     * therefore chooses which position goes into the event.
     */
    public void setData(String id, String remark, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", id);
        map.put("Operate", "0");
        map.put("TargetRemark", remark);

        OkHttpUtils
                .get()
                .url("http://k.service.example/ServiceAPI/usercenter/Manager.aspx?action=customerapplyoperate")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure closes the dialog, so to retry the user has to open it
                        // again.
                        ToastUtil.showToast(con, R.string.temporarily_unable_to_agree_to_apply);
                        dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("----", "response=" + response);
                        try {
                            // If the reply is not JSON or has no "messages" key, the catch is
                            // reached: an error toast is shown, no event, and the dialog stays open.
                            JSONObject jsonObject = new JSONObject(response);
                            String messages = jsonObject.getString("messages");
                            ToastUtil.showToast(con, messages);
                            // Any reply that has a "messages" key is treated as success, whatever
                            // the text says.
                            RxBus.getInstance().post(new EventMessage(2042, position));
                            dismiss();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(con, R.string.temporarily_unable_to_agree_to_apply);

                        }
                    }
                });


    }


}
