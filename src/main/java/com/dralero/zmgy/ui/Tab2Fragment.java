/*
 * Shows a two-pane category browser, with first-level categories in a vertical list on the left
 * and their subcategories in a three-column grid on the right. initData sets up both adapters and
 * fetches the first-level list. A successful fetch selects index 0, sets the label and requests
 * that category's subcategories. Tapping a left item moves curPosition, reloads the right grid and
 * restyles the left rows, and tapping a grid item opens the goods list with both ids.
 * Pull-to-refresh reruns the first-level fetch, which resets the selection to the first row.
 */
package com.dralero.zmgy.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.cate.CateListBean;
import com.dralero.zmgy.bean.cate.FirstCateBean;
import com.dralero.zmgy.bean.cate.SecondCateBean;
import com.dralero.zmgy.bean.cate.SecondListBean;
import com.dralero.zmgy.ui.goods.GoodsListActivity;
import com.dralero.zmgy.ui.goods.SearchActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;

public class Tab2Fragment extends BaseFragment implements OnRefreshListener {


    @BindView(R.id.recyclerViewL)
    RecyclerView recyclerViewL;
    @BindView(R.id.recyclerViewR)
    RecyclerView recyclerViewR;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    LAdapter lAdapter;
    RAdapter rAdapter;
    /**
     * Index of the selected first-level category. LAdapter.convert reads it to highlight a row,
     * and the grid click reads it to find the parent id, so it must stay a valid position in
     * lAdapter's current data.
     */
    private int curPosition = 0;

    @Override
    protected void initData() {
        recyclerViewL.setLayoutManager(new LinearLayoutManager(mContext));
        lAdapter = new LAdapter();
        recyclerViewL.setAdapter(lAdapter);
        // Three columns, each cell as tall as its own item layout makes it.
        recyclerViewR.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rAdapter = new RAdapter();
        recyclerViewR.setAdapter(rAdapter);
        getOneData();
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is used, because both lists load in full with no paging.
        smartRefresh.setEnableLoadMore(false);
        lAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The selection is updated before the rebind below, so convert sees the new index when
            // it restyles the rows.
            curPosition = position;
            getTwoData(lAdapter.getItem(curPosition).getId());
            // A full rebind is needed because both the old and the new selected rows change style.
            lAdapter.notifyDataSetChanged();
            label.setText(lAdapter.getItem(curPosition).getClassify_name());
        });
        rAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parent id comes from the selected left item, so the id pair assumes the grid
                // still holds that category's subcategories.
                String p_pid = lAdapter.getItem(curPosition).getId();
                String pid = rAdapter.getItem(position).getId();
                GoodsListActivity.start(mContext, p_pid, pid);
            }
        });
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        toActivity(SearchActivity.class);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getOneData();
    }

    private void getOneData() {
        OkGo.<String>post("https://shop.example/api/home/classify").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    CateListBean cateListBean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                    // Code "0" means success and "201" sends the user to login. Any other code
                    // or unparseable body leaves both lists unchanged.
                    if (cateListBean != null && cateListBean.getCode().equals("0")) {
                        // The index is reset before setNewData so that the rebinding highlights
                        // the first row, which is also the one whose subcategories are fetched.
                        curPosition = 0;
                        lAdapter.setNewData(cateListBean.getData());
                        // If there are no first-level categories, the label is cleared and no
                        // second-level request is sent. The right list shows the empty view
                        // instead.
                        if (cateListBean.getData().size() > 0){
                            label.setText(lAdapter.getItem(curPosition).getClassify_name());
                            getTwoData(lAdapter.getItem(curPosition).getId());
                        }else{
                            label.setText("");
                            rAdapter.setNewData(null);
                            rAdapter.setEmptyView(createEmptyView());
                        }
                    } else if (cateListBean != null && cateListBean.getCode().equals("201")) {
                        MyApplication.getInstance().toLoginActivity();
                    }
                }

            }

            @Override
            public void onFinish() {
                // onFinish runs whether the request succeeded or failed, so the refresh spinner
                // stops either way.
                super.onFinish();
                // The field is null after unbind, so a reply arriving after the views are released
                // skips finishRefresh.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Replaces the right grid with the subcategories of cid. Any response code other than "0" or
     * "201", or an unparseable body, empties the grid to show the empty view.
     */
    private void getTwoData(String cid) {
        OkGo.<String>post("https://shop.example/api/home/classes").tag(this)
                .params("cid", cid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            SecondListBean cateListBean = JsonUtils.parseByGson(response.body(), SecondListBean.class);
                            if (cateListBean != null && cateListBean.getCode().equals("0")) {
                                rAdapter.setNewData(cateListBean.getData());
                                // A successful reply with no subcategories still shows the empty
                                // view rather than a blank grid.
                                if (rAdapter.getItemCount() == 0) {
                                    rAdapter.setEmptyView(createEmptyView());
                                }
                            }else if(cateListBean != null && cateListBean.getCode().equals("201")){
                                MyApplication.getInstance().toLoginActivity();
                            } else {
                                rAdapter.setNewData(null);
                                rAdapter.setEmptyView(createEmptyView());
                            }
                        }
                    }
                });
    }

    /**
     * Left list of first-level categories. Each row's style depends on curPosition, so any change
     * to curPosition needs a rebind to show.
     */
    class LAdapter extends BaseQuickAdapter<FirstCateBean, BaseViewHolder> {
        public LAdapter() {
            super(R.layout.item_cate_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstCateBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            textView.setText(item.getClassify_name());
            // The selected category is shown larger and bold
            textView.setSelected(curPosition == helper.getLayoutPosition());
            // For example, with curPosition 2, row 2 is drawn at 15 sp bold and every other row at
            // 13 sp normal. Both branches set size and typeface because a recycled row keeps the
            // style it had before.
            if (curPosition == helper.getLayoutPosition()) {
                textView.setTextSize(15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextSize(13);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Grid of subcategories, each cell showing a name and an image loaded through ViewUtils.
     */
    class RAdapter extends BaseQuickAdapter<SecondCateBean, BaseViewHolder> {
        public RAdapter() {
            super(R.layout.item_cate_right);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondCateBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            textView.setText(item.getClasses_name());
            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pic));
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the ids bound to the fields above and the search button.
        return R.layout.fm_tab2;
    }

}
