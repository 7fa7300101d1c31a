/*
 * Runs the search screen, which shows two tag clouds: the search history stored through
 * HisSearchBean, and hot terms fetched from the server. initData sets up both flow-laid-out lists
 * and posts the hot_list request, whose callback fills the hot list. onResume reloads the history
 * every time the screen comes back. Tapping a history tag, a hot tag or the submit view opens
 * GoodsSearchActivity with that term, and only a submitted non-blank term is added to history.
 */
package com.dralero.zmgy.ui.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BannerListBean;
import com.dralero.zmgy.bean.lite.HisSearchBean;
import com.dralero.zmgy.util.DisplayUtils;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;

import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.ll_his)
    LinearLayout llHis;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.recyclerView1)
    NestedRecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    NestedRecyclerView recyclerView2;

    /**
     * Kept as a field because getHisList refills it from onResume, from the clear-all button and
     * from each row's delete icon; the hot adapter stays local since only the request callback
     * fills it.
     */
    private HisAdapter hisAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serarch;
    }

    @Override
    protected void initData() {
        //历史搜索
        FlowLayoutManager manager = new FlowLayoutManager();
        // Both lists get the same 6 dp gap, converted to pixels, between tags.
        recyclerView1.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(6)));
        recyclerView1.setLayoutManager(manager);
        hisAdapter = new HisAdapter();
        recyclerView1.setAdapter(hisAdapter);
        //热门搜索
        FlowLayoutManager manager1 = new FlowLayoutManager();
        recyclerView2.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(6)));
        recyclerView2.setLayoutManager(manager1);
        HotAdapter hotAdapter = new HotAdapter();
        recyclerView2.setAdapter(hotAdapter);
        // The request is tagged with this activity so it can be cancelled through OkGo by that
        // tag.
        OkGo.<String>post("https://shop.example/api/home/hot_list")
                .tag(SearchActivity.this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            BannerListBean listBean = JsonUtils.parseByGson(response.body(), BannerListBean.class);
                            if (listBean != null) {
                                // Replaces whatever the hot list showed with the parsed data; a
                                // body that does not parse leaves the list unchanged.
                                hotAdapter.setNewData(listBean.getData());
                            }
                            // A "201" code still fills the list first, then sends the user to the
                            // login screen.
                            if (listBean != null && listBean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initData lets a term submitted before opening
        // GoodsSearchActivity appear on return.
        getHisList();
    }

    private void getHisList() {
        List<HisSearchBean> hisList = HisSearchBean.getHisList();
        KLog.e(hisList);
        // Null and empty are treated alike and hide the whole history block; when hidden, the
        // adapter keeps its old rows but they are not visible.
        if (hisList == null || hisList.size() == 0) {
            llHis.setVisibility(View.GONE);
        } else {
            llHis.setVisibility(View.VISIBLE);
            hisAdapter.setNewData(hisList);
        }
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.btn_del_all, R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del_all:
                // Clearing storage and then reloading hides the history block, because the reload
                // finds an empty list.
                HisSearchBean.clearAll();
                getHisList();
                break;
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                ViewUtils.closeKeyboard(mContext);
                // Only non-blank input is recorded in history, but the search below opens either
                // way, even with empty text.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    HisSearchBean.add(etSearch.getText().toString().trim());
                }
                GoodsSearchActivity.start(mContext, etSearch.getText().toString().trim());
                break;
        }
    }

    /**
     * Inner class so it can reach getHisList of the enclosing activity.
     */
    class HisAdapter extends BaseQuickAdapter<HisSearchBean, BaseViewHolder> {
        public HisAdapter() {
            super(R.layout.item_search_his);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HisSearchBean item) {
            helper.setText(R.id.tv, item.getContent());
            helper.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HisSearchBean.clearContent(item.getContent());
                    getHisList();
                }
            });
            // Tapping a history tag searches again with its text without adding it to history
            // again.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsSearchActivity.start(mContext, item.getContent());
                }
            });
        }
    }

    /**
     * Hot tags show hot_name and start a search with it; unlike the submit view, this never
     * records the term in history.
     */
    class HotAdapter extends BaseQuickAdapter<BannerListBean.BannerBean, BaseViewHolder> {
        public HotAdapter() {
            super(R.layout.item_search_hot);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BannerListBean.BannerBean item) {
            helper.setText(R.id.tv, item.getHot_name());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsSearchActivity.start(mContext, item.getHot_name());
                }
            });
        }
    }


}
