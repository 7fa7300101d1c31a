/*
 * Shows the user's orders under five tabs: each tab is a fragment in a pager, and the TabLayout
 * mirrors the pager. The 'tab' extra chooses the page it opens on. initData() builds the pages
 * through setTabs, which OrderReturnActivity reuses with its own titles and fragments. The
 * starting page is selected after the adapter is set, so the pager has pages to select.
 */
package com.dralero.zmgy.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.FragmentAdapter;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.widget.viewpager.NoScrollViewPager;

import java.util.Arrays;

/**
 * <p>描述：我的订单，按状态分页签<p>
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * @param tab 打开的页签：0 全部，1 待付款，2 待发货，3 待收货，4 待评价
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("我的订单");
        setTabs(new String[]{"全部", "待付款", "待发货", "待收货", "待评价"},
                new OrderFragment(), new OrderFragment1(), new OrderFragment2(), new OrderFragment3(), new OrderEvaluateFragment());
        // A missing extra gives 0 (全部). ViewPager clamps out-of-range items, so tab 7 opens index
        // 4 (待评价) and -1 opens index 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }

    /**
     * 每个页签一个 Fragment，标题与 Fragment 按下标对应
     */
    protected void setTabs(String[] titles, BaseFragment... fragments) {
        // The adapter is set before setupWithViewPager, so the tabs are built from its pages and
        // titles.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments), titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
