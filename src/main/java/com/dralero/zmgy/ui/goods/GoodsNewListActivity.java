/*
 * Shows a two-column staggered grid of goods loaded page by page, with pull-to-refresh and
 * load-more from SmartRefreshLayout. initData and every refresh set page to 1 and call getList,
 * which posts page, type and sort. A successful reply goes to setData, which replaces or appends
 * adapter data and turns load-more on or off against the server's last page. Choosing a sort in
 * the popup anchored at line changes typeD and restarts from page 1, so page and typeD are shared
 * by the popup, refresh and network callbacks.
 */
package com.dralero.zmgy.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.GuoAdapter;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.GoodsListBean;
import com.dralero.zmgy.util.DisplayUtils;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.widget.pop.SxPopwindow;

import java.util.ArrayList;
import java.util.List;

/*新品*/
public class GoodsNewListActivity extends BaseActivity implements OnRefreshLoadMoreListener{
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private GuoAdapter mAdapter;
    @BindView(R.id.tt_content)
    TextView ttContent;
    /**
     * Replaced in initData by the "type" extra, so start must supply it; it is posted as the type
     * parameter.
     */
    private String type = "1";


    public static void start(Context context,String name,String type) {
        Intent intent = new Intent(context, GoodsNewListActivity.class);
        intent.putExtra("tt",name);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list_new;
    }

    @Override
    protected void initData() {
        ttContent.setText(getIntent().getStringExtra("tt"));
        type = getIntent().getStringExtra("type");
        recyclerView.setPadding(20,20,20,20);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new GuoAdapter();
        recyclerView.setAdapter(mAdapter);
        // The first load goes through the refresh path, so page starts at 1 and the adapter's data
        // is replaced.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                // The popup is built once and reused; later taps only reposition and show it.
                if (sxPopwindow == null){
                    sxPopwindow = new SxPopwindow(mContext, new SxPopwindow.OnSureClickListener(){
                        @Override
                        public void onSure(int itemType) {
                            ttTvR.setText(itemType == 1 ? "销量" : "价格");
                            // The new sort is stored and the list reloads from page 1, so items in
                            // the old order are replaced rather than appended to.
                            typeD = itemType;
                            onRefresh(smartRefresh);
                        }
                    });
                }

                int[] location = new int[2];
                line.getLocationOnScreen(location);

                int h = DisplayUtils.getDisplayHeight();
                int offsetY = location[1];

                KLog.e("tag","h:"+h+" offsetY:"+offsetY);
                KLog.e(llRoot.getHeight());

                int h1 = 0;
                // The navigation bar height is added only when the root is taller than the
                // display: with a display height of 1920, line at y 300 and a bar of 126, h1 is
                // 1746 instead of 1620.
                if(llRoot.getHeight() > DisplayUtils.getDisplayHeight()){
                    h1 = (h - offsetY) + DisplayUtils.getNavigationBarHeight(mContext);
                }else{
                    h1 = (h - offsetY) ;
                }


                sxPopwindow.show(line,location[1],h1);
                break;
        }
    }

    /**
     * Current page: load-more raises it before the request, and a failed request lowers it again.
     */
    private int page = 1;
    private int typeD = 1;
    SxPopwindow sxPopwindow;


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised first so getList asks for the next page; on failure the callback steps it back
        // from 3 to 2, so the next load-more asks for page 3 again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    /*获取数据列表*/
    private void getList(){
        // The request is tagged with this activity so it can be cancelled by tag; page, type and
        // typeD are read when the request is built.
        OkGo.<String>post("https://shop-api.example/api/home/new_goods")
                .tag(this)
                .params("page", page)
                .params("type", type)
                .params("sort", typeD)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response != null){
                            GoodsListBean bean = JsonUtils.parseByGson(response.body(),GoodsListBean.class);
                            // Code "0" carries data; any other code on a later page undoes the
                            // increment from onLoadMore.
                            if(bean != null && bean.getCode().equals("0")){
                                setData(bean.getData().getData(),bean.getData().getLast_page());
                            } else if (page > 1) {
                                page--;
                            }
                            // Code "201" sends the user to the login screen through the
                            // application instance.
                            if(bean != null && bean.getCode().equals("201")){
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On page 1 the page stays at 1; on later pages the increment is rolled
                        // back.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error and ends whichever of refresh or
                        // load-more was active; the null check covers a layout already cleared by
                        // unbind.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> mList,int last_page){
        if (mList == null){
            mList = new ArrayList<>();
        }
        if (page == 1){
            mAdapter.setNewData(mList);
        }else {
            mAdapter.addData(mList);
        }

        // Load-more stays on only while pages remain: page 2 of last_page 3 keeps it on, and page
        // 3 turns it off.
        if(page < last_page){
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        }else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }

        // The empty view is set only for an empty first page; an empty later page just appends
        // nothing.
        if(mList.size() == 0 && page == 1){
            mAdapter.setEmptyView(createEmptyView());
        }

    }
}
