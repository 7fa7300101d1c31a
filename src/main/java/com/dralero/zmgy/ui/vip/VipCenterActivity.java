/*
 * Runs the member centre screen. Each time it resumes, it posts to a personal-info endpoint, fills
 * in the purchase count, spend and points, and stores the member flag through SpUtils. On start it
 * fetches the benefit texts once. The three tabs tv1, tv2 and tv3 behave as a radio group by
 * toggling their selected state, and tvContent shows the text of whichever tab is selected. The
 * three cached text fields join the click handler to the fetch callback: a tab clicked before the
 * texts arrive fetches again, and the callback renders for the selected tab.
 */
package com.dralero.zmgy.ui.vip;

import android.text.Html;
import android.view.View;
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
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.WebViewUtils;
import com.dralero.zmgy.util.sp.SpUtils;
import com.dralero.zmgy.util.statusbar.StatusBarUtil;

public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Benefit texts from the vip_text response. They stay null until the first successful fetch,
     * and a null value makes a tab click refetch instead of rendering.
     */
    private String registerText;
    private String storeText;
    private String birthdayText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this, false);
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("会员中心");
        // Marks the registration tab as selected before the fetch, so the callback renders its
        // text into tvContent when the response arrives.
        tv1.setSelected(true);
        getDesc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched here rather than in initData, so the counts and member flag reload whenever the
        // screen returns to the foreground, including on return from VipBuyActivity.
        getUserInfo();
    }

    /**
     * One handler serves all five bound click targets and switches on the view id. Each tab branch
     * clears the other two tabs and sets the heading before it checks the cache, so the heading
     * changes at once even while the text is still loading.
     */
    @OnClick({R.id.tt_finish, R.id.btn_open, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_open:
                toActivity(VipBuyActivity.class);
                break;
            case R.id.tv1:
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tvName.setText("注册奖励（新用户奖励）");
                // With nothing cached, this starts a new fetch and returns early. tvContent keeps
                // the previous tab's text until the callback renders for the tab now selected.
                if (registerText == null) {
                    getDesc();
                    return;
                }
                tvContent.setText(Html.fromHtml(WebViewUtils.parseH5Content(registerText == null ? "" : registerText)));
                break;
            case R.id.tv2:
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                tvName.setText("积分奖励");
                if (storeText == null) {
                    getDesc();
                    return;
                }
                tvContent.setText(Html.fromHtml(WebViewUtils.parseH5Content(storeText == null ? "" : storeText)));
                break;
            case R.id.tv3:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                tvName.setText("生日礼包");
                if (birthdayText == null) {
                    getDesc();
                    return;
                }
                tvContent.setText(Html.fromHtml(WebViewUtils.parseH5Content(birthdayText == null ? "" : birthdayText)));
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Posts with no parameters and parses the body as a LoginBean. Only codes "0" and "201"
        // are acted on; any other code, or a body that fails to parse, leaves the views unchanged.
        OkGo.<String>post("https://shop.example/api/store/personal")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null) {
                            return;
                        }
                        LoginBean loginBean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                        if (loginBean != null && loginBean.getCode().equals("0")) {
                            // Both branches fill the same three labels. Only the stored member
                            // flag differs: true when vip is "1", false for any other value.
                            if (loginBean.getData().getVip().equals("1")) {
                                tvBuyNum.setText("已购买" + loginBean.getData().getPay() + "次");
                                tvBuyMoney.setText("已消费" + loginBean.getData().getOrder() + "元");
                                tvJifen.setText("积分" + loginBean.getData().getScore());
                                SpUtils.setVip(true);
                            } else {
                                tvBuyNum.setText("已购买" + loginBean.getData().getPay() + "次");
                                tvBuyMoney.setText("已消费" + loginBean.getData().getOrder() + "元");
                                tvJifen.setText("积分" + loginBean.getData().getScore());
                                SpUtils.setVip(false);
                            }
                        }
                        // Checked separately from "0", so a "201" code routes to the login screen
                        // without touching the labels.
                        if (loginBean != null && loginBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                });
    }

    private void getDesc() {
        // Caches three of the fields in the shared benefit-text response, with storeText taken
        // from vip_integral.
        OkGo.<String>post("https://shop.example/api/store/vip_text")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null) {
                            return;
                        }
                        VipDescBean vipDescBean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                        if (vipDescBean == null) {
                            return;
                        }

                        // A "201" code routes to login and stops here, so the cached texts stay
                        // null and the next tab click fetches again.
                        if (vipDescBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (vipDescBean.getCode().equals("0")) {
                            VipDescBean.DataBean data = vipDescBean.getData();
                            registerText = data.getRegister_text();
                            storeText = data.getVip_integral();
                            birthdayText = data.getBirthday_text();
                            // Renders for the tab selected when the response arrives, not the one
                            // selected when the request started. For example, clicking tv2 and
                            // then tv3 before the reply shows the birthday text.
                            if (tv1.isSelected()){
                                tvContent.setText(Html.fromHtml(WebViewUtils.parseH5Content(registerText)));
                            }
                            if (tv2.isSelected()){
                                tvContent.setText(Html.fromHtml(WebViewUtils.parseH5Content(storeText)));
                            }
                            if (tv3.isSelected()){
                                tvContent.setText(Html.fromHtml(WebViewUtils.parseH5Content(birthdayText)));
                            }
                        }
                    }
                });
    }
}
