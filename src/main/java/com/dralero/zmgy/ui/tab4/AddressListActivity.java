/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets them add, edit, delete or
 * mark one as the default. onResume resets to the first page and calls getList, whose parsed
 * response goes through setData into MyAdapter. Load-more advances the shared page counter, and a
 * failed request takes that step back. Row buttons and the add button hand off either to
 * AddressEditActivity or to edit, which posts the address id and reloads the list on code "0".
 * Both requests send the user to login when the server answers "201".
 */
package com.dralero.zmgy.ui.tab4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.AddressBean;
import com.dralero.zmgy.bean.AddressListBean;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */
public class AddressListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Advances the page before fetching, so setData appends this response instead of replacing the
     * list; a failed request takes it back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ++page;
        getList();
    }

    /**
     * Resets to page 1 so that setData replaces the adapter's rows instead of appending. It runs
     * from onResume and after every successful edit.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    /**
     * Opens the list for a result with request code 22 and passes isChoose as an extra under the
     * same key. The caller must be a FragmentActivity because startActivityForResult is called on
     * it.
     */
    public static void start(FragmentActivity mContext, boolean isChoose) {
        Intent intent = new Intent(mContext, AddressListActivity.class);
        intent.putExtra("isChoose", isChoose);
        mContext.startActivityForResult(intent, 22);
    }

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Paging cursor shared by onLoadMore, onRefresh and the failure paths of getList. A value of 1
     * makes setData replace the rows; any higher value makes it append.
     */
    int page = 1;
    MyAdapter mAdapter;

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("地址管理");
        mAdapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list show changes made in AddressEditActivity once
        // the user comes back, without any result handling.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off. setData switches it on only when the server reports pages beyond
        // the current one.
        smartRefresh.setEnableLoadMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @OnClick({R.id.btn_add, R.id.tt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                AddressEditActivity.start(this, true, null);
                break;
            case R.id.tt_finish:
                finish();
                break;
        }
    }

    /**
     * Posts the current page. On code "0" the rows and last page go to setData; any other parsed
     * code takes back a load-more's page step, and "201" also routes to login.
     */
    private void getList() {
        OkGo.<String>post("https://shop.example/api/home/address_list")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            AddressListBean bean = JsonUtils.parseByGson(response.body(), AddressListBean.class);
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
                        // On a network or parse failure, this undoes the increment from onLoadMore
                        // so the next attempt asks for the same page. Page 1 is left unchanged.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // smartRefresh is null once unbind has cleared the views, so the spinners
                        // are stopped only while it is still bound. Both spinners are finished
                        // because this one request serves both refresh and load-more.
                        if (null != smartRefresh) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }


    /**
     * A null list is treated as empty. Example: page 2 with lastpage 3 appends and keeps load-more
     * on; page 3 appends and turns it off. The empty view is set only when the first page has no
     * rows.
     */
    private void setData(List<AddressBean> data, int lastpage) {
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
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    /**
     * Binds each row to show its location, name and phone, and wires the three row actions to the
     * item bound in that call.
     */
    class MyAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {
            helper.setText(R.id.tv_address_detail, item.getLocation());
            helper.setText(R.id.tv_address_name, item.getName() + "    " + item.getPhone());
            TextView textView = helper.getView(R.id.tv_address_mr);
            // The default marker shows as selected when is_ture equals "2".
            textView.setSelected(item.getIs_ture().equals("2"));
            ImageView iv_address_edit = helper.getView(R.id.iv_address_edit);
            ImageView iv_address_del = helper.getView(R.id.iv_address_del);
            //编辑
            iv_address_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressEditActivity.start(AddressListActivity.this, false, item);
                }
            });
            //删除
            iv_address_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete and set-default both go through edit and differ only in endpoint.
                    // Each sends the item id as ids.
                    edit("https://shop.example/api/home/delete_address", item.getId());
                }
            });
            //默认
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edit("https://shop.example/api/home/is_ture", item.getId());
                }
            });
        }
    }


    /**
     * Posts id as ids to the given endpoint, with a loading dialog open from onStart to onFinish.
     * On code "0" the list reloads from page 1. The server's msg is toasted whenever the body
     * parses, whether or not it succeeded, and "201" routes to login.
     */
    public void edit(String url, String id) {
        OkGo.<String>post(url)
                .tag(this)
                .params("ids", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            if (bean != null && bean.getCode().equals("0")) {
                                onRefresh(smartRefresh);
                            }
                            if (bean != null) {
                                toast(bean.getMsg());
                            }
                            if (bean != null && bean.getCode().equals("201")) {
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
    }
}
