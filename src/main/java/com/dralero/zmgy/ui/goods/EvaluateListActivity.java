/*
 * Shows a paged, pull-to-refresh list of evaluations for one gid passed in through start().
 * initData() reads the gid from the intent, attaches the adapter and loads the first page by
 * calling onRefresh(). Refresh resets page to 1 and load-more increases it; both then call
 * getList(), which posts page and gid and passes the parsed items to setData(). setData() replaces
 * the list on page 1 and appends on later pages, and turns load-more off once page reaches the
 * server's last page.
 */
package com.dralero.zmgy.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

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
import com.dralero.zmgy.bean.EvaluateBean;
import com.dralero.zmgy.bean.EvaluateListBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MyAdapter mAdapter;
    /**
     * The gid sent with every request. initData() replaces it with the intent extra, which is null
     * if the caller supplied none.
     */
    private String gid = "";
    /**
     * The 1-based page of the current request. It is raised before a load-more request and lowered
     * again when that request fails, so it normally matches the last page actually shown.
     */
    private int page = 1;

    /**
     * Puts the id into the string extra "gid", which initData() reads back.
     */
    public static void start(Context context, String gid) {
        Intent intent = new Intent(context, EvaluateListActivity.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("评价");
        gid = getIntent().getStringExtra("gid");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // The first page is loaded by calling the refresh callback directly, which sets page to 1
        // before the request.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }


    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 shown, page becomes 3 before the request. If the request
        // fails, page drops back to 2, so the next load-more asks for page 3 again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        // The request is tagged with this activity, so OkGo can cancel it by tag.
        OkGo.<String>post("https://api.example/api/draw/evaluate_list")
                .tag(this)
                .params("page", page)
                .params("gid", gid)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    EvaluateListBean bean = JsonUtils.parseByGson(response.body(), EvaluateListBean.class);
                    // Only code "0" counts as success. Any other code, or a body that fails to
                    // parse, rolls a load-more page back, while a refresh stays at page 1.
                    if (bean != null && bean.getCode().equals("0")) {
                        setData(bean.getData().getData(), bean.getData().getLast_page());
                    } else if (page > 1) {
                        page--;
                    }
                    // Code "201" is checked separately and calls the application's
                    // toLoginActivity(), after the page rollback above has already run.
                    if (bean != null && bean.getCode().equals("201")) {
                        MyApplication.getInstance().toLoginActivity();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) page--;
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and error, so both the load-more and refresh
                // indicators stop either way. The null check covers smartRefresh having been set
                // to null by the binding's unbind().
                super.onFinish();
                if (smartRefresh != null) {
                    smartRefresh.finishLoadMore();
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    private void setData(List<EvaluateBean> data, int last_page) {
        // Null data is treated as an empty page, so the add and size calls below still work.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        // Example: with last_page 3, page 2 keeps load-more enabled. At page 3 it is switched off
        // on both the adapter and the refresh layout.
        if (page < last_page) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only for an empty first page; an empty later page appends nothing
        // and leaves the list as it is.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    /**
     * Draws one evaluation per row from the item_evaluation layout.
     */
    class MyAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_evaluation);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluateBean item) {
            ViewUtils.loadImage(mContext, item.getAvatars(), helper.getView(R.id.iv_evaluate_logo));
            helper.setText(R.id.tv_evaluate_nick, item.getUsername());
            helper.setText(R.id.tv_evaluate_time, item.getAddtime());
            helper.setText(R.id.tv_evaluate_content, item.getEvaluate());
            // The photo grid shows the item's image list. Tapping a photo opens a preview of the
            // grid's whole list, starting at the tapped position.
            BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.ninePhotoLayout);
            ninePhotoLayout.setData((ArrayList<String>) item.getImage());
            ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    ViewUtils.previewPics(mContext, ninePhotoLayout.getData(), position);
                }
            });
            RatingBar ratingBar1 = helper.getView(R.id.ratingBar1);
            RatingBar ratingBar2 = helper.getView(R.id.ratingBar2);
            // The taste and face scores arrive as strings and are parsed to floats for the two
            // rating bars.
            ratingBar1.setRating(Float.parseFloat(item.getTaste()));
            ratingBar2.setRating(Float.parseFloat(item.getFace()));
            LinearLayout ll_evaluate_hf = helper.getView(R.id.ll_evaluate_hf);
            // Row views are recycled, so the reply section is shown or hidden explicitly on every
            // bind, depending on whether the response text is empty.
            if (TextUtils.isEmpty(item.getResponse())) {
                //未回复
                ll_evaluate_hf.setVisibility(View.GONE);
            } else {
               //已回复
                ll_evaluate_hf.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_evaluate_hf, item.getResponse());
            }
        }
    }
}
