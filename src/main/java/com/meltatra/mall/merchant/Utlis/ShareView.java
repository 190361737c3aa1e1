package com.meltatra.mall.merchant.Utlis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.meltatra.mall.merchant.Adapter.SearStoreItemAdapter;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Share_Store_bean;
import com.meltatra.mall.merchant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Share card for a goods item (type 1) or for the store (type 2): the card is filled from the
 * given data, drawn into a picture and handed to the system share sheet. shareType 1 is meant for
 * WeChat Moments, 2 for a WeChat friend; it only changes the sheet's title.
 */
public class ShareView {

    private Context context;
    private View view;

    public ShareView(Context context, int type) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(type == 1 ? R.layout.share_goods_view : R.layout.share_store_view, null);
    }

    public void setGoodsInfo(String goodsName, String price, Drawable goodsImage, String textGoodsName, String textPrice,
                             Drawable storeLogo, String storeName, String originalPrice, int shareType, String appDownloadUrl) {
        ((ImageView) view.findViewById(R.id.goodinfo_image)).setImageDrawable(copy(goodsImage));
        ((TextView) view.findViewById(R.id.goodinfo_name)).setText(goodsName);
        ((TextView) view.findViewById(R.id.goodinfo_price)).setText("￥" + price);
        TextView yuanPrice = view.findViewById(R.id.store_shop_info_yuanprice);
        yuanPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        yuanPrice.setText("￥" + originalPrice);
        if (TextUtils.isEmpty(originalPrice) || originalPrice.equals(price)) {
            yuanPrice.setVisibility(View.GONE);
        }
        ((ImageView) view.findViewById(R.id.storeImage)).setImageDrawable(copy(storeLogo));
        ((TextView) view.findViewById(R.id.tv_store)).setText(storeName);
        ((TextView) view.findViewById(R.id.tv_download)).setText(appDownloadUrl);
        share(shareType, textGoodsName + " ￥" + textPrice);
    }

    public void setStoreInfo(Drawable storeLogo, String storeName, List<Share_Store_bean.DataBean.GoodsListBean> goodsList,
                             int shareType, double startingPrice, double deliveryFee, double freeFeeAmount,
                             String note, String appDownloadUrl) {
        ((ImageView) view.findViewById(R.id.storeImage)).setImageDrawable(copy(storeLogo));
        ((TextView) view.findViewById(R.id.tv_store)).setText(storeName);
        // The goods rows come from the adapter but go into a plain list, so every row is drawn
        // although the card is never on screen.
        LinearLayout llGoods = view.findViewById(R.id.ll_goods);
        SearStoreItemAdapter adapter = new SearStoreItemAdapter(goodsList, context);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            SearStoreItemAdapter.ViewHolder holder = adapter.createViewHolder(llGoods, 0);
            adapter.bindViewHolder(holder, i);
            llGoods.addView(holder.itemView);
        }
        ((TextView) view.findViewById(R.id.tv_psf)).setText("起送价￥" + BaseActivity.subZeroAndDot(String.valueOf(startingPrice))
                + "  配送费￥" + BaseActivity.subZeroAndDot(String.valueOf(deliveryFee))
                + "  满" + BaseActivity.subZeroAndDot(String.valueOf(freeFeeAmount)) + "元免配送费");
        ((TextView) view.findViewById(R.id.tv_note)).setText(note);
        ((TextView) view.findViewById(R.id.tv_download)).setText(appDownloadUrl);
        share(shareType, storeName);
    }

    /**
     * A copy of the drawable, so the card's layout does not resize the one shown on screen.
     */
    private Drawable copy(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable().mutate();
    }

    /**
     * Lays the card out at screen width, draws it into cache/share/share.png and opens the share
     * sheet with that picture (through the app's FileProvider) and the given text.
     */
    private void share(int shareType, String text) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ShareView", "share image not written", e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, shareType == 1 ? "分享到朋友圈" : "分享给微信好友"));
    }
}
