/*
 * Lists a merchant's goods by category. Each time the screen resumes, it fetches the category list
 * with the stored token, preselects the first category and then fetches that category's goods. The
 * cateId, cateType and status fields hold the current query, so tapping a category or a status
 * button updates them and re-runs getclassify2 with the new values. Both requests follow one
 * response rule: code 0 fills an adapter, code 10000 opens the login screen, and any other code
 * shows the server's msg as a toast. Other buttons close the screen or open the search, add,
 * category-settings or goods-detail screens.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Adapter.Sp_Classify1_Adapter;
import com.meltatra.mall.merchant.Adapter.Sp_Classify2_Adapter;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Sp_Classify1_Bean;
import com.meltatra.mall.merchant.Bean.Sp_Classify2_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Commodity_Management_Activity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    /**
     * Read once in onCreate, so a token saved later is only picked up by a new instance of this
     * screen.
     */
    private String token;
    private Sp_Classify1_Adapter adapter1;
    private Sp_Classify2_Adapter adapter2;
    /**
     * Together with cateType and status, this is the current goods query. status stays null until
     * a filter button is tapped, and rb_mr sets it to an empty string rather than back to null.
     */
    private String cateId;
    private String cateType;
    private String status;
    @BindView(R.id.tv_fl_title)
    TextView tvFlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity__management_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(B.C(), "token", "");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the totals and categories after returning from the
        // add, settings or detail screens, but it also resets the selection to the first category.
        getData();
    }

    /**
     * Must run before onResume's first request, because both response callbacks call setNewData on
     * these adapters.
     */
    protected void initView() {
        rv1.setLayoutManager(new LinearLayoutManager(B.C()));
        adapter1 = new Sp_Classify1_Adapter();
        rv1.setAdapter(adapter1);

        rv2.setLayoutManager(new LinearLayoutManager(B.C()));
        adapter2 = new Sp_Classify2_Adapter(B.C());
        rv2.setAdapter(adapter2);

    }

    private void getData() {
        OkGo.<String>get("https://api.shop-service.example/mch/delivery/goods/t/manage/cate/list")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("==========lb " + s);
                        Sp_Classify1_Bean bean = new Gson().fromJson(s, Sp_Classify1_Bean.class);
                        if (bean.code == 0) {
                            if (bean.data != null) {
                                // Builds the header from the two totals; for example, 12 goods
                                // with a stock of 340 shows 共12种商品，库存数340.
                                tv1.setText("共" + bean.data.goodsTotalCount + "种商品，库存数" + bean.data.goodsTotalStock);
                                // Preselect the first category and load its goods
                                // An empty list leaves cateId and cateType unchanged and makes no
                                // goods request.
                                if (bean.data.cateList.size() > 0) {
                                    bean.data.cateList.get(0).isSelect = true;
                                    tvFlTitle.setText(bean.data.cateList.get(0).cateName);
                                    cateId = bean.data.cateList.get(0).cateId;
                                    cateType = bean.data.cateList.get(0).cateType;
                                    getclassify2();
                                }

                                setData1(true, bean.data.cateList);

                                // The listener is replaced on every successful response and closes
                                // over that response's bean, so the deselect loop works on the
                                // same list the adapter was given.
                                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Clearing every flag before setting the tapped one leaves
                                        // exactly one category marked; notifyDataSetChanged then
                                        // redraws the whole list.
                                        for (int i = 0; i < bean.data.cateList.size(); i++) {
                                            bean.data.cateList.get(i).isSelect = false;
                                        }
                                        Sp_Classify1_Bean.DataBean.CateListBean cateListBean = (Sp_Classify1_Bean.DataBean.CateListBean) adapter.getItem(position);
                                        cateListBean.isSelect = true;
                                        tvFlTitle.setText(cateListBean.cateName);
                                        adapter1.notifyDataSetChanged();
                                        cateId = cateListBean.cateId;
                                        cateType = cateListBean.cateType;
                                        getclassify2();
                                    }
                                });
                            }

                        } else if (bean.code == 10000) {
                            // Code 10000: go back to the login screen
                            startActivity(new Intent(B.C(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(B.C(), bean.msg);
                        }
                    }
                });
    }

    private void getclassify2() {
        OkGo.<String>get("https://api.shop-service.example/mch/delivery/goods/t/list")
                .headers("token", token)
                .params("cateId", cateId)
                .params("cateType", cateType)
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A code other than 0 skips setData2, so the previous category's goods
                        // stay on screen.
                        Sp_Classify2_Bean bean = new Gson().fromJson(s, Sp_Classify2_Bean.class);
                        if (bean.code == 0) {
                            setData2(true, bean.data);
                            // Like the category listener, this one is re-set on each successful
                            // response; the tapped item's goodsId is the only extra passed to the
                            // detail screen.
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Sp_Classify2_Bean.DataBean dataBean = (Sp_Classify2_Bean.DataBean) adapter.getItem(position);
                                    Intent intent = new Intent(B.C(), GoodsDetailsActivity.class);
                                    intent.putExtra("goodsId", dataBean.goodsId);
                                    startActivity(intent);
                                }
                            });

                        } else if (bean.code == 10000) {
                            // Same 10000 handling as the category request; this activity is not
                            // finished.
                            startActivity(new Intent(B.C(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(B.C(), bean.msg);
                        }
                    }
                });
    }


    /**
     * One handler serves all eight ids. The four filter buttons only change status and reload the
     * goods, keeping the current cateId and cateType.
     */
    @OnClick({R.id.rb_mr, R.id.rb_kcd, R.id.ll_lbsz, R.id.iv_add, R.id.rb_yxj, R.id.rb_smz, R.id.fl_close, R.id.iv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.iv_sousuo:
                startActivity(new Intent(B.C(), Search_Activity.class));
                break;
            case R.id.iv_add:
                startActivity(new Intent(B.C(), Commodity_Add_Activity.class));
                break;
            case R.id.ll_lbsz:
                startActivity(new Intent(B.C(), Classify_Setting_Activity.class));
                break;
            case R.id.rb_mr:
                status = "";
                getclassify2();
                break;
            case R.id.rb_kcd:
                status = "1";
                getclassify2();
                break;
            case R.id.rb_yxj:
                status = "2";
                getclassify2();
                break;
            case R.id.rb_smz:
                status = "3";
                getclassify2();
                break;
        }
    }

    /**
     * With isRefresh true, the adapter's list is replaced, null included; with false, only
     * non-empty data is appended. getData passes true, so each response replaces the categories.
     */
    private void setData1(boolean isRefresh, List data) {

        int newDataSize = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter1.setNewData(data);
        } else {
            if (newDataSize > 0) {
                adapter1.addData(data);
            }
        }
    }

    /**
     * Same replace-or-append rule as setData1, for the goods adapter; getclassify2 passes true.
     */
    private void setData2(boolean isRefresh, List data) {

        int newDataSize = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter2.setNewData(data);
        } else {
            if (newDataSize > 0) {
                adapter2.addData(data);
            }
        }
    }
}
