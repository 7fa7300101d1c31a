/*
 * Hosts the points exchange area: a header with the user's points and two tabs, each a
 * JifenFragment listing goods for type "1" or "2". Every onResume reloads the personal profile and
 * writes its score into the score field and tvJifen. getInfo sends the same request and is called
 * by JifenFragment after a successful exchange, so the balance updates without leaving the screen.
 * Tapping the points text opens JifenMxActivity with the last loaded score, and the rule button
 * opens XyActivity with the "store_text" key. A "201" reply sends the user to login.
 */
package com.dralero.zmgy.ui.tab4;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.FragmentAdapter;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.ui.login.XyActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class JifenActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Last score from a "0" profile reply; it is null until the first such reply arrives, and it
     * is passed on as null if tvJifen is tapped before then.
     */
    private String score;

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("兑换专区");
        // Titles pair by index with the fragments added below, so the first tab gets type "1" and
        // the second gets type "2".
        String[] titles = {"普通会员商品", "子麦会员商品"};
        List<BaseFragment> fragments = new ArrayList<>();
        JifenFragment jifenFragment = new JifenFragment();
        Bundle bundle = new Bundle();
        // JifenFragment reads "type" from its arguments in initData and sends it with every goods
        // request.
        bundle.putString("type", "1");
        jifenFragment.setArguments(bundle);
        fragments.add(jifenFragment);

        JifenFragment jifenFragment2 = new JifenFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        jifenFragment2.setArguments(bundle2);
        fragments.add(jifenFragment2);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager takes the tab labels from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifen;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so the balance also updates after
        // returning from another screen.
        OkGo.<String>post("https://shop.example/api/store/personal")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null) return;
                        LoginBean loginBean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                        if (loginBean != null)
                            if (loginBean.getCode().equals("0")) {
                                // getData() is not null-checked, so a "0" reply must carry data.
                                score = loginBean.getData().getScore();
                                tvJifen.setText("我的积分  " + score);
                            }
                        if (loginBean != null)
                            if (loginBean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                    }
                });
    }


    /**
     * Public so JifenFragment can reload the balance after an exchange; the request and reply
     * handling match onResume.
     */
    public void getInfo() {
        OkGo.<String>post("https://shop.example/api/store/personal")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null) return;
                        LoginBean loginBean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                        if (loginBean != null)
                            if (loginBean.getCode().equals("0")) {
                                score = loginBean.getData().getScore();
                                tvJifen.setText("我的积分  " + score);
                            }
                        if (loginBean != null)
                            if (loginBean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                    }
                });
    }

    /**
     * One handler serves all three ids; the binding class sends every click here and the switch
     * picks the action.
     */
    @OnClick({R.id.tt_finish, R.id.tv_jifen, R.id.btn_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_jifen:
                JifenMxActivity.start(mContext, score);
                break;
            case R.id.btn_rule:
                XyActivity.start(mContext, "详细规则", "store_text");
                break;
        }
    }
}
