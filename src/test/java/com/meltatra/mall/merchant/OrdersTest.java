/*
 * Exercises the orders tab of the main screen: its five status tabs, accepting, refusing, packing
 * and delivering orders, calling and chatting with the buyer, sign-in after an expired session,
 * and the auto-accept setting. main holds the current main screen, and orders() is its first pager
 * page. row and rows force a fixed 1080×8000 layout on its list before reading children, so the
 * rows exist as child views. Rows are identified by the serial in tv_order, and the tests follow
 * how each action moves orders between tabs. Buttons on a details screen finish it, and
 * finishDetails passes its result back to main as Android would, after which the list reloads.
 */
package com.meltatra.mall.merchant;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Fragment.Order_Fragment;
import com.meltatra.mall.merchant.Fragment.Person_Fragment;
import com.meltatra.mall.merchant.Fragment.Shops_Fragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrdersTest extends AppTestBase {

    /**
     * Set by openOrders and replaced after a new sign-in. It is null until openOrders runs.
     */
    private MainActivity main;

    /** Signs in the approved store and opens the main screen; its first page lists pending orders. */
    private void openOrders() {
        main = (MainActivity) open(signIn("13800000001"));
        // The pending tab first shows the two waiting orders, newest first.
        idleUntil(() -> rows().equals(asList("22", "21")));
    }

    private View orders() {
        return page(main, 0);
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // An exact measure and layout make the list lay out its rows without a window. rows() then
        // reads children, not adapter items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }

    private View row(int i) {
        return row(laidOut(orders().findViewById(R.id.rv_1)), i);
    }

    /** The serial numbers of the orders the current tab shows. */
    private List<String> rows() {
        RecyclerView rv = laidOut(orders().findViewById(R.id.rv_1));
        List<String> out = new ArrayList<>();
        // Children are read in layout order, which is their order on screen from top to bottom.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i), R.id.tv_order));
        return out;
    }

    private void tab(int id, String... serials) {
        orders().findViewById(id).performClick();
        // Waits for an exact match of serials and order, so a tab with extra or missing orders
        // fails by timeout.
        idleUntil(() -> rows().equals(asList(serials)));
    }

    /** Opens the screen the app started, which must be the details of this order, once loaded. */
    private static Activity details(String code) {
        Activity d = openNext();
        // The screen must be the details of this order. The code appears only after its reply
        // arrives.
        idleUntil(() -> code.equals(text(d, R.id.tv_order_num)));
        return d;
    }

    /** Presses a details button that ends the screen, then hands its result back as Android would. */
    private void finishDetails(Activity d, int button, String toast) {
        d.findViewById(button).performClick();
        idleUntil(d::isFinishing);
        toast(toast);
        // The result code is read from the finished screen, and no data is sent back.
        shadowOf(main).receiveResult(d.getIntent(), shadowOf(d).getResultCode(), null);
    }

    @Test
    public void mainScreenHostsTheTabsAndKeepsTheConfig() {
        openOrders();
        ViewPager vp = main.findViewById(R.id.vp_main);
        FragmentPagerAdapter a = (FragmentPagerAdapter) vp.getAdapter();
        // The pager holds exactly three fragments: orders, shop and Me, in that order.
        assertEquals(3, a.getCount());
        assertEquals(Order_Fragment.class, a.getItem(0).getClass());
        assertEquals(Shops_Fragment.class, a.getItem(1).getClass());
        assertEquals(Person_Fragment.class, a.getItem(2).getClass());
        main.findViewById(R.id.rb_wd).performClick();
        // rb_wd selects page 2. The preference checks then wait for the config that the app
        // stores.
        assertEquals(2, vp.getCurrentItem());
        idleUntil(() -> "400-820-8820".equals(pref("hotLine")));
        assertEquals("0.05", pref("deliveryFeeRate"));
    }

    @Test
    public void tabsListOrdersOfTheirStatusAndPullReloads() throws Exception {
        openOrders();
        // Row 1 is order 21, and its visible texts include time, code, phone, note, amount and
        // item summary.
        assertTrue(visibleTexts(row(1)).containsAll(asList("2025-06-12 10:21:05", "DD202506120001", "13911110001", "请尽快送达",
                "33.80", "红富士苹果等5件")));
        tab(R.id.rb_dph, "20", "19");
        tab(R.id.rb_dps, "18", "17");
        tab(R.id.rb_ywc, "36", "35");
        tab(R.id.rb_yqx, "37", "12");
        assertTrue(visibleTexts(row(1)).contains("超出配送范围"));

        // Refusing order 401 through the API puts it into the cancelled tab as serial 21, which
        // the pull then shows ahead of 37 and 12.
        api("/mch/delivery/order/t/refuse", "{\"orderId\":\"401\",\"refuseReason\":\"店铺打烊\"}");
        SwipeRefreshLayout swipe = orders().findViewById(R.id.swipeLayout);
        pull(swipe);
        idleUntil(() -> rows().equals(asList("21", "37", "12")));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void acceptFromRowAndFromDetails() {
        openOrders();
        // Accepting order 22 from its row leaves 21 pending.
        row(0).findViewById(R.id.bt_jie).performClick();
        toast("接单成功");
        idleUntil(() -> rows().equals(asList("21")));

        row(0).performClick();
        Activity d = details("DD202506120001");
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_jd_jd).getVisibility());
        finishDetails(d, R.id.bt_jie, "接单成功");
        idleUntil(() -> rows().isEmpty());
        // Both accepted orders now head the packing tab, ahead of 20 and 19.
        tab(R.id.rb_dph, "22", "21", "20", "19");
    }

    @Test
    public void signingInAgainAfterTheSessionExpiredListsTheOrders() {
        openOrders();
        settle();
        ((Map<?, ?>) ReflectionHelpers.getField(server, "tokens")).clear();   // e.g. signed in elsewhere
        // The cleared tokens make the app's next request fail, and the app opens the login screen.
        orders().findViewById(R.id.rb_dph).performClick();
        Activity login = openNext();
        assertEquals(Login_Activity.class, login.getClass());
        // Signing in from that login screen yields a new main screen, which replaces main.
        main = (MainActivity) open(signIn(login, "13800000001"));
        idleUntil(() -> rows().equals(asList("22", "21")));
    }

    @Test
    public void refuseWithAReasonFromTheServer() {
        openOrders();
        row(1).findViewById(R.id.bt_ju).performClick();
        Activity d = openNext();
        RecyclerView reasons = d.findViewById(R.id.rv_1);
        // The five refusal reasons come from the server.
        idleUntil(() -> laidOut(reasons).getChildCount() == 5);
        d.findViewById(R.id.bt_qrjd).performClick(); // nothing chosen: the server asks for a reason
        toast("请选择拒单原因");
        assertFalse(d.isFinishing());
        // Row 1's only text is the reason label.
        assertEquals(asList("超出配送范围"), visibleTexts(row(laidOut(reasons), 1)));
        row(laidOut(reasons), 1).findViewById(R.id.fl_iv).performClick();
        // Extra text is joined to the chosen reason with a colon, as the cancelled tab shows
        // later.
        type(d, R.id.et_qtly, "雨天");
        d.findViewById(R.id.bt_qrjd).performClick();
        idleUntil(d::isFinishing);
        toast("拒单成功");

        // Only order 22 remains pending after 21 was refused.
        tab(R.id.rb_djd, "22");
        row(0).performClick();   // from the details, the refusal closes them and the list reloads
        Activity details = details("DD202506120002");
        click(details, R.id.bt_ju);
        Intent refuse = awaitStart(10000);
        Activity r = open(refuse);
        RecyclerView reasonsAgain = r.findViewById(R.id.rv_1);
        idleUntil(() -> laidOut(reasonsAgain).getChildCount() == 5);
        click(row(laidOut(reasonsAgain), 0).findViewById(R.id.fl_iv));
        click(r, R.id.bt_qrjd);
        idleUntil(r::isFinishing);
        // The refusal screen's result goes to the details, which finish themselves. Their result
        // then goes to main, and the pending list reloads empty.
        shadowOf(details).receiveResult(refuse, shadowOf(r).getResultCode(), null);
        assertTrue(details.isFinishing());
        shadowOf(main).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        idleUntil(() -> rows().isEmpty());

        // The cancelled tab lists both new refusals before the two older ones.
        tab(R.id.rb_yqx, "22", "21", "37", "12");
        assertTrue(visibleTexts(row(1)).contains("超出配送范围:雨天"));
    }

    @Test
    public void detailsFromEachTabShowTheOrderAndItsControls() {
        openOrders();
        // Parallel arrays: for each tab, the code of its second row and the one control its
        // details show. 0 matches none of the ids, so the completed tab's details show none of the
        // four.
        int[] tabs = {R.id.rb_djd, R.id.rb_dph, R.id.rb_dps, R.id.rb_ywc, R.id.rb_yqx};
        String[] codes = {"DD202506120001", "DD202506120003", "DD202506120005", "DD202506110001", "DD202506100001"};
        int[] controls = {R.id.ll_jd_jd, R.id.bt_phwc, R.id.bt_qrsd, 0, R.id.ll_qxyy};
        for (int t = 0; t < tabs.length; t++) {
            orders().findViewById(tabs[t]).performClick();
            String code = codes[t];
            // Waiting for the second row's code makes sure the new tab's list has replaced the old
            // one.
            idleUntil(() -> rows().size() == 2 && text(row(1), R.id.tv_order_num).equals(code));
            row(1).performClick();
            Activity d = details(code);
            for (int c : new int[]{R.id.ll_jd_jd, R.id.bt_phwc, R.id.bt_qrsd, R.id.ll_qxyy}) {
                assertEquals(code + " " + c, c == controls[t], d.findViewById(c).getVisibility() == View.VISIBLE);
            }
            // Only the pending order's items and amounts are checked.
            if (t == 0) assertTrue(visibleTexts(laidOut(d.findViewById(R.id.rv_1))).containsAll(asList("红富士苹果", "x2", "可乐 330ml", "x3", "¥3.00")));
            if (t == 4) assertEquals("超出配送范围", text(d, R.id.tv_order_qxyy));
        }
    }

    @Test
    public void packFromDetailsMovesTheOrderToDelivery() {
        openOrders();
        tab(R.id.rb_dph, "20", "19");
        // The pack button on the row opens the details of order 20.
        row(0).findViewById(R.id.bt_qph).performClick();
        finishDetails(details("DD202506120004"), R.id.bt_phwc, "配货已完成");
        idleUntil(() -> rows().equals(asList("19")));
        // Order 20 now leads the delivery tab.
        tab(R.id.rb_dps, "20", "18", "17");
    }

    @Test
    public void confirmDeliveryFromRowAndFromDetails() throws Exception {
        openOrders();
        tab(R.id.rb_dps, "18", "17");
        assertEquals(View.GONE, row(0).findViewById(R.id.bt_qrsd).getVisibility()); // a rider delivers #18
        // Confirming order 17 from its row leaves only 18.
        row(1).findViewById(R.id.bt_qrsd).performClick();
        toast("商品已送达");
        idleUntil(() -> rows().equals(asList("18")));

        // Completing the packing of order 403 through the API puts it into the delivery tab as
        // serial 19.
        api("/mch/delivery/order/t/package/complete/403", "");
        tab(R.id.rb_dps, "19", "18");
        row(0).performClick();
        finishDetails(details("DD202506120003"), R.id.bt_qrsd, "商品已送达");
        idleUntil(() -> rows().equals(asList("18")));
        // Both delivered orders head the completed tab.
        tab(R.id.rb_ywc, "19", "17", "36", "35");
    }

    @Test
    public void phoneTheBuyerFromRowAndDetails() {
        openOrders();
        row(1).findViewById(R.id.iv_dh).performClick();
        Intent dial = awaitStart(1000);
        // The row's phone button asks the system to dial rather than call directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getDataString());
        row(0).performClick();
        details("DD202506120002").findViewById(R.id.iv_dh).performClick();
        assertEquals("tel:13911110002", awaitStart(1000).getDataString());
    }

    private static List<View> all(View v) {
        // Lists the view first and then each child's subtree, depth first.
        List<View> out = new ArrayList<>(List.of(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Opens the chat the app asked for, checks its title and sends a message, shown in white. */
    private static void chat(String name, String message) {
        Intent i = awaitStart(10000);
        // The chat screen receives the buyer's name in a serialized chatInfo extra.
        assertEquals(name, ((ChatInfo) i.getSerializableExtra("chatInfo")).getChatName());
        View root = open(i).findViewById(R.id.chat_layout);
        assertTrue(visibleTexts(root).contains(name));
        // Every EditText gets the message, and every TextView labelled send is clicked.
        for (View v : all(root)) if (v instanceof EditText) ((EditText) v).setText(message);
        for (View v : all(root)) if (v instanceof TextView && "发送".contentEquals(((TextView) v).getText())) v.performClick();
        int shown = 0;
        // Keeps the colour of the last TextView, other than an input, that shows the message. It
        // stays 0 when none shows it, so the check fails.
        for (View v : all(root)) if (!(v instanceof EditText) && v instanceof TextView && message.contentEquals(((TextView) v).getText())) shown = ((TextView) v).getCurrentTextColor();
        // 0xFFFFFFFF is opaque white.
        assertEquals(0xFFFFFFFF, shown);
    }

    @Test
    public void chatWithTheBuyerFromRowAndDetails() {
        openOrders();
        row(1).findViewById(R.id.iv_xx).performClick();
        chat("王女士", "您好，马上送到");
        row(0).performClick();
        details("DD202506120002").findViewById(R.id.iv_xx).performClick();
        chat("李先生", "坚果礼盒有货");

        server.stop();   // offline: the details never load, and their chat button opens nothing
        row(1).performClick();
        Activity d = openNext();
        settle();
        click(d, R.id.iv_xx);
        assertNull(awaitStart(1000));
    }

    @Test
    public void autoAcceptSwitchShowsAndSavesTheSetting() throws Exception {
        openOrders();
        // Turns on both settings through the API before the screen opens, so it has to show them.
        api("/mch/delivery/order/t/receive/setUp", "{\"autoReceive\":\"1\",\"autoPrint\":\"1\"}");
        // Clears earlier toasts so that a save toast during loading would be seen.
        ShadowToast.reset();
        orders().findViewById(R.id.iv_setting).performClick();
        CheckBox box = openNext().findViewById(R.id.cb_zdjd);
        idleUntil(box::isChecked);
        long end = System.currentTimeMillis() + 500;
        // Idles for 500 ms of wall time to give a save request started by loading the setting time
        // to show its toast.
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast()); // showing the setting saves nothing
        // autoPrint keeps its value of 1, so nothing was written.
        assertTrue(api("/mch/delivery/order/t/receive/info", null).contains("\"autoPrint\":1"));

        // Unchecking saves at once and turns off auto-accept on the server.
        box.performClick();
        toast("已关闭");
        assertTrue(api("/mch/delivery/order/t/receive/info", null).contains("\"autoReceive\":0"));
    }
}
