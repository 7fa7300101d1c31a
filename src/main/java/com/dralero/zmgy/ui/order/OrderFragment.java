/*
 * Shows a paged order list filtered by a fixed type and handles order actions and payment for the
 * orders in it. Paging works as in the evaluation list: page is reset on refresh, incremented on
 * load-more and rolled back when a later page fails. Adapter callbacks either post an order action
 * to a given URL, which reloads the list on success, or open a payment popup after storing the
 * order id in curOid. The popup's choice requests WeChat or Alipay payment data for curOid.
 * Results come back through the PayResultListener callbacks or through the Alipay handler, and a
 * successful result reloads page 1.
 */
package com.dralero.zmgy.ui.order;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.OrderAdapter;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.AlipayResponse;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.OrderBean;
import com.dralero.zmgy.bean.OrderListBean;
import com.dralero.zmgy.bean.WxPayApiBean;
import com.dralero.zmgy.pay.AlipayUtils;
import com.dralero.zmgy.pay.PayListenerUtils;
import com.dralero.zmgy.pay.PayPopwindow;
import com.dralero.zmgy.pay.PayResultListener;
import com.dralero.zmgy.pay.PayUtils;
import com.dralero.zmgy.pay.WxPayBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, PayResultListener {
    /**
     * Sent as the "type" parameter of each list request; it stays "0" in this class.
     */
    private String type = "0";
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private OrderAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    @Override
    protected void initData() {
        // Adds this fragment as a payment result listener until onDestroy removes it, which is how
        // onPaySuccess, onPayError and onPayCancel are reached.
        PayListenerUtils.getInstance(getActivity()).addListener(this);
        mAdapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The popup is created once and reused; onSure receives 1 for WeChat Pay or 2 for Alipay
        // and pays for whatever order curOid holds at that moment.
        payPopwindow = new PayPopwindow(mContext, "", new PayPopwindow.OnSureClickListener() {
            @Override
            public void onSure(int type) {
                // 1: WeChat Pay, 2: Alipay
                switch (type) {
                    case 1:
                        // Asks the server for WeChat payment parameters for the current order id.
                        OkGo.<String>post("https://shop.example/api/wxpay/wxpay")
                                .tag(this)
                                .params("oid", curOid)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null) {
                                            WxPayApiBean bean = JsonUtils.parseByGson(response.body(), WxPayApiBean.class);
                                            if (bean != null) {
                                                // On code "0" the result fields are copied one by
                                                // one into a WxPayBean for PayUtils; any other code
                                                // shows the server's message.
                                                if (bean.getCode().equals("0")) {
                                                    WxPayApiBean.ResultBean result = bean.getResult();
                                                    WxPayBean wxPayBean = new WxPayBean();
                                                    wxPayBean.setAppid(result.getAppid());
                                                    wxPayBean.setNoncestr(result.getNoncestr());
                                                    wxPayBean.setPackageX(result.getPackageX());
                                                    wxPayBean.setPartnerid(result.getPartnerid());
                                                    wxPayBean.setPrepayid(result.getPrepayid());
                                                    wxPayBean.setSign(result.getSign());
                                                    wxPayBean.setTimestamp(result.getTimestamp());
                                                    // getInstance is called for the activity and its
                                                    // return value dropped before the static pay call
                                                    // with method 1.
                                                    PayUtils.getInstance(getActivity());
                                                    PayUtils.pay(getActivity(), 1, "", wxPayBean);
                                                } else {
                                                    toast(bean.getMsg());
                                                }
                                                if (bean != null) {
                                                    // Code 201 shows its message and then sends the user
                                                    // to the login screen.
                                                    if (bean.getCode().equals("201")) {
                                                        MyApplication.getInstance().toLoginActivity();
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onStart(Request<String, ? extends Request> request) {
                                        super.onStart(request);
                                        // A loading dialog covers the request from onStart until
                                        // onFinish, which runs after success or error.
                                        showLoadingDialog();
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        hideLoadingDialog();
                                    }
                                });
                        break;
                    case 2:
                        // Asks the server for an Alipay order string for the current order id.
                        OkGo.<String>post("https://shop.example/api/alpay/alipay")
                                .tag(this)
                                .params("oid", curOid)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null) {
                                            AlipayResponse bean = JsonUtils.parseByGson(response.body(), AlipayResponse.class);
                                            // An unparsable body ends here with no message shown.
                                            if (bean == null) {
                                                return;
                                            }
                                            if ("0".equals(bean.getCode())) {
                                                String info = bean.getData();
                                                // Passes the handler with what 0x10, so the Alipay
                                                // result is delivered to handleMessage below.
                                                AlipayUtils.startAlipay(getActivity(), handler, 0x10, info);
                                            } else {
                                                toast(bean.getMsg());
                                            }
                                            if (bean != null) {
                                                if (bean.getCode().equals("201")) {
                                                    MyApplication.getInstance().toLoginActivity();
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
                }
            }
        });
        // First page load, run after the adapter and popup exist.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnChangeListener(new OrderAdapter.OnChangeListener() {
            @Override
            public void onChanged(String url, String key, String value) {
                post(url, key, value);
            }

            @Override
            public void onPay(String oid, String price) {
                // curOid must be set before the popup shows, because onSure reads it for the
                // payment request.
                curOid = oid;
                payPopwindow.setMoney(price);
                payPopwindow.show(mRootView);
            }
        });
    }

    /**
     * Empty until the first onPay call; shared between onPay and the popup's payment requests.
     */
    private String curOid = "";

    /**
     * Posts one order action; code "0" reloads page 1, every parsed reply has its message toasted,
     * and code 201 also leads to login.
     */
    public void post(String url, String key, String orderNO) {
        OkGo.<String>post(url)
                .tag(this)
                .params(key, orderNO)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            if (bean != null) {
                                if (bean.getCode().equals("0")) {
                                    onRefresh(smartRefresh);
                                }
                            }
                            if (bean != null) {
                                ToastUtils.showToast(bean.getMsg());
                            }
                            if (bean != null) {
                                if (bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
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
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; getList's callbacks roll it back if the page fails.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }


    private void getList() {
        // Requests the current page for the fixed type and either fills the list or rolls back the
        // page number.
        OkGo.<String>post("https://shop.example/api/store/order_list")
                .tag(this)
                .params("page", page)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            OrderListBean bean = JsonUtils.parseByGson(response.body(), OrderListBean.class);
                            if (bean != null) {
                                if (bean.getCode().equals("0")) {
                                    // Code "0" fills the list; any other code on a later page
                                    // undoes the increment, e.g. page 2 back to 1.
                                    setData(bean.getData().getData(), bean.getData().getLast_page());
                                } else if (page > 1) {
                                    page--;
                                }
                            }
                            if (bean != null) {
                                if (bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors roll back a later page the same way.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops both spinners after success or error, skipped once the view has
                        // been unbound.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<OrderBean> list, int last_page) {
        // A late response after unbinding is dropped.
        if (smartRefresh == null) return;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append, so a reload after a payment or action
        // shows fresh data.
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Load-more stays on only while page is below last_page, e.g. page 1 of 1 turns it off at
        // once.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }

        // Sets the empty view only when the first page has no orders.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView(R.layout.empty_order, "暂无订单"));
        }
    }

    @Override
    public void onPaySuccess() {
        // A reported payment success reloads from page 1 so order states are refreshed.
        onRefresh(smartRefresh);
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("支付出错!");
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("支付取消!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initData so the payment helper no longer calls back into a
        // destroyed fragment.
        PayListenerUtils.getInstance(getActivity()).removeListener(this);
    }

    /**
     * Built in initData and shown from the adapter's onPay callback.
     */
    PayPopwindow payPopwindow;


    // Receives the Alipay result map posted with what == 0x10
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x10:
                    // msg.obj must be a Map<String, String> whose "resultStatus" entry holds the
                    // payment outcome; this cast is unchecked.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // Only the three status strings checked here give feedback, and only the first
                    // reloads the list; any other status is ignored.
                    if ("9000".equals(result.get("resultStatus"))) {
                        ToastUtils.showToast("支付成功！");
                        onRefresh(smartRefresh);
                    } else if ("4000".equals(result.get("resultStatus"))) {
                        Toast.makeText(getActivity(), "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                    } else if ("6001".equals(result.get("resultStatus"))) {
                        Toast.makeText(getActivity(), "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
}
