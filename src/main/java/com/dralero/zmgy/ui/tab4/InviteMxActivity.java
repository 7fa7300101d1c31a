/*
 * Shows the account-detail screen as two tabs over a ViewPager: invite income and withdrawal
 * records. initData builds the fragment and title lists in matching order and hands both to
 * ViewPagerFragmentAdapter; the back arrow finishes the activity.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.base.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请明细
 */
public class InviteMxActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_mx;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("账户明细");
        // Fragments and titles are paired by index, so the two lists must keep the same length and
        // order.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new InviteMxFragment1());
        mFragmentList.add(new InviteMxFragment2());

        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("邀请收入");
        mTitleList.add("提现明细");

        // The TabLayout is linked before the adapter is set. It follows adapter changes on the
        // pager, so the tabs pick up the titles once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        ViewPagerFragmentAdapter mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(mViewPagerFragmentAdapter);

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
