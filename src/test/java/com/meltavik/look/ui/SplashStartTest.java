/*
 * One full start through the splash screen using the control info the stub server serves, for a
 * returning user. It waits for the splash config to carry pid "1001", grants the permissions,
 * waits for the top countdown to show, and after five more seconds expects the main screen.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.meltavik.look.AppContext;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.stub.StubServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest extends StubServerTestBase {

    @Test
    public void startsThroughTheServersSplashAdIntoTheMainScreen() throws Exception {
        AppContext.putBoolean("sp_key_first_open", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Up to 100 rounds of 100 ms looper time, stopping as soon as the config with pid "1001"
        // has loaded.
        for (int i = 0; i < 100 && !"1001".equals(pid()); i++) {
            SplashTest.run(100);
        }
        SplashTest.answer(true);
        for (int i = 0; i < 20 && splash.countDownTopBig.getVisibility() != View.VISIBLE; i++) {
            SplashTest.run(100);
        }
        assertEquals("1001", server.last("service.example/ads").params.get("id"));
        assertEquals(View.VISIBLE, splash.countDownTopBig.getVisibility());
        SplashTest.run(5000);
        SplashTest.assertStarted(MainActivity.class);
    }

    private static String pid() {
        ControlInfo config = AppContext.getInstance().getControlInfo();
        // Null while the config or its splash section is missing, which keeps the loop above
        // waiting.
        return config == null || config.getSplash() == null ? null : config.getSplash().getPid();
    }
}
