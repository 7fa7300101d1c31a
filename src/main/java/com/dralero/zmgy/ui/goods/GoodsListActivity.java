/*
 * Goods list for one category, with second-level category tabs, sorting and paging. initData
 * requests the tab list for the parent category and loads page 1 for the entry category right
 * away. Tab changes and a new sort choice both reset to page 1 through onRefresh, and load more
 * advances the page. getList reads the shared page, typeD and pid fields each time it builds a
 * request, so whatever they hold when onRefresh or onLoadMore runs decides what is fetched.
 */
package com.dralero.zmgy.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.GuoAdapter;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.GoodsListBean;
import com.dralero.zmgy.bean.cate.SecondCateBean;
import com.dralero.zmgy.bean.cate.SecondListBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.widget.pop.SxPopwindow;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 分类商品列表：上方是同一分类下的二级分类，下方是选中分类的商品，可按销量、价格排序
 */
public class GoodsListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private GuoAdapter mAdapter;
    private SxPopwindow sxPopwindow;
    private String pid;
    private int page = 1;
    private int typeD = 1;//1 销量 2 价格从低到高 3 价格从高到低

    /**
     * @param p_pid 一级分类 id
     * @param pid   二级分类 id
     */
    public static void start(Context context, String p_pid, String pid) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("p_pid", p_pid);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initData() {
        etSearch.setVisibility(View.GONE);
        ttContent.setVisibility(View.VISIBLE);
        ttContent.setText("商品列表");
        pid = getIntent().getStringExtra("pid");
        // The padding is 20 pixels on each side.
        recyclerView.setPadding(20, 20, 20, 20);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new GuoAdapter();
        recyclerView.setAdapter(mAdapter);
        // Tabs and the first goods page are requested at the same time; the list does not wait for
        // the tabs.
        getTabs(getIntent().getStringExtra("p_pid"));
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                // The sort popup is built on first use and then reused. A choice sets the label
                // ("销量" for type 1, otherwise "价格") and typeD, then reloads from page 1.
                if (sxPopwindow == null) {
                    sxPopwindow = new SxPopwindow(mContext, new SxPopwindow.OnSureClickListener() {
                        @Override
                        public void onSure(int type) {
                            ttTvR.setText(type == 1 ? "销量" : "价格");
                            typeD = type;
                            onRefresh(smartRefresh);
                        }
                    });
                }
                sxPopwindow.show(line);
                break;
        }
    }

    /**
     * 同一分类下的二级分类，选中进入时的那个；切换后重新加载商品
     */
    private void getTabs(String p_pid) {
        OkGo.<String>post("https://shop.example/api/home/classes")
                .tag(this)
                .params("cid", p_pid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SecondListBean bean = JsonUtils.parseByGson(response.body(), SecondListBean.class);
                        if (bean != null && bean.getCode().equals("0")) {
                            for (SecondCateBean cate : bean.getData()) {
                                // Each tab carries its category id as its tag. The tab whose id
                                // equals the entry pid is added already selected.
                                tabLayout.addTab(tabLayout.newTab().setText(cate.getClasses_name()).setTag(cate.getId()), cate.getId().equals(pid));
                            }
                            // The listener is attached only after all tabs are added, so selecting
                            // the entry tab during setup does not start a second load.
                            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    // pid is updated before onRefresh so the new request uses the
                                    // chosen category.
                                    pid = (String) tab.getTag();
                                    onRefresh(smartRefresh);
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                }
                            });
                        }
                        if (bean != null && bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and getList rolls it back if the request fails.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the list instead of appending to it.
        page = 1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("https://shop.example/api/home/goods_list")
                .tag(this)
                .params("page", page)
                .params("type", typeD)
                .params("pid", pid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getCode().equals("0")) {
                            // setData reads page to decide between replacing and appending.
                            setData(bean.getData().getData(), bean.getData().getLast_page());
                        } else if (page > 1) {
                            // For example, if page 3 fails it goes back to 2, so the next load
                            // more asks for 3 again. Page 1 is never decremented.
                            page--;
                        }
                        if (bean != null && bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The same rollback applies to network and HTTP errors.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartRefresh != null) {
                            // Both indicators are finished because either gesture may have started
                            // the request. The null check covers views cleared before the response
                            // arrives.
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> data, int lastPage) {
        if (data == null) {
            // A null list is treated as empty so the replace, paging and empty-view steps still
            // run.
            data = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Load more stays on only while pages remain. For example, with lastPage 3 it is on at
        // pages 1 and 2 and off at page 3; with lastPage 1 or less it is off after page 1.
        smartRefresh.setEnableLoadMore(page < lastPage);
        // The empty view is set only for an empty first page; an empty later page just appends
        // nothing.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
