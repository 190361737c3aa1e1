package com.meltatra.mall.merchant;

import android.app.Activity;
import android.content.Intent;

import com.meltatra.mall.merchant.Activity.Start_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: `mvn -q test -Dtest=Launch`. Starts the replacement server, points the app at it,
 * creates the launcher under Robolectric, lets the splash run, opens each activity the app starts
 * as Android would, and prints the screen reached with its visible texts.
 */
public class Launch extends AppTestBase {

    @Test
    public void start() {
        if (System.getProperty("amap.location") == null) {
            System.setProperty("amap.location", "22.543099,114.057868,广东省,深圳市,0755,440304,市民中心");
        }
        Activity screen = Robolectric.buildActivity(Start_Activity.class).setup().get();
        Intent next;
        while ((next = awaitStart(6000)) != null) {
            if (next.getComponent() == null) {
                System.out.println("Intent handed to the system: " + next);
            } else {
                screen = open(next);
            }
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        System.out.println("Visible texts: " + visibleTexts(screen.getWindow().getDecorView()));
    }
}
