/*
 * Creates a new product or edits an existing one, depending on whether a goodsId extra is present.
 * onCreate fills the form from intent extras and loads the category list into bean. The category
 * dialog uses that list to choose a single cateId and cateName. Picking a photo starts an upload
 * in onActivityResult, whose reply supplies the image value; the save click checks the required
 * fields, converts the prices through Ride and posts everything as JSON. In every request a server
 * code of 10000 opens the login screen.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.meltatra.mall.merchant.Adapter.Move_Fz_Adapter;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Classify_Setting_Bean;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.EditInputFilter2;
import com.meltatra.mall.merchant.Utlis.GlideLoader;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 添加商品
 */
public class Commodity_Add_Activity extends BaseActivity {
    /**
     * Read once in onCreate and reused for the category, upload and save requests.
     */
    private String token;
    /**
     * Starts from the intent extra and is overwritten by any tap in the category dialog; it is
     * sent as goodsCateId.
     */
    private String cateId;
    private String cateName;
    /**
     * Null until the category reply arrives, and kept even when the reply's code is non-zero.
     */
    private Classify_Setting_Bean bean;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rt_spmc)
    LastInputEditText rtSpmc;
    @BindView(R.id.et_dw)
    LastInputEditText etDw;
    @BindView(R.id.et_zl)
    LastInputEditText etZl;
    @BindView(R.id.et_jg)
    LastInputEditText etJg;
    @BindView(R.id.et_zkj)
    LastInputEditText etZkj;
    @BindView(R.id.et_txm)
    LastInputEditText etTxm;
    @BindView(R.id.et_kcsl)
    LastInputEditText etKcsl;
    @BindView(R.id.ll_ssfl)
    LinearLayout llSsfl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Matched in onActivityResult to recognise the image picker's result.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private ArrayList<String> mImagePaths;
    /**
     * Server value of the product image: the "image" extra when editing, or the upload reply's
     * data; saving is refused while it is empty.
     */
    private String image = "";
    /**
     * Holds the local path of the picked image so the upload callback can show the preview from
     * the device file.
     */
    private StringBuffer stringBuffer;
    private Move_Fz_Adapter adapter;
    private String goodsId;
    /**
     * Discount price as sent to the server: the converted value, or the empty string when the
     * field is blank.
     */
    private String zkj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity__add_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        cateId = getIntent().getStringExtra("cateId");
        cateName = getIntent().getStringExtra("cateName");
        goodsId = getIntent().getStringExtra("goodsId");

        EditInputFilter2 filter = new EditInputFilter2();

        //库存数量
        etKcsl.setFilters(new InputFilter[]{filter});

        // When a category name is passed in, the category row is disabled, so its dialog cannot be
        // opened.
        if (!TextUtils.isEmpty(cateName)) {
            tvName.setText(cateName);
            llSsfl.setEnabled(false);
        }
        // Edit mode hides the category row and prefills the form; imageUrl is used only for
        // display, while image is what gets submitted again unless a new picture is uploaded.
        if (!TextUtils.isEmpty(goodsId)) {
            tvTitle.setText("编辑商品信息");
            llSsfl.setVisibility(View.GONE);

            String goodsName = getIntent().getStringExtra("goodsName");
            rtSpmc.setText(goodsName);

            String imageUrl = getIntent().getStringExtra("imageUrl");
            Glide.with(AppContextHolder.getContext()).load(imageUrl).into(ivImage);

            image = getIntent().getStringExtra("image");
            String unit = getIntent().getStringExtra("unit");
            etDw.setText(unit);
            String weight = getIntent().getStringExtra("weight");
            etZl.setText(weight);
            String discountPrice = getIntent().getStringExtra("discountPrice");
            etZkj.setText(discountPrice);
            String price = getIntent().getStringExtra("price");
            etJg.setText(price);
            String barcode = getIntent().getStringExtra("barcode");
            etTxm.setText(barcode);
            String stockQuantity = getIntent().getStringExtra("stockQuantity");
            etKcsl.setText(stockQuantity);
        }
        // The category list is requested on every creation, in both add and edit mode, and
        // asynchronously, so bean can still be null when the dialog is first opened.
        GetRequest classify_setting = OkGo.get("https://api.shop.example/mch/delivery/goods/t/cate/list")
                .headers("token", token);
        classify_setting.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                bean = new Gson().fromJson(s, Classify_Setting_Bean.class);
                // On code 0 nothing more happens here; bean is read later by the category dialog.
                if (bean.code == 0) {

                } else {
                    if (bean.code == 10000) {
                        startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                    } else {
                        Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.bt_save, R.id.ll_ssfl, R.id.tv_sctp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sctp://上传图片
                // Limits the picker to a single image, with the camera allowed and videos hidden.
                ImagePicker.getInstance()
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())   //设置图片加载器
                        .start(Commodity_Add_Activity.this, REQUEST_SELECT_IMAGES_CODE);
                break;
            case R.id.ll_ssfl://所属分类
                // A bottom-sheet style dialog: full width, content height and transparent
                // background, so the layout supplies its own look.
                final Dialog dialog = new Dialog(this, R.style.BottomDialog);
                View dialog_view = LayoutInflater.from(this).inflate(R.layout.classify_dialog, null);
                dialog.setContentView(dialog_view);

                Window window = dialog.getWindow();
                //设置Dialog的大小
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.BottomDialog_Animation);
                dialog.show();

                RecyclerView recyclerView = dialog_view.findViewById(R.id.rv_1);
                TextView tv_qx = dialog_view.findViewById(R.id.tv_qx);
                TextView tv_qdxg = dialog_view.findViewById(R.id.tv_qdxg);
                recyclerView.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext()));
                // A new adapter is built each time the dialog opens and is filled from bean.data,
                // or with an empty list when the categories have not arrived yet.
                adapter = new Move_Fz_Adapter();
                recyclerView.setAdapter(adapter);
                // 分类列表可能尚未加载完成
                setData(true, bean == null ? null : bean.data);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Classify_Setting_Bean.DataBean dataBean = (Classify_Setting_Bean.DataBean) adapter.getItem(position);
                        // Tapping the selected item deselects it; tapping any other item clears
                        // every flag first, so at most one item is ever selected.
                        if (dataBean.isSelect == true) {
                            dataBean.isSelect = false;
                        } else {
                            for (int i = 0; i < bean.data.size(); i++) {
                                bean.data.get(i).isSelect = false;
                            }
                            dataBean.isSelect = true;
                        }
                        adapter.notifyDataSetChanged();

                        // The tapped item's id and name are stored even when the tap deselects it,
                        // so the last tapped category is what gets saved.
                        cateId = dataBean.cateId;
                        cateName = dataBean.cateName;
                    }
                });
                tv_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; cateId and cateName keep whatever the
                        // taps set, and only tvName is left unchanged.
                        dialog.dismiss();
                    }
                });
                tv_qdxg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm shows the last tapped category name in the form.
                        tvName.setText(cateName);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.bt_save://保存
                String goodsName = rtSpmc.getText().toString().trim();
                String unit = etDw.getText().toString().trim();
                String weight = etZl.getText().toString().trim();
                String price = etJg.getText().toString().trim();
                String discountPrice = etZkj.getText().toString().trim();
                String barcode = etTxm.getText().toString().trim();
                String stockQuantity = etKcsl.getText().toString().trim();
                // Name, unit, weight, price, stock quantity and an uploaded image are required;
                // discount price and barcode may be blank.
                if (TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(unit) || TextUtils.isEmpty(weight) || TextUtils.isEmpty(price)
                        || TextUtils.isEmpty(stockQuantity) || TextUtils.isEmpty(image)) {
                    Toast_Utlis.showToast(AppContextHolder.getContext(), "请完善商品信息");
                } else {
                    // Only the price and a non-empty discount price pass through Ride before
                    // sending; weight and stock are sent exactly as typed.
                    price = Ride(price);

                    if (!TextUtils.isEmpty(discountPrice)) {
                        discountPrice = Ride(discountPrice);
                        zkj = discountPrice;
                    } else {
                        zkj = discountPrice;
                    }

                    // The map is serialised by Gson into an application/json body, and goodsId is
                    // included so the same endpoint handles both add and edit.
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsName", goodsName);
                    map.put("imageUrl", image);
                    map.put("unit", unit);
                    map.put("weight", weight);
                    map.put("price", price + "");
                    map.put("discountPrice", zkj + "");
                    map.put("barcode", barcode);
                    map.put("stockQuantity", stockQuantity);
                    map.put("goodsCateId", cateId);
                    map.put("goodsId", goodsId);
                    //使用Gson将map转换成json
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                    PostRequest stringPostRequest = OkGo.post("https://api.shop.example/mch/delivery/goods/t/save")
                            .headers("token", token)
                            .requestBody(body);
                    stringPostRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                            if (success_bean.code == 0) {
                                // The toast tells an edit from an add by whether goodsId was
                                // passed in; either way the screen closes.
                                if (!TextUtils.isEmpty(goodsId)) {
                                    Toast_Utlis.showToast(AppContextHolder.getContext(), "编辑成功");
                                } else {
                                    Toast_Utlis.showToast(AppContextHolder.getContext(), "添加成功");
                                }
                                finish();
                            } else {
                                // Code 10000 opens the login screen but leaves this screen open
                                // underneath.
                                if (success_bean.code == 10000) {
                                    startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(AppContextHolder.getContext(), success_bean.msg);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; cancelling the picker leaves the current
        // image untouched.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            mImagePaths = data.getStringArrayListExtra("selectItems");

            stringBuffer = new StringBuffer();
            // All returned paths are concatenated; with setMaxCount(1) there is one path, so
            // ["a/b.jpg"] becomes "a/b.jpg".
            for (int i = 0; i < mImagePaths.size(); i++) {
                stringBuffer.append(mImagePaths.get(i));
            }
            Uri uri = Uri.parse(stringBuffer.toString());

            // For a plain file path, Uri.parse followed by getPath returns the same path, which
            // becomes the file to upload.
            File file = new File(uri.getPath());
            PostRequest stringPostRequest = OkGo.post("https://api.shop.example/mch/user/t/upload/image")
                    .headers("token", token)
                    .params("file", file);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                    if (success_bean.code == 0) {
                        // The server's data becomes the value submitted on save, while the preview
                        // loads the local file rather than the server copy.
                        image = success_bean.data;
                        Glide.with(AppContextHolder.getContext()).load(stringBuffer.toString()).into(ivImage);
                    } else {
                        if (success_bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), success_bean.msg);
                        }
                    }
                }
            });


        }
    }


    /**
     * With isRefresh set, the adapter's list is replaced, and a null list clears it; otherwise the
     * data is appended only when it holds at least one item.
     */
    private void setData(boolean isRefresh, List data) {//给rv适配数据
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
    }

    //去掉小数点后无效0
    public static String subZeroAndDot(String s) {
        // Trimming runs only when a dot appears after the first character: "12.500" becomes
        // "12.5", "12.000" becomes "12." and then "12", and ".50" is returned unchanged because
        // its dot is at index 0.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

}
