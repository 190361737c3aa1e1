/*
 * Shows the detail screen for one delivery order and lets the merchant act on it. onCreate binds
 * the views, reads the stored token, the orderId and the status extras from the launching Intent,
 * shows the controls that match the status, then calls getData. getData fetches the order detail
 * and fills the text views and the goods list. The button handlers post accept, packing-complete
 * or delivered requests for the same orderId. On code 0 they set result 1 and finish so the caller
 * can refresh; on code 10000 they open the login screen. The chat button uses the partner id from
 * the detail response kept in bean.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.meltatra.mall.merchant.Adapter.Order_SP_Item_Adapter;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Order_Details_Bean;
import com.meltatra.mall.merchant.Bean.Sp_Classify2_Bean;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.IMLoginUtils;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 配货订单详情
 */
public class Order_PH_Details_Activity extends BaseActivity {


    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_xdsj)
    TextView tvXdsj;
    @BindView(R.id.tv_shdz)
    TextView tvShdz;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_bzxx)
    TextView tvOrderBzxx;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.tv_psf)
    TextView tvPsf;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_jd_jd)
    LinearLayout llJdJd;
    @BindView(R.id.bt_phwc)
    Button btPhwc;
    @BindView(R.id.bt_qrsd)
    Button btQrsd;
    @BindView(R.id.tv_order_qxyy)
    TextView tvOrderQxyy;
    @BindView(R.id.ll_qxyy)
    LinearLayout llQxyy;

    /**
     * Read once in onCreate and sent as the "token" header on every request this screen makes.
     */
    private String token;
    private Order_SP_Item_Adapter adapter;
    /**
     * Last parsed detail response. It stays null until the first detail request returns, and the
     * chat handler checks for that before using it.
     */
    private Order_Details_Bean bean;
    private String orderId;
    private String mPhone;
    /**
     * Each status extra is null when the launching Intent did not set that key, which the isEmpty
     * checks below allow for.
     */
    private String receiveStatus;
    private String packStatus;
    private String deliveryStatus;
    private String completeStatus;
    private String cancelStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__ph__details_);
        ButterKnife.bind(this);

        // Falls back to an empty string when nothing is stored; requests still go out with that
        // header value.
        token = SharePreference_Utlis.get(B.C(), "token", "");

        rv1.setLayoutManager(new LinearLayoutManager(B.C()));
        // The adapter is attached before getData runs, so setData always has a list to fill when
        // the response arrives.
        adapter = new Order_SP_Item_Adapter(this);
        rv1.setAdapter(adapter);

        orderId = getIntent().getStringExtra("orderId");
        receiveStatus = getIntent().getStringExtra("1");  // 待接单 - 状态: 1
        packStatus = getIntent().getStringExtra("2");    //  配货中  - 状态: 2
        deliveryStatus = getIntent().getStringExtra("3");  //  等待送达 - 状态: 3
        completeStatus = getIntent().getStringExtra("4"); //   已完成  - 状态:4
        cancelStatus = getIntent().getStringExtra("5"); //    已取消  - 状态:5

        // The branches are tested in order, so if a caller sets several extras only the first
        // match counts. Each extra expects its own key as value ("1" from the pending tab).
        if (!TextUtils.isEmpty(receiveStatus) && receiveStatus.equals("1")) {
            llJdJd.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(packStatus) && packStatus.equals("2")) {
            btPhwc.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(deliveryStatus) && deliveryStatus.equals("3")) {
            // In the waiting-for-delivery state a second extra decides the confirm button: "4"
            // shows it, "5" hides it, and any other value leaves the layout's default visibility.
            String status = getIntent().getStringExtra("status");
            if (status.equals("4")) {
                btQrsd.setVisibility(View.VISIBLE);
            } else if (status.equals("5")) {
                btQrsd.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(completeStatus) && completeStatus.equals("4")) {
            // 已完成的订单不显示额外控件
        } else if (!TextUtils.isEmpty(cancelStatus) && cancelStatus.equals("5")) {
            llQxyy.setVisibility(View.VISIBLE);
        }

        // Runs last because the request URL is built from orderId, which is read above.
        getData();
    }

    public void getData() {
        OkGo.<String>get("https://api.shop.example/mch/delivery/order/t/info/" + orderId)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        System.out.println("========order " + result);
                        Gson gson = new Gson();
                        // Stored in the field rather than a local so the chat button can later
                        // read userSig and userSigId from it.
                        bean = gson.fromJson(result, Order_Details_Bean.class);
                        // Three outcomes: 0 fills the screen, 10000 opens the login screen without
                        // closing this one, and any other code shows the server's msg as a toast.
                        if (bean.code == 0) {
                            // token可用
                            mPhone = bean.data.phone;
                            tvOrderNum.setText(bean.data.orderCode);
                            tvXdsj.setText(bean.data.createTime);
                            tvShdz.setText(bean.data.address);
                            tvPhone.setText(bean.data.phone);
                            tvOrderBzxx.setText(bean.data.note);
                            // Amounts are joined to the currency sign exactly as received, with no
                            // rounding or formatting.
                            tvPsf.setText("¥" + bean.data.deliveryFee);
                            tvOrderPrice.setText("¥" + bean.data.amount);
                            tvOrderQxyy.setText(bean.data.cancelReason);

                            // true makes setData replace the adapter's list instead of appending
                            // to it.
                            setData(true, bean.data.goodsList);

                        } else if (bean.code == 10000) {
                            // token失效
                            startActivity(new Intent(B.C(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(B.C(), bean.msg);
                        }


                    }
                });


    }

    /**
     * With isRefresh true the list replaces the adapter data even when it is null or empty; with
     * false items are appended only when size is above zero. This screen only calls it with true.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

    }

    /**
     * The generated binding routes clicks on all seven ids here, so each case must match one of
     * them.
     */
    @OnClick({R.id.fl_close, R.id.iv_dh, R.id.bt_phwc, R.id.bt_qrsd, R.id.bt_ju, R.id.bt_jie, R.id.iv_xx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.iv_dh:
                // The dialer opens only when mPhone is set (not null or empty). mPhone is
                // filled from the detail response.
                if (!TextUtils.isEmpty(mPhone)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mPhone));
                    startActivity(intent);
                }
                break;

            case R.id.bt_ju:
                // Declining happens on its own screen; request code 1 lets onActivityResult
                // recognise its answer.
                Intent declineIntent = new Intent(B.C(), Order_Decline_Activity.class);
                declineIntent.putExtra("orderId", orderId);
                startActivityForResult(declineIntent, 1);
                break;
            case R.id.bt_jie:
                // Accept posts to the receive endpoint; on success the screen closes with result
                // 1, just as the other order actions do.
                OkGo.<String>post("https://api.shop.example/mch/delivery/order/t/receive/" + orderId)
                        .headers("token", token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {

                                Gson gson = new Gson();
                                Sp_Classify2_Bean bean = gson.fromJson(result, Sp_Classify2_Bean.class);
                                if (bean.code == 0) {
                                    Toast_Utlis.showToast(B.C(), "接单成功");
                                    // Result 1 is the signal the caller checks to refresh its
                                    // order list.
                                    setResult(1);
                                    finish();

                                } else if (bean.code == 10000) {
                                    // token失效
                                    startActivity(new Intent(B.C(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(B.C(), bean.msg);
                                }
                            }
                        });
                break;
            case R.id.bt_phwc: //配货完成
                // Marks packing done for this order; the response is parsed as Success_Bean and
                // handled like the accept request.
                OkGo.<String>post("https://api.shop.example/mch/delivery/order/t/package/complete/" + orderId)
                        .headers("token", token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                Gson gson = new Gson();
                                Success_Bean bean = gson.fromJson(result, Success_Bean.class);
                                if (bean.code == 0) {
                                    Toast_Utlis.showToast(B.C(), "配货已完成");
                                    setResult(1);
                                    finish();

                                } else if (bean.code == 10000) {
                                    // token失效
                                    startActivity(new Intent(B.C(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(B.C(), bean.msg);
                                }
                            }
                        });
                break;
            case R.id.bt_qrsd:
                // Confirms delivery of this order, with the same result handling as the packing
                // request.
                OkGo.<String>post("https://api.shop.example/mch/delivery/order/t/confirm/delivery/" + orderId)
                        .headers("token", token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {

                                Gson gson = new Gson();
                                Success_Bean bean = gson.fromJson(result, Success_Bean.class);
                                if (bean.code == 0) {
                                    Toast_Utlis.showToast(B.C(), "商品已送达");
                                    setResult(1);
                                    finish();

                                } else if (bean.code == 10000) {
                                    // token失效
                                    startActivity(new Intent(B.C(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(B.C(), bean.msg);
                                }
                            }
                        });

                break;
            case R.id.iv_xx:
                // Chat opens only from the login callback, so the IM session is in place before
                // the profile lookup and chat screen.
                IMLoginUtils.getInstance().onLogin(B.C(),
                        new IMLoginUtils.OnLister() {
                            @Override
                            public void onIMLoging() {
                                // userSig and userSigId are read from the detail response held in
                                // bean; nothing opens before it has loaded or when it failed.
                                if (bean != null && bean.data != null) startChatActivity(bean.data.userSig, bean.data.userSigId);
                            }
                        });
                break;
        }
    }

    /**
     * 拒单成功后关闭详情, 订单列表随之刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a decline that came back with result 1 is passed up; it sets result 1 and closes
        // this screen too, so the order list refreshes.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    /**
     * Looks up the IM profile of userSigId to get a display name, then opens the chat screen with
     * a one-to-one ChatInfo whose id is userSigId.
     */
    private void startChatActivity(String userSig, String userSigId) {
        // The chat continues only when userSigId, the chat partner id, is set.
        if (!TextUtils.isEmpty(userSigId)) {
            List<String> user = new ArrayList<>();
            user.add(userSigId);
            //                       获取用户信息
            TIMFriendshipManager.getInstance().getUsersProfile(user, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                // Held in the callback object; it stays null when the profile list comes back
                // empty, and the chat name is then null.
                String nickName;

                @Override
                public void onSuccess(List<TIMUserProfile> result) {
                    // Every pass reads the first profile, so with results A and B the name is A's
                    // nickname.
                    for (int i = 0; i < result.size(); i++) {
                        nickName = result.get(0).getNickName();
                    }

                    ChatInfo userInfo = new ChatInfo();
                    userInfo.setType(TIMConversationType.C2C);//会话类型：单聊
                    userInfo.setChatName(nickName);
                    userInfo.setId(userSigId);//会话的id  直接填入聊天对象的id即可

                    // The ChatInfo travels to the chat screen as the "chatInfo" extra.
                    Intent intent = new Intent(B.C(), ChatScreenActivity.class);
                    intent.putExtra("chatInfo", userInfo);
                    startActivity(intent);
                }

                @Override
                public void onError(int code, String desc) {
                    // On lookup failure the SDK's description is shown and no chat opens.
                    Toast_Utlis.showToast(B.C(), desc);
                }
            });
        }
    }

}
