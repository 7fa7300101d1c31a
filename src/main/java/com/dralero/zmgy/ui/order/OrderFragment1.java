/*
 * Shows the type "1" order list in a paged pull-to-refresh list and lets the user act on an order
 * or pay for it. Refresh and load-more both run getList, which posts the shared page counter and
 * type to the order_list endpoint. It passes the rows and last_page to setData, which replaces or
 * appends them. Paying takes two steps: onPay stores the order id in curOid and shows the pay
 * popup, and the chosen method sends curOid to the wxpay or alipay endpoint. Results come back
 * through the PayResultListener callbacks or, for Alipay, as message 16 on handler, and a success
 * reloads page 1.
 */
package com.dralero.zmgy.ui.order;

import android.annotation.SuppressLint;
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

public class OrderFragment1 extends BaseFragment implements OnRefreshLoadMoreListener, PayResultListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private OrderAdapter mAdapter;
    /**
     * Built once in initData and reused for every order; only the amount shown changes between
     * uses, through setMoney in onPay.
     */
    PayPopwindow payPopwindow;
    /**
     * Sent as the "type" parameter of every list request. OrderFragment2 and OrderFragment3 send
     * "2" and "3".
     */
    private String type = "1";
    /**
     * One-based page number shared by refresh, load-more and setData. It is raised before a
     * load-more request and lowered again when that request fails, so the failed page is asked for
     * again on the next load-more.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    /**
     * Id of the order whose pay button was tapped last; empty until the first onPay. The popup's
     * confirm handler reads it when the request is built, so it must be set before the popup is
     * shown.
     */
    private String curOid = "";

    @Override
    protected void initData() {
        // Registers this fragment as a PayResultListener; onDestroy removes the same registration,
        // so it lasts as long as the fragment.
        PayListenerUtils.getInstance(getActivity()).addListener(this);
        mAdapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // payType picks the endpoint: 1 posts to wxpay, 2 to alipay, and any other value sends
        // nothing. Both requests send only curOid, as the oid parameter.
        payPopwindow = new PayPopwindow(mContext, "", new PayPopwindow.OnSureClickListener() {
            @Override
            public void onSure(int payType) {

                switch (payType) {
                    case 1:
                        OkGo.<String>post("https://shop.example/api/wxpay/wxpay")
                                .tag(this)
                                .params("oid", curOid)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null) {
                                            WxPayApiBean bean = JsonUtils.parseByGson(response.body(), WxPayApiBean.class);
                                            if (bean != null) {
                                                // On code "0" the seven fields of the reply's result
                                                // are copied one by one into a WxPayBean, which
                                                // PayUtils.pay receives with type 1 and an empty
                                                // string.
                                                if (bean.getCode().equals("0")) {
                                                    WxPayApiBean.ResultBean result = bean.getResult();
                                                    WxPayBean payBean = new WxPayBean();
                                                    payBean.setAppid(result.getAppid());
                                                    payBean.setNoncestr(result.getNoncestr());
                                                    payBean.setPackageX(result.getPackageX());
                                                    payBean.setPartnerid(result.getPartnerid());
                                                    payBean.setPrepayid(result.getPrepayid());
                                                    payBean.setSign(result.getSign());
                                                    payBean.setTimestamp(result.getTimestamp());
                                                    PayUtils.getInstance(getActivity());
                                                    PayUtils.pay(getActivity(), 1, "", payBean);
                                                } else {
                                                    // Any code other than "0" shows the server message,
                                                    // including "201", which then also opens the login
                                                    // screen below.
                                                    toast(bean.getMsg());
                                                }
                                                if (bean != null && bean.getCode().equals("201")) {
                                                    MyApplication.getInstance().toLoginActivity();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onStart(Request<String, ? extends Request> request) {
                                        super.onStart(request);
                                        // The loading dialog is shown as the request starts and
                                        // hidden in onFinish, which OkGo runs after success and
                                        // after error alike.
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
                        OkGo.<String>post("https://shop.example/api/alpay/alipay")
                                .tag(this)
                                .params("oid", curOid)
                                .execute(new StringCallback() {
                                             @Override
                                             public void onSuccess(Response<String> response) {
                                                 if (response != null) {
                                                     AlipayResponse alipayBean = JsonUtils.parseByGson(response.body(), AlipayResponse.class);
                                                     if (alipayBean != null) {
                                                         // On code "0" the data string goes to AlipayUtils
                                                         // together with handler and the what value 16;
                                                         // handleMessage answers only to 16, so the two
                                                         // numbers must stay equal.
                                                         if ("0".equals(alipayBean.getCode())) {
                                                             String data = alipayBean.getData();
                                                             AlipayUtils.startAlipay(getActivity(), handler,
                                                                     16, data);
                                                         } else {
                                                             toast(alipayBean.getMsg());
                                                         }
                                                         if (alipayBean != null && alipayBean.getCode().equals("201")) {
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
                                         }

                                );
                        break;
                }
            }
        });
        // First load: onRefresh sets page to 1 and requests it; its argument is not read.
        onRefresh(smartRefresh);
    }

    // Receives the Alipay result (message 16) and reacts to its status code
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 16:
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");
                    // 9000 reloads page 1 so the paid order shows its new state; 4000 and 6001
                    // only show a toast, and any other status is ignored.
                    if ("9000".equals(resultStatus)) {

                        ToastUtils.showToast("支付成功！");
                        onRefresh(smartRefresh);
                    } else if ("4000".equals(resultStatus)) {
                        Toast.makeText(getActivity(), "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                    } else if ("6001".equals(resultStatus)) {
                        Toast.makeText(getActivity(), "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void setListener() {
        // Both gestures of the refresh layout come back to onRefresh and onLoadMore in this
        // fragment.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnChangeListener(new OrderAdapter.OnChangeListener() {
            @Override
            public void onChanged(String url, String key, String value) {
                // The adapter supplies the endpoint and one parameter; post sends them as they
                // are.
                post(url, key, value);
            }

            @Override
            public void onPay(String oid, String money) {
                // curOid must be set before show, because the popup's confirm handler reads it
                // when the user picks a method.
                curOid = oid;
                payPopwindow.setMoney(money);
                payPopwindow.show(mRootView);
            }
        });
    }

    /**
     * Sends one key-value parameter to the given URL with a loading dialog. On code "0" the list
     * reloads from page 1; the server message is toasted for every parsed reply, and code "201"
     * also opens the login screen.
     */
    public void post(String url, String key, String value) {
        OkGo.<String>post(url)
                .tag(this)
                .params(key, value)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            if (bean != null) {
                                if (bean.getCode().equals("0")) {
                                    onRefresh(smartRefresh);
                                }
                                ToastUtils.showToast(bean.getMsg());
                                if (bean != null && bean.getCode().equals("201")) {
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
        // The page is raised before the request, and getList lowers it again if the request fails.
        // From page 2, a failed load-more asks for 3, falls back to 2, and the next pull asks for
        // 3 again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the adapter's rows instead of appending to them.
        page = 1;
        getList();
    }

    private void getList() {
        // page and type are read when the request is built, so a later change to page does not
        // alter a request already sent.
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
                                // Only code "0" shows rows. Any other code on a page past 1 rolls
                                // the counter back; page 1 is never lowered, so the counter stays
                                // at least 1.
                                if (bean.getCode().equals("0")) {
                                    setData(bean.getData().getData(), bean.getData().getLast_page());
                                } else if (page > 1) {
                                    page--;
                                }
                                // Code "201" opens the login screen in addition to the rollback
                                // above.
                                if (bean != null && bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request rolls the page back the same way a non-zero code does.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both animations are ended, whichever one started the request. The null
                        // check covers the case where the view binding's unbind has already
                        // cleared smartRefresh.
                        if (null != smartRefresh) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<OrderBean> data, int last_page) {
        // If the views were unbound before the reply arrived, nothing is shown.
        if (null == smartRefresh) return;
        // A missing list is treated as empty, so the adapter calls and the size check below still
        // run.
        if (data == null) {
            data = new ArrayList<>();
        }

        // Page 1 replaces the rows; later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Load-more stays on while pages remain. With last_page 3, pages 1 and 2 enable it and
        // page 3 disables it; a last_page of 0 or 1 turns it off after the first page.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page has no rows.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView(R.layout.empty_order, "暂无订单"));
        }
    }

    @Override
    public void onPaySuccess() {
        // A payment reported as successful reloads from page 1 so the order list reflects it.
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
        // Ends the listener registration made in initData.
        PayListenerUtils.getInstance(getActivity()).removeListener(this);
    }
}
