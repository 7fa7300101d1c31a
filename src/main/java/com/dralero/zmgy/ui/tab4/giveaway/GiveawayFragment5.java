/*
 * Shows a paged list of giveaway items of type "5", fetched by POST, with pull-to-refresh and
 * load-more. initData builds the adapter and starts the first refresh. onRefresh resets the shared
 * page counter and onLoadMore advances it, and both go through getList, whose callback hands
 * parsed items to setData. setData replaces or appends rows and turns load-more on or off against
 * the server's last page. Tapping a row either returns the item to the hosting GiveawayActivity
 * when it is choosing, or opens the item's detail screen.
 */
package com.dralero.zmgy.ui.tab4.giveaway;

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
import com.dralero.zmgy.bean.GiveBean;
import com.dralero.zmgy.bean.GiveListBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GiveawayFragment5 extends BaseFragment  implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MyAdapter mAdapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    @Override
    protected void initData() {
        // Runs before setListener uses mAdapter, so the adapter must be created here first.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The cast requires the host to be a GiveawayActivity; it is read once and captured by the
        // click listener.
        GiveawayActivity activity = ((GiveawayActivity) getActivity());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (activity.isChoose()) {
                    activity.returnData(mAdapter.getItem(position));
                } else {
                    GiveawayDetailActivity.start(mContext, mAdapter.getItem(position).getId());
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so a failed load must take it back, or that
        // page would be skipped.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        // The tag ties the request to this fragment so OkGo can cancel it by tag.
        OkGo
                .<String>post("https://api.example/api/draw/goods_complimentary")
                .tag(this)
                .params("type", "5")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            GiveListBean bean = JsonUtils.parseByGson(response.body(), GiveListBean.class);
                            // Code "0" means success and fills the list; code "201" sends the user
                            // to login. Any other code leaves the list as it was and takes a
                            // load-more's page back.
                            if (bean!=null && bean.getCode().equals("0")) {
                                setData(bean.getData().getData(), bean.getData().getLast_page());
                            } else if (page > 1) {
                                page--;
                            }
                            if (bean!=null && bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only load-more pages roll back: a failed page 3 returns to 2, so the
                        // next pull asks for 3 again, while page 1 is never lowered.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are finished whichever one started the request; the null
                        // check covers views already cleared by unbind.
                        if (smartRefresh!=null){
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<GiveBean> list, int lastPage) {
        // The list can come after unbind() has nulled the views; initData reloads it with them.
        if (smartRefresh == null) return;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 replaces the rows, which also clears old data on refresh, and later pages append.
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }

        // Load-more stays on while pages remain: with lastPage 3, page 2 keeps it on and page 3
        // turns it off, in both the adapter and the refresh layout.
        if (page < lastPage) {//不是最后一页
            mAdapter.setEnableLoadMore(true);//开启上拉加载
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);//禁止上拉加载
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page has no items, not when a later page comes
        // back empty.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    class MyAdapter extends BaseQuickAdapter<GiveBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_giveaway2);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiveBean item) {
            ViewUtils.loadImage(mContext, item.getGive_image(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_name, item.getGive_name());
            // Shows the start and end times joined by a dash after a fixed label.
            helper.setText(R.id.tv_time, "有效时间：" + item.getAddtime() + "-" + item.getEndtime());
        }
    }
}
