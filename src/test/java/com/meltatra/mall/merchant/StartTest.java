/*
 * Two smoke tests of launch: with no stored token the splash opens login, and signIn with the
 * seeded approved store number leads to the main screen.
 */
package com.meltatra.mall.merchant;

import static org.junit.Assert.assertEquals;

import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Activity.Start_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void launcherWithoutTokenReachesLogin() {
        Robolectric.buildActivity(Start_Activity.class).setup();
        assertEquals(Login_Activity.class, openNext().getClass());
    }

    @Test
    public void seededStoreLogsInToMainScreen() {
        assertEquals(MainActivity.class.getName(), signIn("13800000001").getComponent().getClassName());
    }
}
