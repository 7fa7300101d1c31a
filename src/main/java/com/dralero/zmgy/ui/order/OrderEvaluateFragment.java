/*
 * Shows a paged list of order evaluations, loaded by POST with a page number into an
 * OrderEvaluateAdapter and driven by SmartRefreshLayout's pull-to-refresh and load-more callbacks.
 * The page field is shared state: refresh sets it to 1, load-more increments it before the
 * request, and a failed request on a later page decrements it again. setData either replaces or
 * appends rows and turns load-more on or off against the server's last page. A RefreshEvaluate
 * event on the default EventBus reloads the first page, and the fragment stays registered from
 * onCreate to onDestroy.
 */
package com.dralero.zmgy.ui.order;

import android.os.Bundle;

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
import com.dralero.zmgy.adapter.OrderEvaluateAdapter;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.OrderEvaluateBean;
import com.dralero.zmgy.bean.event.RefreshEvaluate;
import com.dralero.zmgy.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderEvaluateFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * One-based page number sent with each request and read by setData to choose between replacing
     * and appending.
     */
    private int page = 1;
    private OrderEvaluateAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive even while
        // the view is not yet bound or already unbound.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mAdapter = new OrderEvaluateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Reuses the refresh path for the first load; the adapter must be set before this because
        // setData writes to it.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so the request carries the new page; failures undo it in
        // getList's callbacks.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        // Each request is tagged with this fragment; the response either fills the list or rolls
        // back the page number.
        OkGo.<String>post("https://shop.example/api/store/order_evaluate")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            OrderEvaluateBean bean = JsonUtils.parseByGson(response.body(), OrderEvaluateBean.class);
                            if (bean != null) {
                                // Code "0" means success. Otherwise a later page is undone, e.g.
                                // page 3 failing drops back to 2 so the next load-more asks for 3
                                // again; page 1 is left unchanged.
                                if (bean.getCode().equals("0")) {
                                    setData(bean.getData().getData(), bean.getData().getLast_page());
                                } else if (page > 1) {
                                    page--;
                                }
                            }
                            // "201": session expired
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
                        // Network and parse errors roll the page back the same way as a non-zero
                        // code.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or error and stops both spinners; the null
                        // check covers a view already unbound by the binding's unbind.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<OrderEvaluateBean.DataDTO.DataDTOX> list, int last_page) {
        // Returns early once the views are unbound, so a late response does not touch a destroyed
        // layout.
        if (smartRefresh == null) return;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 replaces the adapter's rows; later pages append to them.
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Load-more stays enabled only while pages remain, e.g. page 2 of last_page 3 enables it,
        // page 3 of 3 disables it.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }

        // The empty view is only set when the first page comes back empty; an empty later page
        // changes nothing visible.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView(R.layout.empty_order, "暂无数据"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshEvaluate(RefreshEvaluate refreshEvaluate) {
        // Reloads from page 1 in place of the current list whenever a RefreshEvaluate event is
        // posted.
        page = 1;
        getList();
    }
}
