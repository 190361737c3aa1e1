/*
 * Shows the merchant's account page. After the layout is inflated and bound, two
 * token-authenticated GET requests fetch the store's name and logo and its trade totals, and their
 * callbacks write the results into the bound views. The token is re-read from shared preferences
 * in onCreateView, onResume and setUserVisibleHint, and each request sends whatever value the
 * field holds at that moment. A response code of 10000 in either request opens the login screen,
 * and any other non-zero code shows the server's message as a toast. Clicks on the list entries
 * open the finance or settings screens, or a dialog for dialing the stored hotline.
 */
package com.meltatra.mall.merchant.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Activity.Setting_Activity;
import com.meltatra.mall.merchant.Activity.TX_Activity;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseFragment;
import com.meltatra.mall.merchant.Bean.StoreInfoBean;
import com.meltatra.mall.merchant.Bean.Store_Trade_info;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import okhttp3.Call;
import okhttp3.Response;

public class Person_Fragment extends BaseFragment {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    private String token;
    /**
     * One shared instance while it lives; getInstance creates a new fragment only while this
     * field is null, which it is again once that fragment is destroyed.
     */
    private static Person_Fragment fragment;

    public static Person_Fragment getInstance() {
        if (fragment == null) {
            fragment = new Person_Fragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a destroyed older fragment from clearing the field after a
        // newer one has replaced it.
        if (fragment == this) fragment = null;
    }

    /**
     * Reloads with the token stored now, so a login made meanwhile is used.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        // Unlike setUserVisibleHint, both requests run here even when the token is empty, and the
        // response code then decides what happens.
        personInfo();
        onStoreInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs whether the fragment is becoming visible or hidden; both requests are skipped
        // only when the stored token is empty.
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
            if (!TextUtils.isEmpty(token)) {
                personInfo();
                onStoreInfo();
            }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout parameters from the container are not
        // applied. Binding must happen before any request callback touches the annotated view
        // fields.
        View inflate = inflater.inflate(R.layout.person_fragment, null);
        ButterKnife.bind(this, inflate);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        return inflate;
    }

    @OnClick({R.id.iv_head, R.id.ll_cwzx, R.id.ll_kfzx, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the head image is bound but does nothing.
            case R.id.iv_head:
                break;
            case R.id.ll_cwzx:
                startActivity(new Intent(AppContextHolder.getContext(), TX_Activity.class));
                break;
            case R.id.ll_kfzx:
                // The stored hotline serves as both the dialog message and the number that the
                // call button dials.
                String hotLine = SharePreference_Utlis.get(AppContextHolder.getContext(), "hotLine", "");
                final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

                dialog.setMessage(hotLine)
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + hotLine));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", null).show();

                break;
            case R.id.ll_setting:
                startActivity(new Intent(AppContextHolder.getContext(), Setting_Activity.class));
                break;
        }
    }
    public void onStoreInfo() {
        OkGo.get("https://api.mall.example/mch/delivery/store/t/simple/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Code 0 puts the store name into the phone text view and loads the logo
                        // with a circle crop, showing the default head image if loading fails.
                        // Code 10000 sends the user to login, and any other code shows msg as a
                        // toast.
                        StoreInfoBean storeInfoBean = new Gson().fromJson(s,StoreInfoBean.class);
                        if (storeInfoBean.code == 0) {
                            StoreInfoBean.DataBean data = storeInfoBean.data;
                            tvPhone.setText(data.storeName);
                            Glide.with(AppContextHolder.getContext()).load(data.logoUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.head_image).into(ivHead);
                        }else if (storeInfoBean.code == 10000){
                            startActivity(new Intent(AppContextHolder.getContext(),Login_Activity.class));
                        }else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(),storeInfoBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failures reach only the base callback, so no view changes and
                        // nothing is shown to the user.
                        super.onError(call, response, e);
                    }
                });
    }
    public void personInfo() {
        OkGo.get("https://api.mall.example/mch/delivery/store/t/trade/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Prints the raw response body to standard output before parsing.
                        System.out.println("=======z " + s);
                        Store_Trade_info tradeInfo = new Gson().fromJson(s, Store_Trade_info.class);
                        // The codes are handled as in onStoreInfo: 0 fills in the total amount and
                        // order count, 10000 opens login, and anything else shows msg as a toast.
                        if (tradeInfo.code == 0) {
                            Store_Trade_info.DataBean data = tradeInfo.data;
                            tvPrice.setText(data.totalAmount);
                            tvOrderNum.setText(data.totalQuantity);
                        }else if(tradeInfo.code == 10000){
                            startActivity(new Intent(AppContextHolder.getContext(),Login_Activity.class));
                        }else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(),tradeInfo.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // As in onStoreInfo, a failure leaves the totals as they were.
                        super.onError(call, response, e);
                    }
                });
    }

}
