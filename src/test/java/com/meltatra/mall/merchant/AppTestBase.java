package com.meltatra.mall.merchant;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;

import com.lzy.okgo.request.BaseRequest;
import com.meltatra.mall.merchant.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared test set-up: a fresh ShopServer per test with the app pointed at it (shop.api), and the
 * host's part of Android that Robolectric leaves to the test: idling the main looper until a reply
 * arrives and opening the activity that the app started; and the small steps the test classes share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShopServer server;

    @Before
    public void startServer() {
        server = new ShopServer();
        server.start(0);
        System.setProperty("shop.api", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Lets a click's pending re-enable run: ButterKnife holds further clicks until it has.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Logs in through the login screen with a seeded account (password 123456), as a user does,
     * and answers the screen the app then asked to open.
     */
    public static Intent signIn(String phone) {
        return signIn(Robolectric.buildActivity(Login_Activity.class).setup().get(), phone);
    }

    /** Logs in on a login screen that is already open, as signIn(phone) does. */
    public static Intent signIn(Activity login, String phone) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.bt_login).performClick();
        Intent next = awaitStart(10000);
        if (next == null) throw new AssertionError("login opened no screen");
        return next;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting on the main looper");
            step();
        }
    }

    /** Runs the main looper until no request is in flight and no reply is waiting to be handled. */
    public static void settle() {
        Dispatcher http = ((OkHttpClient) ReflectionHelpers.getStaticField(BaseRequest.class, "CLIENT")).dispatcher();
        idleUntil(() -> http.runningCallsCount() + http.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits up to the given time for the app to start an activity; null when it starts none. */
    public static Intent awaitStart(long millis) {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) return null;
            step();
        }
        return next;
    }

    /** Waits until the app starts an activity, then opens it as Android would. */
    public static Activity openNext() {
        Intent next = awaitStart(10000);
        if (next == null) throw new AssertionError("no activity was started");
        return open(next);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the visible TextViews (buttons and inputs included) under a view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t.length() == 0) t = ((TextView) view).getHint();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The root of an activity's views. */
    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The views of the main screen's tab at that position (0 orders, 1 store, 2 me). */
    public static View page(Activity main, int position) {
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(position).getView();
    }

    /** The root of the views of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A tap, then the main looper's turn: ButterKnife ignores a second click until the looper has run. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of that id under a root (see click(View)). */
    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Taps the view of that id in an activity (see click(View)). */
    public static void click(Activity a, int id) {
        click(root(a), id);
    }

    /** The text of the TextView of that id under a root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView of that id in an activity. */
    public static String text(Activity a, int id) {
        return text(root(a), id);
    }

    /** Types into the EditText of that id under a root. */
    public static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /** Types into the EditText of that id in an activity. */
    public static void type(Activity a, int id, String s) {
        type(root(a), id, s);
    }

    /** Waits until the latest toast shows this text. */
    public static void toast(String want) {
        idleUntil(() -> want.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A stored preference of the app; "" when unset. */
    public static String pref(String key) {
        return SharePreference_Utlis.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /** The view of a RecyclerView's row at that adapter position, once it is bound. */
    public static View row(RecyclerView rv, int pos) {
        idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A pull to refresh: the spinner shows and the listener runs, as once a real pull settles. */
    public static void pull(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** Writes a PNG into Pictures, picks it in the image picker the button starts and hands back the result; answers the picker. */
    public static Activity pick(Activity a, int button, String name) {
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        png.getParentFile().mkdirs();
        try {
            Files.write(png.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg=="));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        png.setLastModified(System.currentTimeMillis() + 60000);   // newest first in the picker
        click(a, button);
        Intent intent = awaitStart(10000);
        Activity picker = open(intent);
        ViewGroup content = picker.findViewById(android.R.id.content);
        ((GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).performItemClick(null, 1, 1);   // 0 is the camera cell
        shadowOf(a).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** Checks the hotline dialog shows the number and that its call button dials it. */
    public static void dials(String number) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(number, shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent dial = awaitStart(5000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Calls the server directly with the signed-in token: GET without a body, else POST of the JSON. */
    public static String api(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("shop.api") + path).openConnection();
        c.setRequestProperty("token", pref("token"));
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }
}
