/*
 * Shows one order item for a return or exchange request and collects a reason, a phone number, an
 * SMS code and up to nine photos before submitting. initData sets the title, prepares the timer
 * and the photo grid, then posts the id extra to return_details and fills the product views from
 * the reply. On submit, any photos are passed through ImageUtil.yasuo and uploaded, the upload
 * reply becomes picIds, and only then does commit post everything to return_request. With no
 * photos, commit runs at once with picIds null. In every reply, code 0 means success and code 201
 * sends the user to login.
 */
package com.dralero.zmgy.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.OrderReturnBean;
import com.dralero.zmgy.util.ImageUtil;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.widget.TimeCount;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderReturnApplyActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_rule)
    TextView tvProRule;
    @BindView(R.id.tv_pro_money)
    TextView tvProMoney;
    @BindView(R.id.tv_pro_kg)
    TextView tvProKg;
    @BindView(R.id.tv_pro_num)
    TextView tvProNum;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.ninePhotoLayout)
    BGASortableNinePhotoLayout ninePhotoLayout;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * Created once in initData and given btnCode at construction; the code-button click calls
     * start() on this same instance each time.
     */
    private TimeCount timeCount;

    /**
     * Opens the screen for one item; the id extra is sent as the ids parameter of both
     * return_details and return_request, so it must be set for either request to name an item.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderReturnApplyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("退换货申请");

        timeCount = new TimeCount(60000, 1000, btnCode);

        initNinePhotoLayout();
        getDetail();
    }

    /**
     * Loads the item for the id extra and fills the product views; onStart shows and onFinish
     * hides the loading dialog, so the dialog also closes when the request fails, while a null
     * reply or any code other than 0 and 201 leaves the views as laid out.
     */
    private void getDetail() {
        PostRequest request = OkGo.post("https://shop.example/api/store/return_details")
                .tag(this)
                .params("ids", getIntent().getStringExtra("id"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    OrderReturnBean bean = JsonUtils.parseByGson(response.body(), OrderReturnBean.class);
                    if (bean != null && bean.getCode().equals("0")) {
                        ViewUtils.loadImage(mContext, bean.getData().getImage(), ivPro);
                        tvOrderNo.setText("订单号：" + bean.getData().getOrder_num());
                        tvProName.setText(bean.getData().getGoods_name());
                        tvProRule.setText("规格：" + bean.getData().getNature());
                        // The price text ends with a slash and tvProKg shows the weight next to
                        // it, so together they read as price per weight.
                        tvProMoney.setText(getString(R.string.price_rmb, bean.getData().getPrice()) + "/");
                        tvProKg.setText(bean.getData().getWeight());
                        tvProNum.setText("x" + bean.getData().getNumber());
                    }
                    // Code 201 is checked apart from code 0 and sends the user to the login screen
                    // through the application instance.
                    if (bean != null && bean.getCode().equals("201")) {
                        MyApplication.getInstance().toLoginActivity();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_return_apply;
    }

    /**
     * One handler serves the back icon, the code button and the submit button, and the binding
     * class wires all three to it.
     */
    @OnClick({R.id.tt_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_code:
                // The phone is trimmed both for this check and for the phone parameter, so a field
                // of only spaces gets the prompt.
                String trim = etTel.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    toast("请输入手机号");
                } else {
                    // The timer starts before the request is sent, and nothing here stops it if
                    // the request fails.
                    timeCount.start();
                    PostRequest request = OkGo.post("https://shop.example/api/login/getcode")
                            .tag(this)
                            .params("phone", trim);
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The message of any parsed reply is shown, success or not; only
                            // onSuccess is overridden, so a failed request shows no message.
                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            if (bean != null) {
                                toast(bean.getMsg());
                            }
                            if (bean != null && bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                            }
                        }
                    });
                }
                break;
            case R.id.btn_sure:
                // Fields are checked in the order reason, phone, code, and only the first empty
                // one is reported; these checks use the untrimmed text, so spaces alone count as
                // filled.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    toast("请输入申请理由~");
                } else if (TextUtils.isEmpty(etTel.getText().toString())) {
                    toast("请输入手机号");
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    toast("请输入验证码");
                } else {
                    ViewUtils.closeKeyboard(mContext);
                    ArrayList<String> data = ninePhotoLayout.getData();
                    // This dialog is hidden by commit's onFinish, or by the upload's failure
                    // branches when commit is never reached.
                    showLoadingDialog();
                    if (data.size() > 0) {
                        // The selected paths go to ImageUtil.yasuo, whose getFiles callback
                        // receives a File list that is uploaded in a single request under the
                        // file[] parameter.
                        ImageUtil.yasuo(data, new ImageUtil.YaSuosListener() {
                            @Override
                            public void getFiles(List<File> fileList, List<String> lockPath) {
                                PostRequest request = OkGo.post("https://shop.example/api/store/upload_images")
                                        .tag(this)
                                        .addFileParams("file[]", fileList);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null) {
                                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                            if (bean != null && bean.getCode().equals("0")) {
                                                // The reply data is serialized back to JSON, and
                                                // then brackets and double quotes are stripped to
                                                // leave a comma-separated list: a data array of
                                                // a.jpg and b.jpg becomes ["a.jpg","b.jpg"], then
                                                // "a.jpg","b.jpg", then a.jpg,b.jpg. Any brackets or
                                                // quotes inside a name are stripped too.
                                                picIds = new Gson().toJson(bean.getData()).replace("[", "").replace("]", "");
                                                picIds = picIds.replaceAll("\"", "");
                                                commit();
                                            } else {
                                                if (bean != null) {
                                                    toast(bean.getMsg());
                                                }
                                                hideLoadingDialog();
                                            }
                                            // Code 201 also takes the branch above, so the dialog
                                            // is already hidden when toLoginActivity is called.
                                            if (bean != null && bean.getCode().equals("201")) {
                                                MyApplication.getInstance().toLoginActivity();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        hideLoadingDialog();
                                        toast("系统异常");
                                    }
                                });
                            }
                        });
                    } else {
                        // Reset so that a value kept from an earlier upload is not sent again as
                        // the image parameter.
                        picIds = null;
                        commit();
                    }
                }
                break;
        }
    }

    /**
     * Comma-separated image names from the upload, sent as the "image" parameter. A successful
     * upload assigns it, and a submit with no photos clears it.
     */
    private String picIds;


    /**
     * Posts the id, picIds and the three form fields to return_request. It must run only after
     * picIds is settled, which is why it is called only from the upload success path or the
     * no-photo path. Code 0 finishes the screen, and onFinish closes the loading dialog opened by
     * the submit click whatever the outcome.
     */
    private void commit() {
        // An upload that answers after the screen was left finds its fields unbound (null).
        if (etInput == null) return;
        PostRequest request = OkGo.post("https://shop.example/api/store/return_request")
                .tag(this)
                .params("ids", getIntent().getStringExtra("id"))
                .params("image", picIds)
                .params("reason", etInput.getText().toString())
                .params("phone", etTel.getText().toString())
                .params("code", etCode.getText().toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                    if (bean != null && bean.getCode().equals("0")) {
                        finish();
                    }
                    // The server message is shown for every parsed reply, including the success
                    // that has just finished the screen.
                    if (bean != null) {
                        toast(bean.getMsg());
                    }
                    if (bean != null && bean.getCode().equals("201")) {
                        MyApplication.getInstance().toLoginActivity();
                    }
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
     * 9宫格
     */

    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * These request codes tell onActivityResult which screen returned: 1 is the picker that adds
     * photos and 2 is the preview opened from a tile.
     */
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Allows up to nine editable, sortable photos with a plus tile. The delegate opens the picker
     * from the plus tile, removes a tile when its delete icon is tapped and opens the preview when
     * a tile is tapped.
     */
    private void initNinePhotoLayout() {
        ninePhotoLayout.setMaxItemCount(9);
        ninePhotoLayout.setEditable(true);
        ninePhotoLayout.setPlusEnable(true);
        ninePhotoLayout.setSortable(true);

        ninePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                ninePhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The whole current list is passed as both the shown and the selected photos,
                // starting at the tapped position; the list that comes back replaces the grid in
                // onActivityResult.
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(ninePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build();
                startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only on RESULT_OK, while a preview result replaces the
        // grid's list whatever its result code; both read the EXTRA_SELECTED_PHOTOS extra.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ninePhotoLayout.addMoreData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            ninePhotoLayout.setData(data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS"));
        }
    }

    private void choicePhotoWrapper() {
        // Storage-write and camera permissions are requested together; RxPermissions emits true
        // only when both are granted, and on false nothing opens.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // 拍照后得到的图片文件夹
                    File savaDir = new File(Environment.getExternalStorageDirectory(), "BGATakePhoto");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                            .cameraFileDir(savaDir) // 拍照存放图片的文件目录
                            .maxChooseCount(ninePhotoLayout.getMaxItemCount() - ninePhotoLayout.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }
            }
        });
    }
}
