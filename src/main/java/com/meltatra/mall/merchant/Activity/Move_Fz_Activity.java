/*
 * Lets the merchant move goods into one product group. onCreate reads the saved token and the
 * "goodsIds" extra, then fetches the group list and shows it in rv1. Only after that list loads is
 * a row click listener attached; it keeps at most one row selected and mirrors the choice into
 * cateId. The save button posts goodsIds and cateId as JSON and closes the screen when the server
 * returns code 0. Both requests send the same token header, and code 10000 from either opens
 * Login_Activity.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Adapter.Move_Fz_Adapter;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Classify_Setting_Bean;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
 * 移动至分组
 */
public class Move_Fz_Activity extends BaseActivity {

    private String token;
    private Move_Fz_Adapter adapter;
    /**
     * Set to the tapped row's position as text on each row click.
     */
    private String pos;
    /**
     * Group id of the selected row, null when none is; sent as "cateId" when saving.
     */
    private String cateId;
    /**
     * Taken unchanged from the "goodsIds" intent extra and sent as is when saving.
     */
    private String goodsIds;
    @BindView(R.id.rv_1)
    RecyclerView rv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move__fz_);
        ButterKnife.bind(this);

        // Falls back to "" when no token has been saved; the same value goes into the header of
        // both requests.
        token = SharePreference_Utlis.get(B.C(), "token", "");
        goodsIds  = getIntent().getStringExtra("goodsIds");
        rv1.setLayoutManager(new LinearLayoutManager(B.C()));
        adapter = new Move_Fz_Adapter();
        rv1.setAdapter(adapter);
        // The list request is made once per onCreate; nothing on this screen reloads it.
        OkGo.<String>get("https://merchant.example/mch/delivery/goods/t/cate/list")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Classify_Setting_Bean bean = new Gson().fromJson(s, Classify_Setting_Bean.class);
                        // Code 0 fills the list, code 10000 sends the user to Login_Activity, and
                        // any other code shows the server's msg as a toast.
                        if (bean.code == 0) {
                            setData(true, bean.data);
                            // The listener is set only after a successful load, so on a failed
                            // load the rows can never be selected and cateId stays null.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    pos = position + "";
                                    Classify_Setting_Bean.DataBean dataBean = (Classify_Setting_Bean.DataBean) adapter.getItem(position);
                                    // Tapping the selected row again clears it, so the user can
                                    // end up with no group chosen.
                                    if (dataBean.isSelect) {
                                        dataBean.isSelect = false;
                                    } else {
                                        // Every row in the loaded list is cleared before the
                                        // tapped row is marked, which keeps at most one row
                                        // selected.
                                        for (int i = 0; i < bean.data.size(); i++) {
                                            bean.data.get(i).isSelect = false;
                                        }
                                        dataBean.isSelect = true;
                                    }
                                    // Redraws all rows, because the row that was selected before
                                    // may be anywhere in the list.
                                    adapter.notifyDataSetChanged();
                                    // Reads the flag after the toggle, so a row that was just
                                    // deselected sets cateId back to null.
                                    cateId = dataBean.isSelect ? dataBean.cateId : null;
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

    @OnClick({R.id.ll_txjlkf, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_txjlkf:
                finish();
                break;
            case R.id.bt_save:
                Map<String, String> map = new HashMap<>();
                map.put("goodsIds", goodsIds);
                // Holds null if no row is selected when save is tapped.
                map.put("cateId", cateId);
                // Produces a body such as {"goodsIds":"…","cateId":"…"} from the two map entries.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                OkGo.<String>post("https://merchant.example/mch/delivery/goods/t/modify/cate")
                        .headers("token", token)
                        .requestBody(requestBody)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Success_Bean bean  = new Gson().fromJson(s, Success_Bean.class);
                                if (bean.code == 0) {
                                    Toast_Utlis.showToast(B.C(), "移动成功");
                                    // Closes the screen only on code 0; on any other code the user
                                    // stays here and can try again.
                                    finish();
                                }else if (bean.code == 10000) {
                                    startActivity(new Intent(B.C(), Login_Activity.class));
                                }else {
                                    Toast_Utlis.showToast(B.C(), bean.msg);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * refresh=true replaces the adapter's items with models; otherwise models is appended, and
     * only when it has at least one element. This screen only calls it with refresh=true.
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
