/*
 * Shows the store's reviews as a paged list. getData fetches one page of ten and passes it to
 * setData, which replaces or extends the list. setData then either ends paging or allows one more
 * load. The page field is shared by the two paths: refresh resets it to 1, and each successful
 * reply moves it on by one.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Adapter.Evaluate_Adapter;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Evaluate_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户评价: the store's reviews, ten per page; pull to refresh reloads the first page, scrolling
 * to the end loads the next.
 */
public class Evaluate_Activity extends BaseActivity {

    @BindView(R.id.fl_close)
    LinearLayout flClose;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private String token;
    private Evaluate_Adapter adapter;
    /**
     * The number of the next page to request; it starts at 1 and only setData advances it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        rv1.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext()));
        adapter = new Evaluate_Adapter();
        rv1.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        getData(true);
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Load-more is switched off while a refresh runs, so a scroll cannot ask for a stale
            // page number at the same time.
            adapter.setEnableLoadMore(false);
        }
        OkGo.get("https://api.shop.example/mch/delivery/store/t/appraisal/list")
                .headers("token", token)
                .params("page", "" + page)
                .params("size", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Evaluate_Bean bean = new Gson().fromJson(s, Evaluate_Bean.class);
                        if (bean.code == 0) {
                            setData(isRefresh, bean.data.list);
                            // Load-more is turned back on only after the page has been applied; a
                            // code 10000 reply leaves it unchanged.
                            adapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else if (bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            adapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                            Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                        }
                    }
                });
    }

    private void setData(boolean isRefresh, List data) {
        // Advances the page on every successful reply, even an empty one; e.g. a refresh requests
        // page 1 and leaves page at 2.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A reply with fewer than ten items means no further pages; e.g. a load-more that returns
        // 4 items adds them, then ends paging. Exactly ten items leave load-more on, so the next
        // scroll asks for the following page.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
            return;
        }
        adapter.loadMoreComplete();
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        finish();
    }
}
