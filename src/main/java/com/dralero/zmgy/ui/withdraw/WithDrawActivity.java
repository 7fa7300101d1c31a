/*
 * Shows the withdrawal form: the user enters an amount and sends it either to a bank card or to an
 * Alipay account, depending on which start method opened the screen. initData reads that choice
 * from the intent, asks the server for the wallet balance and, in bank mode, loads the user's
 * cards; the first card becomes the default, or the picker dialog opens when there are none.
 * bankId is shared by the default pick, the picker dialog, the add-card result and submit. After a
 * successful submit the screen moves to InviteActivity and finishes, and a server code of "201"
 * sends the user to the login screen.
 */
package com.dralero.zmgy.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.ActionBean;
import com.dralero.zmgy.bean.BankListBean;
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.ui.tab4.InviteActivity;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ToastUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.widget.dialog.DialogUtils;
import com.dralero.zmgy.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.bankNo)
    TextView bankNo;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankLayout)
    LinearLayout bankLayout;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.btn)
    Button btn;
    private int selectedIndex=-1;
    List<BankListBean.DataBean> banks = new ArrayList<>();
    /**
     * Null means that no card is chosen yet. It is set by the default pick in getBankList or by a
     * tap in the dialog, and reset to null after a card is added so that the refreshed list
     * supplies a new default.
     */
    private String bankId;
    /**
     * Zero until getInfo's response arrives, so tapping "all" before then fills in "0.00".
     */
    private double balanceAmount;
    private boolean alipay;
    private String alipayAccount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    /**
     * Opens Alipay mode: submit sends alipayAccount as "number" with type "2", and the bank row
     * stays hidden.
     */
    public static void startAlipay(Context context, String alipayAccount ) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("alipayAccount" , alipayAccount );
        intent.putExtra("alipay" , true );
        context.startActivity(intent);
    }

    /**
     * Opens bank mode; no account extra is put, so alipayAccount reads back as null.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("alipay" , false );
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        ViewUtils.limitTwoDecimal(account);
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("确认提现");
        // A missing extra defaults to false, which opens bank mode.
        alipay = getIntent().getBooleanExtra("alipay",false);
        alipayAccount = getIntent().getStringExtra("alipayAccount");
        if(alipay){
            bankLayout.setVisibility(View.GONE);
        }else{
            bankLayout.setVisibility(View.VISIBLE);
            getBankList();
        }
        // The submit button follows whether the box holds any text. It only changes on an edit, so
        // its state before the first keystroke is whatever the layout gives it.
        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not trimmed, so a lone space enables the button, while submit sends the trimmed
                // text.
                if(s.toString().length()>0){
                    if(!btn.isEnabled()){
                        btn.setEnabled(true);
                    }
                }else{
                    if(btn.isEnabled()){
                        btn.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Called in both modes; only the bank list depends on the mode.
        getInfo();
    }


    @Override
    protected void setListener() {

    }

    @OnClick({R.id.all, R.id.bankLayout, R.id.btn, R.id.tt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.all://全部提现
                // For example, a balance of 12.5 is filled in as "12.50", with a point in every
                // locale, as the server reads it.
                account.setText(String.format(Locale.ROOT, "%.2f", balanceAmount));
                break;
            case R.id.bankLayout:
                // Can open with an empty list if the bank list has not arrived yet.
                showBankDialog(banks);
                break;
            case R.id.btn://提交
                submit();
                break;
        }
    }

    private void getInfo() {
        // Tagged with the activity so that its requests can be cancelled together by that tag.
        OkGo.<String>post("https://shop.example/api/store/personal").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    {
                        LoginBean bean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                        if (bean != null) {
                            // "0" is success. Any other code shows the server message, and "201"
                            // additionally leads to the login screen through the second check
                            // below.
                            if (bean.getCode().equals("0")) {
                                String amount = bean.getData().getMoney();
                                BigDecimal bigDecimal = new BigDecimal(amount);
                                // The server sends the amount as a string; for example "12.5"
                                // becomes 12.5 here and shows as "12.50" after the prefix.
                                balanceAmount = Double.parseDouble(amount);
                                setBalance();
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }
                        if (bean != null) {
                            if (bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }
                }
            }
        });
    }

    private void setBalance() {
        // The response can arrive after unbind has set the view fields to null, so the text is
        // written only while the view is still bound.
        if(balance!=null){
            // Formats with the default locale, so the decimal separator follows the device
            // setting, unlike the amount that "all" fills in.
            balance.setText(String.format("钱包余额￥%.2f", balanceAmount));
        }
    }


    /**
     * 获取银行卡列表
     */
    private void getBankList() {
        OkGo.<String>post("https://shop.example/api/draw/bank_list").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    {
                        BankListBean bean = JsonUtils.parseByGson(response.body(), BankListBean.class);
                        if (bean != null) {
                            if (bean.getCode().equals("0")) {
                                List<BankListBean.DataBean> banks = bean.getData();
                                // The contents are replaced in place, so the list keeps the
                                // identity that onViewClicked passes to the dialog.
                                WithDrawActivity.this.banks.clear();
                                WithDrawActivity.this.banks.addAll(banks);
                                // A default card is picked only when none is chosen yet, so a
                                // refresh keeps the user's pick, and only while the views are
                                // bound: the list can come after the user has left.
                                if(bankId==null&&bankNo!=null){
                                    if(WithDrawActivity.this.banks.size()>0){
                                        bankId = WithDrawActivity.this.banks.get(0).getId();
                                        bankNo.setText(WithDrawActivity.this.banks.get(0).getBank_num());
                                        bankName.setText(WithDrawActivity.this.banks.get(0).getBank_name()+" "+WithDrawActivity.this.banks.get(0).getName());
                                    }else{
                                        // With no cards at all, the picker opens at once so that
                                        // the user can reach its add-card entry.
                                        showBankDialog(WithDrawActivity.this.banks);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }
                        if (bean != null) {
                            if (bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }
                }
            }
        });
    }

    private void submit() {
        // Rejects amounts such as "5." or ".5". Any further checks on the number are left to the
        // input filter on the box and to the server.
        if(account.getText().toString().trim().endsWith(".")||account.getText().toString().trim().startsWith(".")){
            ToastUtils.showToast("输入金额不正确!");
            return;
        }

        // In bank mode the request is built but never executed when no card is chosen, because the
        // check below returns first.
        PostRequest request = OkGo.post("https://shop.example/api/draw/deposit");
        if(alipay){
            // Type "2" pairs with "number"; type "1" pairs with "bank_id".
            request.params("type","2");
            request.params("number",alipayAccount);
        }else{
            request.params("type","1");
            if(bankId==null||"".equals(bankId)){
                ToastUtils.showToast("请选择银行卡");
                return;
            }
            request.params("bank_id",this.bankId);
        }
        // The trimmed text is sent as typed, for example "12.50" after a tap on "all".
        request.params("price", account.getText().toString().trim());
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    {
                        ActionBean bean = JsonUtils.parseByGson(response.body(), ActionBean.class);
                        if (bean != null) {
                            // Returns here so that the duplicate "201" check further down does not
                            // open the login screen a second time.
                            if (bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                                return;
                            } else if (bean.getCode().equals("0")) {
                                ToastUtils.showToast(bean.getMsg());
                                Intent intent = new Intent(WithDrawActivity.this, InviteActivity.class);
                                // With CLEAR_TOP, an InviteActivity already in the task is brought
                                // forward and the activities above it are closed; finish also ends
                                // this screen if it sits elsewhere.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }
                        if (bean != null) {
                            if (bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Each call builds a fresh dialog and adapter over the given list, and a tapped row becomes
     * the chosen card.
     */
    private void showBankDialog(List<BankListBean.DataBean> list) {
        DialogUtils.showDialog(getSupportFragmentManager(),  true, R.layout.layout_bank_list, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                TextView addnew = holder.getView(R.id.addnew);
                addnew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Request code 1 is the one onActivityResult waits for before it reloads
                        // the cards.
                        AddBankActivity.start(WithDrawActivity.this,1);
                    }
                });
                ImageView close = holder.getView(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                MyAdapter myAdapter = new MyAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(WithDrawActivity.this));
                recyclerView.setAdapter(myAdapter);
                // A null list is shown as an empty one.
                myAdapter.setNewData(list != null ? list : new ArrayList<>());
                myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        BankListBean.DataBean item = (BankListBean.DataBean) adapter.getItem(position);
                        // Sets the card the same way as the default pick in getBankList, so submit
                        // sends whichever was set last.
                        bankId = item.getId();
                        bankNo.setText(item.getBank_num());
                        bankName.setText(item.getBank_name()+" "+item.getName());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Each row reads as name and number; for example bank "X" with number "1234" shows "X(1234)".
     */
    private class MyAdapter extends BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_bank_list);

        }

        @Override
        protected void convert(BaseViewHolder helper, BankListBean.DataBean item) {
            TextView bankItem = helper.getView(R.id.bankItem);
            bankItem.setText(item.getBank_name()+"("+item.getBank_num()+")");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-card screen triggers the reload, and clearing
        // bankId first lets getBankList pick the first card of the new list.
        if( resultCode == RESULT_OK&&requestCode == 1){
            this.bankId = null;
            getBankList();
        }
    }

    private UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("tag", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("tag", "onResult " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("tag", "分享" + "onError");
            ToastUtils.showToast("分享出错");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("tag", "onCancel");
            ToastUtils.showToast("分享取消");
        }
    };
}
