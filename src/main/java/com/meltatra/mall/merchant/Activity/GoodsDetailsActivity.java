/*
 * Shows one goods item for the merchant, fetched by the id passed in the launching Intent, and
 * lets them open an edit form or share it. onCreate binds the views, reads the login token, store
 * logo URL and store name from shared preferences, and calls onGoodsInfo, which is called again
 * from onResume. onGoodsInfo parses the JSON reply into GoodsInfoBean, keeps its data in the data
 * field and fills the views. The edit button and both share paths read that field and do nothing
 * while it is still null.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.GoodsInfoBean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.Bar;
import com.meltatra.mall.merchant.Utlis.RewritePopwindow;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.ShareView;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_return, iv_fenxiang, goodinfo_image,storeImage;
    private TextView goodinfo_name, goodlist_yuexiao, goodinfo_price, goodinfo_unit, goodinfo_weight,store_shop_info_yuanprice;
    private Button bt_edit;
    private RewritePopwindow mPopwindow;
    private String goodsId,token,goodsCateId,storeName;
    /**
     * Null until the first reply with code 0 arrives, and replaced by each later successful
     * reload. The edit and share handlers check it before use.
     */
    private GoodsInfoBean.DataBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        new Bar().setStatusBar(this);
        iv_return=findViewById(R.id.iv_return);
        iv_fenxiang=findViewById(R.id.iv_fenxiang);
        goodinfo_image=findViewById(R.id.goodinfo_image);
        storeImage=findViewById(R.id.storeImage);

        goodinfo_name=findViewById(R.id.goodinfo_name);
        goodlist_yuexiao=findViewById(R.id.goodlist_yuexiao);
        goodinfo_price=findViewById(R.id.goodinfo_price);
        store_shop_info_yuanprice=findViewById(R.id.store_shop_info_yuanprice);
        goodinfo_unit=findViewById(R.id.goodinfo_unit);
        goodinfo_weight=findViewById(R.id.goodinfo_weight);
        bt_edit=findViewById(R.id.bt_edit);

        iv_return.setOnClickListener(this);
        iv_fenxiang.setOnClickListener(this);
        bt_edit.setOnClickListener(this);

        // Reads the token that the login screen stored. If no login has happened, the empty-string
        // default is sent as the request header.
        token= SharePreference_Utlis.get(AppContextHolder.getContext(),"token","");
        String logoUrl= SharePreference_Utlis.get(AppContextHolder.getContext(),"logoUrl","");
        storeName= SharePreference_Utlis.get(AppContextHolder.getContext(),"storeName","");
        // Loaded here so that storeImage already holds the logo drawable when createShareImage
        // copies it into the share view.
        Glide.with(this).load(logoUrl).into(storeImage);
        goodsId=getIntent().getStringExtra("goodsId");
        // A missing or empty goodsId skips the request, so the fields stay blank and data stays
        // null.
        if (goodsId!=null&&!goodsId.isEmpty()) {
            onGoodsInfo(goodsId);
        }
    }

    private void onGoodsInfo(String goodsId) {
        // The goods id is concatenated into the URL path, and the stored token goes in the "token"
        // header.
        OkGo.<String>get("https://server.example/mch/delivery/goods/t/"+goodsId+"/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        System.out.println("=========sp "+body);
                        Gson gson = new Gson();
                        GoodsInfoBean bean = gson.fromJson(body, GoodsInfoBean.class);
                        // Code 0 fills the screen, 10000 opens the login screen, and any other
                        // code shows the server's msg as a toast.
                        if (bean.code==0){
                            data = bean.data;
                            Glide.with(AppContextHolder.getContext())
                                    .load(data.imageUrl)
                                    .into(goodinfo_image);
                            goodinfo_name.setText(data.goodsName);
                            goodlist_yuexiao.setText("库存："+data.stockQuantity);
                            // Shows the discount price first. The check below swaps in the regular
                            // price when there is no real discount.
                            goodinfo_price.setText(""+data.discountPrice);
                            // Sets the strike-through flag on the label's Paint so the original
                            // price is drawn crossed out, with anti-aliasing kept.
                            store_shop_info_yuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            store_shop_info_yuanprice.setText("￥"+data.price);
                            goodinfo_unit.setText(data.unit);
                            goodinfo_weight.setText(data.weight);
                            // Example: with price "10" and discountPrice "8", the screen shows 8
                            // and a struck "￥10". With discountPrice empty or "10", the struck
                            // label is hidden and 10 is shown. INVISIBLE keeps the label's layout
                            // space, so the other views do not shift.
                            if (TextUtils.isEmpty(data.discountPrice)||data.price.equals(data.discountPrice)){
                                store_shop_info_yuanprice.setVisibility(View.INVISIBLE);
                                goodinfo_price.setText(""+data.price);
                            } else {
                                store_shop_info_yuanprice.setVisibility(View.VISIBLE);
                            }
                        }else if (bean.code==10000){
                            // Opens the login screen for code 10000 without finishing this
                            // activity.
                            startActivity(new Intent(AppContextHolder.getContext(),Login_Activity.class));
                        }else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(),bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast_Utlis.showToast(AppContextHolder.getContext(), "请检查网络状态");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_fenxiang:
                // A new popup is built on every click. Its item clicks go to itemsOnClick.
                mPopwindow= new RewritePopwindow(GoodsDetailsActivity.this, itemsOnClick);
                mPopwindow.showAtLocation(iv_fenxiang, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.bt_edit:
                if (data == null) break;   // the goods info has not loaded
                // Copies every loaded field into the Intent so the edit form opens prefilled. When
                // the user comes back, onResume fetches the item again.
                Intent commodity_add_activity=new Intent(AppContextHolder.getContext(),Commodity_Add_Activity.class);
                commodity_add_activity.putExtra("cateId",data.goodsCateId);
                commodity_add_activity.putExtra("cateName",data.goodsCateName);
                commodity_add_activity.putExtra("goodsName",data.goodsName);
                commodity_add_activity.putExtra("goodsId",data.goodsId);
                commodity_add_activity.putExtra("barcode",data.barcode);
                commodity_add_activity.putExtra("image",data.image);
                commodity_add_activity.putExtra("imageUrl",data.imageUrl);
                commodity_add_activity.putExtra("price",data.price);
                commodity_add_activity.putExtra("discountPrice",data.discountPrice);
                commodity_add_activity.putExtra("stockQuantity",data.stockQuantity);
                commodity_add_activity.putExtra("unit",data.unit);
                commodity_add_activity.putExtra("weight",data.weight);
                startActivity(commodity_add_activity);
                break;
        }
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses the popup and resets the window alpha to 1 before handling the choice, so
            // the dimmed background is restored in every branch.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(GoodsDetailsActivity.this, 1f);
            switch (v.getId()) {
                case R.id.pengyouquan:
                    // Both share buttons use type 1 and differ only in shareType: 1 for this
                    // button, 2 for the other.
                    createShareImage(iv_fenxiang, 1, 1);
                    break;
                case R.id.weixinghaoyou:
                    createShareImage(iv_fenxiang, 1, 2);
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Builds a ShareView from the loaded goods data and whatever drawables the goods and store
     * image views hold when it is called. The goods name and price are passed twice, plus the
     * original price and the app download URL from the same response.
     */
    public void createShareImage(View v, int type, int shareType) {
        if (data == null) return;   // the goods info has not loaded


        ShareView shareView = new ShareView(this, type);

        Drawable img_icon = goodinfo_image.getDrawable();
        Drawable store_icon = storeImage.getDrawable();
        shareView.setGoodsInfo(
                data.goodsName,
                data.price,
                img_icon,
                data.goodsName,
                data.price,
                store_icon,
                storeName,
                data.originalPrice,
                shareType,
                data.appDownloadUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first open issues the request from both
        // methods. After returning from the edit screen, this call reloads the item so the fields
        // match the server's current record.
        if (goodsId!=null&&!goodsId.isEmpty()) {
            onGoodsInfo(goodsId);
        }
    }
}
