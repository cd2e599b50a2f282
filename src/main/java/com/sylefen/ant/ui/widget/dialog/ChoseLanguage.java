/*
 * Lets the user pick one of three languages, each marked by a check image, and applies the pick
 * only after the server accepts it. Tapping a row sets savedLanguageType to 0, 1 or 2 and shows
 * only that row's mark. Confirm calls getData, which sends a type code to a language endpoint. On
 * status "1", setChose saves the int in preferences and in AppStateManager, then relaunches
 * MainActivity and exits the process. Any other status shows the server's info text. Network
 * errors and replies that fail to parse produce no message.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MainActivity;
import com.sylefen.ant.ui.manager.AppStateManager;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.shapview.RectButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseLanguage extends ToYDialog {

    private RectButton confirm;
    private ImageView ivChose1;
    private ImageView ivChose2;
    private ImageView ivChose3;
    /**
     * The values 0, 1 and 2 each mark one row. Any other starting value marks no row until the
     * user taps one.
     */
    private int savedLanguageType;
    private Context context;
    private ImageView ivclose;
    private LinearLayout linearChose1;
    private LinearLayout linearChose2;
    private LinearLayout linearChose3;

    public ChoseLanguage(Context context, int savedLanguageType) {
        super(context);
        setStyle(2);
        this.context = context;
        this.savedLanguageType = savedLanguageType;

    }

    /**
     * type is the code sent to the server. view serves only to reach a Context in setChose once
     * the server accepts.
     */
    public void getData(String type, View view) {
        OkHttpUtils.get()
                .url("https://api.service.example/User/Act/language")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            if (status.equals("1")) {
                                if (view != null) {
                                    setChose(view);
                                }
                            } else {
                                // On rejection, the dialog stays open with the tapped row still
                                // marked.
                                if (context != null) ToastUtil.showToast(context, info);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void initView(View view1) {
        ivclose = view1.findViewById(R.id.iv_close);
        linearChose1 = view1.findViewById(R.id.linear_chose1);
        ivChose1 = view1.findViewById(R.id.iv_chose1);
        linearChose2 = view1.findViewById(R.id.linear_chose2);
        ivChose2 = view1.findViewById(R.id.iv_chose2);
        confirm = view1.findViewById(R.id.confirm);
        linearChose3 = view1.findViewById(R.id.linear_chose3);
        ivChose3 = view1.findViewById(R.id.iv_chose3);
        ivclose.setOnClickListener(view -> {
            dismiss();
        });

        // The mark shown first comes from the value passed to the constructor, not from any server
        // state.
        if (savedLanguageType == 0) {
            ivChose1.setVisibility(View.VISIBLE);
        }

        if (savedLanguageType == 1) {
            ivChose2.setVisibility(View.VISIBLE);
        }

        if (savedLanguageType == 2) {
            ivChose3.setVisibility(View.VISIBLE);
        }

        linearChose1.setOnClickListener(view -> {
            savedLanguageType = 0;
            ivChose1.setVisibility(View.VISIBLE);
            ivChose2.setVisibility(View.GONE);
            ivChose3.setVisibility(View.GONE);
        });

        linearChose3.setOnClickListener(view -> {
            savedLanguageType = 2;
            ivChose1.setVisibility(View.GONE);
            ivChose2.setVisibility(View.GONE);
            ivChose3.setVisibility(View.VISIBLE);
        });

        linearChose2.setOnClickListener(view -> {
            savedLanguageType = 1;
            ivChose1.setVisibility(View.GONE);
            ivChose2.setVisibility(View.VISIBLE);
            ivChose3.setVisibility(View.GONE);
        });

        confirm.setOnClickListener(view2 -> {
            // Only 1 maps to "EN"; both 0 and 2 send "ZN". For example, picking the third row
            // sends "ZN" but saves 2, because setChose stores the int rather than the code.
            if (view1 != null) getData(savedLanguageType == 1 ? "EN" : savedLanguageType == 2 ? "ZN" : "ZN", view1);

        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.chose_language;
    }



    public void setChose(View view) {
        PreferenceUtil.setLanguageUpdate(savedLanguageType, context);
        // Creates the manager from the view's context when no instance exists yet, so the next
        // line has something to call.
        if (AppStateManager.getInstance() == null) {
            AppStateManager.init(view.getContext());
        }
        AppStateManager.getInstance().setLanguageType(savedLanguageType);
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK and CLEAR_TOP starts MainActivity in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // restart the app so the new language takes effect
        if (view != null) {
            view.getContext().startActivity(intent);
            // Ends the current process right after requesting the new task, so in-memory state
            // from before the switch does not carry over.
            System.exit(0);
        }
    }
}
