/*
 * Shows an invite QR image whose URL arrives as an intent extra. start puts the URL under the key
 * "ewm". initData reads that same key back and passes it to ViewUtils.loadImage for ivEwm, so the
 * two key strings must stay equal.
 */
package com.dralero.zmgy.ui.tab4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.util.ViewUtils;

/**
 * 邀请二维码大图
 */
public class Invite2Activity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;

    public static void start(Context context, String qrUrl) {
        Intent intent = new Intent(context, Invite2Activity.class);
        intent.putExtra("ewm", qrUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite2;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("邀请好友");
        ViewUtils.loadImage(mContext, getIntent().getStringExtra("ewm"), ivEwm);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Takes no View parameter because tt_finish is its only click source.
     */
    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
