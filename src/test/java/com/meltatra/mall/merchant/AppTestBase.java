package com.meltatra.mall.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Fragment.Order_Fragment;
import com.meltatra.mall.merchant.Fragment.Person_Fragment;
import com.meltatra.mall.merchant.Fragment.Shops_Fragment;

import com.lzy.okgo.request.BaseRequest;
import com.meltatra.mall.merchant.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared test set-up: a fresh ShopServer per test with the app pointed at it (shop.api), and the
 * host's part of Android that Robolectric leaves to the test: idling the main looper until a reply
 * arrives and opening the activity that the app started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShopServer server;

    @Before
    public void startServer() {
        // Each test is a fresh start of the app: no tab fragment of an earlier main screen.
        for (Class<?> tab : new Class<?>[]{Order_Fragment.class, Shops_Fragment.class, Person_Fragment.class}) {
            ReflectionHelpers.setStaticField(tab, "fragment", null);
        }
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
        Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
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
}
