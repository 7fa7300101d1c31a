/*
 * Shows and edits the signed-in user's profile. Avatar, sex and birthday are loaded from the
 * server in onResume, and each change is posted through edit, whose success calls onResume again
 * to repaint. The sex and birthday pickers are built on the first tap and kept in fields for
 * reuse. For the avatar, choosePic checks permissions and offers a source, then onActivityResult
 * sends the image to CameraUtils for a square crop. The cropped file is uploaded, and the returned
 * value is saved through edit under the key "avatar". A reply with code "201" at any of these
 * steps sends the user to the login screen.
 */
package com.dralero.zmgy.ui.tab4;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.zmgy.MyApplication;
import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.bean.BaseBean;
import com.dralero.zmgy.bean.LoginBean;
import com.dralero.zmgy.util.JsonUtils;
import com.dralero.zmgy.util.ViewUtils;
import com.dralero.zmgy.util.camera.CameraUtils;
import com.dralero.zmgy.widget.alertview.AlertViewFactory;
import com.dralero.zmgy.widget.alertview.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_psw)
    TextView tvPsw;

    /**
     * Stays null until the first birthday tap. The null check in onViewClicked then builds it
     * once, and later taps reuse it.
     */
    private TimePickerView timePickerView;
    /**
     * Built on the first sex tap. Its rows at positions 0 and 1 become the codes "1" and "2" that
     * onResume reads back.
     */
    private OptionsPickerView<String> sexPickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("个人信息");
    }

    @Override
    protected void setListener() {

    }

    /**
     * Refetches the profile each time the activity comes to the foreground, so values changed on
     * the phone, password or address screens show on return; edit also calls it after a successful
     * save. Views are painted only when the reply parses with code "0"; an unparsable body or any
     * other code leaves them as they were.
     */
    @Override
    public void onResume() {
        super.onResume();
        OkGo.<String>post("https://shop.example/api/store/personal").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    LoginBean bean = JsonUtils.parseByGson(response.body(), LoginBean.class);
                    if (bean != null && bean.getCode().equals("0")) {
                        ViewUtils.loadImage(mContext, bean.getData().getAvatars(), ivTx);
                        // A sex value other than "0", "1" or "2" matches no case and leaves tvSex
                        // showing its earlier text.
                        switch (bean.getData().getSex()) {
                            // 0未选 1男 2女
                            case "0":
                                tvSex.setText("未选择");
                                break;
                            case "1":
                                tvSex.setText("男");
                                break;
                            case "2":
                                tvSex.setText("女");
                                break;
                        }
                        // A null or empty birthday shows the unset label instead of a blank field.
                        tvBirth.setText(TextUtils.isEmpty(bean.getData().getBirthday()) ? "未选择" : bean.getData().getBirthday());
                    }
                    // Checked apart from "0", so a 201 reply paints nothing and only routes to
                    // login.
                    if (bean != null && bean.getCode().equals("201")) {
                        MyApplication.getInstance().toLoginActivity();
                        return;
                    }
                }
            }
        });
    }

    /**
     * Dispatches every bound click by view id. ll_phone, ll_psw and ll_address have no fields in
     * this class and exist here only as click targets.
     */
    @OnClick({R.id.tt_finish, R.id.tv_sex, R.id.tv_birth, R.id.ll_phone, R.id.ll_psw, R.id.ll_address, R.id.iv_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_sex:
                if (sexPickerView == null) {
                    final List<String> list = new ArrayList<>();
                    list.add("男");
                    list.add("女");
                    sexPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 is the zero-based row, so picking the second row (index 1)
                            // sends "2", matching the codes read in onResume; the unset code "0"
                            // cannot be chosen here.
                            edit("sex", (options1 + 1) + "");
                        }
                    })
                            .setCancelText("取消")
                            .setSubmitText("完成")
                            .setLineSpacingMultiplier(3)
                            .setSubCalSize(15)
                            .setContentTextSize(15)
                            .setTitleBgColor(getResources().getColor(R.color.white))
                            .setCancelColor(getResources().getColor(R.color.black9))
                            .setSubmitColor(getResources().getColor(R.color.main_color))
                            .build();
                    sexPickerView.setPicker(list);
                }
                sexPickerView.show();
                break;
            case R.id.tv_birth:
                // 时间选择器
                if (timePickerView == null) {
                    Calendar startDate = Calendar.getInstance();
                    // startDate is the earliest selectable day, 1 January 1900,
                    // because Calendar months start at 0. The latest selectable day is today.
                    startDate.set(1900, 0, 1);
                    // The initial date and the range end are both read from the clock when the
                    // picker is built, so they stay fixed at the day of the first tap for as long
                    // as this activity keeps the picker.
                    timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // Pads each part with zeros, e.g. 5 March 1990 becomes "1990-03-05",
                            // and that text is the birthday value posted.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String formate = sdf.format(date);
                            edit("birthday", formate);
                        }
                    })
                            .setCancelText("取消")
                            .setSubmitText("完成")
                            .setLineSpacingMultiplier(3)
                            .setSubCalSize(15)//确定和取消文字大小
                            .setContentTextSize(15)//滚轮文字大小
                            .setDate(Calendar.getInstance())//如果不设置的话，默认是系统时间
                            .setRangDate(startDate, Calendar.getInstance())//起始终止年月日设定
                            .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                            .setTitleBgColor(getResources().getColor(R.color.white))
                            .setCancelColor(getResources().getColor(R.color.black9))
                            .setSubmitColor(getResources().getColor(R.color.main_color))
                            .build();
                }
                timePickerView.show();
                break;
            case R.id.ll_phone:
                toActivity(ModifyPhoneActivity.class);
                break;
            case R.id.ll_psw:
                toActivity(ModifyLoginPswActivity.class);
                break;
            case R.id.ll_address:
                //收货地址列表选择
                AddressListActivity.start(PersonActivity.this, false);
                break;
            case R.id.iv_tx:
                choosePic();
                break;

        }
    }

    /**
     * Posts one profile field, with key as the parameter name, e.g. ("sex", "2"). On code "0" it
     * calls onResume() directly to refetch and repaint. The server message is toasted for any
     * reply that parses.
     */
    public void edit(String key, String value) {
        // The request is tagged with this activity and sends one form parameter named by key.
        OkGo.<String>post("https://shop.example/api/store/edit_message").tag(this)
                .params(key, value)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                            // onResume is started before the toast, so the refetch and the message
                            // run together; a 201 reply still toasts its message before leaving
                            // for login.
                            if (bean != null && bean.getCode().equals("0")) {
                                onResume();
                            }
                            if (bean != null) {
                                toast(bean.getMsg());
                            }
                            if (bean != null && bean.getCode().equals("201")) {
                                MyApplication.getInstance().toLoginActivity();
                                return;
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog opens here and closes in onFinish, which OkGo runs after
                        // success or error, so a failed post does not leave it on screen.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Requests storage and camera together. RxPermissions emits a single Boolean that is true only
     * when both are granted, so denying either one shows no dialog.
     */
    private void choosePic() {
        //获取摄像头权限
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    AlertViewFactory.getInstance().getPhotoTypeAlertView(mContext, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 opens the album and position 1 the camera; any other
                            // position does nothing. Both are launched from this activity, so
                            // their results come back to onActivityResult below.
                            if (position == 0) {
                                CameraUtils.getInstance().openAlbum((Activity) mContext);
                            } else if (position == 1) {
                                CameraUtils.getInstance().takeCamera((Activity) mContext);
                            }
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Every result is passed to CameraUtils, which reports through one of the three listener
     * methods. A camera shot and an album pick are both sent to a square crop, and the cropped
     * file is handled in cropPictureFinish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String filePath) {// 拍照完成
                CameraUtils.getInstance().setCropType(CameraUtils.CropType.Square).cropPicture((Activity) mContext, filePath);
            }

            @Override
            public void selectPictureFinish(String filePath) {// 相册选择完成
                CameraUtils.getInstance().setCropType(CameraUtils.CropType.Square).cropPicture((Activity) mContext, filePath);
            }

            @Override
            public void cropPictureFinish(String filePath) {// 裁剪完成
                // Uploads the cropped file as the multipart field "file". On code "0", the reply's
                // data is cast to String and saved as the avatar through edit, which then
                // refetches the profile.
                OkGo.<String>post("https://shop.example/api/store/upload_image").tag(this).params("file", new File(filePath)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        if (bean != null && bean.getCode().equals("0")) {
                            edit("avatar", (String) bean.getData());
                        }
                        if (bean != null && bean.getCode().equals("201")) {
                            MyApplication.getInstance().toLoginActivity();
                            return;
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // This dialog covers only the upload; the later edit call opens and closes
                        // its own dialog for the save.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP failure shows a generic error toast, and edit is not
                        // called.
                        super.onError(response);
                        toast("系统异常");
                    }
                });
            }
        });
    }

}
