/*
 * Shows the orders already submitted for a return, paged the same way as OrderReturnFragment1.
 * Refresh and load-more share the page counter through getList(), and the requests send type 2.
 * setData() replaces or appends rows and turns load-more off once last_page is reached. Each row
 * also shows a status derived from the item's flag, and tapping a row opens
 * OrderReturnDetailActivity for that row's id.
 */
package com.dralero.zmgy.ui.order;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.GoodsListBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已申请列表
 */
public class OrderReturnFragment2 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number; a failed load-more lowers it back to the page last shown.
     */
    private int page = 1;
    private MyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // The first load goes through the refresh handler so page is reset to 1.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        // This uses mAdapter, which exists only after initData has run.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderReturnDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with page 1 shown, this sends page 2, and a failure returns the counter to
        // 1.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }


    /**
     * 获取订单列表
     */
    private void getList() {
        // The request is tagged with this fragment so it can be cancelled by that tag, and type 2
        // selects the applied orders instead of the first list's type 1.
        OkGo.<String>post("https://shop.example/api/store/order_retreat")
                .tag(this)
                .params("type", 2)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null == response) return;
                        GoodsListBean goodsListBean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        // Only code "0" shows rows; any other code, or a body that yields no bean,
                        // leaves the list and steps a load-more page back.
                        if (null != goodsListBean && goodsListBean.getCode().equals("0")) {
                            setData(goodsListBean.getData().getData(), goodsListBean.getData().getLast_page());
                        } else if (page > 1) {
                            page--;
                        }
                        // Code 201 sends the user to the login screen, after the page rollback
                        // above has already run.
                        if (null != goodsListBean && goodsListBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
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
                        // The null check covers the views having been cleared by unbinding before
                        // the response arrived.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> beans, int last_page) {
        if (beans == null) beans = new ArrayList<>();
        if (page == 1) {
            mAdapter.setNewData(beans);
        } else {
            mAdapter.addData(beans);
        }
        // Load-more is enabled only while page is below last_page, for example page 1 of 1 turns
        // it off at once.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        if (beans.size() == 0 && page == 1) {
            // The empty view here comes from createEmptyView with a "no orders" message, unlike
            // the first list's plainly inflated layout.
            mAdapter.setEmptyView(createEmptyView(R.layout.empty_order, "暂无订单"));
        }
    }

    class MyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_order_return);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_num());
            TextView tv_order_status = helper.getView(R.id.tv_order_status);
            // Flag "1" blanks the status, "2" shows an in-progress label in orange, and "3" a
            // completed label in grey; any other value leaves the text view as it was.
            switch (item.getFalg()) {
                case "1":
                    tv_order_status.setText("");
                    break;
                case "2":
                    tv_order_status.setText("申请中");
                    tv_order_status.setTextColor(Color.parseColor("#FF8C10"));
                    break;
                case "3":
                    tv_order_status.setText("已完成");
                    tv_order_status.setTextColor(Color.parseColor("#999999"));
                    break;
            }
            helper.setText(R.id.tv_pro_name, item.getGoods_name());
            // price_rmb formats the price, with a slash appended after it.
            helper.setText(R.id.tv_pro_money, mContext.getResources().getString(R.string.price_rmb, item.getPrice()) + "/");
            helper.setText(R.id.tv_pro_rule, "规格：" + item.getNature());
            helper.setText(R.id.tv_pro_kg, item.getWeight());
            helper.setText(R.id.tv_pro_num, "x" + item.getNumber());
        }
    }
}
