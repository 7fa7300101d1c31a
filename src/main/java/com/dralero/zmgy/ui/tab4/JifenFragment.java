/*
 * Lists exchangeable goods in a two-column staggered grid for one "type" taken from the fragment
 * arguments, with pull-to-refresh and paged load-more sharing a page counter. getList posts page
 * and type. On code "0", setData replaces or appends rows and turns load-more on or off by
 * comparing page with the server's last_page; on failure, a load-more's page is stepped back. Each
 * row's exchange button posts the item id to convert, shows a loading dialog during the call,
 * toasts the reply message, and on success asks the host JifenActivity to reload the points
 * balance. A "201" reply from either request routes to login.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.JfGoodsBean;
import com.dralero.zmgy.bean.JfGoodsListBean;
import com.dralero.zmgy.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class JifenFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MyAdapter mAdapter;
    /**
     * Default only; initData replaces it with the "type" argument.
     */
    private String type = "1";
    private int page = 1;

    @Override
    protected void initData() {
        // getArguments() is used without a check, so the fragment must be created with a Bundle,
        // as JifenActivity does.
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // The first load goes through onRefresh so page is reset to 1 and the reply replaces the
        // list.
        onRefresh(smartRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_smart_list;
    }

    /**
     * Uses mAdapter, so it must run after initData has created it.
     */
    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // A tap on an item opens the goods detail with the item's id, passing false as the third
        // argument.
        mAdapter.setOnItemClickListener((adapter, view, position) -> JifenGoodsActivity.start(mContext, mAdapter.getItem(position).getId(), false));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("https://shop.example/api/store/goods_list")
                .tag(this)
                .params("page", page)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null == response) return;
                        JfGoodsListBean baseBean = JsonUtils.parseByGson(response.body(), JfGoodsListBean.class);
                        if (null != baseBean)
                            if (baseBean.getCode().equals("0")) {
                                setData(baseBean.getData().getData(), baseBean.getData().getLast_page());
                            } else if (page > 1) {
                                page--;
                            }
                        if (baseBean != null)
                            if (baseBean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request on page 1 leaves page at 1.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (null != smartRefresh) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Null data counts as an empty page. Example: with last_page 3, page 2 keeps load-more on, and
     * page 3 turns it off on both the adapter and the SmartRefreshLayout. An empty first page also
     * gets the empty view.
     */
    private void setData(List<JfGoodsBean> data, int LastPage) {
        if (null == data) data = new ArrayList<>();
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        if (page < LastPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    class MyAdapter extends BaseQuickAdapter<JfGoodsBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_jifen_goods);
        }

        @Override
        protected void convert(BaseViewHolder holder, JfGoodsBean item) {
            ImageView ivPic = holder.getView(R.id.iv_pic);
            // Glide loads the image with the host activity as its lifecycle owner.
            Glide.with(getActivity()).load(item.getImage()).into(ivPic);

            holder.setText(R.id.tv_name, item.getGoods_name());
            holder.setText(R.id.tv_desc, item.getIntro());
            holder.setText(R.id.tv_price, item.getPrice()+"积分");
            TextView btnDui = holder.getView(R.id.dui);
            // A new listener is set on every bind, replacing the one from the view's previous
            // item, so the button always exchanges the item currently shown.
            btnDui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here tag(this) is this click listener, not the fragment.
                    OkGo.<String>post("https://shop.example/api/store/convert")
                            .tag(this)
                            .params("ids", item.getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (null == response) return;
                                    BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                    if (null != baseBean)
                                        if (baseBean.getCode().equals("0")) {
                                            // On success the host activity reloads the points; the
                                            // cast requires this fragment to sit inside
                                            // JifenActivity.
                                            toast(baseBean.getMsg());
                                            ((JifenActivity) getActivity()).getInfo();
                                        } else {
                                            toast(baseBean.getMsg());
                                        }
                                    if (baseBean != null)
                                        if (baseBean.getCode().equals("201")) {
                                            MyApplication.getInstance().toLoginActivity();
                                        }
                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    // The loading dialog opens in onStart and closes in onFinish,
                                    // which runs after either success or error.
                                    showLoadingDialog();
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    hideLoadingDialog();
                                }
                            });
                }
            });
        }
    }
}
