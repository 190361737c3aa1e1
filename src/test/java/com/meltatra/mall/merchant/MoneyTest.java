package com.meltatra.mall.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.mall.merchant.Activity.Setting_Activity;
import com.meltatra.mall.merchant.Activity.TX_Activity;
import com.meltatra.mall.merchant.Activity.TX_PassWord_Success_Activity;
import com.meltatra.mall.merchant.Activity.TX_Price_Success_Activity;
import com.meltatra.mall.merchant.Fragment.Person_Fragment;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MoneyTest extends AppTestBase {

    /** Signs in, shows the Me tab (third page) and waits for its summary and the stored hotline. */
    private View me() {
        Activity main = open(signIn("13800000001"));
        tap(main, R.id.rb_wd);
        View me = Person_Fragment.getInstance().getView();
        idleUntil(() -> !text(me, R.id.tv_order_num).equals("0")
                && !SharePreference_Utlis.get(main, "hotLine", "").isEmpty());
        return me;
    }

    private static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /**
     * Clicks as a user does. ButterKnife ignores clicks until the main looper has run the re-enable
     * it posts after each click, which on a device happens at once; here the looper is paused.
     */
    private static void tap(Object root, int id) {
        find(root, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity click(Object root, int id) {
        tap(root, id);
        return openNext();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void toast(String expected) {
        idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void meTabShowsStoreNameLogoTakingsAndOrders() {
        View me = me();
        ImageView logo = me.findViewById(R.id.iv_head);   // starts with, and falls back to, head_image
        idleUntil(() -> !text(me, R.id.tv_phone).equals("店铺名称") && logo.getDrawable() != null
                && shadowOf(logo.getDrawable()).getCreatedFromResId() != R.mipmap.head_image);
        assertEquals("鲜果优选便利店", text(me, R.id.tv_phone));
        assertEquals("5632.50", text(me, R.id.tv_price));
        assertEquals("128", text(me, R.id.tv_order_num));
    }

    @Test
    public void financeOverviewShowsTheFourAmounts() {
        Activity tx = click(me(), R.id.ll_cwzx);
        assertEquals(TX_Activity.class, tx.getClass());
        idleUntil(() -> !text(tx, R.id.tv_txje).equals("0.00"));
        assertEquals("1280.50", text(tx, R.id.tv_txje));
        assertEquals("356.80", text(tx, R.id.tv_djsje));
        assertEquals("2000.00", text(tx, R.id.tv_ljtxje));
        assertEquals("0.00", text(tx, R.id.tv_txzje));
    }

    @Test
    public void withdrawTheWholeAmountThenMoreIsRefused() {
        View me = me();
        Activity tx = click(me, R.id.ll_cwzx);
        idleUntil(() -> !text(tx, R.id.tv_txje).equals("0.00"));
        Activity price = click(tx, R.id.bt_ljtx);
        assertEquals("可提现金额1280.50元,", text(price, R.id.tv_ktxje));
        tap(price, R.id.bt_qrtx);
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        tap(price, R.id.tv_qbtx);
        assertEquals("1280.50", text(price, R.id.rt_tx_prcie));
        Activity pwd = click(price, R.id.bt_qrtx);
        assertEquals("128050", pwd.getIntent().getStringExtra("price"));
        type(pwd, R.id.pwd_et, "111111");
        toast("提现密码错误");
        type(pwd, R.id.pwd_et, "");
        type(pwd, R.id.pwd_et, "123456");
        Activity done = openNext();
        assertEquals(TX_Price_Success_Activity.class, done.getClass());
        assertTrue(pwd.isFinishing());

        Activity tx2 = click(me, R.id.ll_cwzx);
        idleUntil(() -> text(tx2, R.id.tv_txzje).equals("1280.50"));
        assertEquals("0.00", text(tx2, R.id.tv_txje));
        Activity rec = click(tx2, R.id.tv_txjl);
        idleUntil(() -> visibleTexts(rec.findViewById(R.id.rv_1)).contains("-1280.50"));
        assertEquals("申请中", visibleTexts(rec.findViewById(R.id.rv_1)).get(0));

        Activity price2 = click(tx2, R.id.bt_ljtx);
        type(price2, R.id.rt_tx_prcie, "1");
        type(click(price2, R.id.bt_qrtx), R.id.pwd_et, "123456");
        toast("可提现金额不足");
    }

    @Test
    public void recordsListAndPullToRefreshReloads() throws Exception {
        Activity rec = click(click(me(), R.id.ll_cwzx), R.id.tv_txjl);
        View rows = rec.findViewById(R.id.rv_1);
        idleUntil(() -> visibleTexts(rows).size() == 8);
        assertEquals(List.of("提现成功", "2025-06-05 15:20:00", "-1500.00", "余额980.50"), visibleTexts(rows).subList(0, 4));
        assertTrue(api("/mch/delivery/store/t/withdraw/apply", "{\"withdrawAmount\":\"10000\",\"withdrawPwd\":\"123456\"}").contains("\"code\":0"));
        SwipeRefreshLayout swipe = rec.findViewById(R.id.swipeLayout);
        // A pull shows the spinner and, once its animation settles (never under Robolectric), calls the listener.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idleUntil(() -> !swipe.isRefreshing() && visibleTexts(rows).size() == 12);
        assertEquals(List.of("申请中", "-100.00", "余额1180.50"), List.of(visibleTexts(rows).get(0), visibleTexts(rows).get(2), visibleTexts(rows).get(3)));
    }

    @Test
    public void setWithdrawPasswordWithCaptchaTypedTwice() throws Exception {
        Activity up = click(click(me(), R.id.ll_setting), R.id.ll_sztxmm);
        assertEquals("13800000001", text(up, R.id.et_phone));
        tap(up, R.id.tv_getYzm);
        toast("验证码发送成功");
        type(up, R.id.et_Yzm, "abc");
        tap(up, R.id.bt_xyb);
        toast("验证码错误或已失效");
        type(up, R.id.et_Yzm, server.lastCaptcha("13800000001"));
        Activity pw = click(up, R.id.bt_xyb);
        type(pw, R.id.pwd_et, "654321");
        assertEquals("请再次输入新的提现密码", text(pw, R.id.tv_zcsrtxmm));
        assertEquals("", text(pw, R.id.pwd_et));
        type(pw, R.id.pwd_et, "111111");
        assertEquals("两次输入不一致，请重新输入", text(pw, R.id.tv_error));
        type(pw, R.id.pwd_et, "");
        type(pw, R.id.pwd_et, "654321");
        Activity ok = openNext();
        assertEquals(TX_PassWord_Success_Activity.class, ok.getClass());
        idleUntil(ok::isFinishing);
        assertEquals("( 1s )", text(ok, R.id.tv_time));
        assertTrue(api("/mch/delivery/store/t/withdraw/apply", "{\"withdrawAmount\":\"100\",\"withdrawPwd\":\"654321\"}").contains("\"code\":0"));
    }

    @Test
    public void settingsShowsAndClearsTheCache() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.bin"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        Activity set = click(me(), R.id.ll_setting);
        assertEquals(Setting_Activity.class, set.getClass());
        assertEquals("3.00MB", text(set, R.id.tv_hc));
        tap(set, R.id.ll_qkhc);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0K", text(set, R.id.tv_hc));
    }

    @Test
    public void hotlineDialsFromMeFinanceAndRecords() {
        View me = me();
        tap(me, R.id.ll_kfzx);
        dials("400-820-8820");
        Activity tx = click(me, R.id.ll_cwzx);
        tap(tx, R.id.fl_kf);
        dials("400-820-8820");
        tap(click(tx, R.id.tv_txjl), R.id.ll_txjlkf);
        dials("400-820-8820");
    }

    private static void dials(String number) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(number, shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent dial = awaitStart(5000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Calls the server directly with the signed-in token. */
    private String api(String path, String json) throws Exception {
        String token = SharePreference_Utlis.get(RuntimeEnvironment.getApplication(), "token", "");
        return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
    }
}
