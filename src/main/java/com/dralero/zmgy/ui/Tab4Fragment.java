/*
 * Drives the profile tab: a header with avatar, name and membership level, order-count badges, and
 * a grid of shortcuts to other screens. Each onResume posts to the personal endpoint. On a reply
 * with code "0" it fills the header and badges, stores the membership flag, invite code and invite
 * link in SpUtils, and keeps the parsed LoginBean for later clicks. Clicks on the bound ids go
 * through onViewClicked, which first requires a stored token and then dispatches by id. EventBus
 * is registered in initData and unregistered in onDestroy so that a ShowMenuEvent can show or hide
 * the tv3 shortcut.
 */
package com.dralero.zmgy.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.bean.UserBean;
import com.dralero.zmgy.bean.VipDescBean;
import com.dralero.zmgy.bean.event.ShowMenuEvent;
import com.dralero.zmgy.ui.order.OrderListActivity;
import com.dralero.zmgy.ui.order.OrderReturnActivity;
import com.dralero.zmgy.ui.tab4.CollectActivity;
import com.dralero.zmgy.ui.tab4.CompanyBuyActivity;
import com.dralero.zmgy.ui.tab4.InviteActivity;
import com.dralero.zmgy.ui.tab4.JifenActivity;
import com.dralero.zmgy.ui.tab4.PersonActivity;
import com.dralero.zmgy.ui.tab4.SetActivity;
import com.dralero.zmgy.ui.tab4.SignActivity;
import com.dralero.zmgy.ui.tab4.TuCaoActivity;
import com.dralero.zmgy.ui.tab4.coupon.CouponListActivity;
import com.dralero.zmgy.ui.tab4.giveaway.GiveawayActivity;
import com.dralero.zmgy.ui.vip.VipActivity;
import com.dralero.zmgy.ui.vip.VipCenterActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.util.sp.SpUtils;
import com.dralero.zmgy.widget.alertview.AlertViewFactory;
import com.dralero.zmgy.widget.alertview.OnItemClickListener;
import com.dralero.zmgy.widget.dialog.DialogUtils;
import com.dralero.zmgy.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Tab4Fragment extends BaseFragment {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * num1 to num5 are count badges; each is hidden when its count from the profile reply is not
     * positive.
     */
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.num5)
    TextView num5;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.tt_content)
    TextView ttContent;
    /**
     * Last successful profile reply. It stays null until the first onResume request returns code
     * "0", so clicks that need it either do nothing or fall back to another path.
     */
    private LoginBean loginBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab4;
    }

    @Override
    protected void initData() {
        // Styles the shared title bar for this tab: dark background with a white title.
        llTt.setBackgroundColor(getResources().getColor(R.color.black3));
        ttContent.setText("个人中心");
        ttContent.setTextColor(getResources().getColor(R.color.white));
        // Paired with the unregister call in onDestroy; without it show() would never receive
        // ShowMenuEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();


        // Runs on every resume, so coming back from another screen refreshes the counts and
        // membership state. The request is tagged with this fragment so OkGo can cancel it by that
        // tag.
        OkGo.<String>post("https://shop.example/api/store/personal").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Only code "0" updates the screen, and code "201" sends the user to login. Any
                // other code, or a body that does not parse, leaves the views as they were.
                if (response != null) {
                    LoginBean bean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                    if (bean != null) {
                        if (bean.getCode().equals("0")) {
                            loginBean = bean;
                            ViewUtils.loadImage(mContext, bean.getData().getAvatars(), ivLogo);
                            tvTel.setText(bean.getData().getUsername());
                            // The member flag is the string "1". Both the icon and the label show
                            // it through their selected state, and SpUtils.setVip keeps the flag
                            // so onViewClicked can read it.
                            ivVip.setSelected(bean.getData().getVip().equals("1"));
                            tvVip.setSelected(bean.getData().getVip().equals("1"));
                            if (bean.getData().getVip().equals("1")) {
                                tvVip.setText("子麦会员");
                                SpUtils.setVip(true);
                            } else {
                                tvVip.setText("普通会员");
                                SpUtils.setVip(false);
                            }
                            UserBean user_info = bean.getData();
                            // Each badge shows only a positive count. For example, getDfk_order()
                            // of 3 shows num1 with "3", while 0 hides num1 with GONE so it takes
                            // no space.
                            if (user_info.getDfk_order() > 0) {
                                num1.setVisibility(View.VISIBLE);
                                num1.setText(String.valueOf(user_info.getDfk_order()));
                            } else {
                                num1.setVisibility(View.GONE);
                            }

                            if (user_info.getDfh_order() > 0) {
                                num2.setVisibility(View.VISIBLE);
                                num2.setText(String.valueOf(user_info.getDfh_order()));
                            } else {
                                num2.setVisibility(View.GONE);
                            }

                            if (user_info.getDsh_order() > 0) {
                                num3.setVisibility(View.VISIBLE);
                                num3.setText(String.valueOf(user_info.getDsh_order()));
                            } else {
                                num3.setVisibility(View.GONE);
                            }

                            if (user_info.getDpj_order() > 0) {
                                num4.setVisibility(View.VISIBLE);
                                num4.setText(String.valueOf(user_info.getDpj_order()));
                            } else {
                                num4.setVisibility(View.GONE);
                            }

                            if (user_info.getTk_order() > 0) {
                                num5.setVisibility(View.VISIBLE);
                                num5.setText(String.valueOf(user_info.getTk_order()));
                            } else {
                                num5.setVisibility(View.GONE);
                            }
                            // The invite link is built from the same code, so the two stored
                            // values stay in step.
                            SpUtils.saveInviteCode(user_info.getInvite_code());
                            SpUtils.saveQrCode("https://shop.example/h5/#/subPackage/register/register?invite_code=" + user_info.getInvite_code());

                        }
                        // Checked separately from "0", so a 201 reply goes to login without
                        // touching the views.
                        if (bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }

                    }
                }
            }
        });


    }

    /**
     * One handler serves every clickable id. The annotation list and the switch must stay in step:
     * an id missing from the list never arrives here, and one missing from the switch is ignored.
     */
    @OnClick({R.id.iv_logo, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.iv_sign, R.id.tv_order1, R.id.tv_order_all, R.id.tv_order2, R.id.tv_order3, R.id.tv_order4, R.id.tv_order5, R.id.tv_b1, R.id.tv_b2, R.id.tv_b3, R.id.tv_b4, R.id.tv_b5, R.id.tv_b6, R.id.tv_b7, R.id.tv_b8, R.id.iv_to_vip})
    public void onViewClicked(View view) {
        // An empty token blocks every shortcut, including those that need no server data. Position
        // 0 of the alert opens login; any other position does nothing here.
        if (TextUtils.isEmpty(SpUtils.getToken())) {
            AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "请先登录", new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        MyApplication.getInstance().toLoginActivity();
                    }
                }
            }).show();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_sign:
                // loginBean is set by onResume; until that succeeds, a tap here does nothing.
                if (loginBean != null) {
                    SignActivity.start(mContext, loginBean.getData().getAvatars());
                }
                break;

            case R.id.iv_logo: //个人资料
                toActivity(PersonActivity.class);
                break;
            //常用工具
            case R.id.tv1:
                toActivity(CouponListActivity.class);
                break;
            case R.id.tv2:// 跳转积分页面
                toActivity(JifenActivity.class);
                break;
            case R.id.tv3:// 跳转小程序

                //用于认证的AppID
                String appId = "YOUR_WECHAT_APP_ID";

                // Launches the released mini program through the OpenSDK. The user's token is
                // appended to the page path as a query parameter, so the page receives it when it
                // opens.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
                //小程序原始ID
                String gh_id = "YOUR_MINI_PROGRAM_ID";
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = gh_id;
                req.path = "pages/present/present" + "?" + "token" + "=" + SpUtils.getToken();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                break;
            case R.id.tv4: //赠送
                GiveawayActivity.start(getActivity(), false);
                break;

            //子麦会员中心
            case R.id.tv_b1:
                // A member with a loaded profile opens VipActivity with that bean and returns at
                // once. A member without one gets the overload that takes no bean, and a
                // non-member sees VipCenterActivity instead.
                if (SpUtils.isVip()) {
                    if (loginBean != null) {
                        VipActivity.start(getActivity(), loginBean);
                        return;
                    }
                    VipActivity.start(getActivity());
                } else {
                    toActivity(VipCenterActivity.class);
                }
                break;
            case R.id.tv_b2://我的收藏

                toActivity(CollectActivity.class);

                break;
            case R.id.tv_b3://邀请好友
                toActivity(InviteActivity.class);
                break;
            case R.id.tv_b4://我的优惠券
                toActivity(CouponListActivity.class);
                break;
            case R.id.tv_b5://企业采购
                toActivity(CompanyBuyActivity.class);
                break;
            case R.id.tv_b6://联系客服
                // Fetches the contact phone on each tap. onStart and onFinish show and hide the
                // loading dialog around the request, whatever its outcome.
                OkGo.<String>post("https://shop.example/api/store/vip_text").tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response != null) {
                            VipDescBean vipDescBean = JsonUtils.parseByGson(response.body(), VipDescBean.class);
                            if (vipDescBean != null) {
                                // Code "201" is checked first and returns, so a reply asking for
                                // login never reaches the dialog or the toast.
                                if (vipDescBean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                    return;
                                }
                                if (vipDescBean.getCode().equals("0")) {
                                    String phone = vipDescBean.getData().getPhone();
                                    DialogUtils.showDialog(getChildFragmentManager(), R.layout.layout_kf, new CommonDialog.ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, BaseDialog dialog) {
                                            holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            // A null phone shows as an empty number in the label.
                                            holder.setText(R.id.tv_tel, "客服电话：" + (phone == null ? "" : phone));
                                            holder.setOnClickListener(R.id.btn_sure, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent();
                                                    // ACTION_DIAL only opens the dialer with the number
                                                    // filled in; it does not place the call itself.
                                                    intent.setAction(Intent.ACTION_DIAL);
                                                    intent.setData(Uri.parse("tel://" + phone));
                                                    getActivity().startActivity(intent);
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    // Any code other than "0" and "201" shows the server's
                                    // message.
                                    toast(vipDescBean.getMsg());
                                }
                            }
                        }
                    }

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
                });


                break;
            case R.id.tv_b7://意见反馈
                toActivity(TuCaoActivity.class);
                break;
            case R.id.tv_b8://设置
                toActivity(SetActivity.class);

                break;
            // The int passed to OrderListActivity selects its list: 0 for tv_order_all, and 1 to 4
            // for tv_order1 to tv_order4. tv_order5 opens OrderReturnActivity instead.
            case R.id.tv_order_all:
                OrderListActivity.start(mContext, 0);
                break;
            case R.id.tv_order1:
                OrderListActivity.start(mContext, 1);
                break;
            case R.id.tv_order2:
                OrderListActivity.start(mContext, 2);
                break;
            case R.id.tv_order3:
                OrderListActivity.start(mContext, 3);
                break;
            case R.id.tv_order4:
                OrderListActivity.start(mContext, 4);
                break;
            case R.id.tv_order5:
                toActivity(OrderReturnActivity.class);
                break;
            case R.id.iv_to_vip: // 跳转子麦会员中心
                // Unlike tv_b1, this ignores the stored member flag and always opens VipActivity,
                // with the bean when one is loaded.
                if (loginBean != null) {
                    VipActivity.start(getActivity(), loginBean);
                }else{
                    VipActivity.start(getActivity());
                }

                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void show(ShowMenuEvent showMenuEvent) {
        // Events that arrive while tv3 is not bound are ignored. Type 1 shows the shortcut, and
        // any other type hides it.
        if (tv3 != null) {
            if (showMenuEvent.getType() == 1) {
                tv3.setVisibility(View.VISIBLE);
            } else {
                tv3.setVisibility(View.GONE);
            }
        }
    }

}
