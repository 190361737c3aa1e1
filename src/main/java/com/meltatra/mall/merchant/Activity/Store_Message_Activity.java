/*
 * Shows the store's saved details read-only. onCreate binds the views, sets up a three-column tag
 * grid, and fetches the store info with the saved token. The reply fills each text field, loads
 * the logo with Glide, and appends the category list to the grid adapter through setData. The edit
 * button opens the edit screen and closes this one.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Adapter.Store_Tag_Adapter;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Store_Message_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Store_Message_Activity extends BaseActivity {

    @BindView(R.id.et_dpmc)
    TextView etDpmc;
    @BindView(R.id.et_lxdh)
    TextView etLxdh;
    @BindView(R.id.tv_dpdz)
    TextView tvDpdz;
    @BindView(R.id.et_psfw)
    TextView etPsfw;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.et_qsj)
    TextView etQsj;
    @BindView(R.id.et_psf)
    TextView etPsf;
    @BindView(R.id.et_mpsf)
    TextView etmpsf;
    @BindView(R.id.et_pssx)
    TextView etPssx;
    @BindView(R.id.et_dpjj)
    TextView etDpjj;
    @BindView(R.id.iv_dpzp)
    ImageView ivDpzp;
    @BindView(R.id.et_dpgg)
    TextView etDpgg;
    private String token;
    private Store_Tag_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store__message_);
        ButterKnife.bind(this);
        // With three columns, tags wrap into rows of three; the adapter starts with null data and
        // gets its items once the reply arrives.
        rv1.setLayoutManager(new GridLayoutManager(AppContextHolder.getContext(), 3));
        adapter = new Store_Tag_Adapter(null);
        rv1.setAdapter(adapter);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        // The request is asynchronous, so the fields show their layout defaults until onSuccess
        // runs with the reply.
        OkGo.get("https://api.shop.example/mch/delivery/store/t/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Store_Message_Bean bean = gson.fromJson(s, Store_Message_Bean.class);
                        if (bean.code == 0) {
                            etDpmc.setText(bean.data.name);
                            etLxdh.setText(bean.data.phone);
                            tvDpdz.setText(bean.data.address);
                            etPsfw.setText(bean.data.deliveryArea);
                            // isRefresh is false here, so the categories are appended to what the
                            // adapter holds rather than replacing it.
                            setData(false,bean.data.cateList);
                            etQsj.setText(bean.data.startingPrice);
                            etPsf.setText(bean.data.deliveryFee);
                            etmpsf.setText(bean.data.freeFeeAmount);
                            etPssx.setText(bean.data.aging);
                            // Glide is handed the application context, so the load is tied to the
                            // app rather than to this screen's lifecycle.
                            Glide.with(AppContextHolder.getContext()).load(bean.data.logoUrl).into(ivDpzp);
                            etDpjj.setText(bean.data.introduction);
                            etDpgg.setText(bean.data.notes);
                        } else if (bean.code == 10000) {
                            // Code 10000 opens login but leaves this screen in the back stack.
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                        }
                    }
                });
    }

    /**
     * Refresh hands the list, even when null or empty, to setNewData. Otherwise only a non-empty
     * list goes to addData, so null or empty input changes nothing. Example: three tags with
     * isRefresh false give size 3, and all three are appended after any existing items.
     */
    private void setData(boolean isRefresh, List tagList) {
        final int size = tagList == null ? 0 : tagList.size();
        if (isRefresh) {
            adapter.setNewData(tagList);
        } else {
            if (size > 0) {
                adapter.addData(tagList);
            }
        }
    }

    @OnClick({R.id.fl_close, R.id.bt_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.bt_edit:
                // The extra is "edit" under the key "edit". This screen finishes, so back from the
                // edit screen does not return here.
                startActivity(new Intent(AppContextHolder.getContext(), Edit_Store_Message_Activity.class).putExtra("edit","edit"));
                finish();
                break;
        }
    }
}
