/*
 * Collects a merchant's application details, uploads five document photos one at a time, and posts
 * the whole application as JSON. On creation it reads the saved token and fetches the platform
 * config to fill tvHint2. If the starting intent carries both a status and a refuseReason, it
 * switches to edit mode and pre-fills every field from the previous application. Each upload
 * button launches the image picker and records a slot number in imageType. onActivityResult reads
 * that slot and hands the file to putImage, whose reply stores the server value in one of five
 * string fields. The submit button requires all nine text fields plus four of those five values
 * before posting.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Commit_Data_Audit_Bean;
import com.meltatra.mall.merchant.Bean.Commit_Data_Bean;
import com.meltatra.mall.merchant.Bean.Main_Bean;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.GlideLoader;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 提交入驻资料界面
 */
public class Commit_Data_Activity extends BaseActivity {

    /**
     * Session token read once in onCreate and sent as the token header on every request here. A
     * token saved by a successful submit is never reloaded, because the screen finishes at that
     * point.
     */
    private String token;

    /**
     * Request code passed to the image picker; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.et_frxm)
    LastInputEditText etFrxm;
    @BindView(R.id.et_lxfs)
    LastInputEditText etLxfs;
    @BindView(R.id.et_frsfzh1)
    LastInputEditText etFrsfzh1;
    @BindView(R.id.iv_shz1)
    ImageView ivShz1;
    @BindView(R.id.iv_shz2)
    ImageView ivShz2;
    @BindView(R.id.et_dpmc)
    LastInputEditText etDpmc;
    @BindView(R.id.et_dpdz)
    LastInputEditText etDpdz;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.iv_tszz)
    ImageView ivTszz;
    @BindView(R.id.iv_dpmtz)
    ImageView ivDpmtz;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.et_khmc)
    LastInputEditText etKhmc;
    @BindView(R.id.et_khh)
    LastInputEditText etKhh;
    @BindView(R.id.et_khzh)
    LastInputEditText etKhzh;
    @BindView(R.id.et_yhzh)
    LastInputEditText etYhzh;
    @BindView(R.id.fl_close)
    LinearLayout flClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_jjyy)
    LinearLayout llJjyy;
    /**
     * Paths returned by the picker and the buffer joining them are only used inside
     * onActivityResult, and both are rebuilt on every result.
     */
    private ArrayList<String> mImagePaths;
    private StringBuffer stringBuffer;
    /**
     * Slot the next picked image belongs to: 1 is ivShz1/idCard1, 2 is ivShz2/idCard2, 3 is
     * ivYyzz/businessLicense, 4 is ivTszz/specialQualifications, 5 is ivDpmtz/storePhoto. It is
     * set by onViewClicked and read by onActivityResult.
     */
    private int imageType;


    //图片路径
    private String idCard1 = "";
    /**
     * These fields, with idCard1 above, hold the value the server returned for an uploaded image,
     * or the stored value from a previous application. An empty string means that slot has no
     * upload yet, which the submit check treats as missing, except for specialQualifications,
     * which is never checked.
     */
    private String idCard2 = "";
    private String businessLicense = "";
    private String specialQualifications = "";
    private String storePhoto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit__data_);
        ButterKnife.bind(this);
        // The token must be loaded before initView, because both requests started there send it as
        // a header.
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        initView();
    }

    /**
     * Fills the screen asynchronously. The config request and, in edit mode, the
     * previous-application request run independently, and each updates only its own views when it
     * returns, so their order of arrival doesn't matter.
     */
    private void initView() {

        /**
         * 获取平台服务费比率
         */
        String url="https://api.shop.example/mch/user/t/common/config";
        // Code 0 shows the rate produced by BaseActivity.Ride in tvHint2, or the sentence without
        // a number when deliveryFeeRate is empty. Code 10000 opens the login screen without
        // finishing this one, and other codes toast the server message.
        OkGo.<String>get(url)//
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Main_Bean main_bean = new Gson().fromJson(s,Main_Bean.class);
                        if (main_bean.code==0){
                            if (!TextUtils.isEmpty(main_bean.data.deliveryFeeRate)){
                                String deliveryFeeRate=BaseActivity.Ride(main_bean.data.deliveryFeeRate);
                                tvHint2.setText("平台收取商家有效交易金额的"+deliveryFeeRate+"%");
                            }else{
                                tvHint2.setText("平台收取商家有效交易金额的%");
                            }
                        }else if (main_bean.code==10000){
                            startActivity(new Intent(AppContextHolder.getContext(),Login_Activity.class));
                        }else{
                            Toast_Utlis.showToast(AppContextHolder.getContext(),main_bean.msg);
                        }
                    }
                });


        String refuseReason=getIntent().getStringExtra("refuseReason");//未通过原因
        // Edit mode needs both extras to be non-empty. If either is missing, the branch is empty
        // and the screen keeps the layout's default title, reason row state and close button.
        if (TextUtils.isEmpty(getIntent().getStringExtra("status"))||TextUtils.isEmpty(refuseReason)){

        }else{
            llJjyy.setVisibility(View.VISIBLE);
            tvHint1.setText(refuseReason);
            // INVISIBLE rather than GONE hides the close control while keeping its layout space,
            // so in edit mode fl_close can't be used to leave.
            flClose.setVisibility(View.INVISIBLE);
            tvTitle.setText("修改资料");
            //根据token 获取商户申请信息
            String applyInfoUrl = "https://api.shop.example/mch/delivery/store/t/apply/info";
            OkGo.<String>get(applyInfoUrl)//
                    .headers("token", token)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onSuccess(String s, Call call, Response response) {
                                     Commit_Data_Audit_Bean commit_data_audit_bean = new Gson().fromJson(s, Commit_Data_Audit_Bean.class);
                                     // Only code 0 is handled; any other reply leaves the form
                                     // empty without a message. Image fields take the stored
                                     // values (idCard1, businessLicense and so on) while the views
                                     // load the matching ...Url values. Resubmitting without
                                     // re-uploading therefore sends the previous values back
                                     // unchanged.
                                     if (commit_data_audit_bean.code == 0) {
                                         etFrxm.setText(commit_data_audit_bean.data.ownerName);//法人姓名
                                         etLxfs.setText(commit_data_audit_bean.data.ownerPhone);//联系方式
                                         etFrsfzh1.setText(commit_data_audit_bean.data.ownerIdCardNum);//法人身份证号
                                         idCard1 = commit_data_audit_bean.data.idCard1;
                                         Glide.with(AppContextHolder.getContext()).load(commit_data_audit_bean.data.idCard1Url).into(ivShz1);
                                         idCard2 = commit_data_audit_bean.data.idCard2;
                                         Glide.with(AppContextHolder.getContext()).load(commit_data_audit_bean.data.idCard2Url).into(ivShz2);
                                         etDpmc.setText(commit_data_audit_bean.data.storeName);//店铺名称
                                         etDpdz.setText(commit_data_audit_bean.data.storeAddress);//店铺地址
                                         businessLicense = commit_data_audit_bean.data.businessLicense;
                                         Glide.with(AppContextHolder.getContext()).load(commit_data_audit_bean.data.businessLicenseUrl).into(ivYyzz);
                                         specialQualifications = commit_data_audit_bean.data.specialQualifications;
                                         Glide.with(AppContextHolder.getContext()).load(commit_data_audit_bean.data.specialQualificationsUrl).into(ivTszz);
                                         storePhoto = commit_data_audit_bean.data.storePhoto;
                                         Glide.with(AppContextHolder.getContext()).load(commit_data_audit_bean.data.storePhotoUrl).into(ivDpmtz);
                                         etKhmc.setText(commit_data_audit_bean.data.bankUserName);//开户名称
                                         etKhh.setText(commit_data_audit_bean.data.bankName);//开户银行
                                         etKhzh.setText(commit_data_audit_bean.data.bankSubName);//开户支行
                                         etYhzh.setText(commit_data_audit_bean.data.bankCardNumber);//银行账号
                                     }
                                 }
                             }


                    );
        }

    }

    /**
     * All seven bound controls share this handler, which routes by view id.
     */
    @OnClick({R.id.bt_qrtj, R.id.bt_sc_dpmtz, R.id.bt_sc_sfz1, R.id.bt_sc_sfz2, R.id.bt_sc_yyzz, R.id.bt_sc_tszz, R.id.fl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.fl_close:
                finish();
                break;
            case R.id.bt_sc_dpmtz://店铺门头照
                // getImage only launches the picker. Its result comes back through
                // onActivityResult after this handler has returned, so setting imageType on the
                // next line is still in time. The four cases below follow the same pattern.
                getImage();
                imageType = 5;
                break;
            case R.id.bt_sc_sfz1://身份证上传
                getImage();
                imageType = 1;
                break;
            case R.id.bt_sc_sfz2://身份证上传
                getImage();
                imageType = 2;
                break;
            case R.id.bt_sc_yyzz://营业执照
                getImage();
                imageType = 3;
                break;
            case R.id.bt_sc_tszz://特殊资格
                getImage();
                imageType = 4;
                break;
            case R.id.bt_qrtj:
                String ownerName = etFrxm.getText().toString().trim();//法人姓名
                String ownerPhone = etLxfs.getText().toString().trim();//法人联系方式
                String ownerIdCardNum = etFrsfzh1.getText().toString().trim();//法人身份证号
                String storeName = etDpmc.getText().toString().trim();//店铺名称
                String storeAddress = etDpdz.getText().toString().trim();//店铺地址
                String bankUserName = etKhmc.getText().toString().trim();//开户名称
                String bankName = etKhh.getText().toString().trim();//开户银行
                String bankSubName = etKhzh.getText().toString().trim();//开户支行
                String bankCardNumber = etYhzh.getText().toString().trim();//银行账号

                // Text fields are checked before images. For example, a form with every text field
                // filled but no ivYyzz upload gets the upload message. specialQualifications is
                // not among the required images.
                if (TextUtils.isEmpty(ownerName) || TextUtils.isEmpty(ownerPhone) || TextUtils.isEmpty(ownerIdCardNum)
                        || TextUtils.isEmpty(storeName) || TextUtils.isEmpty(storeAddress) || TextUtils.isEmpty(bankUserName)
                        || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankSubName) || TextUtils.isEmpty(bankCardNumber)) {
                    Toast_Utlis.showToast(AppContextHolder.getContext(), "请填写所有信息");
                } else if (TextUtils.isEmpty(idCard1) || TextUtils.isEmpty(idCard2) || TextUtils.isEmpty(businessLicense) || TextUtils.isEmpty(storePhoto)) {
                    Toast_Utlis.showToast(AppContextHolder.getContext(), "请上传所有图片");
                } else {
                    // The request body is a flat JSON object of strings, and applyType is always
                    // "1". businessLicense, specialQualifications and storePhoto are sent under
                    // keys ending in Url, while idCard1 and idCard2 keep their own names.
                    Map<String, String> map = new HashMap<>();
                    map.put("applyType", "1");
                    map.put("ownerName", ownerName);
                    map.put("ownerPhone", ownerPhone);
                    map.put("ownerIdCardNum", ownerIdCardNum);
                    map.put("idCard1", idCard1+"");
                    map.put("idCard2", idCard2+"");
                    map.put("storeName", storeName);
                    map.put("storeAddress", storeAddress);
                    map.put("businessLicenseUrl", businessLicense+"");
                    map.put("specialQualificationsUrl", specialQualifications+"");
                    map.put("storePhotoUrl", storePhoto+"");
                    map.put("bankUserName", bankUserName);
                    map.put("bankName", bankName);
                    map.put("bankSubName", bankSubName);
                    map.put("bankCardNumber", bankCardNumber);

                    //商户入驻
                    String url = "https://api.shop.example/mch/delivery/store/t/apply";
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                    OkGo.<String>post(url)//
                            .headers("token", token)
                            .requestBody(body)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Commit_Data_Bean commit_data_bean = new Gson().fromJson(s, Commit_Data_Bean.class);
                                    if (commit_data_bean.code == 0) {
                                        // On code 0 the response's token, storeId and storeType
                                        // replace the stored values before the audit screen opens.
                                        // finish then removes this form from the back stack.
                                        SharePreference_Utlis.put(AppContextHolder.getContext(), "token", commit_data_bean.data.token);
                                        SharePreference_Utlis.put(AppContextHolder.getContext(), "storeId", commit_data_bean.data.storeId);
                                        SharePreference_Utlis.put(AppContextHolder.getContext(), "storeType", commit_data_bean.data.storeType);
                                        startActivity(new Intent(AppContextHolder.getContext(), Commit_Data_Audit_Activity.class));
                                        finish();
                                    } else if (commit_data_bean.code == 10000) {
                                        startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(AppContextHolder.getContext(), commit_data_bean.msg);
                                }
                            }
                    });
                }
                break;
        }
    }

    /**
     * 选择图片
     */
    public void getImage() {
        // Restricts the picker to a single image with camera capture allowed and video hidden;
        // GlideLoader draws the thumbnails.
        ImagePicker.getInstance()
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(1)
                .setImageLoader(new GlideLoader())
                .start(Commit_Data_Activity.this, REQUEST_SELECT_IMAGES_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and other request codes fall through, leaving imageType and the five slot
        // fields unchanged.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            mImagePaths = data.getStringArrayListExtra("selectItems");
            // Selected paths are concatenated. With setMaxCount(1) the list has one entry, so the
            // buffer holds that single path, which is parsed as a Uri to get a File.
            stringBuffer = new StringBuffer();
            for (int i = 0; i < mImagePaths.size(); i++) {
                stringBuffer.append(mImagePaths.get(i));
            }
            Uri uri = Uri.parse(stringBuffer.toString());
            File file = new File(uri.getPath());
            // imageType is passed as an argument so the upload callback keeps the slot of this
            // pick even if another button changes the field before the reply arrives.
            if (imageType == 1) {
                putImage(1, file);
            } else if (imageType == 2) {
                putImage(2, file);
            } else if (imageType == 3) {
                putImage(3, file);
            } else if (imageType == 4) {
                putImage(4, file);
            } else if (imageType == 5) {
                putImage(5, file);
            }
        }
    }

    /**
     * Uploads the file under the form field "file". On code 0 it stores the returned data string
     * in the slot's field and shows the local file, not the server copy, in the matching
     * ImageView. Any other reply leaves the previous value and picture in place.
     */
    public void putImage(int imageType, File file) {
        OkGo.<String>post("https://api.shop.example/mch/delivery/store/t/apply/upload/image")
                .headers("token", token)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Success_Bean url_bean = new Gson().fromJson(s, Success_Bean.class);
                        if (url_bean.code == 0) {
                            // These branches use the parameter, which shadows the imageType field;
                            // a slot outside 1-5 stores nothing.
                            if (imageType == 1) {
                                idCard1 = url_bean.data;
                                Glide.with(AppContextHolder.getContext()).load(file.getPath()).into(ivShz1);
                            } else if (imageType == 2) {
                                idCard2 = url_bean.data;
                                Glide.with(AppContextHolder.getContext()).load(file.getPath()).into(ivShz2);
                            } else if (imageType == 3) {
                                businessLicense = url_bean.data;
                                Glide.with(AppContextHolder.getContext()).load(file.getPath()).into(ivYyzz);
                            } else if (imageType == 4) {
                                specialQualifications = url_bean.data;
                                Glide.with(AppContextHolder.getContext()).load(file.getPath()).into(ivTszz);
                            } else if (imageType == 5) {
                                storePhoto = url_bean.data;
                                Glide.with(AppContextHolder.getContext()).load(file.getPath()).into(ivDpmtz);
                            }

                        } else if (url_bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), url_bean.msg);
                        }
                    }
                });
    }
}
