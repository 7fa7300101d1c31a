/*
 * Asks for an account string and keeps the confirm button enabled only while the field has text.
 * The button hands the typed value to WithDrawActivity.startAlipay. The back button finishes the
 * screen, and both clicks come through onViewClicked(View).
 */
package com.dralero.zmgy.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;

public class AlipayAccountActivity extends BaseActivity {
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
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Plain start with no extras and no result expected.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AlipayAccountActivity.class));
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("提现到支付宝");

        // Until the first edit, the button's state comes from the layout. After that it follows
        // the field's length.
        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, including a space, counts as content, and deleting the last
                // character disables the button again.
                if (s.toString().length() > 0) {
                    // isEnabled() is checked first, so setEnabled runs only when the state
                    // actually flips.
                    if (!btn.isEnabled()) {
                        btn.setEnabled(true);
                    }
                } else {
                    if (btn.isEnabled()) {
                        btn.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_account;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn:
                // The raw, untrimmed text is passed on, and this activity does not call finish()
                // here.
                String alipay = account.getText().toString();
                WithDrawActivity.startAlipay(this, alipay);
                break;
        }
    }
}
