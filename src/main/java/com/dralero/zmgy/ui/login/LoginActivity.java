/*
 * Drives the login screen: a phone-and-password form that posts to the login endpoint, plus WEIXIN
 * and QQ platform logins whose identities are exchanged with the app_login endpoint. initData
 * fills in the stored phone, creates the LoginHelper with this activity as its listener, registers
 * on EventBus and asks for location and storage permissions. Platform logins start in LoginHelper,
 * come back through onWXSuccess or onQQSuccess, and continue in loginByWx or loginByQQ. Each
 * successful path stores the token from the reply, calls initOkGo, opens MainActivity and
 * finishes. A CloseLogin event posted on EventBus also finishes the screen, and onDestroy
 * unregisters it.
 */
package com.dralero.zmgy.ui.login;

import android.Manifest;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.bean.WxLoginResponse;
import com.dralero.zmgy.bean.event.CloseLogin;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.LoginHelper;
import com.dralero.zmgy.util.RSAUtils;
import com.dralero.zmgy.util.StringUtils;
import com.dralero.zmgy.util.sp.SpUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginHelper.OnLoginSuccessListener {
    /**
     * Its selected state works as the agreement flag: initData clears it, its own click listener
     * flips it, and the password login refuses to go on while it is unselected.
     */
    @BindView(R.id.btn_agree)
    TextView btn_agree;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_psw)
    EditText etPsw;
    /**
     * Each tap toggles its selected state, and that state decides whether etPsw shows the password
     * as plain text.
     */
    @BindView(R.id.iv_psw)
    ImageView ivPsw;
    /**
     * Created in initData, and startPlatformLogin is called on it for the WEIXIN and QQ buttons,
     * so initData must run before those clicks.
     */
    private LoginHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Fills in the phone saved by the last password login; platform logins save an empty
        // string, so after one of them the field comes back empty.
        etTel.setText(SpUtils.getTel());
        initHelper();
        // Paired with the unregister in onDestroy; without this registration the close(CloseLogin)
        // subscriber is never called.
        EventBus.getDefault().register(this);
        // Starts unchecked on every creation, so the user must tick agreement again before each
        // password login on a fresh screen.
        btn_agree.setSelected(false);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_agree.setSelected(!btn_agree.isSelected());
            }
        });
        //申请定位和存储权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // Subscribing is what starts the request; the granted flag is not used, so a denial does
        // not stop any login path.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                });
    }

    @Override
    protected void setListener() {

    }


    /**
     * One handler for all seven ids bound in LoginActivity_ViewBinding, chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.btn_wx, R.id.btn_qq, R.id.btn_psw, R.id.btn_register, R.id.btn_login,R.id.iv_psw,R.id.ll_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wx:
                helper.startPlatformLogin(SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.btn_qq:
                helper.startPlatformLogin(SHARE_MEDIA.QQ, this);
                break;
            case R.id.btn_psw:
                toActivity(ModifyPsw1Activity.class);
                break;
            case R.id.btn_register:
                toActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                // Checks run in order and stop at the first failure: agreement ticked, phone not
                // empty, trimmed password not empty, then StringUtils.regx, where a true result
                // rejects the password. The phone is checked untrimmed but sent trimmed.
                if (!btn_agree.isSelected()){
                    toast("请阅读并同意青禾农场用户协议");
                    return;
                }
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    toast("请输入您的手机号");
                    return;
                }
                String psw = etPsw.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    toast("请输入密码");
                    return;
                }
                if (StringUtils.regx(psw)) {
                    toast("密码格式不正确!");
                    return;
                }
                // Any exception thrown while the request is built, including from
                // RSAUtils.encrypt, is printed and nothing is sent, so the click just ends.
                try {
                    OkGo.<String>post("https://shop.example/api/login/login")
                            .tag(this)
                            .params("phone", etTel.getText().toString().trim())
                            .params("password", RSAUtils.encrypt(psw))
                            .execute(new StringCallback() {
                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    showLoadingDialog();
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        // A null parse result ends the handler with no message;
                                        // code "201" hands off to MyApplication.toLoginActivity
                                        // and stops.
                                        LoginBean bean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                                        if (bean == null) return;
                                        if (bean.getCode().equals("201")) {
                                            MyApplication.getInstance().toLoginActivity();
                                            return;
                                        }
                                        // Code "0" saves the phone as typed (untrimmed) and the
                                        // token, and only then calls initOkGo, so any setup it
                                        // reads from storage sees the new token before
                                        // MainActivity opens.
                                        if (bean.getCode().equals("0")) {
                                            SpUtils.saveTel(etTel.getText().toString());
                                            SpUtils.saveToken(bean.getData().getToken());
                                            MyApplication.getInstance().initOkGo();
                                            toActivity(MainActivity.class);
                                            finish();
                                        }
                                        // No return follows the "0" branch, so the server message
                                        // is toasted on success as well as for any other code.
                                        toast(bean.getMsg());
                                        if (bean != null && bean.getCode().equals("201")) {
                                            MyApplication.getInstance().toLoginActivity();
                                            return;
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_psw:
                // The selected state is flipped first and then read: the first tap selects the
                // icon and shows the text, the next tap hides it again; both variations keep
                // TYPE_CLASS_TEXT.
                ivPsw.setSelected(!ivPsw.isSelected());
                if (ivPsw.isSelected()) {
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.ll_xy:
                // Passes mContext and the two fixed strings to XyActivity.start.
                XyActivity.start(mContext,"用户协议","user_text");
                break;
        }
    }

    /**
     * Part of the listener interface and left empty; platform results are handled in the
     * platform-specific callbacks below.
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {

    }


    private void initHelper() {
        // This activity is handed to LoginHelper.init and also implements
        // LoginHelper.OnLoginSuccessListener.
        helper = LoginHelper.init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so the platform login it started can receive the
        // outcome of the authorization screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onQQSuccess(String name, String image, String openid, String unionid) {
        Log.e("tag", "onQQSuccess");
        // Only openid is sent to the server; name, image and unionid are used only if the account
        // must go to BindPhoneActivity.
        loginByQQ(name, image, openid, unionid);
    }

    @Override
    public void onWXSuccess(String name, String image, String openid, String unionid) {
        Log.e("tag", "onWXSuccess");
        loginByWx(name, image, openid, unionid);
    }

    @Override
    public void onSinaSuccess(String name, String image, String openid) {
        // Only logged; no server login is made for this platform.
        Log.e("tag", "onSinaSuccess");
    }

    /**
     * Exchanges the QQ openid with type "2" at app_login; loginByWx is the same flow with type "1"
     * and isWx set to true.
     */
    private void loginByQQ(String name, String image, String openid, String unionid) {
        OkGo.<String>post("https://shop.example/api/login/app_login")
                .tag(this)
                .params("openid", openid)
                .params("type","2")
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {

                            // Both platforms parse into WxLoginResponse; a null result ends with
                            // no message, and code "201" hands off to
                            // MyApplication.toLoginActivity.
                            WxLoginResponse wxResponse = JsonUtils.parseByGson(response.body(), WxLoginResponse.class);
                            if (wxResponse == null) return;
                            if (wxResponse.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                                return;
                            }
                            if (wxResponse.getCode().equals("0")) {
                                //未绑定手机号
                                if ("0".equals(wxResponse.getData().getMobile_bind())) {
                                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                    intent.putExtra("name",name);
                                    intent.putExtra("image",image);
                                    intent.putExtra("openid",openid);
                                    intent.putExtra("unionid",unionid);
                                    intent.putExtra("isWx",false);
                                    startActivity(intent);
                                } else {
                                    // The stored phone is cleared because this login has none, so
                                    // initData fills in an empty field next time.
                                    SpUtils.saveTel("");
                                    SpUtils.saveToken(wxResponse.getData().getToken());
                                    MyApplication.getInstance().initOkGo();
                                    toActivity(MainActivity.class);
                                    finish();
                                }
                            } else {
                                // Any other code is a refusal: its message is shown.
                                toast(wxResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Same request and reply handling as loginByQQ, except type "1" and isWx true in the
     * BindPhoneActivity extras.
     */
    private void loginByWx(String name, String image, String openid, String unionid) {
        OkGo.<String>post("https://shop.example/api/login/app_login")
                .tag(this)
                .params("openid", openid)
                .params("type","1")
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {

                            WxLoginResponse wxResponse = JsonUtils.parseByGson(response.body(), WxLoginResponse.class);
                            if (wxResponse == null) return;
                            if (wxResponse.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                                return;
                            }
                            if (wxResponse.getCode().equals("0")) {
                                //未绑定手机号
                                if ("0".equals(wxResponse.getData().getMobile_bind())) {
                                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                    intent.putExtra("name",name);
                                    intent.putExtra("image",image);
                                    intent.putExtra("openid",openid);
                                    intent.putExtra("unionid",unionid);
                                    intent.putExtra("isWx",true);
                                    startActivity(intent);
                                } else {
                                    SpUtils.saveTel("");
                                    SpUtils.saveToken(wxResponse.getData().getToken());
                                    MyApplication.getInstance().initOkGo();
                                    toActivity(MainActivity.class);
                                    finish();
                                }
                            } else {
                                // Any other code is a refusal: its message is shown.
                                toast(wxResponse.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whatever thread posts
     * CloseLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLogin login) {
        finish();
    }
}
