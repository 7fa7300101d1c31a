/*
 * Hosts four tab fragments in fl_content and switches between them with selectTab, reached from
 * the launch intent, a new intent or a tab tap. A fragment is built the first time its tab is
 * chosen and is only hidden and shown afterwards, so each keeps its state.
 */
package com.dralero.zmgy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首页：首页、分类、购物车、我的 四个 tab。Fragment 第一次选中时创建，之后只显示、隐藏
 */
public class MainActivity extends BaseActivity {
    public static final String EXTRA_TAB = "tab";
    public static final int TAB_HOME = 0;
    public static final int TAB_CART = 2;

    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_cate)
    TextView tabCate;
    @BindView(R.id.tab_cart)
    TextView tabCart;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    /**
     * Indexed by tab number 0 to 3; a slot stays null until that tab is first chosen.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 means no tab is shown yet, which lets the first selectTab skip the hide step.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        selectTab(getIntent().getIntExtra(EXTRA_TAB, TAB_HOME));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to current, so an intent without EXTRA_TAB hits the early return and changes
        // nothing.
        selectTab(intent.getIntExtra(EXTRA_TAB, current));
    }

    @OnClick({R.id.tab_home, R.id.tab_cate, R.id.tab_cart, R.id.tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.tab_cate:
                selectTab(1);
                break;
            case R.id.tab_cart:
                selectTab(TAB_CART);
                break;
            case R.id.tab_mine:
                selectTab(3);
                break;
        }
    }

    private Fragment newTab(int tab) {
        // Builds all four and returns index tab, so only tabs 0 to 3 are valid.
        return new Fragment[]{new Tab1Fragment(), new Tab2Fragment(), new Tab3Fragment(), new Tab4Fragment()}[tab];
    }

    private void selectTab(int tab) {
        if (tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = newTab(tab);
            transaction.add(R.id.fl_content, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        // Runs the transaction at once, so fragments[tab] is attached before current and the
        // highlights change; state loss is allowed if state was already saved.
        transaction.commitNowAllowingStateLoss();
        current = tab;
        TextView[] tabs = {tabHome, tabCate, tabCart, tabMine};
        for (int i = 0; i < tabs.length; i++) {
            // Example: tab 2 leaves only tabCart selected.
            tabs[i].setSelected(i == tab);
        }
    }
}
