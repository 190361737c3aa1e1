/*
 * Lets the merchant pick a reason for refusing an order and send the refusal. onCreate reads the
 * token and the "orderId" extra, loads the reason list into rv1, and then attaches a child click
 * handler. That handler keeps at most one reason selected, stores its text in name, and switches
 * the confirm button's background. On confirm, name and the optional text in etQtly are combined
 * into refuseReason and posted with orderId. On success the screen returns result code 1 and
 * closes; two other buttons just close it.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Adapter.Order_Decline_Adapter;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Order_Decline_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
 * 拒单原因
 */
public class Order_Decline_Activity extends BaseActivity {

    @BindView(R.id.rv_1)
    RecyclerView rv1;
    private Order_Decline_Adapter adapter;
    private String orderId;
    private String token;
    /**
     * Text of the selected reason, or "" when none is selected; starts empty so confirm works
     * before any choice.
     */
    private String name = "";
    @BindView(R.id.et_qtly)
    LastInputEditText etQtly;
    @BindView(R.id.bt_qrjd)
    Button btQrjd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__decline_);
        ButterKnife.bind(this);

        token = SharePreference_Utlis.get(B.C(), "token", "");
        orderId = getIntent().getStringExtra("orderId");


        rv1.setLayoutManager(new LinearLayoutManager(B.C()));
        adapter = new Order_Decline_Adapter();
        rv1.setAdapter(adapter);
        OkGo.<String>get("https://merchant.example/mch/delivery/order/t/refuse/reason")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Order_Decline_Bean bean = new Gson().fromJson(s, Order_Decline_Bean.class);
                        if (bean.code == 0) {
                            setData(true, bean.data);
                            // Only clicks on the child view fl_iv toggle selection; clicks
                            // elsewhere in a row are ignored.
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.fl_iv:
                                            Order_Decline_Bean.DataBean dataBean = (Order_Decline_Bean.DataBean) adapter.getItem(position);
                                            // Deselecting clears name and restores the "no"
                                            // background, so the screen returns to its
                                            // nothing-chosen state.
                                            if (dataBean.isSelect) {
                                                dataBean.isSelect = false;
                                                // Only the confirm button's look changes; its click
                                                // is still handled when no reason is selected.
                                                btQrjd.setBackgroundResource(R.drawable.login_shape_no);
                                                adapter.notifyDataSetChanged();
                                                name = "";
                                            } else {
                                                // Every reason in the loaded list is cleared before
                                                // the tapped one is marked, which keeps a single
                                                // selection.
                                                for (int i = 0; i < bean.data.size(); i++) {
                                                    bean.data.get(i).isSelect = false;
                                                }
                                                dataBean.isSelect = true;
                                                btQrjd.setBackgroundResource(R.drawable.login_shape_yes);
                                                adapter.notifyDataSetChanged();
                                                // Replaces any earlier choice, because name always
                                                // holds the latest selected reason.
                                                name = dataBean.name;
                                            }
                                            break;
                                    }
                                }
                            });
                        }else if (bean.code == 10000) {
                            startActivity(new Intent(B.C(), Login_Activity.class));
                        }else {
                            Toast_Utlis.showToast(B.C(), bean.msg);
                        }
                    }
                });
    }

    @OnClick({R.id.bt_zbjd, R.id.bt_qrjd, R.id.fl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_qrjd:
                // The typed text is trimmed, so text made only of spaces counts as empty.
                String otherReason = etQtly.getText().toString().trim();
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId);
                // Example: reason "A" with typed "B" gives "A:B"; reason "A" with nothing typed
                // gives "A"; no reason with "B" typed gives ":B"; with neither, "" is sent.
                if (TextUtils.isEmpty(otherReason)) {
                   map.put("refuseReason", name);
                }else {
                    map.put("refuseReason", name + ":" + otherReason);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                OkGo.<String>post("https://merchant.example/mch/delivery/order/t/refuse")
                        .headers("token", token)
                        .requestBody(requestBody)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Only code and msg of the parsed response are used here.
                                Order_Decline_Bean bean = new Gson().fromJson(s, Order_Decline_Bean.class);
                                if (bean.code == 0) {
                                    // Result code 1 tells the screen that started this one that
                                    // the refusal went through; any other outcome leaves the
                                    // result unset.
                                    setResult(1);
                                    Toast_Utlis.showToast(B.C(), "拒单成功");
                                    finish();
                                }else if (bean.code == 10000) {
                                    startActivity(new Intent(B.C(), Login_Activity.class));
                                }else {
                                    Toast_Utlis.showToast(B.C(), bean.msg);
                                }

                            }
                        });
                break;
            case R.id.bt_zbjd:
            // Both the close icon and bt_zbjd only leave the screen without sending anything.
            case R.id.fl_close:
                finish();
                break;
        }
    }

    /**
     * Same helper as on the other screens: refresh=true replaces the items with models, and
     * otherwise only a non-empty models is appended. Here it is only called with refresh=true.
     */
    private void setData(boolean refresh, List models) {
        int size = models == null ? 0 : models.size();
        if (refresh) {
            adapter.setNewData(models);
        } else {
            if (size > 0) {
                adapter.addData(models);
            }
        }
    }
}
