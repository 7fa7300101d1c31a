/*
 * Shows the invite-reward screen. It first loads the user's profile to learn the withdrawal
 * threshold, then loads page 1 of the rebate list to fill the amount labels, the image and the
 * withdraw button. initData chains the two requests, so getInfo already has the threshold in
 * deposits and depositsValue when it runs. onResume repeats only the second request, and only once
 * a first one has succeeded, which isFirst tracks. All clickable views route through
 * onViewClicked, and the share-icon tap passes the stored ewm value to Invite2Activity.
 */
package com.dralero.zmgy.ui.tab4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.InviteListBean;
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.bean.UserBean;
import com.dralero.zmgy.ui.withdraw.ChooseWithDrawTypeActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ToastUtils;

/**
 * 邀请有礼
 */
public class InviteActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.withdraw)
    Button withdraw;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_wait_money)
    TextView tvWaitMoney;
    @BindView(R.id.tv_had_money)
    TextView tvHadMoney;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * Holds the qrcode value from the last successful rebate reply. It stays empty until then, so
     * tapping the share icon before that reply arrives passes an empty string.
     */
    private String ewm = "";

    /**
     * Static entry point; the caller's Context both builds the Intent and starts it.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, InviteActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("邀请有礼");
        ttIvR.setVisibility(View.VISIBLE);
        ttIvR.setImageResource(R.mipmap.share_icon);

        // Profile request. getInfo is started only from its success branch, so the button check in
        // getInfo never compares against the starting threshold of -1.
        OkGo.<String>post("https://shop.example/api/store/personal").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    LoginBean userBean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                    // Code "0" is success. The deposits string is kept twice: parsed to a double
                    // for the comparison in getInfo, and as text for the tips label. It must
                    // therefore parse as a number.
                    if (userBean != null && userBean.getCode().equals("0")) {
                        UserBean data = userBean.getData();
                        deposits = Double.valueOf(data.getDeposits());
                        depositsValue = data.getDeposits();
                        getInfo();
                    }
                    // Code "201" sends the user to the login screen. With any other code nothing
                    // happens here, and getInfo is never started.
                    if (userBean != null && userBean.getCode().equals("201")) {
                        MyApplication.getInstance().toLoginActivity();
                    }
                }
            }
        });
    }

    /**
     * Withdrawal threshold. The starting value of -1 is always replaced before getInfo first runs,
     * because only the profile success path calls it.
     */
    double deposits = -1;
    String depositsValue = "0";

    @Override
    protected void setListener() {

    }

    /**
     * One handler serves all five bound views, dispatched on the view id.
     */
    @OnClick({R.id.tt_finish, R.id.btn_rule, R.id.btn_detail, R.id.tt_iv_r, R.id.withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_rule:
                toActivity(InviteRulesActivity.class);
                break;
            case R.id.btn_detail:
                toActivity(InviteMxActivity.class);
                break;
            case R.id.tt_iv_r:
                Invite2Activity.start(this, ewm);
                break;
            case R.id.withdraw:
                ChooseWithDrawTypeActivity.start(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until a rebate reply has succeeded once. This way the first resume does not
        // start a second request beside the one chained from initData, while later resumes, such
        // as returning from the withdrawal screen, refresh the amounts.
        if (!isFirst) {
            getInfo();
        }
    }

    /**
     * Set to false only at the end of a successful getInfo. A failed or non-zero reply leaves it
     * true, so resumes keep skipping the reload.
     */
    boolean isFirst = true;

    /**
     * Always asks for page 1 of the rebate list; only the summary data of the reply is used here,
     * not its rows.
     */
    private void getInfo() {
        OkGo.<String>post("https://shop.example/api/draw/rebate_list").params("page", "1").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    InviteListBean inviteListBean = JsonUtils.parseByGson(response.body(), InviteListBean.class);
                    if (inviteListBean != null) {
                        // Code "201" goes to login and returns before any label or field is
                        // touched.
                        if (inviteListBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (inviteListBean.getCode().equals("0")) {
                            InviteListBean.DataBean data = inviteListBean.getData();
                            Glide.with(InviteActivity.this).load(data.getQrcode()).into(ivEwm);
                            tvMoney.setText(data.getMoney());
                            // The money text must parse as a number, since it is compared with the
                            // threshold below.
                            double d = Double.valueOf(data.getMoney());
                            tvWaitMoney.setText(data.getDeposit());
                            tvHadMoney.setText(data.getPrice());
                            ewm = data.getQrcode();
                            Log.e("tag", "d:" + d + " deposits:" + deposits);
                            // Enables withdrawal once money reaches the threshold. With deposits
                            // at 10.0, money "12.5" or "10" enables the button and "9.99" disables
                            // it.
                            if (d >= deposits) {
                                withdraw.setEnabled(true);
                            } else {
                                withdraw.setEnabled(false);
                            }
                            // The tips label repeats the threshold text exactly as the profile
                            // reply gave it.
                            tips.setText("满" + depositsValue + "元可申请提现");
                            isFirst = false;
                        } else {
                            ToastUtils.showToast(inviteListBean.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Share callbacks: a completed share opens the withdrawal-type chooser, while an error or a
     * cancel only shows a toast.
     */
    private UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("tag", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("tag", "onResult " + share_media);
            //完成分享，提现
            ChooseWithDrawTypeActivity.start(InviteActivity.this);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("tag", "分享onError");
            ToastUtils.showToast("分享出错");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("tag", "onCancel");
            ToastUtils.showToast("分享取消");
        }
    };

    /**
     * Renders a view into an ARGB_8888 bitmap. It measures the view at exactly width by height,
     * then sizes the bitmap from the view's getWidth and getHeight and draws into it.
     */
    public Bitmap createBitmap(View view, int width, int height) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measureSpec2 = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(measureSpec, measureSpec2);
        Bitmap localBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        // Fills the canvas white first, so transparent parts of the view come out white in the
        // bitmap.
        localCanvas.drawColor(Color.WHITE);
        view.draw(localCanvas);
        return localBitmap;
    }

}
