/*
 * Lets a merchant list, open, rename, add, delete and reorder goods categories. onCreate sets up
 * the RecyclerView with Classify_Setting_Adpater, attaches drag support on each row's iv_slide
 * handle, and calls getData, which GETs the category list and replaces the adapter's rows. Tapping
 * a row opens Commodity_Setting_Activity with that row's cateId and cateName. The edit, delete and
 * add buttons each open a bottom dialog that POSTs to the server: a rename or add reloads the
 * whole list through getData, a delete removes the row locally, and a finished drag posts the
 * row's new position. Every request sends the token read in onCreate.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Adapter.Classify_Setting_Adpater;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Classify_Setting_Bean;
import com.meltatra.mall.merchant.Bean.Success_Bean;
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

/**
 * 分类管理页面
 */
public class Classify_Setting_Activity extends BaseActivity {

    @BindView(R.id.rv_1)
    RecyclerView rv1;
    /**
     * token is read once in onCreate from shared preferences and sent as the token header on every
     * request made by this screen.
     */
    private String token, cateId;
    /**
     * Holds the category rows. It is created empty and filled by setData each time the list loads.
     */
    private Classify_Setting_Adpater adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify__setting_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");

        rv1.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext()));
        // Starts with null data, so the list shows nothing until the getData response arrives.
        adapter = new Classify_Setting_Adpater(null);
        rv1.setAdapter(adapter);

        // The drag callback moves items inside the adapter, and the ItemTouchHelper attached to
        // rv1 feeds it touch events.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv1);

        // A drag can start only from the iv_slide view inside a row; the true flag makes it start
        // on a long press of that view.
        adapter.enableDragItem(itemTouchHelper, R.id.iv_slide, true);
        adapter.setOnItemDragListener(onItemDragListener);
        // Called after the adapter and drag helper are in place, so the response can fill the list
        // directly.
        getData();
    }

    private void getData() {
        OkGo.get("https://api.shop.example/mch/delivery/goods/t/cate/list")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The list is reparsed on every load, including the reloads after a rename
                        // or an add.
                        Classify_Setting_Bean classify_setting_bean = new Gson().fromJson(body, Classify_Setting_Bean.class);
                        if (classify_setting_bean.code == 0) {
                            // isRefresh true replaces all rows with the fetched list instead of
                            // appending to them.
                            setData(true, classify_setting_bean.data);
                            // The click listeners are set again on each successful load. Each set
                            // replaces the previous listener, so repeated reloads still leave one
                            // handler per event.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                                    // Tapping the row itself and tapping its tv_name child both
                                    // open the same goods screen for that category.
                                    Classify_Setting_Bean.DataBean item = (Classify_Setting_Bean.DataBean) adapter1.getItem(position);
                                    Intent intent = new Intent(AppContextHolder.getContext(), Commodity_Setting_Activity.class);
                                    intent.putExtra("cateId", item.cateId);
                                    intent.putExtra("cateName", item.cateName);
                                    startActivity(intent);
                                }
                            });
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The tapped child's id picks the action: tv_name opens the
                                    // goods screen, iv_edit renames, iv_delete deletes, and any
                                    // other child does nothing.
                                    Classify_Setting_Bean.DataBean item = (Classify_Setting_Bean.DataBean) adapter.getItem(position);
                                    if (view.getId() == R.id.tv_name) {
                                        Intent intent = new Intent(AppContextHolder.getContext(), Commodity_Setting_Activity.class);
                                        intent.putExtra("cateId", item.cateId);
                                        intent.putExtra("cateName", item.cateName);
                                        startActivity(intent);
                                    } else if (view.getId() == R.id.iv_edit) {
                                        // 修改名称弹窗
                                        Dialog dialog = new Dialog(Classify_Setting_Activity.this, R.style.BottomDialog);
                                        // Each tap inflates a new dialog view; nothing is reused
                                        // between taps.
                                        View contentView = LayoutInflater.from(Classify_Setting_Activity.this).inflate(R.layout.update_classify_dialog, null);
                                        // 将布局设置给Dialog
                                        dialog.setContentView(contentView);
                                        // 获取Dialog所在的窗体
                                        Window dialogWindow = dialog.getWindow();
                                        // 设置Dialog从窗体底部弹出
                                        dialogWindow.setGravity(Gravity.BOTTOM);
                                        // 设置窗口宽高
                                        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        //设置动画
                                        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                                        dialog.show();

                                        TextView tv_qx = contentView.findViewById(R.id.tv_qx);
                                        TextView tv_qdxg = contentView.findViewById(R.id.tv_qdxg);
                                        LastInputEditText et_name = contentView.findViewById(R.id.et_name);

                                        // Pre-fills the current name so the user edits it instead
                                        // of retyping it.
                                        et_name.setText(item.cateName);

                                        tv_qx.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });

                                        tv_qdxg.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The name is trimmed, so a name of only spaces
                                                // counts as empty and is rejected before any request
                                                // is sent.
                                                String name = et_name.getText().toString().trim();
                                                if (TextUtils.isEmpty(name)) {
                                                    Toast_Utlis.showToast(AppContextHolder.getContext(), "名称不能为空");
                                                    return;
                                                }
                                                // Uses the same URL and keys as the add dialog,
                                                // which sends an empty id. Here the row's cateId is
                                                // sent with the new name.
                                                Map<String, Object> param = new HashMap<>();
                                                param.put("goodsCateId", item.cateId);
                                                param.put("goodsCateName", name);
                                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                                        new Gson().toJson(param));
                                                OkGo.post("https://api.shop.example/mch/delivery/goods/t/cate/save")
                                                        .headers("token", token)
                                                        .requestBody(body)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String body, Call call, Response response) {
                                                                Success_Bean success_bean = new Gson().fromJson(body, Success_Bean.class);
                                                                if (success_bean.code == 0) {
                                                                    // On success the dialog closes and the whole list is
                                                                    // reloaded, not just the edited row. On any error
                                                                    // code the dialog stays open for another try.
                                                                    dialog.dismiss();
                                                                    Toast_Utlis.showToast(AppContextHolder.getContext(), "修改成功");
                                                                    getData();
                                                                } else if (success_bean.code == 10000) {
                                                                    startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                                                } else {
                                                                    Toast_Utlis.showToast(AppContextHolder.getContext(), success_bean.msg);
                                                                }
                                                            }
                                                        });
                                            }
                                        });
                                    } else if (view.getId() == R.id.iv_delete) {
                                        // 删除提示弹窗
                                        Dialog dialog = new Dialog(Classify_Setting_Activity.this, R.style.BottomDialog);
                                        View contentView = LayoutInflater.from(Classify_Setting_Activity.this).inflate(R.layout.delete_classify_dialog, null);
                                        // 将布局设置给Dialog
                                        dialog.setContentView(contentView);
                                        // 获取Dialog所在的窗体
                                        Window dialogWindow = dialog.getWindow();
                                        // 设置Dialog从窗体底部弹出
                                        dialogWindow.setGravity(Gravity.BOTTOM);
                                        // 设置窗口宽高
                                        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        //设置动画
                                        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                                        dialog.show();

                                        TextView tv_qdsc = contentView.findViewById(R.id.tv_qdsc);
                                        TextView tv_qx = contentView.findViewById(R.id.tv_qx);
                                        TextView tv_error = contentView.findViewById(R.id.tv_error);

                                        tv_qdsc.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The category id goes in the URL path, and no
                                                // request body is sent.
                                                OkGo.post("https://api.shop.example/mch/delivery/goods/t/cate/delete/" + item.cateId)
                                                        .headers("token", token)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String body, Call call, Response response) {
                                                                // The reply is parsed with the list bean, but only
                                                                // its code and msg are read here.
                                                                Classify_Setting_Bean classify_setting_bean = new Gson().fromJson(body, Classify_Setting_Bean.class);
                                                                if (classify_setting_bean.code == 0) {
                                                                    Toast_Utlis.showToast(AppContextHolder.getContext(), "删除成功");
                                                                    dialog.dismiss();
                                                                    // Removes the row at the position captured when the
                                                                    // delete icon was tapped, without reloading the
                                                                    // list.
                                                                    adapter.remove(position);
                                                                } else if (classify_setting_bean.code == 10000) {
                                                                    startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                                                } else {
                                                                    // A refusal shows the server's msg inside the dialog
                                                                    // and hides the confirm button, so only cancel is
                                                                    // left.
                                                                    tv_error.setText(classify_setting_bean.msg);
                                                                    tv_qdsc.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        });
                                            }
                                        });

                                        tv_qx.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            });
                        } else if (classify_setting_bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), classify_setting_bean.msg);
                        }
                    }
                });
    }


    /**
     * Handles both the close button and the add-category row, told apart by the id of the tapped
     * view.
     */
    @OnClick({R.id.fl_close, R.id.ll_txjlkf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.ll_txjlkf:
                //新增类目弹窗
                Dialog dialog = new Dialog(Classify_Setting_Activity.this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(Classify_Setting_Activity.this).inflate(R.layout.new_classify_dialog, null);
                // 将布局设置给Dialog
                dialog.setContentView(contentView);
                // 获取Dialog所在的窗体
                Window dialogWindow = dialog.getWindow();
                // 设置Dialog从窗体底部弹出
                dialogWindow.setGravity(Gravity.BOTTOM);
                // 设置窗口宽高
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                //设置动画
                dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                dialog.show();

                // The add dialog starts with an empty name field, unlike the rename dialog, which
                // is pre-filled.
                LastInputEditText ev_add_name = contentView.findViewById(R.id.ev_add_name);
                TextView tv_qx = contentView.findViewById(R.id.tv_qx);
                TextView tv_qrtj = contentView.findViewById(R.id.tv_qrtj);

                tv_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                tv_qrtj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same trim and empty check as in rename, so a blank name never
                        // reaches the server.
                        String name = ev_add_name.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), "名称不能为空");
                            return;
                        }
                        Map<String, Object> param = new HashMap<>();
                        // An empty goodsCateId is the only difference from the rename request,
                        // which posts the row's cateId to the same URL. For example, entering "
                        // Drinks " posts goodsCateId "" and goodsCateName "Drinks".
                        param.put("goodsCateId", "");
                        param.put("goodsCateName", name);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                new Gson().toJson(param));
                        OkGo.post("https://api.shop.example/mch/delivery/goods/t/cate/save")
                                .headers("token", token)
                                .requestBody(body)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        Success_Bean success_bean = new Gson().fromJson(body, Success_Bean.class);
                                        if (success_bean.code == 0) {
                                            dialog.dismiss();
                                            Toast_Utlis.showToast(AppContextHolder.getContext(), "新增成功");
                                            // The new category's id exists only on the server, so
                                            // the list is fetched again instead of adding a row
                                            // locally.
                                            getData();
                                        } else if (success_bean.code == 10000) {
                                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                        } else {
                                            Toast_Utlis.showToast(AppContextHolder.getContext(), success_bean.msg);
                                        }
                                    }
                                });
                    }
                });
                break;
        }
    }

    /**
     * With isRefresh true, the adapter's rows are replaced by data. With false, data is appended
     * only when it holds at least one item. This class calls setData in one place, always with
     * true.
     */
    private void setData(boolean isRefresh, List data) {
        // size counts null as zero, so the append branch never passes a null or empty list to
        // addData.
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
     * Only the end of a drag needs handling, so the start and moving callbacks are left empty.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int newPosition) {
            // 拖拽完毕
            int position = viewHolder.getAdapterPosition();
            Classify_Setting_Bean.DataBean item = adapter.getItem(position);

            Map<String, Object> param = new HashMap<>();
            param.put("goodsCateId", item.cateId);
            // The new index is sent as a string; for example, a drop at newPosition 2 posts sort
            // "2" for that cateId.
            param.put("sort", newPosition + "");
            System.out.println("=======A " + item.cateId + "   " + newPosition);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(param));
            OkGo.post("https://api.shop.example/mch/delivery/goods/t/cate/modify/sort")
                    .headers("token", token)
                    .requestBody(body)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            Success_Bean success_bean = new Gson().fromJson(body, Success_Bean.class);
                            // Success gives no feedback, only failures do. The local order is not
                            // restored when the server rejects the change.
                            if (success_bean.code != 0) {
                                if (success_bean.code == 10000) {
                                    startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(AppContextHolder.getContext(), success_bean.msg);
                                }
                            }
                        }
                    });
        }
    };
}
