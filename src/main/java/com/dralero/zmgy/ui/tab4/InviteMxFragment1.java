/*
 * Lists invite-income rows in a pull-to-refresh, load-more list, fetching one page of the rebate
 * list per request. A refresh resets page to 1 and replaces the adapter's data; a load-more raises
 * page and appends the reply. page is the state shared by the two listeners and getList. Each row
 * is drawn by MyAdapter from the list items of the reply.
 */
package com.dralero.zmgy.ui.tab4;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.dralero.zmgy.bean.InviteListBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteMxFragment1 extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The page the current request asks for. A value of 1 means the reply replaces the list;
     * anything higher means the reply is appended.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_mx1;
    }

    @Override
    protected void initData() {
        // init starts the first fetch itself, so the list fills without a refresh gesture.
        init();
    }

    MyAdapter mAdapter;

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes getList replace the list rather than append,
                // for example after pages 1 to 3 were loaded.
                page = 1;
                getList();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, and the reply is appended to what is already
                // shown; a failed request takes it back.
                page++;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        OkGo.<String>post("https://shop.example/api/draw/rebate_list").params("page", page + "").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are stopped before the body is checked, so they stop even when
                // parsing fails or the code is not success.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (response != null) {
                    InviteListBean inviteListBean = JsonUtils.parseByGson(response.body(), InviteListBean.class);
                    if (inviteListBean != null) {
                        // On code "201" the user is sent to login and page is left as it is.
                        if (inviteListBean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                        if (inviteListBean.getCode().equals("0")) {
                            InviteListBean.ListBean data = inviteListBean.getList();
                            List<InviteListBean.ListBean.DataBeanX> dataBeanXS = new ArrayList<>();
                            // A missing list is treated as empty: on page 1 this clears the shown
                            // rows, and on later pages nothing is added.
                            if (data != null) {
                                dataBeanXS.addAll(data.getData());
                            }
                            // Example: a load-more from page 1 sets page to 2, so the reply is
                            // appended; a refresh then sets it back to 1 and the reply replaces
                            // everything.
                            if (page == 1) {
                                mAdapter.setNewData(dataBeanXS);
                            } else {
                                mAdapter.addData(dataBeanXS);
                            }
                        } else {
                            ToastUtils.showToast(inviteListBean.getMsg());
                            // A load-more the server refuses takes page back. From page 3 it
                            // returns to 2, so the next load-more asks for page 3 again.
                            if (page > 1) page--;
                        }
                    }
                }
            }

            // Stops both spinners on a network failure too, so neither keeps running, and takes
            // back a load-more's page.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (page > 1) page--;
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Binds one rebate item per row using the item_invite_mx1 layout.
     */
    class MyAdapter extends BaseQuickAdapter<InviteListBean.ListBean.DataBeanX, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_invite_mx1);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, InviteListBean.ListBean.DataBeanX item) {
            helper.setText(R.id.tv_name, item.getUsername());
            helper.setText(R.id.tv_time, item.getAddtime());
            // Both amounts are shown as the server's string with a ￥ prefix, without any number
            // formatting.
            helper.setText(R.id.tv_money, "￥" + item.getPrice());

            helper.setText(R.id.tv_pro_name, item.getGoods_name());
            helper.setText(R.id.tv_pro_money, "￥" + item.getMoney());
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            // Glide loads the avatar and the product image from the item's values into the row's
            // two image views.
            Glide.with(mContext).load(item.getAvatars()).into(iv_pic);
            ImageView iv_pro = helper.getView(R.id.iv_pro);
            Glide.with(mContext).load(item.getImage()).into(iv_pro);
        }
    }
}
