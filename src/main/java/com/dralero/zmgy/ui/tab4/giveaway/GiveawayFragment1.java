/*
 * Lists gifts of type "1" page by page, with pull-to-refresh and load-more, inside
 * GiveawayActivity. initData() sets up the adapter and loads page 1. onRefresh and onLoadMore set
 * page and call getList(). getList() passes a good reply to setData(), which replaces or appends
 * rows and turns load-more on or off by comparing page with last_page. A tap either returns the
 * gift to the host in choose mode or opens its detail screen. The page field is shared by the
 * request, the reply handlers and setData, and a failed load-more moves it back.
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

public class GiveawayFragment1 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 1-based page to request. It goes up before a load-more and back down on failure, so a retry
     * asks for the same page.
     */
    private int page = 1;
    private MyAdapter mAdapter;
    /**
     * Cast from getActivity(), so this fragment needs GiveawayActivity as its host; any other host
     * throws ClassCastException here.
     */
    private GiveawayActivity activity;

    @Override
    protected void initData() {
        activity = (GiveawayActivity) getActivity();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Loads page 1 at once, without waiting for a pull gesture.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choose mode sends the tapped GiveBean back and closes the host; otherwise the
                // gift's id opens GiveawayDetailActivity.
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
        // Example: with page 2 shown, page becomes 3 here; if the reply fails or has a bad code,
        // the handlers set it back to 2.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the rows instead of appending.
        page = 1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("https://shop.example/api/draw/goods_complimentary")
                .tag(this)
                .params("type", "1")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            GiveListBean bean = JsonUtils.parseByGson(response.body(), GiveListBean.class);
                            // Code "0" shows the page and "201" sends the user to login. Other
                            // codes leave the list untouched and take a load-more's page back.
                            if (bean != null && bean.getCode().equals("0")) {
                                // The outer getData() holds the paging fields such as last_page,
                                // and the inner one is the list of rows.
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
                        // Same rollback as for a bad code; page 1 needs none, because every
                        // refresh resets it.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Null once the views are unbound. Both finish calls run, so whichever of
                        // refresh or load-more is active stops its indicator.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<GiveBean> list, int last_page) {
        // The list can come after unbind() has nulled the views; initData reloads it with them.
        if (smartRefresh == null) return;
        // A null row list counts as empty, so an empty first page still gets the empty view below.
        if (list == null) {
            list = new ArrayList<>();
        }

        // Page 1 replaces all rows, as after a refresh; later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }

        // Example: at page 2 of last_page 3, load-more stays on; at page 3, both the adapter's and
        // the layout's load-more are turned off.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }

        // Only an empty first page shows the empty view; an empty later page leaves the rows
        // already shown.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    /**
     * Binds one GiveBean to the item_giveaway1 row; the time line joins addtime and endtime with a
     * hyphen.
     */
    class MyAdapter extends BaseQuickAdapter<GiveBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_giveaway1);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiveBean item) {
            ViewUtils.loadImage(mContext, item.getGive_image(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_name, item.getGive_name());
            helper.setText(R.id.tv_size, "规格：" + item.getGive_nature());
            // Shows give_price with no suffix, unlike the detail screen, which adds points or
            // currency text.
            helper.setText(R.id.tv_jifen, item.getGive_price());
            // The quantity always reads one.
            helper.setText(R.id.tv_num, "x1");
            helper.setText(R.id.tv_time, "有效时间：" + item.getAddtime() + "-" + item.getEndtime());
        }
    }

}
