/*
 * Runs a weekly sign-in screen: it loads the user's seven-day sign-in record and bonus rules from
 * the server, then fills a four-column day grid and the streak, score and bonus views. Tapping a
 * day opens a repair dialog, shows a toast that the day is done, or posts a sign-in, and tapping
 * one of the three bonus rows claims the 3-, 5- or 7-day bonus. Each request that succeeds with
 * code "0" calls getDetail again, so the screen is redrawn from a fresh server read rather than
 * patched locally. The list field, the bonus status strings and buJifen are written only by
 * getDetail and read by the click handlers and dialogs. Every request shows the loading dialog
 * from start to finish and sends the user to login on code "201".
 */
package com.dralero.zmgy.ui.tab4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.SignHisBean;
import com.dralero.zmgy.bean.SignMoreBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.util.statusbar.StatusBarUtil;
import com.dralero.zmgy.widget.CircleImageView;
import com.dralero.zmgy.widget.dialog.DialogUtils;
import com.dralero.zmgy.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */
public class SignActivity extends BaseActivity{
    /**
     * Filled by SignActivity_ViewBinding from the layout's ids, and set back to null by its
     * unbind.
     */
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    /**
     * Shows the streak text built from sign_count in getDetail.
     */
    @BindView(R.id.tv_days)
    TextView tvDays;
    /**
     * Shows the points for the next sign-in, picked from list by sign_count in getDetail.
     */
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Shows the total score reported by getDetail.
     */
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The three bonus rows: getDetail fills their text from the score rule, and the tvJifen views
     * are the tap targets that onViewClicked checks against day3Status, day5Status and day7Status.
     */
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_jifen1)
    TextView tvJifen1;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_jifen2)
    TextView tvJifen2;
    @BindView(R.id.tv_desc3)
    TextView tvDesc3;
    @BindView(R.id.tv_jifen3)
    TextView tvJifen3;

    /**
     * Created in initData and given the list field by getDetail. setListener dereferences it, so
     * it must run after initData has created it.
     */
    Sign1Adapter adapter;

    /**
     * Status of the 3-, 5- and 7-day bonus rewards. "0"
     * means claimable, "1" means not yet reached and "2" means already claimed. They stay "" until
     * getDetail succeeds, so a bonus tap before then matches no case and does nothing.
     */
    private String day3Status = "";
    private String day5Status = "";
    private String day7Status = "";

    /**
     * Points that a repair costs, shown in the repair dialog. getDetail takes it from the score
     * rule's repair value with every "-" removed, so "-10" becomes "10".
     */
    private String buJifen = "";

    /**
     * The avatar address travels as extra "tx", and initData loads it into ivLogo.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("tx", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this,false);
        topView.setBackgroundResource(R.mipmap.sign_top1);
        rlTt.setBackgroundResource(R.mipmap.sign_top2);
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("签到");
        titleTvR.setText("签到规则");
        titleTvR.setVisibility(View.VISIBLE);

        ViewUtils.loadImage(mContext, getIntent().getStringExtra("tx"), ivLogo);
        // Four spans stacked vertically, so the seven days fill one row of four and one row of
        // three.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new Sign1Adapter();
        recyclerView.setAdapter(adapter);
        getDetail();
    }

    @Override
    protected void setListener() {
        // Acts on the tapped day's status as last loaded by getDetail. Position p is day p+1
        // because getDetail adds day1 to day7 in order, so tapping position 2 offers a repair of
        // day 3.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int dayPosition = position + 1;
                // Reads from the list field that getDetail filled, so the status matches what the
                // cell label was drawn from.
                String status = SignActivity.this.adapter.getItem(position).getStatus();
                switch (status) {
                    // Status "0" is the same status the adapter labels 补签, so the tap asks whether
                    // to repair that day.
                    case "0":
                        show("" + dayPosition);
                        break;
                    case "1":
                        toast("已签到");
                        break;
                    // Statuses "2" and "3" send the same sign-in post. It carries no day
                    // parameter, so the request does not name the tapped cell.
                    case "2":
                        OkGo.<String>post("https://api.example/api/user/signin")
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null) {
                                            SignMoreBean bean = JsonUtils.parseByGson(response.body(), SignMoreBean.class);
                                            if (bean != null) {
                                                // On code "0" the grid is reloaded, and the dialog
                                                // shows the streak and points taken from this reply,
                                                // not from the reload.
                                                if (bean.getCode().equals("0")) {
                                                    getDetail();
                                                    showSignSuccess(bean.getData().getSign_days(),bean.getData().getGot_score());
                                                }
                                            }
                                            // Code "1" shows the server's message. Codes other
                                            // than "0", "1" and "201" give no feedback.
                                            if (bean != null && bean.getCode().equals("1")){
                                                toast(bean.getMsg());
                                            }
                                            if (bean != null && bean.getCode().equals("201")){
                                                MyApplication.getInstance().toLoginActivity();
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
                    case "3":
                        // Same request and handling as status "2". Here the code "1" check sits
                        // inside the null check, which has the same effect.
                        OkGo.<String>post("https://api.example/api/user/signin")
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null) {
                                            SignMoreBean bean = JsonUtils.parseByGson(response.body(), SignMoreBean.class);
                                            if (bean != null) {
                                                if (bean.getCode().equals("0")) {
                                                    getDetail();
                                                    showSignSuccess(bean.getData().getSign_days(),bean.getData().getGot_score());
                                                }
                                                if (bean != null && bean.getCode().equals("1")){
                                                    toast(bean.getMsg());
                                                }
                                            }
                                            if (bean != null && bean.getCode().equals("201")){
                                                MyApplication.getInstance().toLoginActivity();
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
                }
            }
        });
    }

    /**
     * Bound by SignActivity_ViewBinding to these five ids. A bonus row calls signMore with "3",
     * "5" or "7" only when its status is "0".
     */
    @OnClick({R.id.tt_finish, R.id.title_tv_r, R.id.tv_jifen1, R.id.tv_jifen2, R.id.tv_jifen3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.title_tv_r:
                toActivity(SignRulesActivity.class);
                break;
            case R.id.tv_jifen1:
                switch (day3Status){
                    case "0":
                        signMore("3");
                        break;
                    case "1":
                        toast("不满足条件");
                        break;
                    case "2":
                        toast("已经领取过");
                        break;
                }
                break;
            case R.id.tv_jifen2:
                switch (day5Status){
                    case "0":
                        signMore("5");
                        break;
                    case "1":
                        toast("不满足条件");
                        break;
                    case "2":
                        toast("已经领取过");
                        break;
                }
                break;
            case R.id.tv_jifen3:
                switch (day7Status){
                    case "0":
                        signMore("7");
                        break;
                    case "1":
                        toast("不满足条件");
                        break;
                    case "2":
                        toast("已经领取过");
                        break;
                }
                break;
        }
    }

    /**
     * Posts a bonus claim with day "3", "5" or "7". Any reply that parses has its message shown,
     * and on code "0" getDetail reloads, so the row status and totals come from the server again.
     */
    private void signMore(String day) {
        OkGo.<String>post("https://api.example/api/user/getsignscore")
                .tag(this)
                .params("day", day)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            if (bean != null) {
                                if (bean.getCode().equals("0")) {
                                    toast(bean.getMsg());
                                    getDetail();
                                }else {
                                    toast(bean.getMsg());
                                }
                            }
                            // A "201" reply has already shown its message in the else branch above
                            // before login opens.
                            if (bean != null && bean.getCode().equals("201")){
                                MyApplication.getInstance().toLoginActivity();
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
    }

    /**
     * Loads the sign-in record and rebuilds the grid, streak, next-day reward, total, bonus rows,
     * repair cost and bonus statuses from it. On any code other than "0" only the message is
     * shown, and all state from the previous load stays.
     */
    private void getDetail() {
        OkGo.<String>post("https://api.example/api/user/getsignlist")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            SignHisBean bean = JsonUtils.parseByGson(response.body(), SignHisBean.class);
                            if (bean != null) {
                                if (bean.getCode().equals("0")) {
                                    // Clears and refills this one list instance in day order day1
                                    // to day7. The adapter holds the same instance, and the click
                                    // handler's position+1 day number depends on this order.
                                    list.clear();
                                    list.add(bean.getData().getSign_days().getDay1());
                                    list.add(bean.getData().getSign_days().getDay2());
                                    list.add(bean.getData().getSign_days().getDay3());
                                    list.add(bean.getData().getSign_days().getDay4());
                                    list.add(bean.getData().getSign_days().getDay5());
                                    list.add(bean.getData().getSign_days().getDay6());
                                    list.add(bean.getData().getSign_days().getDay7());
                                    // Passes the field itself, so the adapter's items and list are
                                    // the same object.
                                    adapter.setNewData(list);
                                    String sign_count = bean.getData().getSign_count();
                                    tvDays.setText("已连续签到" + sign_count + "天");
                                    // A streak of "0" means the next sign-in is the first day. A
                                    // count that is not a whole number makes Integer.parseInt
                                    // throw inside this callback.
                                    if ("0".equals(sign_count)){
                                        tvDesc.setText("明日签到可获得"+list.get(0).getScore()+"积分");
                                    }else {
                                        // The next day is the entry at the streak: a streak of "3"
                                        // reads list.get(3), the fourth day, and a full week of "7"
                                        // starts again at the first day.
                                        tvDesc.setText("明日签到可获得"+list.get(Integer.parseInt(sign_count) % list.size()).getScore()+"积分");
                                    }
                                    tvJifen.setText(bean.getData().getScore_count());

                                    // The score rule supplies each bonus row's value and status
                                    // and the repair cost.
                                    SignHisBean.HisBean his = bean.getData().getScore_rule();
                                    tvDesc1.setText("签到3天额外获得"+his.getDay3().getValue()+"积分");
                                    tvJifen1.setText("+"+his.getDay3().getValue());
                                    tvDesc2.setText("签到5天额外获得"+his.getDay5().getValue()+"积分");
                                    tvJifen2.setText("+"+his.getDay5().getValue());
                                    tvDesc3.setText("签到7天额外获得"+his.getDay7().getValue()+"积分");
                                    tvJifen3.setText("+"+his.getDay7().getValue());
                                    // Strips minus signs so the dialog reads "补签需要消耗10积分" for a
                                    // stored "-10".
                                    buJifen = his.getRepair().replace("-","");
                                    // These statuses are what onViewClicked switches on for the
                                    // three bonus rows.
                                    day3Status = his.getDay3().getStatus();
                                    day5Status = his.getDay5().getStatus();
                                    day7Status = his.getDay7().getStatus();
                                } else {
                                    toast(bean.getMsg());
                                }
                            }
                            // Checked after the branch above, so a "201" reply first shows its
                            // message and then opens login.
                            if (bean != null && bean.getCode().equals("201")){
                                MyApplication.getInstance().toLoginActivity();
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

    }

    /**
     * Shared between getDetail, which fills it, and the adapter, the click handler and the
     * next-day lookup, which read it. Before the first load it is empty.
     */
    List<SignHisBean.DayBean> list = new ArrayList<>();

    /**
     * Draws one day cell of item_sign1 per DayBean, with a label and selected state taken from the
     * entry's status.
     */
    class Sign1Adapter extends BaseQuickAdapter<SignHisBean.DayBean, BaseViewHolder> {
        public Sign1Adapter() {
            super(R.layout.item_sign1);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignHisBean.DayBean item) {
            // The layout position plus one gives the day number, so the third cell reads "第3天".
            int position = helper.getLayoutPosition() + 1;
            LinearLayout ll_bg = helper.getView(R.id.ll_bg);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_desc = helper.getView(R.id.tv_desc);
            String status = item.getStatus();
            // The background, name and points views are all marked selected only for status "1",
            // so signed days look different.
            ll_bg.setSelected(status.equals("1"));
            tv_name.setSelected(status.equals("1"));
            tv_desc.setSelected(status.equals("1"));
            tv_desc.setText(item.getScore() + "积分");
            // Status "1" shows 已签到, "0" shows 补签, and any other status, including "2" and "3",
            // shows the day number.
            if ("1".equals(status)) {
                tv_name.setText("已签到");
            } else {
                tv_name.setText(status.equals("0") ? "补签" : "第" + position + "天");
            }
        }
    }

    /**
     * 签到成功
     */
    public void showSignSuccess(String day, String jifen) {
        // Shows the success dialog with the streak and points from the sign-in reply. Only the
        // close icon dismisses it.
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_sign_success, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                holder.setText(R.id.tv_name,"连续签到"+day+"天");
                holder.setText(R.id.tv_jifen,"恭喜获得"+jifen+"积分");
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
    /**
     * 是否补签
     */
    public void show(String day) {
        // Asks before repairing a day and shows the cost from buJifen. Confirming posts repairsign
        // with day "day" plus the number, e.g. "day3" for the third cell.
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_sign_again, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                holder.setText(R.id.tv_name,"补签需要消耗"+buJifen+"积分");
                holder.setOnClickListener(R.id.btn_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every reply that parses shows its message, whatever the code. Code "0"
                        // reloads through getDetail.
                        OkGo.<String>post("https://api.example/api/user/repairsign")
                                .tag(this)
                                .params("day","day"+day)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null) {
                                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                            if (bean != null) {
                                                toast(bean.getMsg());
                                                if (bean.getCode().equals("0")){
                                                    getDetail();
                                                }
                                            }
                                            if (bean != null && bean.getCode().equals("201")){
                                                MyApplication.getInstance().toLoginActivity();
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
                        // Dismisses as soon as the request is queued, so the result appears only
                        // as a toast and a grid reload.
                        dialog.dismiss();
                    }
                });
                // Closing sends no request and leaves the grid as it is.
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
