/*
 * Lists the user's saved goods with paging and pull-to-refresh, and runs a small edit mode for
 * removing them. onRefresh resets the page, reloads the list through getList and setData into
 * MyAdapter, and separately fetches the cart count into tvNum. The title-bar right button steps
 * through states kept in isEdit and in each item's selected flag. Entering edit mode clears the
 * selection. Pressing again either selects everything or, if anything is selected, posts the
 * selected ids for deletion and refreshes. Tapping a row opens its goods detail page, and server
 * code "201" sends the user to login.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.GoodsListBean;
import com.dralero.zmgy.ui.CartHelper;
import com.dralero.zmgy.ui.goods.GoodsDetailActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏商品
 */
public class CollectActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Cancel button for edit mode. It is shown on entering edit mode and hidden again when tapped.
     */
    @BindView(R.id.tt_left)
    TextView tt_left;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    private MyAdapter mAdapter;
    private int page = 1;
    /**
     * MyAdapter.convert reads this to decide whether checkboxes show, so every change to it must
     * be followed by notifyDataSetChanged.
     */
    private boolean isEdit = false;

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("收藏商品");
        ttTvR.setText("编辑");
        ttTvR.setVisibility(View.VISIBLE);
        mAdapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The list loads once here, not on resume, so changes made elsewhere appear only after a
        // pull-to-refresh.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for the gid of the tapped row, using the position as an
                // index into the adapter's data.
                GoodsDetailActivity.start(mContext, mAdapter.getItem(position).getGid());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r, R.id.rl_cart, R.id.tt_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                // With an empty list, the edit button does nothing.
                if (mAdapter.getData().size() > 0) {
                    boolean isSelected = CartHelper.hasSelect(mAdapter.getData());
                    //不是编辑状态
                    if (!isEdit) {
                        CartHelper.setSelect(mAdapter.getData(), false);
                        mAdapter.notifyDataSetChanged();
                        isEdit = true;
                        ttTvR.setText("全选");
                        tt_left.setVisibility(View.VISIBLE);
                    } else {
                        // In edit mode the same button deletes when at least one item is selected
                        // and selects all otherwise. Its label always names what the next press
                        // will do.
                        if (isSelected) {
                            List ids = CartHelper.getSelectCarIds(mAdapter.getData());
                            OkGo.<String>post("https://shop.example/api/store/delete_enshrine")
                                    .tag(this)
                                    .params("ids", new Gson().toJson(ids).replace("[", "").replace("]", "").replaceAll("\"", ""))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (response != null) {
                                                BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                                if (baseBean != null && baseBean.getCode().equals("0")) {
                                                    // After a successful delete, edit mode stays on with
                                                    // nothing selected, and both the list and the cart
                                                    // count reload from page 1.
                                                    CartHelper.setSelect(mAdapter.getData(), false);
                                                    mAdapter.notifyDataSetChanged();
                                                    ttTvR.setText("全选");
                                                    onRefresh(smartRefresh);
                                                }
                                                if (baseBean != null) {
                                                    toast(baseBean.getMsg());
                                                }
                                                if (baseBean != null && baseBean.getCode().equals("201")) {
                                                    MyApplication.getInstance().toLoginActivity();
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
                        } else {
                            CartHelper.setSelect(mAdapter.getData(), true);
                            mAdapter.notifyDataSetChanged();
                            ttTvR.setText("删除");
                        }
                    }
                }
                break;
            case R.id.rl_cart:
                MyApplication.getInstance().toCartFragment();
                break;
            case R.id.tt_left:
                // Leaving edit mode hides the checkboxes but keeps the selection flags. They are
                // cleared the next time edit mode is entered.
                ttTvR.setText("编辑");
                tt_left.setVisibility(View.GONE);
                isEdit = false;
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ++page;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
        // Also refreshes the cart count shown in tvNum, using whatever the server puts in data.
        // This request is independent of getList and still runs if the list request fails.
        OkGo.<String>post("https://shop.example/api/draw/car_num")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            if (bean != null && bean.getCode().equals("0")) {
                                tvNum.setText(bean.getData() + "");
                            }
                            if (bean != null && bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }
                });
    }

    /**
     * Code "0" reaches setData; any other answer or a failure takes back a load-more's page, and
     * "201" also goes to login.
     */
    private void getList() {
        OkGo.<String>post("https://shop.example/api/store/enshrine")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                            if (bean != null && bean.getCode().equals("0")) {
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
                        // Undoes a load-more's page step on failure so the same page is requested
                        // again.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The null check covers responses that arrive after unbind has cleared the
                        // views. Both spinners stop because this one request serves both gestures.
                        if (null != smartRefresh) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Page 1 replaces the rows and later pages append. Load-more stays on while page is below
     * lastpage: for example, page 1 of 2 enables it and page 2 of 2 disables it. An empty first
     * page shows the empty-collection placeholder.
     */
    private void setData(List<GoodsBean> data, int lastpage) {
        if (data == null) data = new ArrayList<>();
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        if (page < lastpage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView(R.mipmap.empty_collect, "暂无收藏"));
        }
    }

    class MyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_collect);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            ImageView iv_choose = helper.getView(R.id.iv_choose);
            iv_choose.setSelected(item.isSelected());
            //只在编辑状态显示选择框
            iv_choose.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_name, item.getGoods_name());
            helper.setText(R.id.tv_desc, item.getIntro());
            helper.setText(R.id.tv_size, item.getSort_name());
            helper.setText(R.id.tv_money, item.getMoney());

            // Toggling a checkbox redraws all rows and relabels the title button, so the next
            // press deletes when anything is selected and selects all otherwise.
            iv_choose.setOnClickListener(v -> {
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
                ttTvR.setText(CartHelper.hasSelect(mAdapter.getData()) ? "删除" : "全选");
            });
        }
    }
}
