/*
 * Robolectric tests that drive the merchant app's sign-in flows from end to end. They cover the
 * splash screen's routing from stored preferences and server review status, the login screen's
 * local and server checks, registration and password reset by SMS code, password change and
 * log-out from settings, and the chat forced-offline notice. Tests build real activities, type and
 * click through helpers inherited from AppTestBase, and read the next screen from the Intent that
 * awaitStart or signIn returns. Stored preferences and the test server carry state from one step
 * to the next, so the order of calls inside each test matters.
 */
package com.meltatra.mall.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.meltatra.mall.merchant.Activity.Commit_Data_Audit_Activity;
import com.meltatra.mall.merchant.Activity.Find_PassWord_Success_Activity;
import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Activity.Register_Activity;
import com.meltatra.mall.merchant.Activity.Register_Success_Activity;
import com.meltatra.mall.merchant.Activity.Select_Service_Activity;
import com.meltatra.mall.merchant.Activity.Setting_Activity;
import com.meltatra.mall.merchant.Activity.Start_Activity;
import com.meltatra.mall.merchant.Activity.Upadte_Login_PassWord_Success_Activity;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SignInTest extends AppTestBase {

    /**
     * Robolectric's application context. The app's preference helper reads and writes through it,
     * so values put here are what the activities see.
     */
    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Gives the fully qualified class name of the Intent's target, which is compared with
     * Class.getName() to check which screen was started. It throws if the Intent has no component.
     */
    private static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * Builds the login screen through create, start and resume, and returns it ready for input.
     */
    private static Activity login() {
        return Robolectric.buildActivity(Login_Activity.class).setup().get();
    }

    /** Types into the login screen and taps the button. */
    private static void submit(Activity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        // The click validates whatever both fields hold at that moment, so both must be typed
        // first.
        click(login, R.id.bt_login);
    }

    /** Where the splash goes with these stored values. */
    private static Intent splash(String storeType, String storeStatus) {
        // Both keys are written before the splash is built because the splash reads them during
        // setup. Callers pass an empty string for a status that is not stored.
        SharePreference_Utlis.put(ctx(), "storeType", storeType);
        SharePreference_Utlis.put(ctx(), "storeStatus", storeStatus);
        Robolectric.buildActivity(Start_Activity.class).setup();
        // Waits up to 10000 ms for the next startActivity. A null result means the splash started
        // nothing and becomes a clear failure instead of a NullPointerException in name().
        Intent next = awaitStart(10000);
        if (next == null) throw new AssertionError("the splash opened no screen");
        return next;
    }

    @Test
    public void splashRoutesByStoredValues() {
        // A token is stored so the splash treats the user as signed in. Traced cases: storeType
        // "0" with status "1" goes to service selection, type "1" with status "1" goes to the main
        // screen, and type "1" with an empty status goes to the review screen.
        SharePreference_Utlis.put(ctx(), "token", "t");
        assertEquals(Select_Service_Activity.class.getName(), name(splash("0", "1")));
        assertEquals(MainActivity.class.getName(), name(splash("1", "1")));
        assertEquals(Commit_Data_Audit_Activity.class.getName(), name(splash("1", "")));
    }

    @Test
    public void splashAsksTheServerWhileUnderReview() {
        // With stored status "0", the result depends on which account is signed in. The same
        // stored values lead to three different screens, and the approved account also writes "1"
        // back to storeStatus.
        signIn("13800000002");
        assertEquals(Commit_Data_Audit_Activity.class.getName(), name(splash("1", "0")));
        signIn("13800000001");   // approved since the last start
        assertEquals(MainActivity.class.getName(), name(splash("1", "0")));
        assertEquals("1", pref("storeStatus"));
        signIn("13800000004");   // no application on the server
        assertEquals(Select_Service_Activity.class.getName(), name(splash("1", "0")));
    }

    @Test
    public void splashLeavesWhenTheReviewCantBeRead() {
        // An expired token sends the splash back to login with a re-login toast. Once the server
        // is stopped, the same values keep the user on the review screen with the network toast.
        SharePreference_Utlis.put(ctx(), "token", "expired");
        assertEquals(Login_Activity.class.getName(), name(splash("1", "0")));
        toast("登录已失效，请重新登录");
        server.stop();   // the server can't be reached
        assertEquals(Commit_Data_Audit_Activity.class.getName(), name(splash("1", "0")));
        toast("请检查网络状态");
    }

    @Test
    public void loginChecksInputLocally() {
        Activity login = login();
        // Each row holds a phone, a password and the expected error: empty phone, a 10-digit
        // phone, empty password, and a 5-character password. The loop reuses one activity, so each
        // submit overwrites the previous error text.
        String[][] cases = {{"", "123456", "请输入手机号码"}, {"1380000000", "123456", "请输入正确的手机号码"},
                {"13800000001", "", "密码不能为空"}, {"13800000001", "12345", "密码长度需大于6位"}};
        for (String[] c : cases) {
            submit(login, c[0], c[1]);
            assertEquals(View.VISIBLE, login.findViewById(R.id.login_error).getVisibility());
            assertEquals(c[2], text(login, R.id.login_error));
        }
        // With no active network the failure shows before any request, which is why the error is
        // asserted at once without idling.
        shadowOf((ConnectivityManager) ctx().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(login, "13800000001", "123456");
        assertEquals("请检查网络状态", text(login, R.id.login_error));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity login = login();
        submit(login, "13800000001", "654321");
        // Server replies arrive asynchronously, so the error text is polled. A rejected login must
        // leave the token empty.
        idleUntil(() -> text(login, R.id.login_error).equals("密码错误"));
        assertEquals("", pref("token"));
        // After the server stops, correct credentials still fail, and the network message shows
        // instead of a server message.
        server.stop();   // the server can't be reached
        submit(login, "13800000001", "123456");
        idleUntil(() -> text(login, R.id.login_error).equals("请检查网络状态"));
    }

    @Test
    public void loginRoutesByApplicationAndSignsIntoChat() {
        // The account without an application lands on service selection. The same sign-in logs
        // TUIKit in as the stored userSigId and stores a non-empty userSig.
        assertEquals(Select_Service_Activity.class.getName(), name(signIn("13800000004")));
        assertFalse(pref("token").isEmpty());
        assertEquals(pref("userSigId"), TUIKit.getLoginUser());
        assertFalse(pref("userSig").isEmpty());
        assertEquals(Commit_Data_Audit_Activity.class.getName(), name(signIn("13800000002")));
        // A rejected application reaches the review screen with status "3" and a non-empty refusal
        // reason passed as extras.
        Intent rejected = signIn("13800000003");
        assertEquals(Commit_Data_Audit_Activity.class.getName(), name(rejected));
        assertEquals("3", rejected.getStringExtra("status"));
        assertFalse(rejected.getStringExtra("refuseReason").isEmpty());
    }

    @Test
    public void registerWithSmsCode() {
        Activity login = login();
        click(login, R.id.tv_register);
        Activity reg = openNext();
        assertEquals(Register_Activity.class, reg.getClass());
        TextView getCode = reg.findViewById(R.id.tv_getYzm);
        // A 10-digit number keeps the get-code button hidden; it appears only once the number has
        // 11 digits.
        type(reg, R.id.et_phone, "1390000000");
        assertFalse(getCode.getVisibility() == View.VISIBLE);
        type(reg, R.id.et_phone, "13900000009");
        assertEquals(View.VISIBLE, getCode.getVisibility());
        click(reg, R.id.tv_getYzm);
        toast("验证码发送成功");
        // After a successful send the button becomes a disabled countdown, and its first tick
        // reads 59s.
        idleUntil(() -> getCode.getText().toString().equals("59s后重试"));
        assertFalse(getCode.isEnabled());
        // Chooses a code that differs from the one the server last sent, so the first register
        // attempt must fail with the invalid-code error.
        type(reg, R.id.et_Yzm, "000000".equals(server.lastCaptcha("13900000009")) ? "111111" : "000000");
        type(reg, R.id.et_pass, "abcdef");
        click(reg, R.id.bt_register);
        idleUntil(() -> text(reg, R.id.register_error).equals("验证码错误或已失效"));
        // The real code then succeeds. The register screen finishes, the success screen closes
        // itself, and the original login screen accepts the new account, which has no application
        // and so goes to service selection.
        type(reg, R.id.et_Yzm, server.lastCaptcha("13900000009"));
        click(reg, R.id.bt_register);
        Activity done = openNext();
        assertEquals(Register_Success_Activity.class, done.getClass());
        assertTrue(reg.isFinishing());
        idleUntil(done::isFinishing);
        submit(login, "13900000009", "abcdef");
        assertEquals(Select_Service_Activity.class.getName(), name(awaitStart(10000)));
    }

    @Test
    public void resetForgottenPassword() {
        Activity login = login();
        click(login, R.id.tv_find_password);
        Activity find = openNext();
        type(find, R.id.et_phone, "13800000001");
        click(find, R.id.tv_getYzm);
        toast("验证码发送成功");
        // The reset form uses the same input ids as the register form. Its code comes from the
        // server's record for that number.
        type(find, R.id.et_Yzm, server.lastCaptcha("13800000001"));
        type(find, R.id.et_pass, "654321");
        click(find, R.id.bt_register);
        Activity done = openNext();
        assertEquals(Find_PassWord_Success_Activity.class, done.getClass());
        idleUntil(done::isFinishing);
        // The original login screen is still alive and signs in with the new password; the
        // approved account goes to the main screen.
        submit(login, "13800000001", "654321");
        assertEquals(MainActivity.class.getName(), name(awaitStart(10000)));
    }

    /** Signs in with the approved store and opens the settings from the Me tab. */
    private Activity settings(Activity main) {
        click(main, R.id.rb_wd);
        click(main, R.id.ll_setting);
        Activity setting = openNext();
        assertEquals(Setting_Activity.class, setting.getClass());
        return setting;
    }

    @Test
    public void changeLoginPassword() {
        Activity setting = settings(open(signIn("13800000001")));
        click(setting, R.id.ll_xgdlmm);
        Activity update = openNext();
        // A wrong old password leaves the update screen open with an error toast, so the same
        // screen is reused for the second attempt.
        type(update, R.id.et_jmm, "000000");
        type(update, R.id.et_xmm, "654321");
        click(update, R.id.bt_qrxg);
        toast("原密码错误");
        type(update, R.id.et_jmm, "123456");
        click(update, R.id.bt_qrxg);
        assertEquals(Upadte_Login_PassWord_Success_Activity.class, openNext().getClass());
        assertTrue(update.isFinishing());
        // A fresh login screen shows the new password took effect on the server.
        Activity login = login();
        submit(login, "13800000001", "654321");
        assertEquals(MainActivity.class.getName(), name(awaitStart(10000)));
    }

    @Test
    public void logOutClearsStoredValues() {
        // Keeps the controller so the old main screen can be taken through its lifecycle by hand
        // later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, signIn("13800000001")).setup();
        Activity setting = settings(main.get());
        click(setting, R.id.bt_tczh);
        Intent login = awaitStart(10000);
        assertEquals(Login_Activity.class.getName(), name(login));
        // The login Intent must carry FLAG_ACTIVITY_CLEAR_TASK; masking isolates that flag from
        // any others on the Intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(setting.isFinishing());
        assertEquals("", pref("token"));
        assertEquals("", pref("storeStatus"));
        // With the token cleared, a new splash goes straight to login.
        Robolectric.buildActivity(Start_Activity.class).setup();
        assertEquals(Login_Activity.class, openNext().getClass());
        main.pause().stop().destroy();   // the cleared task takes the old main screen with it
        settings(open(signIn("13800000001")));   // so signing in again gives a working Me tab
    }

    @Test
    public void signedInElsewhereShowsNotice() {
        signIn("13800000001");
        // Forcing TUIKit offline for the signed-in user must make the app show the
        // signed-in-elsewhere toast.
        TUIKit.forceOffline();
        toast("您的帐号已在其它终端登录");
    }
}
