/*
 * Shows a paged list of withdrawal records from the deposit_detail endpoint in a RecyclerView,
 * with pull-to-refresh and load-more. The first load and both gestures go through getList, which
 * posts the shared page field. Refresh resets page to 1 and load-more bumps it before the request,
 * and a failed load-more steps it back. A reply for page 1 replaces the adapter's rows and later
 * pages append. A server code of "201" sends the user to login instead of touching the list.
 */
package com.dralero.zmgy.ui.tab4;

import android.graphics.Color;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.MxTxBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ToastUtils;

import java.util.List;

public class InviteMxFragment2 extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 1-based page number sent to the server; it is changed before each request, so it names the
     * page in flight or the last one loaded.
     */
    private int page = 1;
    MyAdapter mAdapter;

    @Override
    protected void initData() {
        init();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Called from initData after the views are bound; the listeners and the first request need
     * recyclerView and smartRefresh to be set.
     */
    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }
        });
        // First load: page is still 1 here, so the reply replaces the empty list.
        getList();
    }

    private void getList() {
        // page goes out as a string form parameter, and tag(this) ties the request to this
        // fragment so it can be cancelled by tag.
        OkGo.<String>post("https://shop.example/api/draw/deposit_detail")
                .params("page", page + "")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both spinners are stopped before any early return, so a null or
                        // unparseable reply still ends the refresh or load-more animation.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (response == null) return;
                        MxTxBean bean = JsonUtils.parseByGson(response.body(), MxTxBean.class);
                        if (bean == null) return;
                        if (bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (bean.getCode().equals("0")) {
                            List<MxTxBean.DataBeanX.DataBean> data = bean.getData().getData();
                            // On page 1 the list is handed over even when it is null, replacing
                            // what was shown; later pages append only a non-null list.
                            if (page == 1) {
                                mAdapter.setNewData(data);
                            } else if (data != null) {
                                mAdapter.addData(data);
                            }
                        } else {
                            // Any code other than "0" or "201" shows the server message and
                            // takes back a load-more's page.
                            ToastUtils.showToast(bean.getMsg());
                            if (page > 1) page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Example: a load-more for page 3 fails, page goes back to 2, and the next
                        // pull asks for page 3 again; on page 1 nothing is undone.
                        if (page > 1) page--;
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_mx2;
    }


    /**
     * Binds one withdrawal record per row using the item_invite_mx2 layout.
     */
    class MyAdapter extends BaseQuickAdapter<MxTxBean.DataBeanX.DataBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_invite_mx2);
        }

        @Override
        protected void convert(BaseViewHolder holder, MxTxBean.DataBeanX.DataBean bean) {
            holder.setText(R.id.tv_name, bean.getNumber());
            holder.setText(R.id.tv_time, bean.getAddtime());
            holder.setText(R.id.tv_money, "￥" + bean.getPrice());
            TextView tvStatus = holder.getView(R.id.tv_status);
            // Only "1" and "2" get their own label and color; any other value, null included,
            // falls to the last branch, and "1".equals(falg) does not throw on null.
            String falg = bean.getFalg();
            if ("1".equals(falg)) {
                tvStatus.setText("审核中");
                tvStatus.setTextColor(Color.parseColor("#76AB4A"));
            } else if ("2".equals(falg)) {
                tvStatus.setText("提现成功");
                tvStatus.setTextColor(Color.parseColor("#B3B3B3"));
            } else {
                tvStatus.setText("提现失败");
                tvStatus.setTextColor(Color.parseColor("#B3B3B3"));
            }
        }
    }
}
