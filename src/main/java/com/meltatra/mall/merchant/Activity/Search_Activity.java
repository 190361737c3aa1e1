/*
 * Lets a merchant search goods by keyword and open a hit in GoodsDetailsActivity. Each edit to
 * rtSearch stores the trimmed text in keyword, and if it is non-empty, getData sends a GET request
 * carrying the saved token. The reply callback drops any answer whose search text no longer
 * matches keyword, then fills the list through setData. A reply code of 10000 opens
 * Login_Activity, and any other non-zero code shows the server's message. onCreate must run first
 * because it binds the views, builds the adapter and reads the token that every request uses.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.meltatra.mall.merchant.Adapter.Search_Adapter;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Search_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Search_Activity extends BaseActivity {

    @BindView(R.id.rv_1)
    RecyclerView rv1;
    private Search_Adapter adapter;
    private String token;
    /**
     * Raised by one in every setData call; the request built in getData sends page 1 regardless.
     */
    int page = 1;
    @BindView(R.id.rt_search)
    LastInputEditText rtSearch;
    /**
     * Latest trimmed search text, written by the text watcher and read in onSuccess to recognise
     * stale replies.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_);
        ButterKnife.bind(this);

        rv1.setLayoutManager(new LinearLayoutManager(B.C()));
        adapter = new Search_Adapter(Search_Activity.this);
        rv1.setAdapter(adapter);

        //token
        token = SharePreference_Utlis.get(B.C(), "token", "");

        //上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });

        rtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the view and trims it, so input of only spaces gives an empty keyword and
                // sends no request. Clearing the field also sends nothing and leaves the last
                // results shown.
                keyword = rtSearch.getText().toString().trim();
                if (keyword.length() > 0) {
                    getData();
                }
            }
        });
    }

    //获取搜索数据
    public void getData() {
        // Copy of keyword taken when the request is built, so the callback can compare it with
        // keyword when the reply arrives. For example, typing "ab" then "abc" sends two requests,
        // and a late "ab" reply is ignored.
        final String search = keyword;
        OkGo.get("https://api.shop.example/mch/delivery/goods/t/search/list")
                .headers("token", token)
                .params("page", 1 + "")
                .params("search", search)
                .params("status", "")
                .params("size", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("=========search " + s);
                        if (!search.equals(keyword)) return;   // a reply to text typed before the current one
                        // Parsed only after the staleness check, so an outdated reply never
                        // touches the list or opens the login screen.
                        Search_Bean mbean = new Gson().fromJson(s, Search_Bean.class);
                        if (mbean.code == 0) {
                            setData(true, mbean.data.list);
                            adapter.setEnableLoadMore(true);
                            // Set again on every successful reply. The listener takes the tapped
                            // ListBean from the adapter and passes its goodsId as the "goodsId"
                            // extra.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Search_Bean.DataBean.ListBean item = (Search_Bean.DataBean.ListBean) adapter.getItem(position);
                                    Intent i = new Intent(B.C(), GoodsDetailsActivity.class);
                                    i.putExtra("goodsId",item.goodsId);
                                    startActivity(i);
                                }
                            });
                        } else if (mbean.code == 10000) {
                            startActivity(new Intent(B.C(), Login_Activity.class));
                        } else {
                            adapter.setEnableLoadMore(true);
                            Toast_Utlis.showToast(B.C(), mbean.msg);
                        }
                    }
                });
    }

    /**
     * With isRefresh true the adapter's list is replaced; otherwise only a non-empty list is
     * appended. A size under 10, the page size the request asks for, ends load-more. For example,
     * 7 items calls loadMoreEnd(isRefresh), and exactly 10 calls loadMoreComplete. A null list
     * counts as size 0.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Only ll_back is bound to this handler, and it closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


}
