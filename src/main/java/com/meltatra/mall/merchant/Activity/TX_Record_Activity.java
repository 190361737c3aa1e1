/*
 * Shows a refreshable list of records: on create and on each swipe-to-refresh, getData requests
 * page 1 with size 10 and the stored token, and a reply with code 0 goes through setData into the
 * adapter. getData and setData share the page counter; getData sets it to 1 before each request
 * and setData increments it. Load-more is switched off while a request is pending and switched
 * back on after a reply with any code except 10000. Tapping ll_txjlkf shows the stored hotline in
 * a dialog that can open the dialer with it.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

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
import com.meltatra.mall.merchant.Adapter.TX_Record_Adapter;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.TX_Record_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TX_Record_Activity extends BaseActivity {

    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private String token;
    private TX_Record_Adapter adapter;
    /**
     * getData sets this to 1 before building its request, and setData increments it after each
     * reply it applies.
     */
    int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx__record_);
        ButterKnife.bind(this);
        // Read once here with an empty default; it is sent as the token header on every list
        // request.
        token= SharePreference_Utlis.get(B.C(),"token","");
        LinearLayoutManager layoutManager=new LinearLayoutManager(B.C());
        rv1.setLayoutManager(layoutManager);
        adapter=new TX_Record_Adapter();
        rv1.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });

        // Pull-to-refresh reloads from the first page; the spinner is stopped in the reply
        // handler, not here.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Initial load, made after the adapter is attached so that setData has a list to fill.
        getData();

    }

    /**
     * Loads the first page and hands it to setData as a refresh, which replaces the current items.
     * Load-more is disabled first so that scrolling to the bottom cannot start paging while the
     * refresh is pending.
     */
    private void getData() {
        page=1;
        adapter.setEnableLoadMore(false);
        OkGo.get("https://backend.example/mch/delivery/store/t/withdraw/record/list")
                .headers("token", token)
                .params("page",""+page)
                .params("size","10")
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {
                                 System.out.println("========txs "+ s);
                                 Gson gson=new Gson();
                                 TX_Record_Bean receiveBean = gson.fromJson(s, TX_Record_Bean.class);
                                 // Code 0 is success. Code 10000 opens the login screen but leaves
                                 // the spinner running and load-more disabled. Any other code
                                 // re-enables both and shows the server's msg.
                                 if (receiveBean.code==0) {
                                     setData(true,receiveBean.data.list);
                                     adapter.setEnableLoadMore(true);
                                     swipeLayout.setRefreshing(false);
                                 }else if (receiveBean.code==10000) {
                                     startActivity(new Intent(B.C(), Login_Activity.class));
                                 }else {
                                     adapter.setEnableLoadMore(true);
                                     swipeLayout.setRefreshing(false);
                                     Toast_Utlis.showToast(B.C(),receiveBean.msg);
                                 }
                             }
                         }
                );

    }

    /**
     * Dispatches by view id: fl_close finishes the activity, and ll_txjlkf asks for confirmation
     * before dialing the hotline.
     */
    @OnClick({R.id.fl_close, R.id.ll_txjlkf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.ll_txjlkf:
                // Read at click time, so the most recently saved hotline is used.
                String hotLine = SharePreference_Utlis.get(B.C(), "hotLine", "");
                new AlertDialog.Builder(this)
                        .setMessage(hotLine)
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + hotLine);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    /**
     * Applies one page. With isRefresh it replaces the adapter data; otherwise it appends, but
     * only a non-empty page. A null list counts as size 0. A page smaller than the 10 that getData
     * requests ends load-more. For example, a refresh returning 4 records calls loadMoreEnd(true),
     * while one returning 10 calls loadMoreComplete so that another page can be requested.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
            return;
        }
        adapter.loadMoreComplete();
    }

}
