/*
 * Shows a list of coupons handed over by the caller and returns the one the user taps. The
 * caller's start passes the list in the launch intent under "couponList" and waits for a result
 * with request code 2. initData reads the list back and gives it to a row adapter. A row tap
 * writes the coupon's id, money and reduction into that same intent and finishes with RESULT_OK.
 * No request is made, so pull-to-refresh and load-more stay disabled.
 */
package com.dralero.zmgy.ui.tab4.coupon;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponChooseActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Starts empty but is replaced in initData by the list carried in the launching intent.
     */
    List<CouponBean> couponList = new ArrayList<>();
    private MyAdapter mAdapter;

    public static void start(FragmentActivity activity, List<CouponBean> list) {
        Intent intent = new Intent(activity, CouponChooseActivity.class);
        // The cast requires callers to pass an ArrayList; its CouponBean elements travel as
        // Parcelables under the key initData reads.
        intent.putParcelableArrayListExtra("couponList", (ArrayList<? extends Parcelable>) list);
        // The caller's onActivityResult sees request code 2 together with RESULT_OK and the coupon
        // extras set in the row click handler.
        activity.startActivityForResult(intent,2);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("优惠券");
        // Kept final so the click listener can reuse it as the result intent, which therefore also
        // still carries the "couponList" extra.
        final Intent intent = getIntent();
        couponList = intent.getParcelableArrayListExtra("couponList");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(couponList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Keys couponID, jian (getMoney) and man (getReduction) match those set by
                // CouponListActivity's use button, so a caller can read either screen's result the
                // same way.
                intent.putExtra("couponID",mAdapter.getItem(position).getId());
                intent.putExtra("jian",mAdapter.getItem(position).getMoney());
                intent.putExtra("man",mAdapter.getItem(position).getReduction());
                setResult(RESULT_OK, intent);
                finish();
            }

        });


    }






    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_choose_list;
    }

    @Override
    protected void setListener() {
        // Everything shown comes from the intent, so both gestures are turned off.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);

    }

    public void getList(){
    }


    @OnClick(R.id.tt_finish)
    public void onViewClicked(View view) {
        // Finishing here without setResult hands the caller RESULT_CANCELED and no coupon extras.
        switch (view.getId()){
            case R.id.tt_finish:
                finish();
                break;
        }
    }

    /**
     * Binds each CouponBean to an item_coupon row; rows are recycled, so every visibility is set
     * on each bind.
     */
    class MyAdapter  extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponBean item) {
            TextView tvDw = helper.getView(R.id.tv_dw);
            TextView tvMoney = helper.getView(R.id.tv_money);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvOutTime = helper.getView(R.id.tv_outtime);
            TextView btnUse = helper.getView(R.id.btn_use);
            TextView tvSize = helper.getView(R.id.tv_size);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvUsed = helper.getView(R.id.tv_used);
            ImageView ivOutTime = helper.getView(R.id.iv_outtime);

            tvOutTime.setVisibility(View.INVISIBLE);

            tvMoney.setText(item.getMoney());
            // For a reduction of "100" this reads "满100元可用".
            tvSize.setText("满"+item.getReduction()+"元可用");
            // Validity shown as start and end joined by a dash, e.g. addtime "a" and endtime "b"
            // give "a-b".
            tvTime.setText(item.getAddtime()+"-"+item.getEndtime());
            tvName.setText(item.getTitle());

            // Overrides the reset above: tv_outtime is visible only when getFalg is exactly "1".
            tvOutTime.setVisibility(item.getFalg().equals("1") ? View.VISIBLE : View.INVISIBLE);
            // The use button is visible on every row of this chooser, although taps are handled by
            // the row click listener.
            btnUse.setVisibility(View.VISIBLE);

        }
    }
}
