/*
 * Shows the user's 积分 history as a paged list with pull-to-refresh and load-more. The balance text
 * comes from the launching intent, and the list comes from getList, which posts the current page
 * and passes a successful reply to setData. page is the shared state: refresh resets it to 1,
 * load-more advances it, and a failed request steps it back. setData reads page to replace or
 * append rows, and compares it with the server's last page to turn load-more on or off. The title
 * bar's right-hand icon opens the rules page.
 */
package com.dralero.zmgy.ui.tab4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.JfMxListBean;
import com.dralero.zmgy.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class JifenMxActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MyAdapter mAdapter;
    /**
     * The page sent with each request. It starts at 1 and is only stepped back while it is above
     * 1, so it never drops below 1.
     */
    private int page = 1;

    /**
     * jifen is shown as given in the balance text view. This page doesn't fetch a balance.
     */
    public static void start(Context context, String jifen) {
        Intent intent = new Intent(context, JifenMxActivity.class);
        intent.putExtra("jifen", jifen);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        topView.setBackgroundResource(R.mipmap.jifen_top1);
        rlTt.setBackgroundResource(R.mipmap.jifen_top2);
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("积分明细");
        ttIvR.setImageResource(R.mipmap.tt_more);
        ttIvR.setVisibility(View.VISIBLE);
        tvJifen.setText(getIntent().getStringExtra("jifen"));
        mAdapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Loads the first page by calling onRefresh directly instead of through the refresh
        // layout.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.tt_finish, R.id.tt_iv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_iv_r:
                toActivity(JifenRuleActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, because setData() reads it to choose between
        // appending and replacing; a failed request takes it back.
        page += 1;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1, so setData replaces the rows instead of
        // appending them.
        page = 1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("https://shop.example/api/draw/integral")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JfMxListBean jfMxListBean = JsonUtils.parseByGson(response.body(), JfMxListBean.class);
                            if (jfMxListBean != null && jfMxListBean.getCode().equals("0")) {
                                setData(jfMxListBean.getData().getData(), jfMxListBean.getData().getLast_page());
                            } else if (page > 1) {
                                page--;
                            }
                            if (jfMxListBean != null && jfMxListBean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport error gets the same rollback as a failed reply.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success and after error, so both the refresh and
                        // load-more spinners stop either way. The null check covers views that are
                        // already unbound.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Treats a null list as empty, so the paging and empty-view rules below still apply.
     */
    private void setData(List<JfMxListBean.JfBean> data, int last_page) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Load-more stays on while page is below last_page, on both the adapter and the refresh
        // layout. For example, with last_page 3, loading page 3 turns it off.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only for an empty first page. An empty later page just appends
        // nothing.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifen_mx;
    }


    /**
     * Binds one history row, showing the memo, the creation time and the score as the server sends
     * them.
     */
    class MyAdapter extends BaseQuickAdapter<JfMxListBean.JfBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_jifen_mx);
        }

        @Override
        protected void convert(BaseViewHolder helper, JfMxListBean.JfBean item) {
            helper.setText(R.id.tv_name, item.getMemo());
            helper.setText(R.id.tv_time, item.getCreatetime());
            helper.setText(R.id.tv_jifen, item.getScore());
        }
    }
}
