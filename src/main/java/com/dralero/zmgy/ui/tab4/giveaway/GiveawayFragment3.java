/*
 * Lists gift items of request type "3" page by page, with pull-to-refresh and load-more driven by
 * one page counter. initData sets up the adapter and triggers page 1. setListener then attaches
 * the refresh listener and an item click handler, and that handler relies on mAdapter already
 * being created. getList posts the current page, and its callback either hands rows to setData or
 * steps the counter back after a failed load-more. A tapped row is either returned to the hosting
 * GiveawayActivity or opened by id in the detail screen.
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

/*
赠品
 */

public class GiveawayFragment3 extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private int page = 1;
    private MyAdapter mAdapter;


    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Runs the refresh path by hand so the list fills on entry, with page reset to 1.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Fetched once while the listeners are set and captured by the click listener below; the
        // cast assumes GiveawayActivity is the host.
        GiveawayActivity activity = (GiveawayActivity) getActivity();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choose mode returns the tapped item itself to the activity; browse mode opens
                // its detail screen using only the id.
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
        // Moving the counter first makes getList request the following page; error paths move it
        // back.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        // The type value is fixed per fragment, and page always carries the counter at the moment
        // of the call.
        OkGo.<String>post("https://giveaway.example/api/draw/goods_complimentary")
                .tag(this)
                .params("type", "3")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            GiveListBean bean = JsonUtils.parseByGson(response.body(), GiveListBean.class);
                            // "0" carries the page and "201" sends the user to login; other codes
                            // leave the list unchanged and take a load-more's page back.
                            if (bean != null && bean.getCode().equals("0")) {
                                // The counter still equals the requested page here, which setData
                                // uses to pick between replacing and appending.
                                setData(bean.getData().getData(), bean.getData().getLast_page());
                            } else if (page > 1) {
                                page--;
                            }
                            if (bean != null && bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Keeps page pointing at the last page that actually loaded, e.g. a failed
                        // request for page 2 leaves it at 1, so the next pull retries page 2.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called once success or error is done; the views may already be gone
                        // after unbind, so they are checked first. Both finish calls run, because
                        // the request could have come from either gesture.
                        if (smartRefresh !=null){
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }

                    }
                });
    }

    private void setData(List<GiveBean> data, int lastPage) {
        // Null from the server becomes an empty list, so the code below can use size() and pass it
        // to the adapter.
        if (data == null)
            data = new ArrayList<>();
        // The first page replaces the rows and any later page is added after them.
        if (page == 1)
            mAdapter.setNewData(data);
        else
            mAdapter.addData(data);
        // Example: last_page 2 with page 2 gives 2 < 2 false, so further loading is switched off
        // in both the adapter and the layout.
        if (page < lastPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // Only an empty first page shows the placeholder; an empty later page leaves the existing
        // rows in place.
        if (data.size() == 0 && page == 1)
            mAdapter.setEmptyView(createEmptyView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    /**
     * Fills item_giveaway2 rows with the gift image, its name and its addtime-endtime validity
     * text.
     */
    class MyAdapter extends BaseQuickAdapter<GiveBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_giveaway2);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiveBean item) {
            ViewUtils.loadImage(mContext, item.getGive_image(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_name, item.getGive_name());
            helper.setText(R.id.tv_time, "有效时间：" + item.getAddtime() + "-" + item.getEndtime());
        }
    }
}
