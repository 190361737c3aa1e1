/*
 * Shows a merchant's submitted application details as read-only text and images. onCreate reads
 * the token and a stored deliveryFeeRate, puts a rate figure into tvHint2, then issues one GET
 * with the token header. On code 0 it copies the response's owner, store and bank fields into ten
 * text views and loads five image URLs with Glide. The only user action is the close area, which
 * finishes the activity.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Commit_Data_Audit_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import okhttp3.Call;
import okhttp3.Response;

public class Zzxx_Activity extends BaseActivity {

    @BindView(R.id.et_frxm)
    TextView etFrxm;
    @BindView(R.id.et_lxfs)
    TextView etLxfs;
    @BindView(R.id.et_frsfzh1)
    TextView etFrsfzh1;
    @BindView(R.id.iv_shz1)
    ImageView ivShz1;
    @BindView(R.id.iv_shz2)
    ImageView ivShz2;
    @BindView(R.id.et_dpmc)
    TextView etDpmc;
    @BindView(R.id.et_dpdz)
    TextView etDpdz;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.iv_tszz)
    ImageView ivTszz;
    @BindView(R.id.iv_dpmtz)
    ImageView ivDpmtz;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.et_khmc)
    TextView etKhmc;
    @BindView(R.id.et_khh)
    TextView etKhh;
    @BindView(R.id.et_khzh)
    TextView etKhzh;
    @BindView(R.id.et_yhzh)
    TextView etYhzh;
    /**
     * The token is read in onCreate and used only as the header of the info request.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzxx_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        // The hint is rewritten only when a rate is stored. Otherwise tvHint2 keeps its layout
        // text. The value returned by Ride is placed between a fixed prefix and a percent sign.
        String deliveryFeeRate = SharePreference_Utlis.get(AppContextHolder.getContext(), "deliveryFeeRate", "");
        if (!TextUtils.isEmpty(deliveryFeeRate)) {
            String rideNumber = Ride(deliveryFeeRate);
            tvHint2.setText("平台收取商家有效交易金额的" + rideNumber + "%");
        }
        // The request runs on every onCreate, so a configuration change that recreates the
        // activity fetches the data again.
        OkGo.get("https://api.shop.example/mch/delivery/store/t/apply/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Commit_Data_Audit_Bean bean = new Gson().fromJson(s, Commit_Data_Audit_Bean.class);
                        // Only code 0 fills the views. Until then every field shows whatever the
                        // layout defines.
                        if (bean.code == 0) {
                            etFrxm.setText(bean.data.ownerName);
                            etLxfs.setText(bean.data.ownerPhone);
                            etFrsfzh1.setText(bean.data.ownerIdCardNum);
                            // Glide is given the application context, so these loads are tied to
                            // the application's lifecycle rather than to this activity's.
                            Glide.with(AppContextHolder.getContext()).load(bean.data.idCard1Url).into(ivShz1);
                            Glide.with(AppContextHolder.getContext()).load(bean.data.idCard2Url).into(ivShz2);
                            etDpmc.setText(bean.data.storeName);
                            etDpdz.setText(bean.data.storeAddress);
                            Glide.with(AppContextHolder.getContext()).load(bean.data.businessLicenseUrl).into(ivYyzz);
                            Glide.with(AppContextHolder.getContext()).load(bean.data.specialQualificationsUrl).into(ivTszz);
                            Glide.with(AppContextHolder.getContext()).load(bean.data.storePhotoUrl).into(ivDpmtz);
                            etKhmc.setText(bean.data.bankUserName);
                            etKhh.setText(bean.data.bankName);
                            // etKhzh receives bankSubName and etYhzh receives bankCardNumber. Keep
                            // this mapping when editing the layout or the bean.
                            etKhzh.setText(bean.data.bankSubName);
                            etYhzh.setText(bean.data.bankCardNumber);
                        } else if (bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        }else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(),bean.msg);
                        }

                    }
                });
    }

    /**
     * The switch has only the close case, so the binding routes just one view here.
     */
    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
        }
    }
}
