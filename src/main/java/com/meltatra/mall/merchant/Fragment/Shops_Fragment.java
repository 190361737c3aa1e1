/*
 * Shows a merchant's store dashboard: today's takings and order count, the store name and logo, an
 * open/closed switch, a share popup and links to other store screens. A token read from shared
 * preferences is sent as a header on every request. When the token is non-empty, onCreateView and
 * setUserVisibleHint both start three independent GET requests, and their callbacks fill the views
 * and the mStoreBean field. Each callback treats code 0 as success, opens Login_Activity on code
 * 10000 and toasts msg for any other code. Sharing needs mStoreBean, so it does nothing until
 * onShareStore has succeeded.
 */
package com.meltatra.mall.merchant.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.meltatra.mall.merchant.Activity.Commodity_Management_Activity;
import com.meltatra.mall.merchant.Activity.Edit_Store_Message_Activity;
import com.meltatra.mall.merchant.Activity.Evaluate_Activity;
import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Activity.Store_Message_Activity;
import com.meltatra.mall.merchant.Activity.Zzxx_Activity;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseFragment;
import com.meltatra.mall.merchant.Bean.Share_Store_bean;
import com.meltatra.mall.merchant.Bean.StoreInfoBean;
import com.meltatra.mall.merchant.Bean.Store_Message_Bean;
import com.meltatra.mall.merchant.Bean.Store_Today_info;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.RewritePopwindow;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.ShareView;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Views are bound by ButterKnife in onCreateView, and each field follows its layout id except
 * ivShare, which is the view with id iv_edit that opens the share popup.
 */
public class Shops_Fragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.cb_open)
    CheckBox cbOpen;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.iv_edit)
    ImageView ivShare;
    @BindView(R.id.tv_yyz)
    TextView tvYyz;
    /**
     * Read from shared preferences under key "token" with an empty default, and read again before
     * each refresh so a token saved later is picked up.
     */
    private String token;
    /**
     * Instance returned by getInstance; nothing in this class ever resets it.
     */
    private static Shops_Fragment fragment;
    private RewritePopwindow mPopwindow;
    /**
     * Share data from onShareStore; it stays null until that request returns code 0 and is
     * replaced on each later success.
     */
    private Share_Store_bean.DataBean mStoreBean;

    /**
     * Creates the fragment on the first call and returns the same object afterwards, so all
     * callers share its token and mStoreBean state.
     */
    public static Shops_Fragment getInstance() {
        if (fragment == null) {
            fragment = new Shops_Fragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the view is not attached here; the returned view is attached by the
        // fragment manager.
        View view = inflater.inflate(R.layout.shops_fragment, null);

        // Binding has to come before the requests below, because their callbacks write into the
        // bound views.
        ButterKnife.bind(this, view);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");

        // With no stored token no request is made, and the views keep their layout defaults.
        if (!TextUtils.isEmpty(token)) {
            onStoreTodayInfo();
            onStoreInfo();
            onShareStore();

        }
        return view;
    }

    /**
     * One handler serves every bound click target; the iv_head case does nothing.
     */
    @OnClick({R.id.iv_head, R.id.ll_spgl, R.id.iv_edit, R.id.ll_yhpj, R.id.ll_zzxx, R.id.ll_dpsz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                break;
            case R.id.ll_spgl:
                startActivity(new Intent(AppContextHolder.getContext(), Commodity_Management_Activity.class));
                break;
            case R.id.ll_yhpj:
                startActivity(new Intent(AppContextHolder.getContext(), Evaluate_Activity.class));
                break;
            case R.id.ll_zzxx:
                startActivity(new Intent(AppContextHolder.getContext(), Zzxx_Activity.class));
                break;
            case R.id.ll_dpsz:
                // The full store info decides which settings screen opens: code 0 with non-null
                // data and at least one cateList entry opens Store_Message_Activity, while code 0
                // with null data or an empty cateList opens Edit_Store_Message_Activity.
                OkGo.<String>get("https://api.mall.example/mch/delivery/store/t/info")
                        .headers("token", token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                Store_Message_Bean storeMessageBean = new Gson().fromJson(body, Store_Message_Bean.class);
                                if (storeMessageBean.code == 0) {
                                    if (storeMessageBean.data != null && storeMessageBean.data.cateList.size() > 0) {
                                        startActivity(new Intent(AppContextHolder.getContext(),
                                                Store_Message_Activity.class));
                                    } else {
                                        startActivity(new Intent(AppContextHolder.getContext(), Edit_Store_Message_Activity.class));
                                    }
                                } else if (storeMessageBean.code == 10000) {
                                    startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(AppContextHolder.getContext(), storeMessageBean.msg);
                                }
                            }
                        });
                break;
            case R.id.iv_edit:
                // A new popup is built on every tap and replaces mPopwindow, which itemsOnClick
                // later dismisses.
                mPopwindow = new RewritePopwindow(getActivity(), itemsOnClick);
                // 显示窗口
                mPopwindow.showAtLocation(ivShare, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Reloads all three datasets each time the hint is set, whether to true or false, and reads
     * the token again first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");

        if (!TextUtils.isEmpty(token)) {
            onStoreTodayInfo();
            onStoreInfo();
            onShareStore();
        }
    }

    /**
     * Handles taps inside the share popup. The popup is dismissed and the window alpha restored to
     * 1 before the null check, so it closes even when nothing can be shared. pengyouquan passes
     * share type 1 and weixinghaoyou passes 2.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(getActivity(), 1f);
            if (mStoreBean == null) return;   // the share info has not loaded
            switch (v.getId()) {
                case R.id.pengyouquan:
                    createShareImage(ivShare, mStoreBean.goodsList, 1);
                    break;
                case R.id.weixinghaoyou:
                    createShareImage(ivShare, mStoreBean.goodsList, 2);
                    break;
                default:
                    break;
            }
        }
    };

    // 商铺信息
    public void onStoreInfo() {
        // Fetches the short store info. On success it shows the name and round logo, saves both to
        // shared preferences under logoUrl and storeName, syncs the switch and its label, then
        // sends the same name and logo to the chat profile through setImage.
        OkGo.<String>get("https://api.mall.example/mch/delivery/store/t/simple/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        StoreInfoBean storeInfoBean = new Gson().fromJson(body, StoreInfoBean.class);
                        if (storeInfoBean.code == 0) {
                            StoreInfoBean.DataBean data = storeInfoBean.data;
                            tvStore.setText(data.storeName);
                            // CircleCrop draws the logo as a circle, and head_image is shown if
                            // the load fails.
                            Glide.with(AppContextHolder.getContext()).load(data.logoUrl)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .error(R.mipmap.head_image).into(ivHead);
                            SharePreference_Utlis.put(AppContextHolder.getContext(), "logoUrl", data.logoUrl);
                            SharePreference_Utlis.put(AppContextHolder.getContext(), "storeName", data.storeName);
                            // The switch shows the loaded state before its listener is set, so showing it
                            // saves nothing; the label follows the loaded state.
                            cbOpen.setOnCheckedChangeListener(null);
                            // Only isOpen 0 leaves the switch unchecked; any other value, not just
                            // 1, checks it.
                            if (data.isOpen == 0) {
                                cbOpen.setChecked(false);
                                tvYyz.setText("休息中");
                            } else {
                                cbOpen.setChecked(true);
                                tvYyz.setText("营业中");
                            }
                            // From here on each user toggle posts 1 when checked and 0 when
                            // unchecked.
                            cbOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        onStoreStatus(1);
                                    } else {
                                        onStoreStatus(0);
                                    }
                                }
                            });
                            setImage(data.logoUrl, data.storeName);
                        } else if (storeInfoBean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), storeInfoBean.msg);
                        }
                    }


                    // Only the default error handling runs, so the views keep their previous
                    // contents.
                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                    }
                });
    }


    // 今日营业额
    public void onStoreTodayInfo() {
        // Fetches today's takings and order count and writes them straight into tvPrice and
        // tvOrderNum.
        OkGo.<String>get("https://api.mall.example/mch/delivery/store/t/trade/info/today")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Store_Today_info storeTodayInfo = new Gson().fromJson(body, Store_Today_info.class);
                        if (storeTodayInfo.code == 0) {
                            Store_Today_info.DataBean data = storeTodayInfo.data;
                            tvPrice.setText(data.todayAmount);
                            tvOrderNum.setText(data.todayQuantity);
                        } else if (storeTodayInfo.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), storeTodayInfo.msg);
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                    }
                });
    }

    // 创建图片
    public void createShareImage(View view, List<Share_Store_bean.DataBean.GoodsListBean> goodsList,
                                 int shareType) {
        // Needs mStoreBean to be non-null, because every value except the logo and the goods list
        // comes from it. The logo is whatever ivHead is drawing at that moment, so it is the
        // loaded store logo only after onStoreInfo has succeeded.
        new ShareView(getActivity(), 2)
                .setStoreInfo(ivHead.getDrawable(), mStoreBean.storeName, goodsList, shareType,
                        mStoreBean.startingPrice, mStoreBean.deliveryFee, mStoreBean.freeFeeAmount,
                        mStoreBean.note, mStoreBean.appDownloadUrl);
    }

    // 获取商铺分享信息
    public void onShareStore() {
        // On code 0 the response data replaces mStoreBean, which the share popup depends on; any
        // other code leaves the earlier mStoreBean in place.
        OkGo.<String>get("https://api.mall.example/mch/delivery/store/t/share/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Share_Store_bean shareStoreBean = new Gson().fromJson(body, Share_Store_bean.class);
                        if (shareStoreBean.code == 0) {
                            mStoreBean = shareStoreBean.data;
                        } else if (shareStoreBean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), shareStoreBean.msg);
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                    }
                });
    }

    /**
     * Builds the profile map for the chat SDK's modifySelfProfile. Both entries are added only
     * when the logo URL and the store name are both non-empty; otherwise an empty map is sent. The
     * error and success callbacks do nothing.
     */
    private void setImage(String logoUrl, String storeName) {
        HashMap<String, Object> profileMap = new HashMap<>();
        if (!TextUtils.isEmpty(logoUrl) && !TextUtils.isEmpty(storeName)) {
            profileMap.put("Tag_Profile_IM_Image", logoUrl);
            profileMap.put("Tag_Profile_IM_Nick", storeName);
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    // 营业中：0不营业，1营业
    private void onStoreStatus(final int status) {
        // The body is JSON such as {"open":1} to open the store or {"open":0} to close it.
        Map<String, Integer> maps = new HashMap<>();
        maps.put("open", status);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
        OkGo.<String>post("https://api.mall.example/mch/delivery/store/t/open/status/modify")
                .headers("token", token)
                .requestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Success_Bean successBean = new Gson().fromJson(body, Success_Bean.class);
                        // The label changes only after the server accepts the new status; on any
                        // other code it keeps its old text.
                        if (successBean.code == 0) {
                            if (status == 1) {
                                tvYyz.setText("营业中");
                            } else {
                                tvYyz.setText("休息中");
                            }
                        } else if (successBean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), successBean.msg);
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                    }
                });
    }
}
