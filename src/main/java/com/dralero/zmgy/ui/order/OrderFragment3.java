/*
 * Shows the type "3" order list in a paged pull-to-refresh list and sends the adapter's order
 * actions to the server. Refresh and load-more run getList, which posts page and type to
 * order_list and passes the rows and last_page to setData. An action goes through post; when the
 * server answers code "0", the list reloads from page 1 and a RefreshEvaluate event is posted on
 * the default EventBus. Code "201" from any request opens the login screen.
 */
package com.dralero.zmgy.ui.order;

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
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.OrderBean;
import com.dralero.zmgy.bean.OrderListBean;
import com.dralero.zmgy.bean.event.RefreshEvaluate;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment3 extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private OrderAdapter mAdapter;
    private String type = "3";
    /**
     * One-based page counter. It is raised before a load-more and rolled back when that request
     * fails or returns a non-zero code.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    @Override
    protected void initData() {
        mAdapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Loads page 1 once the list is set up.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Adapter actions arrive here; onChanged carries the endpoint and its one parameter to
        // post.
        mAdapter.setOnChangeListener(new OrderAdapter.OnChangeListener() {
            @Override
            public void onChanged(String url, String key, String value) {
                post(url, key, value);
            }

            @Override
            public void onPay(String oid,String money) {

            }
        });
    }

    /**
     * Sends the single parameter, with a loading dialog shown from onStart to onFinish. The server
     * message is toasted for every parsed reply, whatever its code.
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
                                    // After a successful action the list reloads, and a
                                    // RefreshEvaluate event is posted on the default EventBus for
                                    // whatever subscribes to it.
                                    EventBus.getDefault().post(new RefreshEvaluate());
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
        // Raised before the request. From page 2 a pull asks for 3, and a failure sets the counter
        // back to 2.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Resetting to 1 makes setData replace the rows rather than append.
        getList();
    }

    private void getList() {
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
                                    setData(bean.getData().getData(), bean.getData().getLast_page());
                                } else if (page > 1) {
                                    page--;
                                }
                                if (bean != null && bean.getCode().equals("201")) {
                                    MyApplication.getInstance().toLoginActivity();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request rolls back the same way.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends whichever animation started the request; the null check covers
                        // views already cleared by unbind.
                        if (null != smartRefresh) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<OrderBean> data, int last_page) {
        // Nothing is shown if the views were unbound before the reply arrived.
        if (null == smartRefresh) return;
        // A missing list counts as empty, so the adapter calls and the size check still run.
        if (data == null) {
            data = new ArrayList<>();
        }

        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Load-more stays on while pages remain: with last_page 2, page 1 enables it and page 2
        // disables it.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // Only an empty first page shows the empty view.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView(R.layout.empty_order, "暂无订单"));
        }
    }
}
