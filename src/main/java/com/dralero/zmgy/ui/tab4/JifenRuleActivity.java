/*
 * Shows the 积分 rules page from activity_jifen_rule. initData makes the back arrow and the
 * right-hand icon visible and sets the title, and tapping the back arrow closes the page.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;

public class JifenRuleActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifen_rule;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttIvR.setImageResource(R.mipmap.tt_more);
        ttIvR.setVisibility(View.VISIBLE);
        ttContent.setText("详细规则");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.tt_iv_r})
    public void onViewClicked(View view) {
        // The right-hand icon is also routed here, but it has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
        }
    }
}
