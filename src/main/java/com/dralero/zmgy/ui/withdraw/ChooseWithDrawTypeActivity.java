/*
 * Shows the withdraw-method menu: menu1 opens WithDrawActivity, menu2 opens AlipayAccountActivity,
 * and the back button closes this screen. All three clicks arrive at onViewClicked(View), which
 * dispatches on the view id.
 */
package com.dralero.zmgy.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;

public class ChooseWithDrawTypeActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.menu1)
    LinearLayout menu1;
    @BindView(R.id.menu2)
    TextView menu2;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseWithDrawTypeActivity.class));
    }

    @Override
    protected void initData() {
        // The back arrow is made visible explicitly, as in each of the other activities here.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("提现");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_choose_type;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.menu1, R.id.menu2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            // Neither choice calls finish(), so this menu stays open beneath the chosen screen.
            case R.id.menu1:
                WithDrawActivity.start(this);
                break;
            case R.id.menu2:
                AlipayAccountActivity.start(this);
                break;
        }
    }
}
