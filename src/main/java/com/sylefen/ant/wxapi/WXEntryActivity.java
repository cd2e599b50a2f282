package com.sylefen.ant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylefen.ant.App;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat hands back the result of a login or share. A granted login is posted as RxBus
 * event 2022 with the auth code as text; the login and bind-WeChat screens wait for it. Share
 * results and refusals just close this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (App.wxapi == null || !App.wxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getInstance().post(new EventMessage(2022, ((SendAuth.Resp) resp).code, ""));
        }
        finish();
    }
}
