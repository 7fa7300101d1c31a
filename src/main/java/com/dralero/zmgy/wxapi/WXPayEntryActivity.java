/*
 * Receives the result of a WeChat payment through the WeChat SDK and turns its error code into one
 * call on PayListenerUtils: success, user cancel or any other error. The screen then closes. An
 * Intent the SDK does not handle closes it at once.
 */
package com.dralero.zmgy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralero.zmgy.pay.PayListenerUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付完成后由微信打开：把结果交给 PayListenerUtils，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK handle is created without an app id and is kept so that onNewIntent can hand
        // later Intents to it.
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new Intent reaching this running instance is stored with setIntent and given to the
        // SDK, so its result is reported the same way.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than ERR_OK and ERR_USER_CANCEL counts as an error.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            PayListenerUtils.getInstance(this).addSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            PayListenerUtils.getInstance(this).addCancel();
        } else {
            PayListenerUtils.getInstance(this).addError();
        }
        finish();
    }
}
