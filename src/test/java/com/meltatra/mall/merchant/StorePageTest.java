/*
 * Robolectric tests of the store page on the main screen's second tab and the screens it opens.
 * They cover today's figures and the open switch, store details and the editor, the place picker
 * with a location fix or a search, share cards, reviews, and leaving while the page loads. The
 * main field holds the main screen a test opened, and clickInPopup looks for popups on its
 * windows. A test can set the amap.location system property to supply a location fix, and the
 * @After method clears it. Server state from one step is checked through api() and by reopening
 * screens.
 */
package com.meltatra.mall.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltatra.mall.merchant.Activity.Edit_Store_Message_Activity;
import com.meltatra.mall.merchant.Activity.GoodsDetailsActivity;
import com.meltatra.mall.merchant.Activity.Select_Store_Site_Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.Predicate;

public class StorePageTest extends AppTestBase {

    /**
     * The seeded store's name, used to tell when the page and the details have loaded.
     */
    private static final String NAME = "鲜果优选便利店";

    /**
     * Set by storePage and by tests that open the main screen themselves.
     */
    private Activity main;

    @After
    public void noFix() {
        // Runs after every test, so a fix set by one test cannot reach the next.
        System.clearProperty("amap.location");
    }

    /** Signs in and shows the store page (second page of the main screen) once loaded. */
    private View storePage() throws Exception {
        return storePage("营业中");
    }

    /**
     * Signs in again on each call, so a second call opens a new main screen with the server's
     * current state. The state argument is the expected open or closed label.
     */
    private View storePage(String state) {
        main = open(signIn("13800000001"));
        click(main, R.id.rb_dp);
        View page = page(main, 1);
        // Waits for both the name and the state label, since each can update on its own reply.
        idleUntil(() -> text(page, R.id.tv_store).equals(NAME) && text(page, R.id.tv_yyz).equals(state));
        settle();   // the page loads more than once as it is shown
        return page;
    }

    private static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        // Waits until the adapter has at least n items and n rows are laid out, so getChildAt for
        // 0 to n-1 returns a row.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n && rv.getChildCount() >= n);
        return rv;
    }

    private static void clickInPopup(Activity a, int id) {
        // Popups are separate windows in the window manager. The first view other than the
        // activity's own root that holds the id is clicked.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (View v : views) if (v != root(a) && v.findViewById(id) != null) { click(v.findViewById(id)); return; }
        throw new AssertionError("no popup with that view");
    }

    /** The ACTION_SEND handed to the chooser, once its picture is checked. */
    private static Intent sharedIntent() {
        // Sharing goes through a chooser that wraps an ACTION_SEND. The PNG written to
        // share/share.png in the cache dir must decode to a bitmap taller than 0.
        Intent chooser = awaitStart(5000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share/share.png");
        assertTrue(BitmapFactory.decodeFile(png.getPath()).getHeight() > 0);
        return send;
    }

    @Test
    public void storePageShowsTodayAndSwitchesOpening() throws Exception {
        View page = storePage();
        // Today's takings and order count come from the server's seeded figures.
        assertEquals("86.40", text(page, R.id.tv_price));
        assertEquals("2", text(page, R.id.tv_order_num));
        idleUntil(() -> ((ImageView) page.findViewById(R.id.iv_head)).getDrawable() != null);
        // Toggling the switch sets the store to resting and saves isOpen 0 on the server. A fresh
        // store page then shows the switch unchecked, and the value on the server stays 0.
        click(page, R.id.cb_open);
        idleUntil(() -> text(page, R.id.tv_yyz).equals("休息中"));
        assertTrue(api("/mch/delivery/store/t/simple/info", null).contains("\"isOpen\":0"));
        assertFalse(((CompoundButton) storePage("休息中").findViewById(R.id.cb_open)).isChecked());
        assertTrue(api("/mch/delivery/store/t/simple/info", null).contains("\"isOpen\":0"));
    }

    @Test
    public void storeDetailsShowTheStoreAndOpenTheEditor() throws Exception {
        click(storePage(), R.id.ll_dpsz);
        Activity details = openNext();
        idleUntil(() -> text(details, R.id.et_dpmc).equals(NAME));
        List<String> texts = visibleTexts(root(details));
        // Each value only has to appear among the visible texts. The categories are read by
        // joining the first three tag rows.
        for (String t : new String[]{"010-65001234", "北京市朝阳区建国路88号", "3公里", "20.00", "5.00", "39.00", "30分钟"})
            assertTrue(t, texts.contains(t));
        assertEquals("水果生鲜蔬菜零食饮料", tags(root(details), 3));
        idleUntil(() -> ((ImageView) details.findViewById(R.id.iv_dpzp)).getDrawable() != null);
        click(details, R.id.bt_edit);
        Intent edit = awaitStart(1000);
        assertEquals(Edit_Store_Message_Activity.class.getName(), edit.getComponent().getClassName());
        // The editor is started with the edit extra, and the details screen finishes.
        assertEquals("edit", edit.getStringExtra("edit"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void editingTheStoreSavesWhatTheDetailsThenShow() throws Exception {
        View page = storePage();
        click(page, R.id.ll_dpsz);
        click(openNext(), R.id.bt_edit);
        Activity edit = openNext();
        idleUntil(() -> text(edit, R.id.et_dpmc).equals(NAME));
        assertEquals("20.00", text(edit, R.id.et_qsj));
        ImageView logo = edit.findViewById(R.id.iv_dpzp);
        idleUntil(() -> logo.getDrawable() != null);
        // Kept so the poll below can tell when the uploaded logo replaces it.
        Drawable before = logo.getDrawable();
        // address: the place picker's result
        click(edit, R.id.tv_dpdz);
        Intent siteIntent = awaitStart(1000);
        assertEquals(Select_Store_Site_Activity.class.getName(), siteIntent.getComponent().getClassName());
        // Delivers the picker's result by hand with result code 5, a place name and the jing and
        // wei extras. The server later stores wei as lat and jing as lng.
        shadowOf(edit).receiveResult(siteIntent, 5, new Intent().putExtra("PoiItem", "三里屯太古里")
                .putExtra("jing", "116.454295").putExtra("wei", "39.934867"));
        assertEquals("三里屯太古里", text(edit, R.id.tv_dpdz));
        // categories: 水果生鲜 off, 超市便利 on
        RecyclerView tags = rows(root(edit), R.id.rv_1, 6);
        // Rows 0 and 2 are toggled; after saving, the server's cateList starts with category 2 and
        // then 3.
        click(tags.getChildAt(0));
        click(tags.getChildAt(2));
        // logo: a picture from the gallery
        pick(edit, R.id.iv_dpzp, "logo.png");
        idleUntil(() -> logo.getDrawable() != before);   // uploaded, then shown
        type(edit, R.id.et_dpmc, "鲜果优选旗舰店");
        // 25.5 is saved as 25.50 on the server and shows as 25.50 in the details.
        type(edit, R.id.et_qsj, "25.5");
        click(edit, R.id.bt_save);
        idleUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The raw JSON is matched by substring, so the order of fields in the reply matters.
        String info = api("/mch/delivery/store/t/info", null);
        for (String t : new String[]{"startingPrice\":\"25.50\",\"deliveryFee\":\"5.00", "lat\":\"39.934867\",\"lng\":\"116.454295",
                "logo\":\"upload/", "cateList\":[{\"cateId\":2,\"cateName\":\"蔬菜\"},{\"cateId\":3,"}) assertTrue(t, info.contains(t));
        // The store page from before the edit opens details that show the new values.
        click(page, R.id.ll_dpsz);
        Activity details = openNext();
        idleUntil(() -> text(details, R.id.et_dpmc).equals("鲜果优选旗舰店"));
        assertEquals("25.50", text(details, R.id.et_qsj));
        assertEquals("三里屯太古里", text(details, R.id.tv_dpdz));
    }

    /**
     * Joins the tag text of the first n rows with no separator; three rows give one string of
     * three tags.
     */
    private static String tags(View root, int n) {
        RecyclerView rv = rows(root, R.id.rv_1, n);
        String all = "";
        for (int i = 0; i < n; i++) all += text(rv.getChildAt(i), R.id.tv_tag);
        return all;
    }

    @Test
    public void firstSetUpStartsEmptyAndPicksTheAddressFromTheFixOrASearch() {
        // The property's value supplies the location fix. The site screen later shows its city and
        // its last field.
        System.setProperty("amap.location", "39.9,116.4,北京市,北京市,010,110105,建外SOHO");
        signIn("13800000001");
        // as the store page opens it for a store without categories
        Activity edit = Robolectric.buildActivity(Edit_Store_Message_Activity.class).setup().get();
        // Waits for the six category rows; every other field starts empty.
        rows(root(edit), R.id.rv_1, 6);
        assertEquals("", text(edit, R.id.et_dpmc) + text(edit, R.id.tv_dpdz) + text(edit, R.id.et_qsj));
        click(edit, R.id.tv_dpdz);
        Intent siteIntent = awaitStart(1000);
        Activity site = open(siteIntent);
        idleUntil(() -> text(site, R.id.tv_city).equals("北京市"));
        assertEquals("建外SOHO", text(site, R.id.tv_site));
        // another city from the picker, then a place there
        click(site, R.id.ll_location);
        // Picks a city from the dialog by its text; find walks the dialog's views depth first.
        click(find(dialog(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("上海市")));
        assertEquals("上海市", text(site, R.id.tv_city));
        EditText search = site.findViewById(R.id.et_site);
        search.setText("大学");   // 北京大学 is in the other city
        toast("无搜索结果");
        search.setText("东方明珠");
        // Choosing the first result sets result code 5 with name, jing and wei extras and finishes
        // the picker. That result Intent is then handed to the editor.
        click(rows(root(site), R.id.rv_1, 1).getChildAt(0));
        Intent place = shadowOf(site).getResultIntent();
        assertEquals(5, shadowOf(site).getResultCode());
        assertEquals("东方明珠广播电视塔", place.getStringExtra("PoiItem"));
        assertEquals("121.499763", place.getStringExtra("jing"));
        assertEquals("31.239703", place.getStringExtra("wei"));
        assertTrue(site.isFinishing());
        shadowOf(edit).receiveResult(siteIntent, 5, place);
        assertEquals("东方明珠广播电视塔", text(edit, R.id.tv_dpdz));
        click(edit, R.id.bt_save);   // no name, prices, logo or category yet
        assertEquals("请完善店铺信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeAndGoodsAreSharedAsACard() throws Exception {
        View page = storePage();
        // The edit icon opens a share popup, and its pengyouquan button shares the store card with
        // the store name as text.
        click(page, R.id.iv_edit);
        clickInPopup(main, R.id.pengyouquan);
        Intent send = sharedIntent();
        assertEquals(NAME, send.getStringExtra(Intent.EXTRA_TEXT));
        // a goods item, from the goods management screen
        click(page, R.id.ll_spgl);
        Activity goodsList = openNext();
        // Opens the first goods row. Its share text is the name, a space, and the price with a
        // yuan sign.
        click(rows(root(goodsList), R.id.rv_2, 1).getChildAt(0));
        Activity goods = openNext();
        idleUntil(() -> text(goods, R.id.goodinfo_name).equals("红富士苹果"));
        click(goods, R.id.iv_fenxiang);
        clickInPopup(goods, R.id.weixinghaoyou);
        assertEquals("红富士苹果 ￥12.80", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharingWhatHasNotLoadedSharesNothing() {
        Intent next = signIn("13800000001");
        // Stopped after sign-in but before the main screen opens, so every later request fails.
        server.stop();   // the store's and the goods item's share info fail to load
        main = open(next);
        click(main, R.id.rb_dp);
        settle();
        click(page(main, 1), R.id.iv_edit);
        clickInPopup(main, R.id.pengyouquan);
        Activity goods = open(new Intent(main, GoodsDetailsActivity.class).putExtra("goodsId", "301"));
        settle();
        click(goods, R.id.iv_fenxiang);
        clickInPopup(goods, R.id.weixinghaoyou);
        // Neither share may start an activity within 1000 ms.
        assertNull(awaitStart(1000));
    }

    @Test
    public void leavingWhileTheStorePageLoads() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class, signIn("13800000001")).setup();
        click(mc.get(), R.id.rb_dp);
        settle();
        mc.get().findViewById(R.id.rb_dd).performClick();   // the store page reloads as it is hidden
        mc.pause().stop().destroy();
        settle();   // its replies reach a page that has left its screen
        // The test passes only if replies arriving after destroy are handled without throwing, and
        // the stored store name must be the seeded one.
        assertEquals(NAME, pref("storeName"));
    }

    @Test
    public void reviewsListRefreshAndClose() throws Exception {
        click(storePage(), R.id.ll_yhpj);
        Activity reviews = openNext();
        RecyclerView list = rows(root(reviews), R.id.rv_1, 1);
        // The seed holds three reviews; the first row shows its reviewer, score, two tags and its
        // star rows.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("王女士", text(first, R.id.tv_name));
        assertEquals("评分: 4.7", text(first, R.id.tv_pf));
        assertEquals("水果新鲜送货快", tags(first, 2));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_5).getVisibility());      // quality 5.0
        assertEquals(View.INVISIBLE, first.findViewById(R.id.iv_10).getVisibility());   // package 4.0
        // pull to refresh
        SwipeRefreshLayout swipe = reviews.findViewById(R.id.swipeLayout);
        // pull fires the refresh; once the spinner stops, the count must still be three rather
        // than grown by an appended page.
        pull(swipe);
        idleUntil(() -> !swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
        click(reviews, R.id.fl_close);
        assertTrue(reviews.isFinishing());
    }

    /**
     * Searches depth first, starting with v itself, and returns the first view that passes test,
     * or null when none does. A view that is not a ViewGroup ends the loop at once.
     */
    private static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), test);
            if (f != null) return f;
        }
        return null;
    }
}
