/*
 * Edits the store profile in one form and saves it with a single JSON post. onCreate builds the
 * category grid and asks for the categories; in edit mode the store info request is sent only from
 * the categories reply, so tagList is already filled when the saved categories are marked. The
 * logo, lat and lng fields are filled by getInfo or by the two results in onActivityResult and are
 * read by save. Every reply is handled the same way: code 0 applies the data, code 10000 opens the
 * login screen over this one, and any other code shows the server's msg as a toast.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.meltatra.mall.merchant.Adapter.Edit_Store_Tag_Adapter;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Store_Message_Bean;
import com.meltatra.mall.merchant.Bean.Store_Tag_Bean;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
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
 * 编辑店铺信息. With the extra "edit" the form starts from the store's current info, without it
 * (first setup) it starts empty. The address comes from Select_Store_Site_Activity, the logo from
 * the image picker (uploaded at once), and the categories are toggled in the tag grid.
 */
public class Edit_Store_Message_Activity extends BaseActivity {

    /**
     * The two request codes differ so that onActivityResult can tell the image picker's result
     * from the address screen's result.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private static final int REQUEST_SITE_CODE = 2;
    @BindView(R.id.et_dpmc)
    LastInputEditText etDpmc;
    @BindView(R.id.et_lxdh)
    LastInputEditText etLxdh;
    @BindView(R.id.tv_dpdz)
    TextView tvDpdz;
    @BindView(R.id.et_xxdz)
    LastInputEditText etXxdz;
    @BindView(R.id.et_psfw)
    LastInputEditText etPsfw;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.et_qsj)
    LastInputEditText etQsj;
    @BindView(R.id.et_psf)
    LastInputEditText etPsf;
    @BindView(R.id.et_mpsf)
    LastInputEditText etMpsf;
    @BindView(R.id.et_pssx)
    LastInputEditText etPssx;
    @BindView(R.id.et_dpjj)
    LastInputEditText etDpjj;
    @BindView(R.id.iv_dpzp)
    ImageView ivDpzp;
    @BindView(R.id.et_dpgg)
    LastInputEditText etDpgg;
    /**
     * Read once from preferences and sent as the "token" header on every request here; an empty
     * string is used when none is stored.
     */
    private String token;
    private Edit_Store_Tag_Adapter adapter;
    /**
     * After the categories load, this is the adapter's data list, so the isSelect flags toggled in
     * the grid are the ones save reads.
     */
    private List<Store_Tag_Bean.DataBean> tagList = new ArrayList<>();
    //logo 图片引用, 经纬度
    private String logo;
    private String lat;
    private String lng;
    /**
     * Holds the picked paths for the logo upload; with setMaxCount(1) the list holds one path.
     */
    private ArrayList<String> mImagePaths;
    /**
     * Kept as a field so the upload callback can show the same local path that was sent.
     */
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__store__message_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        // Categories are laid out three per row.
        rv1.setLayoutManager(new GridLayoutManager(AppContextHolder.getContext(), 3));
        // The adapter starts with no items; getTags later gives it tagList.
        adapter = new Edit_Store_Tag_Adapter(null);
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Store_Tag_Bean.DataBean item = (Store_Tag_Bean.DataBean) adapter.getItem(position);
                // Flips the flag on the item itself, so tapping a cell twice clears it again; any
                // number of categories can be selected.
                item.isSelect = !item.isSelect;
                adapter.notifyDataSetChanged();
            }
        });
        getTags();
    }

    /**
     * 店铺分类; in edit mode the store's info is loaded after them, so its categories can be marked.
     */
    private void getTags() {
        OkGo.get("https://api.shop.example/mch/delivery/store/t/cate/list")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Store_Tag_Bean bean = new Gson().fromJson(s, Store_Tag_Bean.class);
                        if (bean.code == 0) {
                            tagList = bean.data;
                            adapter.setNewData(tagList);
                            // Only an extra whose value is exactly "edit" loads the current info;
                            // without it the form stays empty for first setup.
                            if ("edit".equals(getIntent().getStringExtra("edit"))) {
                                getInfo();
                            }
                        } else if (bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                        }
                    }
                });
    }

    private void getInfo() {
        OkGo.get("https://api.shop.example/mch/delivery/store/t/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Store_Message_Bean bean = new Gson().fromJson(s, Store_Message_Bean.class);
                        if (bean.code == 0) {
                            etDpmc.setText(bean.data.name);
                            etLxdh.setText(bean.data.phone);
                            tvDpdz.setText(bean.data.address);
                            etXxdz.setText(bean.data.addressDetail);
                            etPsfw.setText(bean.data.deliveryArea);
                            etQsj.setText(bean.data.startingPrice);
                            etPsf.setText(bean.data.deliveryFee);
                            etMpsf.setText(bean.data.freeFeeAmount);
                            etPssx.setText(bean.data.aging);
                            etDpjj.setText(bean.data.introduction);
                            etDpgg.setText(bean.data.notes);
                            logo = bean.data.logo;
                            lat = bean.data.lat;
                            lng = bean.data.lng;
                            Glide.with(AppContextHolder.getContext()).load(bean.data.logoUrl).into(ivDpzp);
                            // Marks each category whose cateId equals any cateId in the store's
                            // cateList, e.g. store categories [2, 5] mark those two cells; flags
                            // that are already set are never cleared here.
                            for (Store_Tag_Bean.DataBean tag : tagList) {
                                for (Store_Message_Bean.DataBean.CateListBean cate : bean.data.cateList) {
                                    if (tag.cateId.equals(cate.cateId)) {
                                        tag.isSelect = true;
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else if (bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                        }
                    }
                });
    }

    @OnClick({R.id.fl_close, R.id.tv_dpdz, R.id.iv_dpzp, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.tv_dpdz:
                // Opens the address picker; its place name and coordinates come back through
                // onActivityResult with result code 5.
                startActivityForResult(new Intent(AppContextHolder.getContext(), Select_Store_Site_Activity.class), REQUEST_SITE_CODE);
                break;
            case R.id.iv_dpzp:
                // One image only, camera allowed, no video; the chosen path comes back through
                // onActivityResult under REQUEST_SELECT_IMAGES_CODE.
                ImagePicker.getInstance()
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())
                        .start(Edit_Store_Message_Activity.this, REQUEST_SELECT_IMAGES_CODE);
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        String name = etDpmc.getText().toString().trim();
        String phone = etLxdh.getText().toString().trim();
        String address = tvDpdz.getText().toString().trim();
        String startingPrice = etQsj.getText().toString().trim();
        String deliveryFee = etPsf.getText().toString().trim();
        String freeFeeAmount = etMpsf.getText().toString().trim();
        // Collects the cateId of every selected cell, in grid order.
        List<String> cateIds = new ArrayList<>();
        for (Store_Tag_Bean.DataBean tag : tagList) {
            if (tag.isSelect) {
                cateIds.add(tag.cateId);
            }
        }
        // Every listed field must be non-empty, a logo must have been loaded or uploaded, and at
        // least one category must be selected; otherwise a toast is shown and nothing is sent. The
        // detailed address, delivery area, delivery time, intro and notes may be empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(startingPrice) || TextUtils.isEmpty(deliveryFee) || TextUtils.isEmpty(freeFeeAmount)
                || TextUtils.isEmpty(logo) || cateIds.isEmpty()) {
            Toast_Utlis.showToast(AppContextHolder.getContext(), "请完善店铺信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        map.put("addressDetail", etXxdz.getText().toString().trim());
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("deliveryArea", etPsfw.getText().toString().trim());
        // Amounts go to the server in fen, as the goods prices do.
        map.put("startingPrice", Ride(startingPrice));
        map.put("deliveryFee", Ride(deliveryFee));
        map.put("freeFeeAmount", Ride(freeFeeAmount));
        map.put("aging", etPssx.getText().toString().trim());
        map.put("introduction", etDpjj.getText().toString().trim());
        map.put("notes", etDpgg.getText().toString().trim());
        map.put("logo", logo);
        // Selected ids are sent as one comma-separated string, e.g. ids 3 and 7 become "3,7".
        map.put("cateIds", TextUtils.join(",", cateIds));
        // The map is sent as a JSON object in the request body, not as form parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        OkGo.post("https://api.shop.example/mch/delivery/store/t/modify")
                .headers("token", token)
                .requestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Success_Bean bean = new Gson().fromJson(s, Success_Bean.class);
                        if (bean.code == 0) {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), "保存成功");
                            // Only a successful save closes the form; on any other code the
                            // entered data stays on screen.
                            finish();
                        } else if (bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 店铺地址: result code 5 carries the place name and its coordinates.
        if (requestCode == REQUEST_SITE_CODE && resultCode == 5) {
            tvDpdz.setText(data.getStringExtra("PoiItem"));
            // The "jing" extra is stored as lng and the "wei" extra as lat; save sends both
            // unchanged.
            lng = data.getStringExtra("jing");
            lat = data.getStringExtra("wei");
        }
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            mImagePaths = data.getStringArrayListExtra("selectItems");
            // The paths are joined without a separator, which gives the single path when only one
            // image was picked.
            stringBuffer = new StringBuffer();
            for (int i = 0; i < mImagePaths.size(); i++) {
                stringBuffer.append(mImagePaths.get(i));
            }
            Uri uri = Uri.parse(stringBuffer.toString());
            // The file is built from the path part of the parsed string and sent as the multipart
            // field "file".
            File file = new File(uri.getPath());
            OkGo.post("https://api.shop.example/mch/delivery/store/t/apply/upload/image")
                    .headers("token", token)
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Success_Bean url_bean = new Gson().fromJson(s, Success_Bean.class);
                            if (url_bean.code == 0) {
                                // The server's data string becomes the logo value that save sends;
                                // until this reply arrives, save still sees the previous logo.
                                logo = url_bean.data;
                                // The preview shows the local picked image, not a URL from the
                                // server.
                                Glide.with(AppContextHolder.getContext()).load(stringBuffer.toString()).into(ivDpzp);
                            } else if (url_bean.code == 10000) {
                                startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                            } else {
                                Toast_Utlis.showToast(AppContextHolder.getContext(), url_bean.msg);
                            }
                        }
                    });
        }
    }
}
