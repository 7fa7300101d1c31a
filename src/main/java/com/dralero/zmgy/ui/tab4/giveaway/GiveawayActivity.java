/*
 * Shows the gift screen: five list fragments in a NoScrollViewPager, with a TabLayout linked to
 * it, plus a choose mode set by whoever launches it. start() passes the mode as an intent extra,
 * and initData() reads it and then builds the pager. A list fragment such as GiveawayFragment1
 * calls isChoose() on each tap. In choose mode it calls returnData(), which ends this screen with
 * the picked GiveBean as RESULT_OK; otherwise it opens a detail screen.
 */
package com.dralero.zmgy.ui.tab4.giveaway;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.FragmentAdapter;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.GiveBean;
import com.dralero.zmgy.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：赠品<p>
 */
public class GiveawayActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Tab labels are matched by position: titles[i] labels the i-th fragment added in initData().
     */
    String[] titles = new String[]{"积分兑换", "生日礼品", "每月尝鲜", "会员专属", "摇一摇奖品"};

    /**
     * Opens the gift list for a result with request code 1. With choose true, a tap in
     * any gift tab returns the gift through returnData() instead of opening its detail.
     */
    public static void start(FragmentActivity activity, boolean choose) {
        Intent intent = new Intent(activity, GiveawayActivity.class);
        intent.putExtra("isChoose", choose);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("赠品");
        // An intent without the extra gives false, the browse mode.
        isChoose = getIntent().getBooleanExtra("isChoose", false);

        // The five fragments are passed alongside the five titles, so adding or reordering
        // a tab means changing both together.
        List<BaseFragment> list = new ArrayList<>();
        list.add(new GiveawayFragment1());
        list.add(new GiveawayFragment2());
        list.add(new GiveawayFragment3());
        list.add(new GiveawayFragment4());
        list.add(new GiveawayFragment5());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tabs are built from the adapter's page titles at once.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giveaway;
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Written only in initData(), from the "isChoose" extra.
     */
    private boolean isChoose = false;

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Reuses the launching intent, so the "isChoose" extra goes back together with "giveBean". The
     * caller of start() gets both in onActivityResult with request code 1.
     */
    public void returnData(GiveBean giveBean) {
        Intent intent = getIntent();
        intent.putExtra("giveBean", giveBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
