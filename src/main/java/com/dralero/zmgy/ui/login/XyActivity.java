/*
 * Shows a titled page whose HTML body is rendered into a WebView. The body comes either from a
 * 'content' extra or from the store/vip_text endpoint, where a 'key' extra selects one text.
 * start() and startContent() build the two kinds of launch intent. initData() reads the extras
 * after the views are bound and chooses the path. When the text is fetched, the reply is parsed
 * with Gson: code 201 sends the user to login, code 0 fills the WebView, and any other code shows
 * the server's message.
 */
package com.dralero.zmgy.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.WebViewUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 协议、说明页：显示 store/vip_text 中 key 对应的文本，或直接显示传入的内容
 */
public class XyActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Launch for server text: key selects one field of the response in textOf.
     */
    public static void start(Context context, String title, String key) {
        Intent starter = new Intent(context, XyActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("key", key);
        context.startActivity(starter);
    }

    /**
     * Launch with ready HTML: no request is made.
     */
    public static void startContent(Context context, String title, String content) {
        Intent starter = new Intent(context, XyActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("content", content);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xy;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText(getIntent().getStringExtra("title"));
        // The WebView is set up before either path loads data into it.
        WebViewUtils.init(webview);
        String content = getIntent().getStringExtra("content");
        // Any non-null content extra skips the request entirely.
        if (content != null) {
            WebViewUtils.setH5Data(webview, content);
        } else {
            // Without content, key is used only later, when the response arrives.
            getText(getIntent().getStringExtra("key"));
        }
    }

    @Override
    protected void setListener() {

    }

    private void getText(final String key) {
        // Tagged with the activity, so OkGo can cancel this request by that tag.
        OkGo.<String>post("https://shop.example/api/store/vip_text")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        VipDescBean bean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                        // An unparseable body ends here with no toast and an empty page.
                        if (bean == null) {
                            return;
                        }
                        // 201 is checked before 0 and redirects to login instead of showing text.
                        if (bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (bean.getCode().equals("0")) {
                            WebViewUtils.setH5Data(webview, textOf(bean.getData(), key));
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Maps key to one text field of the response. Any key that matches no case, such as "abc",
     * falls through to user_text.
     */
    private static String textOf(VipDescBean.DataBean data, String key) {
        switch (key) {
            case "regard_text":
                return data.getRegard_text();
            case "user_privacy":
                return data.getUser_privacy();
            case "direction_text":
                return data.getDirection_text();
            case "store_text":
                return data.getStore_text();
            case "sign_text":
                return data.getSign_text();
            default:
                return data.getUser_text();
        }
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
