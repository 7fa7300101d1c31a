/*
 * Pages through the user's coupons from the server, one status tab at a time, and lets a usable
 * coupon be returned to the caller. Tab position plus one becomes type, and page plus type are
 * posted by getList. onSuccess passes the page to setData, which replaces rows for page 1 and
 * appends otherwise. page and type are shared state that onRefresh, onLoadMore and tab changes set
 * before each request; failures step page back. When started with a money amount, the use button
 * returns the coupon only if that amount reaches its threshold.
 */
package com.dralero.zmgy.ui.tab4.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.zmgy.CouponListBean;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.CouponBean;
import com.dralero.zmgy.ui.login.XyActivity;
import com.dralero.zmgy.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * 1-based index of the page last requested; a failed load-more request takes it back.
     */
    private int page = 1;
    /**
     * 1, 2 or 3 from the selected tab; sent to the server and read in convert to pick each row's
     * decoration.
     */
    private int type = 1;
    private MyAdapter mAdapter;
    /**
     * Stays null when the activity was started without a "money" extra, which switches the use
     * button to navigation instead of returning a result.
     */
    String money;

    public static void start(Activity activity,String money, int request) {
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("money",money);
        // The caller chooses the request code and receives the same coupon extras as from
        // CouponChooseActivity.
        activity.startActivityForResult(intent,request);
    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            money = getIntent().getStringExtra("money");
        }
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("优惠券");
        ttTvR.setText("使用说明");
        ttTvR.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);

        // Initial load of page 1 for type 1, the default before any tab change.
        onRefresh(smartRefresh);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives type 1, position 2 gives type 3; onRefresh then sets page back
                // to 1 so the response replaces the current rows.
                type = tab.getPosition() + 1;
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

    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                // Opens XyActivity titled with the button text, passing the key "direction_text".
                XyActivity.start(mContext, "使用说明", "direction_text");
                break;
        }
    }


    class MyAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponBean item) {
            TextView tvDw = helper.getView(R.id.tv_dw);
            TextView tvMoney = helper.getView(R.id.tv_money);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvOutTime = helper.getView(R.id.tv_outtime);
            TextView btnUse = helper.getView(R.id.btn_use);
            TextView tvSize = helper.getView(R.id.tv_size);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvUsed = helper.getView(R.id.tv_used);
            ImageView ivOutTime = helper.getView(R.id.iv_outtime);

            tvOutTime.setVisibility(View.INVISIBLE);

            tvMoney.setText(item.getMoney());
            tvSize.setText("满" + item.getReduction() + "元可用");
            tvTime.setText(item.getAddtime() + "-" + item.getEndtime());
            tvName.setText(item.getTitle());

            // Exactly one decoration is visible per tab: use button for type 1, tv_used for 2,
            // iv_outtime for 3.
            btnUse.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            tvUsed.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            ivOutTime.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            // Replaced on every bind, so a recycled row's button always acts on the coupon it
            // currently shows.
            btnUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (money != null) {
                        // Compares as doubles: money "150" against reduction "100" returns the
                        // coupon, while money "80" only shows a toast.
                        if (Double.valueOf(money) >= Double.valueOf(item.getReduction())) {
                            Intent intent = new Intent();
                            // Same keys as CouponChooseActivity's result, so a caller can read
                            // either screen's result the same way.
                            intent.putExtra("couponID",item.getId());
                            intent.putExtra("jian",item.getMoney());
                            intent.putExtra("man",item.getReduction());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            toast("未达到满减");
                        }

                    } else {
                        // Without an order amount the button leads back to the main screen instead
                        // of returning a coupon.
                        MyApplication.getInstance().toMainFragment();

                    }

                }
            });

            if (type == 1) {
                // On the first tab, tv_outtime is shown only for coupons whose getFalg is exactly
                // "1".
                tvOutTime.setVisibility(item.getFalg().equals("1") ? View.VISIBLE : View.INVISIBLE);
                btnUse.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request so that setData appends instead of replacing; a
        // failed request takes it back.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the list instead of appending.
        page = 1;
        getList();
    }

    public void getList() {
        // page and type go as form parameters; the tag ties the request to this activity so it can
        // be cancelled by tag.
        OkGo.<String>post("https://shop.example/api/home/discounts_list")
                .tag(this)
                .params("page", page)
                .params("type",type)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    CouponListBean couponListBean = JsonUtils.parseByGson(body, CouponListBean.class);
                    if (couponListBean != null) {
                        // Only code "0" carries data; any other code on a later page steps page
                        // back so the next load-more asks for the same page again.
                        if (couponListBean.getCode().equals("0")) {
                            setData(couponListBean.getData().getData(), couponListBean.getData().getLast_page());

                        } else if (page > 1) {
                            page--;
                        }
                        if (couponListBean.getCode().equals("201")) {
                            // Code "201" also sends the user to the login screen, after the page
                            // rollback above.
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or parse errors roll page back the same way a non-zero code does.
                if (page > 1) page--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error; stops both indicators, with the check covering
                // views already cleared by unbind.
                if (smartRefresh != null) {
                    smartRefresh.finishLoadMore();
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    private void setData(List<CouponBean> data, int last_page) {
        if (data == null) {
            // A null list is treated as an empty page, so the empty view still appears for page 1.
            data = new ArrayList<>();
        }

        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        // With last_page 3, page 2 keeps load-more on and page 3 turns it off in both the adapter
        // and the refresh layout.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }

        // Only an empty first page shows the empty view; an empty later page leaves the rows
        // already loaded.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
