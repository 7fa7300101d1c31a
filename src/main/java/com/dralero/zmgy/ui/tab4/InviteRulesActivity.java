/*
 * Shows the rebate rules as HTML in a WebView. initData shows the back button, sets the title,
 * sets up the WebView and then fetches vip_text, whose rebate_text field is loaded into the page.
 * Code "201" routes to login, and any other code leaves the WebView as it is.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.WebViewUtils;

public class InviteRulesActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("返利规则");
        // WebViewUtils.init runs before the request is sent, so the reply always finds the WebView
        // already set up.
        WebViewUtils.init(webview);
        getDesc();
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    private void getDesc() {
        String url = "https://shop.example/api/store/vip_text";
        OkGo.<String>post(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (null == response) return;
                VipDescBean bean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                if (null == bean) return;
                // The "201" check comes first and returns, so a login redirect never loads text
                // into the page.
                if (bean.getCode().equals("201")) {
                    MyApplication.getInstance().toLoginActivity();
                    return;
                }
                if (bean.getCode().equals("0")) {
                    VipDescBean.DataBean dataBean = bean.getData();
                    // getData() is not null-checked, so a "0" reply must carry a data object.
                    WebViewUtils.setH5Data(webview, dataBean.getRebate_text());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_rules;
    }
}
