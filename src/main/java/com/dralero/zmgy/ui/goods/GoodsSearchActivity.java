/*
 * Shows a two-column grid of goods that match a search term, loaded page by page from a goods_list
 * endpoint. The term arrives in the "name" extra through start and is put into the search box, and
 * initData then loads the first page. The Enter key, the sort popup and pull-to-refresh all go
 * through onRefresh, which resets page to 1, while load-more raises page by one. getList posts
 * page, sort type and the trimmed search text. Its callback passes the parsed list to setData,
 * which replaces the adapter data on page 1 and appends it on later pages.
 */
package com.dralero.zmgy.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.GuoAdapter;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.GoodsListBean;
import com.dralero.zmgy.util.DisplayUtils;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.widget.pop.SxPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * des:商品列表
 */
public class GoodsSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Current 1-based page. onRefresh resets it to 1 and onLoadMore raises it before the request;
     * a failed load-more steps it back.
     */
    private int page = 1;
    private GuoAdapter mAdapter;
    /**
     * Sent as the "type" parameter and changed only from the popup's onSure, so the chosen sort
     * applies to every later refresh and load-more.
     */
    private int typeD = 1;//1 销量 2 价格
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Created on the first tap of the sort label and reused after that.
     */
    SxPopwindow sxPopwindow;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * Opens the screen with tag as the initial search text; initData reads it back under the same
     * "name" key.
     */
    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, GoodsSearchActivity.class);
        intent.putExtra("name", tag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initData() {
        // The tab strip in this layout is not used here and is hidden.
        tabLayout.setVisibility(View.GONE);
        String name = getIntent().getStringExtra("name");
        etSearch.setText(name);
        recyclerView.setPadding(20, 20, 20, 20);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        mAdapter = new GuoAdapter();
        recyclerView.setAdapter(mAdapter);
        // Starts the first page load using the text just placed in the search box.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {// 修改回车键功能
                // The listener fires for both key down and key up, so checking ACTION_DOWN makes
                // one Enter press start one search. Returning false lets the EditText still handle
                // the key itself.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    ViewUtils.closeKeyboard(mContext);
                    onRefresh(smartRefresh);
                }
                return false;
            }
        });
    }


    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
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
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                int h = DisplayUtils.getDisplayHeight();
                int offsetY = location[1];
                KLog.e("tag", "h:" + h + " offsetY:" + offsetY);
                KLog.e(llRoot.getHeight());
                // The popup is anchored at the divider line: location[1] is the line's top on
                // screen, and the height passed is the space from there to the bottom of the
                // display. When the root is taller than the reported display height, the
                // navigation bar height is added. For example, a display of 2000 with the line at
                // 300 gives 1700, or 1700 plus the bar height.
                if(llRoot.getHeight() > DisplayUtils.getDisplayHeight()){
                    h = h - offsetY + DisplayUtils.getNavigationBarHeight(mContext);
                }else{
                    h = h - offsetY;
                }
                sxPopwindow.show(line, location[1],  h);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page is raised before the request so that getList sends the next page; it is lowered
        // again on an error or a non-"0" code.
        page++;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    /**
     * 获取商品列表
     */
    private void getList() {
        // Parameters are read when the call is made, so a new sort or edited search text applies
        // to this request; an empty box still sends an empty name.
        OkGo.<String>post("https://shop.example/api/home/goods_list")
                .tag(this)
                .params("page", page)
                .params("type", typeD)
                .params("name", etSearch.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            GoodsListBean mGoodsListBean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                            if(mGoodsListBean != null && mGoodsListBean.getCode().equals("0")){
                                // setData reads page to choose between replace and append, so page
                                // must still hold the requested page at this point.
                                setData(mGoodsListBean.getData().getData(), mGoodsListBean.getData().getLast_page());
                                // The empty placeholder shows only when the first page has no
                                // items; any later page hides it.
                                if (page == 1) {
                                    if (mGoodsListBean.getData().getData().isEmpty()) {
                                        empty.setVisibility(View.VISIBLE);
                                    } else {
                                        empty.setVisibility(View.GONE);
                                    }
                                } else {
                                    empty.setVisibility(View.GONE);
                                }
                            } else if (page > 1) {
                                page--;
                            }
                            // A response code of "201" sends the user to login.
                            if (mGoodsListBean != null && mGoodsListBean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only load-more errors roll page back; page 1 stays 1.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls are made whichever gesture started the request. The
                        // null check covers a callback that arrives after the view fields were
                        // cleared.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> data, int lastPager) {
        // A null list is treated as empty so that the adapter calls and the size check below still
        // work.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Load-more stays enabled only while pages remain: with lastPager 3, pages 1 and 2 enable
        // it and page 3 disables it.
        if (page < lastPager) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The adapter's empty view is installed only for an empty first page.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
