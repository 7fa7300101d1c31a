/*
 * Shows the type "2" order list in a paged pull-to-refresh list, with no order actions or payment.
 * initData loads page 1 through onRefresh. Refresh and load-more both go through getList, which
 * posts page and type to order_list and, on code "0", hands the rows and last_page to setData. The
 * page counter is rolled back when a later page fails, and code "201" opens the login screen.
 */
package com.dralero.zmgy.ui.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.OrderAdapter;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.OrderBean;
import com.dralero.zmgy.bean.OrderListBean;
import com.dralero.zmgy.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment2 extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private OrderAdapter mAdapter;
    private String type = "2";
    /**
     * One-based page counter. It is raised before each load-more and lowered again when that page
     * fails, so the failed page is requested again next time.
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
        // Only refresh and load-more are wired here; the adapter gets no action listener.
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // From page 1 a pull asks for page 2; if that fails the counter returns to 1.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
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
        if (data == null) {
            data = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append; a missing list counts as empty.
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // With last_page 4, pages 1 to 3 leave load-more on and page 4 turns it off.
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
