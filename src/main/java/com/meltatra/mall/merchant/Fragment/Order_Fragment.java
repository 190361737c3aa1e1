/*
 * Shows a merchant's delivery orders in one RecyclerView split into five status tabs, "0" through
 * "4", each with its own adapter that is swapped in when its radio button is clicked. A tab click
 * records the status, rebinds that adapter's click handlers and calls getDate. getDate fetches the
 * first page of ten orders with the saved token and routes the parsed list to the matching setData
 * method. Row buttons accept or confirm orders over HTTP, open the dialer, open detail and decline
 * screens, or log in to IM and open a chat. The shared fields status, page and token tie these
 * steps together, and resume, visibility changes, pull-to-refresh and detail results all reload
 * the current tab.
 */
package com.meltatra.mall.merchant.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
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
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.meltatra.mall.merchant.Activity.AcceptOrder_Setting_Activity;
import com.meltatra.mall.merchant.Activity.ChatScreenActivity;
import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Activity.Order_Decline_Activity;
import com.meltatra.mall.merchant.Activity.Order_PH_Details_Activity;
import com.meltatra.mall.merchant.Adapter.Order_Djd_Adapter;
import com.meltatra.mall.merchant.Adapter.Order_Dph_Adapter;
import com.meltatra.mall.merchant.Adapter.Order_Dps_Adapter;
import com.meltatra.mall.merchant.Adapter.Order_Yqx_Adapter;
import com.meltatra.mall.merchant.Adapter.Order_Ywc_Adapter;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseFragment;
import com.meltatra.mall.merchant.Bean.Order_Djd_Bean;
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

public class Order_Fragment extends BaseFragment {


    /**
     * The five radio buttons act as tabs. onViewClicked maps rb_ywc to "3" and rb_yqx to "4", so
     * the button order differs from the status order.
     */
    @BindView(R.id.rb_djd)
    RadioButton rbDjd;
    @BindView(R.id.rb_dph)
    RadioButton rbDph;
    @BindView(R.id.rb_dps)
    RadioButton rbDps;
    @BindView(R.id.rb_yqx)
    RadioButton rbYqx;
    @BindView(R.id.rb_ywc)
    RadioButton rbYwc;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * One adapter per tab, all created in onCreateView. Only the one attached to rv1 is visible,
     * but getDate writes into whichever adapter matches the status captured when its request
     * started.
     */
    private Order_Djd_Adapter adapter1;
    private Order_Dph_Adapter adapter2;
    private Order_Dps_Adapter adapter3;
    private Order_Ywc_Adapter adapter4;
    private Order_Yqx_Adapter adapter5;
    /**
     * Sent as the "token" header on every request. It is reread from SharePreference_Utlis in
     * onCreateView, setUserVisibleHint and onResume, and an empty value makes the last two skip
     * the fetch.
     */
    private String token;
    /**
     * Page counter shared by all tabs. getDate resets it to 1 before each request and every
     * setData call adds one, so after a load it holds the next page number.
     */
    int page = 1;
    /**
     * Status code of the selected tab, "0" to "4", sent as the status query parameter. It starts
     * at "0" to match the tab clicked in onCreateView.
     */
    String status = "0";

    /**
     * Cached instance handed out by getInstance and cleared in onDestroy.
     */
    private static Order_Fragment fragment;

    /**
     * Returns the cached fragment, creating it on the first call or after the cached one was
     * destroyed.
     */
    public static Order_Fragment getInstance() {
        if (fragment == null) {
            fragment = new Order_Fragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) fragment = null;   // the next getInstance() makes a new one
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_fragment, null);
        // Binding must come before any use of the @BindView fields, and it makes the @OnClick
        // handler live for the performClick below.
        ButterKnife.bind(this, view);

        // Read before performClick so the first list request already carries the token.
        token = SharePreference_Utlis.get(B.C(), "token", "");
        rv1.setLayoutManager(new LinearLayoutManager(B.C()));
        // The adapters must exist before performClick, because the click handler attaches adapter1
        // and sets its listeners.
        adapter1 = new Order_Djd_Adapter();
        adapter2 = new Order_Dph_Adapter();
        adapter3 = new Order_Dps_Adapter();
        adapter4 = new Order_Ywc_Adapter();
        adapter5 = new Order_Yqx_Adapter();

        // Runs through ButterKnife's click handler, which selects the first tab, sets status "0"
        // and starts a fetch. This fetch runs even when the token is empty, unlike those in
        // onResume and setUserVisibleHint.
        rbDjd.performClick();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page one of the current tab. getDate stops the spinner
                // for code 0, for other non-10000 codes and on network errors.
                getDate();
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on every visibility change, whether the fragment becomes visible or hidden, as
        // long as a token is stored.
        token = SharePreference_Utlis.get(B.C(), "token", "");
        if (!TextUtils.isEmpty(token)) {
            getDate();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rereading on each resume picks up a token stored while another activity was in front.
        // Coming back from the detail, decline, chat or settings screens also reloads the current
        // tab here.
        token = SharePreference_Utlis.get(B.C(), "token", "");
        if (!TextUtils.isEmpty(token)) {
            getDate();
        }
    }


    @OnClick({R.id.rb_djd, R.id.rb_dph, R.id.rb_dps, R.id.rb_ywc, R.id.rb_yqx, R.id.iv_setting})
    public void onViewClicked(View view) {
        // Each tab case keeps one order: attach the adapter, switch load-more off until data
        // arrives, bind its listeners, then set status. status must be set before getDate, which
        // reads it when building the request. Binding again on a later click replaces the earlier
        // listeners instead of stacking them.
        switch (view.getId()) {
            case R.id.rb_djd:  //0 待接单
                rv1.setAdapter(adapter1);
                adapter1.setEnableLoadMore(false);
                adapter1_Click();
                status = "0";
                getDate();
                break;
            case R.id.rb_dph: // 1 待拼货
                rv1.setAdapter(adapter2);
                adapter2.setEnableLoadMore(false);
                adapter2_Click();
                status = "1";
                getDate();
                break;
            case R.id.rb_dps: // 2 待派送
                rv1.setAdapter(adapter3);
                adapter3.setEnableLoadMore(false);
                adapter3_Click();
                status = "2";
                getDate();
                break;
            case R.id.rb_yqx:   // 4 已取消
                rv1.setAdapter(adapter5);
                adapter5.setEnableLoadMore(false);
                adapter5_Click();
                status = "4";
                getDate();
                break;
            case R.id.rb_ywc: // 3 已完成
                rv1.setAdapter(adapter4);
                adapter4.setEnableLoadMore(false);
                adapter4_Click();
                status = "3";
                getDate();
                break;
            case R.id.iv_setting: // 接单设置
                // Settings is opened without a result, so the only reload tied to it is the one in
                // onResume.
                startActivity(new Intent(B.C(), AcceptOrder_Setting_Activity.class));
                break;
            default:
                break;
        }
    }

    //接单
    public void adapter1_Click() {
        // A row tap opens the detail screen with an extra whose key and value are "1" (each tab
        // uses its own key, "1" to "5") and with request code 1. onActivityResult therefore
        // reloads when the screen returns result code 1.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because every adapter is filled from Order_Djd_Bean lists in
                // getDate.
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                startActivityForResult(new Intent(B.C(), Order_PH_Details_Activity.class).putExtra("1", "1").putExtra("orderId", bean.orderId), 1);
            }
        });

        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                // Declining happens on its own screen, opened without a result; the list refreshes
                // through onResume when the fragment comes back.
                if (view.getId() == R.id.bt_ju) { //  拒绝
                    Intent i = new Intent(B.C(), Order_Decline_Activity.class);
                    i.putExtra("orderId", bean.orderId);
                    startActivity(i);

                } else if (view.getId() == R.id.bt_jie) { // 接单
                    // The order id goes into the URL path, and only code and msg are read from the
                    // reply. Code 0 toasts and reloads the tab, 10000 opens login, and any other
                    // code shows the server message.
                    OkGo.<String>post("https://api.shop.example/mch/delivery/order/t/receive/" + bean.orderId).headers("token", token).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Sp_Classify2_Bean bean = new Gson().fromJson(s, Sp_Classify2_Bean.class);
                            if (bean.code == 0) {
                                Toast_Utlis.showToast(B.C(), "接单成功");
                                getDate();

                            } else if (bean.code == 10000) {
                                startActivity(new Intent(B.C(), Login_Activity.class));
                            } else {
                                Toast_Utlis.showToast(B.C(), bean.msg);
                            }

                        }
                    });
                } else if (view.getId() == R.id.iv_xx) { // 信息

                    // startChatActivity runs only from the onIMLoging callback, so the chat screen
                    // is reached only through the IM login step.
                    IMLoginUtils.getInstance().onLogin(getActivity(), new IMLoginUtils.OnLister() {
                        @Override
                        public void onIMLoging() {
                            startChatActivity(bean.userSig, bean.userSigId);
                        }
                    });

                } else if (view.getId() == R.id.iv_dh) { // 电话
                    // An empty phone skips dialing. ACTION_DIAL only fills the number into the
                    // dialer, so no call permission is needed.
                    if (!"".equals(bean.phone)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + bean.phone));
                        startActivity(intent);
                    }
                }
            }
        });

        adapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {

            }
        });

    }

    //拼货
    private void adapter2_Click() {
        // A row tap and the bt_qph button both open the same detail screen, with extra "2" and
        // request code 1.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                startActivityForResult(new Intent(B.C(), Order_PH_Details_Activity.class).putExtra("2", "2").putExtra("orderId", bean.orderId), 1);
            }
        });

        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                if (view.getId() == R.id.bt_qph) { //  去拼货
                    startActivityForResult(new Intent(B.C(), Order_PH_Details_Activity.class).putExtra("2", "2").putExtra("orderId", bean.orderId), 1);

                } else if (view.getId() == R.id.iv_xx) { // 信息

                    IMLoginUtils.getInstance().onLogin(getActivity(), new IMLoginUtils.OnLister() {
                        @Override
                        public void onIMLoging() {
                            startChatActivity(bean.userSig, bean.userSigId);
                        }
                    });
                } else if (view.getId() == R.id.iv_dh) { // 电话
                    if (!"".equals(bean.phone)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + bean.phone));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //配送
    private void adapter3_Click() {
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                // This tab alone also passes the order's status to the detail screen.
                startActivityForResult(new Intent(B.C(), Order_PH_Details_Activity.class).putExtra("3", "3").putExtra("orderId", bean.orderId).putExtra("status", bean.status), 1);
            }
        });
        adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                if (view.getId() == R.id.bt_qrsd) { //确认送达
                    // Confirming delivery posts the order id in the path and parses the reply with
                    // Success_Bean. Codes are handled as when accepting: 0 toasts and reloads,
                    // 10000 opens login, anything else shows the message.
                    OkGo.<String>post("https://api.shop.example/mch/delivery/order/t/confirm/delivery/" + bean.orderId).headers("token", token).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Success_Bean bean = new Gson().fromJson(s, Success_Bean.class);
                            if (bean.code == 0) {
                                Toast_Utlis.showToast(B.C(), "商品已送达");
                                getDate();

                            } else if (bean.code == 10000) {
                                startActivity(new Intent(B.C(), Login_Activity.class));
                            } else {
                                Toast_Utlis.showToast(B.C(), bean.msg);
                            }

                        }
                    });
                } else if (view.getId() == R.id.iv_xx) { // 信息

                    IMLoginUtils.getInstance().onLogin(getActivity(), new IMLoginUtils.OnLister() {
                        @Override
                        public void onIMLoging() {
                            startChatActivity(bean.userSig, bean.userSigId);
                        }
                    });
                } else if (view.getId() == R.id.iv_dh) { // 电话
                    if (!"".equals(bean.phone)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + bean.phone));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    // 完成
    private void adapter4_Click() {
        // For this tab only row taps (extra "4"), chat and call are handled.
        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                startActivityForResult(new Intent(B.C(), Order_PH_Details_Activity.class).putExtra("4", "4").putExtra("orderId", bean.orderId), 1);
            }
        });
        adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                if (view.getId() == R.id.iv_xx) { // 信息

                    IMLoginUtils.getInstance().onLogin(getActivity(), new IMLoginUtils.OnLister() {
                        @Override
                        public void onIMLoging() {
                            startChatActivity(bean.userSig, bean.userSigId);
                        }
                    });
                } else if (view.getId() == R.id.iv_dh) { // 电话
                    if (!"".equals(bean.phone)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + bean.phone));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    // 取消
    private void adapter5_Click() {
        // For this tab only row taps (extra "5"), chat and call are handled.
        adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);
                startActivityForResult(new Intent(B.C(), Order_PH_Details_Activity.class).putExtra("5", "5").putExtra("orderId", bean.orderId), 1);
            }
        });
        adapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order_Djd_Bean.DataBean.ListBean bean = (Order_Djd_Bean.DataBean.ListBean) adapter.getItem(position);

                if (view.getId() == R.id.iv_xx) { // 信息

                    IMLoginUtils.getInstance().onLogin(getActivity(), new IMLoginUtils.OnLister() {
                        @Override
                        public void onIMLoging() {
                            startChatActivity(bean.userSig, bean.userSigId);
                        }
                    });
                } else if (view.getId() == R.id.iv_dh) { // 电话
                    if (!"".equals(bean.phone)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + bean.phone));
                        startActivity(intent);
                    }
                }
            }
        });
    }


    //刷新数据
    public void getDate() {
        final String status = this.status;   // the tab of this request, though another may be chosen before it answers
        // Every call loads page 1 afresh; the setData method that handles the reply then moves
        // page to 2.
        page = 1;
        // The page size is fixed at 10, the same number the setData methods compare against to
        // decide whether more pages remain.
        OkGo.<String>get("https://api.shop.example/mch/delivery/order/t/list").headers("token", token).params("page", page + "", new boolean[0]).params("size", "10", new boolean[0]).params("status", status, new boolean[0]).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                System.out.println("======Order " + s);
                // Every tab's reply is parsed into Order_Djd_Bean, and bean.data.list holds the
                // rows of the page.
                Order_Djd_Bean bean = new Gson().fromJson(s, Order_Djd_Bean.class);
                if (bean.code == 0) {

                    //0 待接单
                    if (status.equals("0")) {
                        setData1(true, bean.data.list);
                        adapter1.setEnableLoadMore(true);
                    } else if (status.equals("1")) { // 1 待拼货
                        setData2(true, bean.data.list);
                        adapter2.setEnableLoadMore(true);
                    } else if (status.equals("2")) { //待派送
                        setData3(true, bean.data.list);
                        adapter3.setEnableLoadMore(true);
                    } else if (status.equals("3")) { //已完成
                        setData4(true, bean.data.list);
                        adapter4.setEnableLoadMore(true);
                    } else if (status.equals("4")) { //已取消
                        setData5(true, bean.data.list);
                        adapter5.setEnableLoadMore(true);
                    }
                    if (status.equals("1")) { // 待拼货
                        setData2(true, bean.data.list);
                        adapter2.setEnableLoadMore(true);
                    }


                    swipeLayout.setRefreshing(false);

                } else if (bean.code == 10000) {
                    // Code 10000 sends the user to the login screen.
                    startActivity(new Intent(B.C(), Login_Activity.class));
                } else {
                    // Other codes re-enable load-more for the requested tab, stop the spinner and
                    // show the server message. The adapter keeps its old rows.
                    if (status.equals("0")) {
                        adapter1.setEnableLoadMore(true);
                    } else if (status.equals("1")) {
                        adapter2.setEnableLoadMore(true);
                    } else if (status.equals("2")) {
                        adapter3.setEnableLoadMore(true);
                    } else if (status.equals("3")) {
                        adapter4.setEnableLoadMore(true);
                    } else if (status.equals("4")) {
                        adapter5.setEnableLoadMore(true);
                    }
                    swipeLayout.setRefreshing(false);
                    Toast_Utlis.showToast(B.C(), bean.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network failure the spinner stops and a fixed toast asks the user to check
                // the network.
                swipeLayout.setRefreshing(false);
                Toast_Utlis.showToast(B.C(), "请检查网络状态");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页返回的数据
        if (requestCode == 1 && resultCode == 1) getDate();
    }


    /**
     * Shows one page in adapter5. With isRefresh the rows are replaced; otherwise a non-empty page
     * is appended, and a null list counts as size 0. Fewer than 10 rows marks the last page
     * through loadMoreEnd, while exactly 10 keeps paging open with loadMoreComplete. page++ runs
     * first, so it advances even on an empty page. Example: a refresh with 7 rows moves page from
     * 1 to 2 and ends paging.
     */
    private void setData5(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter5.setNewData(data);
        } else {
            if (size > 0) {
                adapter5.addData(data);
            }
        }
        if (size < 10) {
            adapter5.loadMoreEnd(isRefresh);
        } else {
            adapter5.loadMoreComplete();
        }

    }


    /**
     * Same paging rule as setData5, applied to adapter4, which holds status "3".
     */
    private void setData4(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter4.setNewData(data);
        } else {
            if (size > 0) {
                adapter4.addData(data);
            }
        }
        if (size < 10) {
            adapter4.loadMoreEnd(isRefresh);
        } else {
            adapter4.loadMoreComplete();
        }

    }


    /**
     * Same paging rule as setData5, applied to adapter3, which holds status "2".
     */
    private void setData3(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter3.setNewData(data);
        } else {
            if (size > 0) {
                adapter3.addData(data);
            }
        }
        if (size < 10) {
            adapter3.loadMoreEnd(isRefresh);
        } else {
            adapter3.loadMoreComplete();
        }

    }


    /**
     * Same paging rule as setData5, applied to adapter2, which holds status "1".
     */
    private void setData2(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter2.setNewData(data);
        } else {
            if (size > 0) {
                adapter2.addData(data);
            }
        }
        if (size < 10) {
            adapter2.loadMoreEnd(isRefresh);
        } else {
            adapter2.loadMoreComplete();
        }

    }

    /**
     * Same paging rule as setData5, applied to adapter1, which holds status "0".
     */
    private void setData1(boolean isRefresh, List data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter1.setNewData(data);
        } else {
            if (size > 0) {
                adapter1.addData(data);
            }
        }
        if (size < 10) {
            adapter1.loadMoreEnd(isRefresh);
        } else {
            adapter1.loadMoreComplete();
        }
    }

    //  去聊天页面
    private void startChatActivity(String userSig, String userSigId) {
        // Without a user id, no profile lookup or chat happens.
        if (!TextUtils.isEmpty(userSigId)) {
            List<String> list = new ArrayList<>();
            list.add(userSigId);
            // Looks up the profile of this one id; the true argument makes the IM SDK fetch it
            // from the server instead of its cache.
            TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                // Holds the chat title; it stays null if no profile comes back.
                private String nickName;

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    // Each pass reads the first profile, so the result is that profile's nickname,
                    // or null for an empty list.
                    for (int i = 0; i < timUserProfiles.size(); i++) {
                        nickName = timUserProfiles.get(0).getNickName();
                    }

                    // Builds a one-to-one conversation keyed by userSigId and passes it to
                    // ChatScreenActivity as the "chatInfo" extra.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);//会话类型：单聊
                    chatInfo.setChatName(nickName);//会话昵称
                    chatInfo.setId(userSigId);
                    Intent intent = new Intent(getActivity(), ChatScreenActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    startActivity(intent);
                }

                @Override
                public void onError(int i, String s) {
                    // A failed lookup only shows the SDK's error text, and no chat is opened.
                    Toast_Utlis.showToast(B.C(), s);
                }
            });

        }

    }


}
