/*
 * Shopping-cart tab that loads the cart, a delivery address and a recommended goods grid. It lets
 * the user select rows, switches the bottom button between checkout and delete, and keeps a
 * running total. Pull-to-refresh reloads the cart and the address, while a RefreshCartEvent on the
 * bus reloads only the cart. Each selection change and each cart load ends in setTotal, which
 * recomputes the sum and the select-all indicator from the adapter's rows, so those rows are the
 * one record of what is selected. Cart, address and delete responses treat code "0" as success and
 * open login on "201".
 */
package com.dralero.zmgy.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.adapter.GuoAdapter;
import com.dralero.zmgy.base.BaseFragment;
import com.dralero.zmgy.bean.AddressBean;
import com.dralero.zmgy.bean.AddressListBean;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.CouponBean;
import com.dralero.zmgy.bean.GoodsBean;
import com.dralero.zmgy.bean.GoodsListBean;
import com.dralero.zmgy.bean.SureListBean;
import com.dralero.zmgy.bean.event.RefreshCartEvent;
import com.dralero.zmgy.ui.goods.GoodsSureActivity;
import com.dralero.zmgy.ui.tab4.coupon.CouponListActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.StringUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.widget.TipView;
import com.dralero.zmgy.widget.pop.ChooseAddressPopwindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：选择商品、全选、合计，收货地址，促销和优惠券，编辑删除，结算；下面是推荐商品
 */
public class Tab3Fragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.tv_address_add)
    TextView tvAddressAdd;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_cuxiao)
    TipView tvCuxiao;
    @BindView(R.id.ll_cuxiao)
    LinearLayout llCuxiao;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_all_choose)
    TextView tvAllChoose;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recommandRecyclerView)
    RecyclerView recommandRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Holds the cart rows; each GoodsBean's selected flag is the selection state that setTotal and
     * CartHelper read.
     */
    private CartAdapter mAdapter;
    private GuoAdapter recommandAdapter;
    /**
     * Address shown in the header and passed to checkout. It is null until an address is loaded or
     * chosen, and while it is null the add-address prompt shows instead.
     */
    private AddressBean addressBean;
    /**
     * 编辑状态下底部按钮删除选中的商品，否则去结算
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab3;
    }

    @Override
    protected void initData() {
        ttContent.setText("购物车");
        ttTvR.setText("编辑");
        ttTvR.setVisibility(View.VISIBLE);
        mAdapter = new CartAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both lists have nested scrolling turned off.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        recommandAdapter = new GuoAdapter();
        recommandRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommandRecyclerView.setNestedScrollingEnabled(false);
        recommandRecyclerView.setAdapter(recommandAdapter);
        // Registration happens before the first load, so a RefreshCartEvent posted from any later
        // point reaches onRefreshCart.
        EventBus.getDefault().register(this);
        // onRefresh is called directly for the first load of cart and address. Recommendations are
        // loaded only here, not on pull-to-refresh.
        onRefresh(smartRefresh);
        getRecommand();
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is used; load more is turned off because the cart arrives in a
        // single response.
        smartRefresh.setEnableLoadMore(false);
        // Tapping a row flips its selected flag, redraws the list and recomputes the total and the
        // select-all state.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBean item = mAdapter.getItem(position);
            item.setSelected(!item.isSelected());
            mAdapter.notifyDataSetChanged();
            setTotal();
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
        getAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCart(RefreshCartEvent event) {
        // Reloads only the cart, not the address. GoodsDetailActivity posts this event after a
        // successful add, and MAIN delivery keeps the adapter update on the main thread.
        getData();
    }

    @OnClick({R.id.ll_address_detail, R.id.tv_address_add, R.id.ll_cuxiao, R.id.tv_coupon, R.id.tv_all_choose, R.id.btn_sure, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address_detail:
            case R.id.tv_address_add:
                // The popup gets the current address id, or an empty string when none is held, and
                // hands the chosen address back through setAddress.
                new ChooseAddressPopwindow(mContext, addressBean == null ? "" : addressBean.getId(), this::setAddress).show(mRootView);
                break;
            case R.id.ll_cuxiao:
                // 去首页凑单
                MyApplication.getInstance().toMainFragment();
                break;
            case R.id.tv_coupon:
                toActivity(CouponListActivity.class);
                break;
            case R.id.tv_all_choose:
                // The new state is the opposite of the indicator. If every row is selected, all
                // rows are cleared; otherwise all rows are selected. setTotal then sets the
                // indicator again from the rows.
                CartHelper.setSelect(mAdapter.getData(), !tvAllChoose.isSelected());
                mAdapter.notifyDataSetChanged();
                setTotal();
                break;
            case R.id.tt_tv_r:
                // Edit mode changes only the labels and what btn_sure does; current selections are
                // kept.
                isEdit = !isEdit;
                ttTvR.setText(isEdit ? "完成" : "编辑");
                btnSure.setText(isEdit ? "删除" : "结算");
                break;
            case R.id.btn_sure:
                // Checkout and delete both need at least one selected row.
                if (!CartHelper.hasSelect(mAdapter.getData())) {
                    toast("请选择商品");
                    return;
                }
                // Selected cart ids are joined with commas, for example 12 and 15 become "12,15".
                // The result is sent as one value either to delete or to the confirm screen,
                // depending on isEdit.
                String ids = TextUtils.join(",", CartHelper.getSelectCarIds(mAdapter.getData()));
                if (isEdit) {
                    delete(ids);
                } else {
                    // addressBean can still be null here if no address has loaded or been chosen.
                    GoodsSureActivity.start(mContext, ids, addressBean);
                }
                break;
        }
    }

    /**
     * 购物车的商品、可用的优惠券和包邮金额
     */
    private void getData() {
        OkGo.<String>post("https://shop.example/api/store/car")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SureListBean bean = JsonUtils.parseByGson(response.body(), SureListBean.class);
                        if (bean != null && bean.getCode().equals("0")) {
                            // setNewData replaces the rows before setTotal runs, so the total and
                            // the select-all state reflect only the new list.
                            mAdapter.setNewData(bean.getData());
                            if (bean.getData().isEmpty()) {
                                // The empty view is installed only when the returned list is
                                // empty.
                                mAdapter.setEmptyView(createEmptyView(R.layout.layout_empty, "购物车还是空的"));
                            }
                            setTotal();
                            tvCoupon.setText(bean.getCoupon().size() == 0 ? "暂无可用优惠券" : "您有" + bean.getCoupon().size() + "张优惠券可用");
                            List<String> tips = new ArrayList<>();
                            // The tip list starts with the free-shipping threshold; for example,
                            // price 99 gives "满99元包邮". One line per coupon follows; for example,
                            // title T, reduction 100 and money 10 give "T：满100减10".
                            tips.add("满" + bean.getDelivery().getPrice() + "元包邮");
                            for (CouponBean coupon : bean.getCoupon()) {
                                tips.add(coupon.getTitle() + "：满" + coupon.getReduction() + "减" + coupon.getMoney());
                            }
                            tvCuxiao.setTipList(tips);
                        }
                        if (bean != null && bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The refresh indicator is stopped on success and on failure. The null
                        // check covers views cleared before the response arrives.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 默认地址，没有默认地址时用第一个
     */
    private void getAddress() {
        OkGo.<String>post("https://shop.example/api/home/address_list")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressListBean bean = JsonUtils.parseByGson(response.body(), AddressListBean.class);
                        if (bean != null && bean.getCode().equals("0")) {
                            AddressBean address = null;
                            // The first entry is taken, then replaced by each later entry whose
                            // is_ture is "2". The last such entry therefore wins, and the first
                            // entry is kept when none match. An empty list leaves address null and
                            // shows the add prompt.
                            for (AddressBean item : bean.getData().getData()) {
                                if (address == null || item.getIs_ture().equals("2")) {
                                    address = item;
                                }
                            }
                            setAddress(address);
                        }
                        if (bean != null && bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }
                });
    }

    private void getRecommand() {
        // Fetches page 1 of the goods list with type 1 into the two-column grid. A failed or
        // non-"0" response leaves the grid as it was and does not redirect to login.
        OkGo.<String>post("https://shop.example/api/home/goods_list")
                .tag(this)
                .params("page", 1)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getCode().equals("0")) {
                            recommandAdapter.setNewData(bean.getData().getData());
                        }
                    }
                });
    }

    private void delete(String ids) {
        OkGo.<String>post("https://shop.example/api/store/delete_car")
                .tag(this)
                .params("ids", ids)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog stays up from here until onFinish, which runs after
                        // success or failure.
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        if (bean != null) {
                            // The server message is shown for every parsed response, whatever its
                            // code. On "0" the cart is reloaded so the deleted rows disappear.
                            toast(bean.getMsg());
                        }
                        if (bean != null && bean.getCode().equals("0")) {
                            getData();
                        }
                        if (bean != null && bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Also serves as the address popup's callback. A null address hides the detail block and shows
     * the add label; otherwise name and phone are shown four spaces apart, with the location
     * below.
     */
    private void setAddress(AddressBean bean) {
        addressBean = bean;
        llAddressDetail.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        tvAddressAdd.setVisibility(bean == null ? View.VISIBLE : View.GONE);
        if (bean != null) {
            tvAddressName.setText(bean.getName() + "    " + bean.getPhone());
            tvAddressDetail.setText(bean.getLocation());
        }
    }

    /**
     * 选中商品的合计；全部选中时全选也选中
     */
    private void setTotal() {
        // For example, rows (money "2.50", number 2, selected) and (money "8", number 1, not
        // selected) give a total of 5.0 and select-all off. An empty cart gives 0 and select-all
        // off, because all starts false when there are no rows. Each selected row's money must
        // parse as a double, or parseDouble throws.
        double total = 0;
        boolean all = mAdapter.getData().size() > 0;
        for (GoodsBean item : mAdapter.getData()) {
            if (item.isSelected()) {
                total += Double.parseDouble(item.getMoney()) * item.getNumber();
            } else {
                all = false;
            }
        }
        tvAllChoose.setSelected(all);
        tvAllMoney.setText(getString(R.string.price_rmb, StringUtils.formatDoubleScale(total)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so the bus stops delivering events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    class CartAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public CartAdapter() {
            super(R.layout.item_cart);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            // The check icon's selected state mirrors the bean's flag. The price line is the
            // price_rmb format followed by "/" and sort_name.
            helper.getView(R.id.iv_choose).setSelected(item.isSelected());
            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_pro_name, item.getGoods_name());
            helper.setText(R.id.tv_pro_rule, item.getWeight());
            helper.setText(R.id.tv_pro_money, mContext.getString(R.string.price_rmb, item.getMoney()) + "/" + item.getSort_name());
            helper.setText(R.id.tv_pro_num, "x" + item.getNumber());
        }
    }
}
