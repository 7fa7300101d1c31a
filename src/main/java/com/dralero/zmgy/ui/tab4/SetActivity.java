/*
 * Settings screen. It shows the app's cache size on open and clears the cache after a choice in a
 * dialog. It opens three text pages through XyActivity, each by title and content key, and logs
 * out through toLoginActivity.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.ui.login.XyActivity;
import com.dralero.zmgy.util.DataCleanManager;
import com.dralero.zmgy.widget.alertview.AlertViewFactory;
import com.dralero.zmgy.widget.alertview.OnItemClickListener;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("设置");
        // If reading the size throws, the stack trace is printed and tvCash keeps its layout text.
        try {
            // 获得应用缓存
            tvCash.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_logout, R.id.tv_cash, R.id.btn_xy, R.id.btn_us, R.id.btn_yy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_logout:
                MyApplication.getInstance().toLoginActivity();
                break;
            case R.id.tv_cash:
                AlertViewFactory.getInstance().getCacheAlert(mContext, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Only position 0 clears the cache. The size is then read again so the
                        // label shows what remains; any other position leaves the cache alone.
                        if (position == 0) {
                            DataCleanManager.clearAllCache(mContext);
                            tvCash.setText(DataCleanManager.getTotalCacheSize(mContext));
                        }
                    }
                }).show();
                break;
            case R.id.btn_xy:
                // The third argument is the key of the text to show, and each of the three buttons
                // passes a different key.
                XyActivity.start(mContext, "用户协议", "user_text");
                break;
            case R.id.btn_us:
                XyActivity.start(mContext, "关于我们", "regard_text");
                break;
            case R.id.btn_yy:
                XyActivity.start(mContext, "隐私协议", "user_privacy");
                break;
        }
    }
}
