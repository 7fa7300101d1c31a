/*
 * Shows the orders that can still be submitted for a return as a paged list. initData installs the
 * adapter and starts the first load, and pull-to-refresh and load-more both go through getList()
 * with the shared page counter. setData() then either replaces or extends the adapter's rows,
 * depending on that counter. Tapping a row opens OrderReturnApplyActivity for the row's id. The
 * page counter moves before each request, and a failed load-more moves it back to the last page
 * that was shown.
 */
package com.dralero.zmgy.ui.order;

import android.view.View;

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
 * 可申请列表
 */
public class OrderReturnFragment1 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number sent to the server; setData reads it to choose between replacing and
     * appending rows.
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
        // The refresh handler is called directly for the first load, so page starts at 1 even
        // without a pull gesture.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        // mAdapter is only created in initData, so this method depends on initData having run
        // first.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = mAdapter.getItem(position);
                OrderReturnApplyActivity.start(mContext, bean.getId());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request so getList asks for the next page. For example,
        // with page 2 shown, load-more sends 3, and an error brings it back to 2.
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
        // The request is tagged with this fragment so OkGo can cancel it by that tag; type 1 is
        // the only parameter that differs from the applied list's request.
        OkGo.<String>post("https://shop.example/api/store/order_retreat")
                .tag(this)
                .params("type", 1)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Code "0" fills the list, "201" sends the user to login, and any other
                        // code or an unparsable body leaves the list as it was.
                        if (null == response) return;
                        GoodsListBean goodsListBean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (null != goodsListBean && goodsListBean.getCode().equals("0")) {
                            setData(goodsListBean.getData().getData(), goodsListBean.getData().getLast_page());
                        } else if (page > 1) {
                            page--;
                        }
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
                        // This runs after both success and error and stops whichever indicator is
                        // active; the null check covers the fragment having been unbound before
                        // the response arrived.
                        super.onFinish();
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
        // Load-more stays on only while pages remain, for example on at page 2 of last_page 3 and
        // off at page 3. The adapter and the refresh layout are switched together.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // An empty first page shows the empty-order layout, while an empty later page simply adds
        // no rows.
        if (beans.size() == 0 && page == 1) {
            mAdapter.setEmptyView(View.inflate(getContext(), R.layout.empty_order, null));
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
            helper.setText(R.id.tv_pro_name, item.getGoods_name());
            // price_rmb formats the price, and the slash is appended after the formatted text.
            helper.setText(R.id.tv_pro_money, mContext.getResources().getString(R.string.price_rmb, item.getPrice()) + "/");
            helper.setText(R.id.tv_pro_rule, "规格：" + item.getNature());
            helper.setText(R.id.tv_pro_kg, item.getWeight());
            helper.setText(R.id.tv_pro_num, "x" + item.getNumber());
        }
    }

}
