/*
 * Shows the company-purchase page with a back button and a confirm button that opens
 * CompanySuggestionActivity.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;

/**
 * 企业购
 */
public class CompanyBuyActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_buy;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("企业购");
    }

    /**
     * No listeners beyond the click bindings are needed, so this hook is left empty.
     */
    @Override
    protected void setListener() {
    }
    /**
     * Both clicks are bound by id. btn_sure has no field and is handled only here.
     */
    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                toActivity(CompanySuggestionActivity.class);
                break;
            case R.id.tt_finish:
                finish();
                break;
        }
    }
}
