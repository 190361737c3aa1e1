/*
 * Lists the goods of one category for a merchant, fetched from the backend list endpoint, and lets
 * the user reorder them by drag, select several by tapping, then edit, delete, move or flip the
 * listing status of the selection. getData replaces the adapter data and installs the selection
 * handler again; that handler keeps the selected id list and the shang/xia counters in step, and
 * these set the icons and the stat value that onViewClicked reads. Every server call sends the
 * stored token as a header. A response code of 10000 opens Login_Activity, and other non-zero
 * codes show the returned msg.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.meltatra.mall.merchant.Adapter.Commodity_Setting_Adapter;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Commodity_Setting_Bean;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Commodity_Setting_Activity extends BaseActivity {
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_4)
    ImageView iv4;
    private Commodity_Setting_Adapter adapter;
    /**
     * Read once in onCreate and sent as the token header on every request this screen makes.
     */
    private String token;
    private String cateId;
    private String cateName;
    /**
     * Last entry tapped in the list; the edit branch of onViewClicked overwrites it with the
     * single selected entry before reading its fields.
     */
    private Commodity_Setting_Bean.DataBean item;
    /**
     * goodsId values of the currently selected entries, in tap order; cleared on each successful
     * reload.
     */
    List<String> list = new ArrayList<>();
    /**
     * Starts at 0 and keeps its last value when both counters fall back to zero.
     */
    private int stat;
    /**
     * Number of selected entries whose status is "0"; xia counts every other status. Both are
     * zeroed on each list response.
     */
    private int shang=0;
    private int xia=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity__setting_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(B.C(), "token", "");
        cateId = getIntent().getStringExtra("cateId");
        cateName = getIntent().getStringExtra("cateName");
        rv1.setLayoutManager(new LinearLayoutManager(B.C()));
        // Created with null data; the rows arrive through setData once the getData response is
        // parsed.
        adapter = new Commodity_Setting_Adapter(this,null);
        rv1.setAdapter(adapter);
        // The library callback moves entries inside the adapter while dragging; enableDragItem
        // ties dragging to the iv_sp_move handle, and the true flag makes a long press on that
        // handle start the drag.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv1);
        adapter.enableDragItem(itemTouchHelper, R.id.iv_sp_move, true);
        adapter.setOnItemDragListener(onItemDragListener);
        // onResume also calls getData, so opening the screen requests the list from both places.
        getData();
    }

    /**
     * Only the end of a drag is acted on: the dropped entry's new position is reported to the
     * server as its sort value.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // The entry is looked up through the holder's current adapter position, and pos is the
            // position the drag ended at; moving the first row to the fourth, for example, sends
            // sort "3".
            int adapterPosition=viewHolder.getAdapterPosition();
            Commodity_Setting_Bean.DataBean dataBean = adapter.getItem(adapterPosition);
            Map<String, Object> map = new HashMap<>();
            map.put("goodsCateId", cateId);
            map.put("goodsId", dataBean.goodsId);
            // Concatenation sends the sort value as a JSON string rather than a number.
            map.put("sort", "" + pos);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

            OkGo.<String>post("https://backend.example/mch/delivery/goods/t/modify/sort")//
                    .headers("token", token)//
                    .requestBody(body)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                            // Success changes nothing locally, because the adapter already shows
                            // the new order.
                            if (success_bean.code != 0) {
                                if (success_bean.code == 10000) {
                                    startActivity(new Intent(B.C(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(B.C(), success_bean.msg);
                                }
                            }

                        }
                    });

        }
    };

    /**
     * Requests the category's entries with cateType "0" and an empty status, then replaces the
     * rows and resets the selection state.
     */
    public void getData() {
        OkGo.<String>get("https://backend.example/mch/delivery/goods/t/list")//
                .headers("token", token)//
                .params("cateId", cateId)//
                .params("cateType", "0")//
                .params("status", "")//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("===========A "+s);
                        // Zeroed before parsing, so the counters also restart when the response
                        // carries an error code.
                        shang=0;
                        xia=0;
                        Commodity_Setting_Bean commodity_setting_bean = new Gson().fromJson(s, Commodity_Setting_Bean.class);
                        if (commodity_setting_bean.code == 0) {
                            // Always a full replace here, never an append.
                            setData(true, commodity_setting_bean.data);

                            // The selected ids and the selection bar are reset together with the
                            // data; the listener below is set again on each successful load and
                            // replaces the previous one.
                            list.clear();
                            llXuanze.setVisibility(View.GONE);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Kept in the field so the edit button can fall back to the
                                    // last tapped entry.
                                    item = (Commodity_Setting_Bean.DataBean) adapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.fl_is:
                                            // Tapping fl_is toggles the entry: its id leaves or
                                            // joins list, and the counter for its status moves by
                                            // one.
                                            if (item.isSelect == true) {
                                                item.isSelect = false;
                                                list.remove(item.goodsId);
                                                if (list.size() == 0) {
                                                    llXuanze.setVisibility(View.GONE);
                                                }
                                                // iv1 shows its normal icon with zero or one
                                                // selection and the _no icon with two or more,
                                                // matching the single-entry rule of the edit button.
                                                if (list.size() <= 1) {
                                                    iv1.setImageResource(R.mipmap.spsz_1);

                                                }
                                                // status "0" counts toward shang and any other value
                                                // toward xia.
                                                if (item.status.equals("0")) {
                                                    shang--;
                                                } else {
                                                    xia--;
                                                }
                                            } else {
                                                item.isSelect = true;
                                                list.add(item.goodsId);
                                                llXuanze.setVisibility(View.VISIBLE);
                                                if (list.size() > 1) {
                                                    iv1.setImageResource(R.mipmap.spsz_1_no);

                                                }
                                                if (item.status.equals("0")) {
                                                    shang++;
                                                } else {
                                                    xia++;
                                                }
                                            }

                                            // stat: 0 = only listed items selected, 1 = only unlisted, 2 = mixed
                                            if (shang > 0 && xia == 0) {
                                                iv4.setImageResource(R.mipmap.xj_hei);
                                                stat = 0;
                                            } else if (shang == 0 && xia > 0) {
                                                iv4.setImageResource(R.mipmap.spsz_4);
                                                stat = 1;
                                            } else if (shang > 0 && xia > 0) {
                                                iv4.setImageResource(R.mipmap.xj_no);
                                                stat = 2;

                                            }
                                            // Example: selecting one status "0" entry and one
                                            // other gives shang 1, xia 1 and stat 2; deselecting
                                            // the second leaves shang 1, xia 0 and stat 0. With
                                            // both counters at zero no branch above runs, so stat
                                            // and the iv4 icon are left unchanged. Every row is
                                            // then redrawn so the toggled check state shows.
                                            adapter.notifyDataSetChanged();
                                            break;
                                    }

                                }
                            });

                        } else if (commodity_setting_bean.code == 10000) {
                            startActivity(new Intent(B.C(), Login_Activity.class));

                        } else {
                            Toast_Utlis.showToast(B.C(), commodity_setting_bean.msg);
                        }

                    }
                });
    }

    /**
     * Handles the six bound views; the selection actions read list and stat as the child click
     * handler left them.
     */
    @OnClick({R.id.fl_close, R.id.ll_txjlkf, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                // Editing allows at most one selection; with exactly one, item is replaced by the
                // adapter entry whose goodsId matches it, and with none the extras come from the
                // last tapped entry still held in item.
                if (list.size() > 1) {
                    Toast_Utlis.showToast(B.C(), "不可编辑多种商品");
                } else {
                    Intent intent = new Intent(B.C(), Commodity_Add_Activity.class);
                    intent.putExtra("cateId", cateId);
                    intent.putExtra("cateName", cateName);
                    if (list.size() > 0) {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (adapter.getItem(i).goodsId.equals(list.get(0))) item = adapter.getItem(i);
                        }
                    }
                    // The entry's fields are passed as extras alongside the category extras.
                    intent.putExtra("goodsName", item.goodsName);
                    intent.putExtra("goodsId", item.goodsId);
                    intent.putExtra("barcode", item.barcode);
                    intent.putExtra("price", item.price);
                    intent.putExtra("imageUrl", item.imageUrl);
                    intent.putExtra("image", item.image);
                    intent.putExtra("discountPrice", item.discountPrice);
                    intent.putExtra("stockQuantity", item.stockQuantity);
                    intent.putExtra("unit", item.unit);
                    intent.putExtra("weight", item.weight);
                    startActivity(intent);
                }
                break;
            case R.id.fl_close:
                finish();
                break;
            // Adds a new entry, so only the category extras are passed, unlike the iv_1 branch.
            case R.id.ll_txjlkf:
                Intent intent = new Intent(B.C(), Commodity_Add_Activity.class);
                intent.putExtra("cateId", cateId);
                intent.putExtra("cateName", cateName);
                startActivity(intent);
                break;
            case R.id.iv_2:
                // Asks for confirmation in a bottom-anchored dialog before deleting the selected
                // entries.
                Dialog dialog = new Dialog(this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(this).inflate(R.layout.delete_classify_dialog, null);
                dialog.setContentView(contentView);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);

                // Full width, content height and a transparent window background, so only the
                // inflated layout shows.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

                dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
                dialog.show();

                TextView tv_qdsc = contentView.findViewById(R.id.tv_qdsc);

                TextView tv_error = contentView.findViewById(R.id.tv_error);
                tv_error.setText("确认删除商品");
                tv_qdsc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each id is prepended with a comma after it, so the selection [a, b]
                        // becomes "b,a,": reversed order with a trailing comma.
                        String goodsIds = "";
                        for (int i = 0; i < list.size(); i++) {
                            goodsIds = list.get(i) + "," + goodsIds;
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsIds", goodsIds);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                        OkGo.<String>post("https://backend.example/mch/delivery/goods/t/delete")//
                                .headers("token", token)//
                                .requestBody(body)//
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                                        // The dialog stays open on failure; on success the reload
                                        // also clears the selection.
                                        if (success_bean.code == 0) {
                                            Toast_Utlis.showToast(B.C(), "删除成功");
                                            dialog.dismiss();
                                            getData();
                                        } else if (success_bean.code == 10000) {
                                            startActivity(new Intent(B.C(), Login_Activity.class));

                                        } else {
                                            Toast_Utlis.showToast(B.C(), success_bean.msg);
                                        }

                                    }
                                });

                    }
                });


                TextView tv_qx = contentView.findViewById(R.id.tv_qx);
                tv_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_3:
                // Builds the same reversed, comma-terminated id string as the delete branch and
                // hands it to Move_Fz_Activity instead of posting it here.
                String moveGoodsIds = "";
                for (int i = 0; i < list.size(); i++) {
                    moveGoodsIds = list.get(i) + "," + moveGoodsIds;
                }
                Intent moveIntent = new Intent(B.C(), Move_Fz_Activity.class);
                moveIntent.putExtra("goodsIds", moveGoodsIds);
                startActivity(moveIntent);
                break;
            case R.id.iv_4:
                // A mixed selection is refused; the toast says the entries' listing states differ.
                if (stat == 2) {
                    Toast_Utlis.showToast(B.C(), "商品上下架不同");
                } else {

                    String goodsIds = "";
                    for (int i = 0; i < list.size(); i++) {
                        goodsIds = list.get(i) + "," + goodsIds;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsIds", goodsIds);
                    // stat 0 (all counted in shang) sends status 1 and stat 1 (all counted in xia)
                    // sends status 0, so the whole selection flips together.
                    if (stat == 0) {
                        map.put("status", stat + 1);
                    } else {
                        map.put("status", stat - 1);
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                    OkGo.<String>post("https://backend.example/mch/delivery/goods/t/modify/status")//
                            .headers("token", token)//
                            .requestBody(body)//
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                                    // Reloading shows the new status on each entry and resets the
                                    // selection.
                                    if (success_bean.code == 0) {
                                        Toast_Utlis.showToast(B.C(), "操作成功");
                                        getData();

                                    } else if (success_bean.code == 10000) {
                                        startActivity(new Intent(B.C(), Login_Activity.class));

                                    } else {
                                        Toast_Utlis.showToast(B.C(), success_bean.msg);
                                    }

                                }
                            });
                }
                break;
        }
    }

    /**
     * Replaces the adapter data when isRefresh is set; otherwise appends, skipping a null or empty
     * list. getData only calls it with true.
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

    @Override
    protected void onResume() {
        // Refreshes the list each time the screen comes back to the foreground, for example when
        // the add or move screen it started is closed.
        super.onResume();
        getData();
    }
}
