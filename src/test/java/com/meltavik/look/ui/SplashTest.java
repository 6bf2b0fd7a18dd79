/*
 * Robolectric tests of the splash screen with no network: open() writes the splash config into the
 * Volley cache under "config_info", builds the activity and then swaps its adService for a lambda
 * that returns a fixed ad or an error. answer() finds the permission screen the splash started and
 * replies to it, run() advances the main looper in 100 ms steps, and assertStarted() checks the
 * next started screen. IO work runs on the calling thread for each test and the schedulers are
 * reset afterwards. The static helpers are also used by SplashStartTest.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.volley.Cache;
import com.meltavik.look.AppContext;
import com.meltavik.look.bean.PhAdResult;
import com.yanzhenjie.permission.PermissionActivity;

import java.time.Duration;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * One own-server ad with a single image resource.
     */
    static final String AD = "{code:1,data:{ads:[{resource:{id:5,thumb:'http://x.example/a.png'}}]}}";

    /** Background work runs at once, so the ad answers before the splash's clock moves on. */
    @Before
    public void runIoWorkAtOnce() {
        // The trampoline scheduler runs IO work on the calling thread, so an ad request has its
        // answer before control returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Reset so later test classes get the normal RxJava schedulers back.
        RxJavaPlugins.reset();
    }

    /** A returning user opens the app with this splash config cached; the own ad server answers ad, or fails if null. */
    static SplashActivity open(String splash, final String ad) {
        AppContext.putBoolean("sp_key_first_open", false);
        Cache.Entry config = new Cache.Entry();
        // The splash value is spliced in raw, so "null" gives a config whose splash section is
        // null.
        config.data = ("{splash:" + splash + "}").getBytes();
        AppContext.getInstance().getCache().put("config_info", config);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Set after setup(), so it serves only requests made later, such as those after answer();
        // a null ad makes every request fail.
        activity.adService = pid -> ad == null ? Observable.<PhAdResult>error(new Exception("down"))
                : Observable.just(AppContext.getInstance().getGson().fromJson(ad, PhAdResult.class));
        return activity;
    }

    /** The user answers the system's permission request. */
    static void answer(boolean allow) {
        Activity asker;
        // Builds each started activity in turn until one has asked for permissions, skipping any
        // started before the request.
        do {
            asker = Robolectric.buildActivity(PermissionActivity.class, next()).setup().get();
        } while (shadowOf(asker).getLastRequestedPermission() == null);
        ShadowActivity.PermissionsRequest request = shadowOf(asker).getLastRequestedPermission();
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        // 0 and -1 are Android's PERMISSION_GRANTED and PERMISSION_DENIED, one per requested
        // permission.
        java.util.Arrays.fill(results, allow ? 0 : -1);
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    static void run(int ms) throws InterruptedException {
        // 10 ms of real sleep and 100 ms of looper time per step; run(1100) takes 11 steps, and
        // run(150) rounds up to 2 steps, 200 ms.
        for (int t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertStarted(Class<?> screen) {
        // Idling first lets a posted start of the next screen happen before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    @Test
    public void firstOpenShowsTheGuideOnceAndItsDialogEntersTheApp() {
        // With no first-open flag saved, the splash starts the guide and saves the flag as false.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(AppContext.getBoolean("sp_key_first_open", true));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next()).setup().get();
        ((android.support.v4.view.ViewPager) guide.findViewById(com.meltavik.look.R.id.vp_guide)).setCurrentItem(2);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertStarted(MainActivity.class);
    }

    @Test
    public void refusedPermissionsShowADialogThatLeadsToSettings() {
        open("null", AD);
        answer(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请去设置开启权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theConfigChoosesTheAdStyle() throws Exception {
        // Style 3 shows the bottom countdown and hides the top one.
        SplashActivity splash = open("{pid:'p',from:0,style:3}", AD);
        answer(true);
        run(600);
        assertEquals(View.VISIBLE, splash.countDownBottom.getVisibility());
        assertEquals(View.GONE, splash.countDownTop.getVisibility());
    }

    @Test
    public void theCountdownTicksAndSkipEntersTheMainScreen() throws Exception {
        SplashActivity splash = open("{pid:'p',from:1,style:0}", AD);
        answer(true);
        run(1100);
        // Style 0 counts down on top; after 1100 ms the label reads 4 and tapping it skips to the
        // main screen.
        assertEquals("跳过(4)", splash.countDownTop.getText().toString());
        splash.countDownTop.performClick();
        assertStarted(MainActivity.class);
    }

    @Test
    public void aStyleWithoutCountdownLeavesAfterTheAdTime() throws Exception {
        SplashActivity splash = open("{pid:'p',from:1,style:2}", AD);
        answer(true);
        // Style 2 has no countdown: the screen is still open after 5000 ms and the main screen has
        // started by 6000 ms.
        run(5000);
        assertEquals("跳过", splash.countDownBottom.getText().toString());
        assertFalse(splash.isFinishing());
        run(1000);
        assertStarted(MainActivity.class);
    }

    @Test
    public void noOwnAdNoGdtAdOrNoSplashConfigEntersTheMainScreenAtOnce() throws Exception {
        // Three configs, each with a failing ad service: own ad, GDT ad, and no splash section at
        // all; each must reach the main screen within 200 ms.
        String[] splashes = {"{pid:'p',from:1}", "{from:4,gdtID:'g'}", "null"};
        for (int i = 0; i < splashes.length; i++) {
            open(splashes[i], null);
            // Only the first round answers the permission request; the grant made there stays with
            // the application for the later rounds.
            if (i == 0) {
                answer(true);
            }
            run(200);
            assertStarted(MainActivity.class);
        }
    }
}
