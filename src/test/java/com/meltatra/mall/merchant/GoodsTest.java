/*
 * Drives the goods screens through taps under Robolectric and checks the results against the
 * server's stored shop data: the overview with category counts and filters, details, search,
 * adding and editing goods, category management, and bulk actions on a category's goods. Each tap
 * that makes the app start an activity is followed by next(), which waits for that intent and
 * builds the screen, so a test's steps must follow the order a user would take. Checks that wait
 * on network replies go through expect or idleUntil, which keep idling the main looper until the
 * view matches. Checks on effects that show at once use plain assertEquals. The server field and
 * the bare helpers such as click, row, text, type and signIn are inherited from the base class.
 */
package com.meltatra.mall.merchant;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltatra.mall.merchant.Activity.GoodsDetailsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Goods and categories against ShopServer, seeded store 1001. */
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsTest extends AppTestBase {

    /**
     * The category counts add up to the header total: 4 + 3 + 3 + 2 + 0 = 12 goods. Filters and
     * category choice combine: after rb_yxj, picking the second category shows one item, rb_smz
     * shows two more, and rb_mr shows all 1 + 2 = 3, which matches that category's "(3)".
     */
    @Test
    public void overviewShowsTotalsCategoriesAndFilters() {
        Activity m = management().get();
        // rv_1 holds the categories and rv_2 the goods of the selected category, which is the
        // first one when the screen opens.
        RecyclerView cats = m.findViewById(R.id.rv_1), goods = m.findViewById(R.id.rv_2);
        expect("共12种商品，库存数678", () -> text(m, R.id.tv_1));
        expect(asList("时令水果(4)", "新鲜蔬菜(3)", "酒水饮料(3)", "休闲零食(2)", "粮油米面(0)"), () -> texts(cats, R.id.tv_classify));
        // Plain assertEquals is enough here because management() has already waited for rows and
        // settled the looper.
        assertEquals(asList("红富士苹果", "海南香蕉", "阳光玫瑰葡萄", "麒麟西瓜"), names(goods));
        click(m, R.id.rb_kcd);
        expect(asList("海南香蕉", "阳光玫瑰葡萄"), () -> names(goods));
        click(m, R.id.rb_yxj);
        expect(asList("麒麟西瓜"), () -> names(goods));
        // The filter chosen before (rb_yxj) stays active when the category changes, so only one
        // vegetable is listed.
        click(row(cats, 1));
        expect(asList("黄心土豆"), () -> names(goods));
        assertEquals("新鲜蔬菜", text(m, R.id.tv_fl_title));
        click(m, R.id.rb_smz);   // on sale
        expect(asList("上海青", "西红柿"), () -> names(goods));
        click(m, R.id.rb_mr);
        // Counts adapter items rather than names to confirm the default filter brings back every
        // item of the category.
        expect(3, () -> goods.getAdapter().getItemCount());
    }

    @Test
    public void detailsShowTheItemAndTheStoreLogo() {
        // Opening the first goods row of the overview leads to the details of the apple item, the
        // first of the stored list.
        click(row(management().get().findViewById(R.id.rv_2), 0));
        Activity d = next().get();
        expect("红富士苹果", () -> text(d, R.id.goodinfo_name));
        // The order of the expected strings matches the order of the view ids: stock, sale price,
        // original price with its currency sign, unit, and weight.
        assertEquals(asList("库存：120", "9.90", "￥12.80", "斤", "500g"), asList(text(d, R.id.goodlist_yuexiao),
                text(d, R.id.goodinfo_price), text(d, R.id.store_shop_info_yuanprice), text(d, R.id.goodinfo_unit), text(d, R.id.goodinfo_weight)));
        // The store logo and the goods image load separately and after the text, so the test waits
        // until both ImageViews hold a drawable.
        idleUntil(() -> ((ImageView) d.findViewById(R.id.storeImage)).getDrawable() != null && ((ImageView) d.findViewById(R.id.goodinfo_image)).getDrawable() != null);
    }

    @Test
    public void searchListsMatchesAndOpensDetails() {
        click(management().get(), R.id.iv_sousuo);
        Activity s = next().get();
        // The query "ml" matches both drinks whose names contain it, in the order the results list
        // shows them.
        type(s, R.id.rt_search, "ml");
        RecyclerView list = s.findViewById(R.id.rv_1);
        expect(asList("天然饮用水 550ml", "可乐 330ml"), () -> names(list));
        click(row(list, 1));
        // Tapping the second result starts details with the goodsId extra of that drink.
        assertEquals("309", awaitStart(10000).getStringExtra("goodsId"));
    }

    @Test
    public void searchShowsTheRepliesToTheCurrentText() throws Exception {
        // A copy of the server that answers a second late: the first text's reply comes last.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The proxy copy sleeps one second before each request, then forwards the same path and
        // query to the real server with the caller's token header. It relays the body with status
        // 200.
        slow.createContext("/", ex -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // getRequestURI keeps the query string, so the search text reaches the real server
            // unchanged.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + ex.getRequestURI()).openConnection();
            c.setRequestProperty("token", ex.getRequestHeaders().getFirst("token"));
            byte[] b = c.getInputStream().readAllBytes();
            // The exact body length is sent so the client reads a fixed-length reply rather than a
            // chunked one.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        slow.start();
        try {
            click(management().get(), R.id.iv_sousuo);
            Activity s = next().get();
            RecyclerView list = s.findViewById(R.id.rv_1);
            // Only the "ml" request goes out while the property points at the slow copy. The next
            // typing goes straight to the real server, so its reply arrives first.
            System.setProperty("shop.api", "http://127.0.0.1:" + slow.getAddress().getPort());
            type(s, R.id.rt_search, "ml");
            System.setProperty("shop.api", server.baseUrl());
            type(s, R.id.rt_search, "可乐");
            expect(asList("可乐 330ml"), () -> names(list));
            // expect has seen the second reply. settle then lets the late "ml" reply land, and the
            // list must still show only the result for the current text.
            settle();
            assertEquals(asList("可乐 330ml"), names(list));
        } finally {
            // stop(0) closes the proxy without waiting for exchanges still in progress.
            slow.stop(0);
        }
    }

    @Test
    public void addGoodsWithPhotoAndCategory() {
        ActivityController<Activity> mc = management();
        Activity m = mc.get();
        click(m, R.id.iv_add);
        Activity add = next().get();
        // Saving with no fields filled is refused with a toast, and no activity is started.
        click(add, R.id.bt_save);
        assertEquals("请完善商品信息", getTextOfLatestToast());
        pick(add, R.id.tv_sctp, "peach.png");
        idleUntil(() -> ((ImageView) add.findViewById(R.id.iv_image)).getDrawable() != null);
        // Values follow fill's id order: name, unit, weight, price, discount price, stock.
        fill(add, "水蜜桃", "斤", "500g", "8.8", "7.5", "20");
        click(add, R.id.ll_ssfl);
        View dialog = dialog();
        click(row(dialog.findViewById(R.id.rv_1), 0));
        click(dialog, R.id.tv_qdxg);
        assertEquals("时令水果", text(add, R.id.tv_name));
        click(add, R.id.bt_save);
        toast("添加成功");
        // Pausing and resuming the overview makes it show fresh data, which the next checks wait
        // for.
        mc.pause().resume();
        // One more item and 20 more stock: 12 + 1 = 13 goods, and 678 + 20 = 698.
        expect("共13种商品，库存数698", () -> text(m, R.id.tv_1));
        RecyclerView goods = m.findViewById(R.id.rv_2);
        // The supplier returns null until a fifth row exists, so expect keeps waiting instead of
        // failing on a missing row.
        expect("水蜜桃", () -> goods.getAdapter().getItemCount() == 5 ? text(row(goods, 4), R.id.tv_name) : null);
        // The list shows the discount price (7.5 as "7.50") as the price and the entered price
        // (8.8 as "8.80") as the original price.
        assertEquals(asList("7.50", "8.80"), asList(text(row(goods, 4), R.id.tv_price), text(row(goods, 4), R.id.tv_yprice)));
    }

    @Test
    public void editFromDetailsAndFromCategoryList() {
        ActivityController<Activity> mc = management();
        click(row(mc.get().findViewById(R.id.rv_2), 1));
        Activity d = next().get();
        expect("海南香蕉", () -> text(d, R.id.goodinfo_name));
        click(d, R.id.bt_edit);
        Activity edit = next().get();
        assertEquals("编辑商品信息", text(edit, R.id.tv_title));
        // The editor opens filled with the item's name, price with two decimals, and stock.
        assertEquals(asList("海南香蕉", "6.50", "5"), asList(text(edit, R.id.rt_spmc), text(edit, R.id.et_jg), text(edit, R.id.et_kcsl)));
        // The stock is changed from 5 to 50. The last assertion of the test reads it back in the
        // category list.
        type(edit, R.id.et_kcsl, "50");
        click(edit, R.id.bt_save);
        toast("编辑成功");

        // From the category's goods list the selected item is edited, not the row tapped last.
        ActivityController<Activity> sc = categoryGoods(mc.get(), 0);
        RecyclerView list = sc.get().findViewById(R.id.rv_1);
        // Ticking two rows and pressing edit is refused with a toast. Unticking row 2 leaves only
        // row 0 selected, so the editor opens for that item, not for the row tapped last.
        tick(list, 0);
        tick(list, 2);
        click(sc.get(), R.id.iv_1);
        assertEquals("不可编辑多种商品", getTextOfLatestToast());
        tick(list, 2);
        click(sc.get(), R.id.iv_1);
        Activity edit2 = next().get();
        assertEquals("红富士苹果", text(edit2, R.id.rt_spmc));
        type(edit2, R.id.rt_spmc, "烟台苹果");
        click(edit2, R.id.bt_save);
        toast("编辑成功");
        sc.pause().resume();
        // The rename shows at the top after the resume, and the other rows keep their order.
        expect(asList("烟台苹果", "海南香蕉", "阳光玫瑰葡萄", "麒麟西瓜"), () -> names(list));
        assertEquals("库存: 50", text(row(list, 1), R.id.tv_kc));   // the edit from the details
    }

    @Test
    public void detailsThatDidNotLoadOpenNoEditor() {
        signIn("13800000001");
        // Builds details directly from an intent for a goodsId the server has no item for, after
        // signing in, without going through the overview.
        Activity d = go(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", "399")).get();
        toast("商品不存在");   // deleted meanwhile
        click(d, R.id.bt_edit);
        // Since the details never loaded, pressing edit starts nothing within the wait.
        assertNull(awaitStart(1000));
    }

    @Test
    public void manageCategories() {
        Activity m = management().get();
        click(m, R.id.ll_lbsz);
        RecyclerView list = next().get().findViewById(R.id.rv_1);
        // The five stored categories must be laid out before the add button is used.
        idleUntil(() -> list.getChildCount() == 5);
        click(list.getRootView(), R.id.ll_txjlkf);
        View add = dialog();
        // Confirming with an empty name shows a toast and leaves the dialog open for typing.
        click(add, R.id.tv_qrtj);
        assertEquals("名称不能为空", getTextOfLatestToast());
        type(add, R.id.ev_add_name, "冷冻食品");
        click(add, R.id.tv_qrtj);
        // A new category is appended as the sixth row. The supplier yields null until that row
        // exists.
        expect("冷冻食品", () -> list.getChildCount() == 6 ? text(row(list, 5), R.id.tv_name) : null);
        click(row(list, 5), R.id.iv_edit);
        View rename = dialog();
        type(rename, R.id.et_name, "速冻食品");
        click(rename, R.id.tv_qdxg);
        expect("速冻食品", () -> text(row(list, 5), R.id.tv_name));
        // The first category still has goods, so deleting it shows an error inside the dialog and
        // keeps the row.
        click(row(list, 0), R.id.iv_delete);
        View refused = dialog();
        click(refused, R.id.tv_qdsc);
        expect("该分类下还有商品，请先移走商品再删除", () -> text(refused, R.id.tv_error));
        // The new category has no goods, so its delete succeeds and the count goes back to 5.
        click(row(list, 5), R.id.iv_delete);
        click(dialog(), R.id.tv_qdsc);
        expect(5, () -> list.getAdapter().getItemCount());

        // Dragging row 0 down to row 2 moves the fruit category to the third place.
        drag(list, R.id.iv_slide, 0, 2);
        assertEquals(asList("新鲜蔬菜", "酒水饮料", "时令水果", "休闲零食", "粮油米面"), names(list));
        // names(list) is read once, before expect, as the wanted value. A freshly opened list must
        // match it, which shows the new order was stored on the server.
        click(m, R.id.ll_lbsz);   // a fresh list shows the server's order
        RecyclerView again = next().get().findViewById(R.id.rv_1);
        expect(names(list), () -> names(again));
        // Row 2 of the earlier list is now the fruit category, so its cateId is the one expected.
        click(row(list, 2));
        assertEquals("201", awaitStart(10000).getStringExtra("cateId"));
    }

    @Test
    public void manageTheGoodsOfACategory() {
        ActivityController<Activity> sc = categoryGoods(management().get(), 0);
        Activity set = sc.get();
        RecyclerView list = set.findViewById(R.id.rv_1);
        // Rows 0 and 3 differ in shelf state (on sale versus off the shelf), so the shelf toggle
        // refuses them together.
        tick(list, 0);
        tick(list, 3);
        click(set, R.id.iv_4);
        assertEquals("商品上下架不同", getTextOfLatestToast());
        tick(list, 3);
        click(set, R.id.iv_4);
        expect("已下架", () -> text(row(list, 0), R.id.tv_yxj));
        assertEquals("操作成功", getTextOfLatestToast());
        // Only the banana is removed afterwards, so row 0's tick did not remain selected after the
        // shelf change.
        tick(list, 1);
        click(set, R.id.iv_2);
        assertEquals("确认删除商品", text(dialog(), R.id.tv_error));
        click(dialog(), R.id.tv_qdsc);
        expect(asList("红富士苹果", "阳光玫瑰葡萄", "麒麟西瓜"), () -> names(list));
        // Dragging row 0 onto row 1 swaps the first two items. The resume reloads the list, which
        // shows that the swap was stored.
        drag(list, R.id.iv_sp_move, 0, 1);
        sc.pause().resume();
        expect(asList("阳光玫瑰葡萄", "红富士苹果", "麒麟西瓜"), () -> names(list));

        click(set, R.id.ll_txjlkf);
        Activity add = next().get();
        assertEquals("时令水果", text(add, R.id.tv_name));
        // Adding from a category's list presets that category and disables its picker.
        assertFalse(add.findViewById(R.id.ll_ssfl).isEnabled());   // the new item goes into this category
    }

    @Test
    public void aDragKeepsTheSelectionsState() {
        Activity set = categoryGoods(management().get(), 0).get();
        RecyclerView list = set.findViewById(R.id.rv_1);
        // After rows 1 and 2 are swapped, row 3 is still the item that is off the shelf. The
        // refusal shows that row 0's tick survived the drag.
        tick(list, 0);   // on sale
        drag(list, R.id.iv_sp_move, 1, 2);
        settle();
        tick(list, 3);   // off the shelf
        click(set, R.id.iv_4);
        assertEquals("商品上下架不同", getTextOfLatestToast());
    }

    @Test
    public void moveGoodsToAnotherCategory() {
        ActivityController<Activity> mc = management();
        Activity set = categoryGoods(mc.get(), 0).get();
        // Rows 0 and 1 of the fruit category are moved to the third category (drinks).
        tick(set.findViewById(R.id.rv_1), 0);
        tick(set.findViewById(R.id.rv_1), 1);
        click(set, R.id.iv_3);
        Activity move = next().get();
        click(row(move.findViewById(R.id.rv_1), 2));
        click(move, R.id.bt_save);
        toast("移动成功");
        mc.pause().resume();
        RecyclerView goods = mc.get().findViewById(R.id.rv_2);
        expect(asList("阳光玫瑰葡萄", "麒麟西瓜"), () -> names(goods));
        click(row(mc.get().findViewById(R.id.rv_1), 2));
        // The drinks category already holds 3 items, and the moved goods follow them. Math.min
        // keeps subList in range while the list is still shorter.
        expect(asList("海南香蕉", "红富士苹果"), () -> names(goods).subList(Math.min(3, names(goods).size()), names(goods).size()));
    }

    // ---- helpers ----

    /** Signs in and opens the shop tab's goods management, as a user does. */
    private ActivityController<Activity> management() {
        // Signs in with the stored store's phone number and opens the main screen that the sign-in
        // leads to.
        Activity main = open(signIn("13800000001"));
        click(main, R.id.rb_dp);
        // Waits until the shop tab has stored the logo URL, which shows its reply has arrived,
        // before tapping the goods entry.
        idleUntil(() -> !pref("logoUrl").isEmpty());
        click(main, R.id.ll_spgl);
        ActivityController<Activity> m = next();
        // Returns only after the goods list has rows and pending looper work has run, so callers
        // can read rows at once.
        idleUntil(() -> ((RecyclerView) m.get().findViewById(R.id.rv_2)).getChildCount() > 0);
        settle();
        return m;
    }

    /** From the goods overview: category settings, then the goods of one category. */
    private ActivityController<Activity> categoryGoods(Activity m, int cate) {
        click(m, R.id.ll_lbsz);
        // The position cate is taken in the category settings list, which shows the server's
        // category order.
        click(row(next().get().findViewById(R.id.rv_1), cate));
        ActivityController<Activity> set = next();
        idleUntil(() -> ((RecyclerView) set.get().findViewById(R.id.rv_1)).getChildCount() > 0);
        settle();
        return set;
    }

    private static void tick(RecyclerView list, int pos) {
        // fl_is is the row's selection toggle. A second tap on the same row unticks it.
        click(row(list, pos), R.id.fl_is);
    }

    private static void fill(Activity a, String... values) {
        // values must hold at least six entries, in this id order, or the loop throws an index
        // exception.
        int[] ids = {R.id.rt_spmc, R.id.et_dw, R.id.et_zl, R.id.et_jg, R.id.et_zkj, R.id.et_kcsl};
        for (int i = 0; i < ids.length; i++) type(a, ids[i], values[i]);
    }

    /** Long-presses a row's drag handle, moves the finger down onto another row, lifts it. */
    private static void drag(RecyclerView rv, int handle, int from, int to) {
        View a = row(rv, from);
        // y is the vertical centre of the source row, and h is its height, which is used as the
        // step per row.
        float y = a.getTop() + a.getHeight() / 2f, h = a.getHeight();
        touch(rv, MotionEvent.ACTION_DOWN, y);
        a.findViewById(handle).performLongClick();
        // For a drag from 0 to 2, the moves go to y, y + 1.25h and y + 2.25h, so the finger ends a
        // quarter row past the target's centre.
        for (int i = 0; i <= to - from; i++) touch(rv, MotionEvent.ACTION_MOVE, y + h * (i == 0 ? 0 : i + 0.25f));   // the first one hands the gesture to the list
        touch(rv, MotionEvent.ACTION_UP, y + h * (to - from + 0.25f));
        // One second of idle time lets the drop finish before callers check the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same. x is fixed at 10, inside the list's left edge.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
        // Each event is followed by 100 ms of idle time so the long press and the list's drag
        // handling can react.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ActivityController<Activity> next() {
        // Waits up to 10000 for a started activity. Failing here gives a clear message instead of
        // a null pointer.
        Intent i = awaitStart(10000);
        assertNotNull("no activity was started", i);
        return go(i);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> go(Intent i) {
        try {
            // The intent must name a component. setup runs the activity through create, start,
            // resume and visible.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static <T> void expect(T want, Supplier<T> got) {
        try {
            // When idleUntil times out with an AssertionError, the value is read once more and
            // compared with assertEquals, so the failure shows both the wanted and the actual
            // value.
            idleUntil(() -> want.equals(got.get()));
        } catch (AssertionError e) {
            assertEquals(want, got.get());
        }
    }

    private static List<String> names(RecyclerView rv) {
        return texts(rv, R.id.tv_name);
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Iterates over adapter items rather than laid-out children, so every item counts.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        return out;
    }
}
