/*
 * Shows a bottom sheet of the user's saved addresses and passes the tapped one to the caller
 * through OnSureClickListener before closing. The constructor inflates and wires the views in
 * bindView, then sizes the window in initPop. The list starts empty and is filled only when the
 * POST request made during bindView succeeds. show dims the host Activity window and dismiss
 * restores it, so the Context must be an Activity, and a FragmentActivity for the add button. The
 * request callback and the adapter share choosePosition, which marks the entry whose id matches
 * aid.
 */
package com.dralero.zmgy.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.bean.AddressBean;
import com.dralero.zmgy.bean.AddressListBean;
import com.dralero.zmgy.ui.tab4.AddressListActivity;
import com.dralero.zmgy.util.DisplayUtils;
import com.dralero.zmgy.util.JsonUtils;

import java.util.List;

public class ChooseAddressPopwindow extends PopupWindow {
    private Context mContext;
    private View mMenuView;
    private String aid;
    private OnSureClickListener onSureClickListener;
    /**
     * Index of the list entry whose id equals aid. It stays -1 when nothing matches, so no row is
     * drawn as selected. It is set in the request callback before the data reaches the adapter.
     */
    int choosePosition=-1;

    /**
     * aid is compared with each address id through aid.equals, so a null aid throws when the
     * response arrives. bindView must run before initPop because initPop installs mMenuView as the
     * content view.
     */
    public ChooseAddressPopwindow(Context mContext,String aid,
                                  OnSureClickListener onSureClickListener){
        super(mContext);
        this.mContext=mContext;
        this.onSureClickListener=onSureClickListener;
        this.aid=aid;
        bindView();
        initPop();
    }

    private void bindView() {
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.layout_choose_address, null);
        mMenuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires mContext to be a FragmentActivity; the popup closes right
                // after the new screen is requested.
                AddressListActivity.start((FragmentActivity) mContext,false);
                dismiss();
            }
        });
        RecyclerView recyclerView=mMenuView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter mAdapter=new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // tag(this) marks the request with this popup instance. Nothing is shown in the list until
        // onSuccess delivers a parsed body.
        OkGo.<String>post("https://shop.example/api/home/address_list").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response!=null){
                            AddressListBean bean= JsonUtils.parseByGson(response.body(),AddressListBean.class);
                            if(bean!=null){
                                // Code "0" means success. The loop scans every entry, so
                                // choosePosition ends on the last id equal to aid: with ids
                                // ["5","8","12"] and aid "8" it becomes 1. It is set before
                                // setNewData so the first bind already marks that row.
                                if(bean.getCode().equals("0")){
                                    List<AddressBean> addresses=bean.getData().getData();
                                    for(int m=0;m<addresses.size();m++){
                                        AddressBean data=addresses.get(m);
                                        if(aid.equals(data.getId())){
                                            choosePosition=m;
                                        }
                                    }
                                    mAdapter.setNewData(bean.getData().getData());

                                }
                            }
                            if(bean!=null){
                                // Code "201" sends the user to the login screen through the
                                // application instance; any other code leaves the list as it was.
                                if(bean.getCode().equals("201")){
                                    MyApplication.getInstance().toLoginActivity();

                                }
                            }
                        }
                    }
                });
        // Hands the tapped AddressBean to the caller and closes. choosePosition is not updated
        // here; it only reflects the initial match with aid.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSureClickListener.onSure(mAdapter.getItem(position));
            dismiss();
        });
    }

    private void initPop() {
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Two thirds of the display height, with integer division first: 1920/3*2 = 1280 and
        // 2000/3*2 = 1332.
        this.setHeight(DisplayUtils.getDisplayHeight()/3*2);
        // Focusable and outside-touchable, together with a background drawable, let the back key
        // or a tap outside close the popup. 0x66000000 is black at alpha 0x66, about 40 percent.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
    }

    public void show(View view) {
        // Dims the Activity window to half opacity before the sheet appears at the bottom; the
        // dismiss override undoes it.
        setBackgroundAlpha(0.5f);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // The close icon, the add button and an item tap all go through this override, so each of
        // them restores full opacity.
        super.dismiss();
        setBackgroundAlpha(1.0f);
    }

    /**
     * Sets the alpha of the whole Activity window by rewriting its layout attributes: 0.5f dims
     * and 1.0f restores. It throws ClassCastException if mContext is not an Activity.
     */
    public void setBackgroundAlpha(float f) {
        Activity localActivity = (Activity) mContext;
        WindowManager.LayoutParams localLayoutParams = localActivity.getWindow().getAttributes();
        localLayoutParams.alpha = f;
        localActivity.getWindow().setAttributes(localLayoutParams);
    }
    class MyAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_address_choose);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {
            helper.setText(R.id.tv_address_detail,item.getLocation());
            helper.setText(R.id.tv_address_name,item.getName()+"    "+item.getPhone());
            ImageView imageView=helper.getView(R.id.iv_choose);
            // Only the row whose layout position equals choosePosition is selected, so with -1
            // every icon is unselected.
            imageView.setSelected(choosePosition==helper.getLayoutPosition());
        }
    }
    public interface OnSureClickListener {
        void onSure(AddressBean address);
    }
}
