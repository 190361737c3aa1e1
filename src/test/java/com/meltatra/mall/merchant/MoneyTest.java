/*
 * Covers the Me tab and the money screens: the store summary, the finance overview, withdrawals
 * confirmed by password, withdrawal records with pull-to-refresh, setting a withdrawal password by
 * captcha, clearing the cache, and dialing the hotline. me() signs in and waits for the Me page's
 * data. next(root, id) taps a view and opens whatever the app started, so chained calls follow a
 * user's path. Some tests change the server during the run by stopping it, holding its lock, or
 * calling its API directly, to check how screens handle missing, late or extra data.
 */
package com.meltatra.mall.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.mall.merchant.Activity.Setting_Activity;
import com.meltatra.mall.merchant.Activity.TX_Activity;
import com.meltatra.mall.merchant.Activity.TX_PassWord_Success_Activity;
import com.meltatra.mall.merchant.Activity.TX_Price_Success_Activity;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class MoneyTest extends AppTestBase {

    /** Signs in, shows the Me tab (third page) and waits for its summary and the stored hotline. */
    private View me() {
        Activity main = open(signIn("13800000001"));
        click(main, R.id.rb_wd);
        View me = page(main, 2);
        // Before the reply the order count reads "0". The hotline preference comes from a separate
        // request, so the wait covers both.
        idleUntil(() -> !text(me, R.id.tv_order_num).equals("0") && !pref("hotLine").isEmpty());
        return me;
    }

    /** Taps the view of that id, then opens the screen the app started. */
    private static Activity next(View root, int id) {
        click(root, id);
        // openNext fails the test if the tap did not start an activity.
        return openNext();
    }

    private static Activity next(Activity a, int id) {
        return next(root(a), id);
    }

    @Test
    public void meTabShowsStoreNameLogoTakingsAndOrders() {
        View me = me();
        ImageView logo = me.findViewById(R.id.iv_head);   // starts with, and falls back to, head_image
        // Waits until the placeholder name is replaced and the logo's drawable comes from
        // something other than the head_image resource.
        idleUntil(() -> !text(me, R.id.tv_phone).equals("店铺名称") && logo.getDrawable() != null
                && shadowOf(logo.getDrawable()).getCreatedFromResId() != R.mipmap.head_image);
        assertEquals("鲜果优选便利店", text(me, R.id.tv_phone));
        assertEquals("5632.50", text(me, R.id.tv_price));
        assertEquals("128", text(me, R.id.tv_order_num));
    }

    @Test
    public void meTabUsesTheTokenOfANewLogin() {
        // A stored "expired" token makes the main screen's first requests fail.
        SharePreference_Utlis.put(RuntimeEnvironment.getApplication(), "token", "expired");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent login = awaitStart(10000);   // the expired token sends the tabs to login
        settle();
        // Clears queued start intents so that later awaits see only activities started after the
        // new sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        signIn(open(login), "13800000001");
        main.pause().resume();   // back on the earlier main screen
        View me = page(main.get(), 2);
        idleUntil(() -> text(me, R.id.tv_phone).equals("鲜果优选便利店"));
    }

    @Test
    public void meTabSurvivesRepliesAfterTheMainScreenCloses() {
        // The main screen is built with the intent that signing in returns. settle lets its first
        // replies arrive before the lock is taken.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, signIn("13800000001")).setup();
        settle();
        synchronized (server) {   // the server answers under its lock: the replies wait until the screen is gone
            main.pause().resume().pause().stop().destroy();   // the resume asks for the Me tab again
        }
        // The held replies are delivered to a destroyed screen. The test passes if nothing throws.
        settle();
    }

    @Test
    public void financeOverviewShowsTheFourAmounts() {
        Activity tx = next(me(), R.id.ll_cwzx);
        assertEquals(TX_Activity.class, tx.getClass());
        // "0.00" is shown until the reply arrives, so this wait marks that the data has loaded.
        idleUntil(() -> !text(tx, R.id.tv_txje).equals("0.00"));
        assertEquals("1280.50", text(tx, R.id.tv_txje));
        assertEquals("356.80", text(tx, R.id.tv_djsje));
        assertEquals("2000.00", text(tx, R.id.tv_ljtxje));
        assertEquals("0.00", text(tx, R.id.tv_txzje));
    }

    @Test
    public void withdrawWaitsForTheAmounts() {
        View me = me();
        // With the server stopped, the finance screen keeps its placeholder amounts.
        server.stop();   // the amounts never come
        Activity tx = next(me, R.id.ll_cwzx);
        settle();
        click(tx, R.id.bt_ljtx);
        // Pressing withdraw before any amount has loaded starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withdrawTheWholeAmountThenMoreIsRefused() {
        View me = me();
        Activity tx = next(me, R.id.ll_cwzx);
        idleUntil(() -> !text(tx, R.id.tv_txje).equals("0.00"));
        Activity price = next(tx, R.id.bt_ljtx);
        assertEquals("可提现金额1280.50元,", text(price, R.id.tv_ktxje));
        click(price, R.id.bt_qrtx);
        assertEquals("提现金额不能为空", getTextOfLatestToast());
        click(price, R.id.tv_qbtx);
        // The full-amount button copies the withdrawable amount into the field.
        assertEquals("1280.50", text(price, R.id.rt_tx_prcie));
        Activity pwd = next(price, R.id.bt_qrtx);
        // The amount is passed on in hundredths: 1280.50 becomes "128050".
        assertEquals("128050", pwd.getIntent().getStringExtra("price"));
        type(pwd, R.id.pwd_et, "111111");
        // Typing six digits submits at once. A wrong password shows a toast, and the field is
        // cleared before the correct one is typed.
        toast("提现密码错误");
        type(pwd, R.id.pwd_et, "");
        type(pwd, R.id.pwd_et, "123456");
        Activity done = openNext();
        assertEquals(TX_Price_Success_Activity.class, done.getClass());
        // On success the password screen finishes itself and starts the success screen.
        assertTrue(pwd.isFinishing());

        Activity tx2 = next(me, R.id.ll_cwzx);
        // After withdrawing everything, 1280.50 moves to the in-progress amount and the
        // withdrawable amount drops to 0.00.
        idleUntil(() -> text(tx2, R.id.tv_txzje).equals("1280.50"));
        assertEquals("0.00", text(tx2, R.id.tv_txje));
        Activity rec = next(tx2, R.id.tv_txjl);
        idleUntil(() -> visibleTexts(rec.findViewById(R.id.rv_1)).contains("-1280.50"));
        // The newest record comes first and shows the pending state.
        assertEquals("申请中", visibleTexts(rec.findViewById(R.id.rv_1)).get(0));

        Activity price2 = next(tx2, R.id.bt_ljtx);
        type(price2, R.id.rt_tx_prcie, "1");
        type(next(price2, R.id.bt_qrtx), R.id.pwd_et, "123456");
        // With 0.00 left, even 1 is refused after the password is entered.
        toast("可提现金额不足");
    }

    @Test
    public void recordsListAndPullToRefreshReloads() throws Exception {
        Activity rec = next(next(me(), R.id.ll_cwzx), R.id.tv_txjl);
        View rows = rec.findViewById(R.id.rv_1);
        // Each record shows four texts (status, time, amount, balance), so 8 texts means two
        // records.
        idleUntil(() -> visibleTexts(rows).size() == 8);
        assertEquals(List.of("提现成功", "2025-06-05 15:20:00", "-1500.00", "余额980.50"), visibleTexts(rows).subList(0, 4));
        // Places a withdrawal of "10000" in hundredths, that is 100.00, behind the screen's back.
        // Only a reload can show it.
        assertTrue(api("/mch/delivery/store/t/withdraw/apply", "{\"withdrawAmount\":\"10000\",\"withdrawPwd\":\"123456\"}").contains("\"code\":0"));
        SwipeRefreshLayout swipe = rec.findViewById(R.id.swipeLayout);
        // A pull shows the spinner and, once its animation settles (never under Robolectric), calls the listener.
        pull(swipe);
        // 12 texts is three records. The new one comes first, with -100.00 and its balance.
        idleUntil(() -> !swipe.isRefreshing() && visibleTexts(rows).size() == 12);
        assertEquals(List.of("申请中", "-100.00", "余额1180.50"), List.of(visibleTexts(rows).get(0), visibleTexts(rows).get(2), visibleTexts(rows).get(3)));
    }

    @Test
    public void setWithdrawPasswordWithCaptchaTypedTwice() throws Exception {
        Activity up = next(next(me(), R.id.ll_setting), R.id.ll_sztxmm);
        // The phone field is filled with the signed-in number.
        assertEquals("13800000001", text(up, R.id.et_phone));
        click(up, R.id.tv_getYzm);
        toast("验证码发送成功");
        type(up, R.id.et_Yzm, "abc");
        click(up, R.id.bt_xyb);
        toast("验证码错误或已失效");
        // Reads the captcha the server issued to that phone.
        type(up, R.id.et_Yzm, server.lastCaptcha("13800000001"));
        Activity pw = next(up, R.id.bt_xyb);
        type(pw, R.id.pwd_et, "654321");
        assertEquals("请再次输入新的提现密码", text(pw, R.id.tv_zcsrtxmm));
        // The first entry is kept for comparison, and the field is cleared for the second entry.
        assertEquals("", text(pw, R.id.pwd_et));
        type(pw, R.id.pwd_et, "111111");
        assertEquals("两次输入不一致，请重新输入", text(pw, R.id.tv_error));
        // After a mismatch the field is cleared by hand and the whole password is typed again.
        type(pw, R.id.pwd_et, "");
        type(pw, R.id.pwd_et, "654321");
        Activity ok = openNext();
        assertEquals(TX_PassWord_Success_Activity.class, ok.getClass());
        idleUntil(ok::isFinishing);
        // The success screen counts down and finishes itself. "( 1s )" is the last text it shows.
        assertEquals("( 1s )", text(ok, R.id.tv_time));
        // The API accepts the new password for a withdrawal of "100", that is 1.00.
        assertTrue(api("/mch/delivery/store/t/withdraw/apply", "{\"withdrawAmount\":\"100\",\"withdrawPwd\":\"654321\"}").contains("\"code\":0"));
    }

    @Test
    public void settingsShowsAndClearsTheCache() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.bin"))) {
            // Writes 3 × 1024 × 1024 bytes, which the settings screen shows as "3.00MB".
            out.write(new byte[3 * 1024 * 1024]);
        }
        Activity set = next(me(), R.id.ll_setting);
        assertEquals(Setting_Activity.class, set.getClass());
        assertEquals("3.00MB", text(set, R.id.tv_hc));
        click(set, R.id.ll_qkhc);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the dialog empties the cache, and the size shows "0K".
        assertEquals("0K", text(set, R.id.tv_hc));
    }

    @Test
    public void hotlineDialsFromMeFinanceAndRecords() {
        View me = me();
        click(me, R.id.ll_kfzx);
        // The hotline number is the one stored in preferences by the Me tab's data.
        dials("400-820-8820");
        Activity tx = next(me, R.id.ll_cwzx);
        click(tx, R.id.fl_kf);
        dials("400-820-8820");
        // The records screen is opened from the finance screen, and its hotline button dials the
        // same number.
        click(next(tx, R.id.tv_txjl), R.id.ll_txjlkf);
        dials("400-820-8820");
    }
}
