/*
 * Tests three utilities with no server: time-string parsing, a disposable that runs its cleanup on
 * the main thread, and the launch-time list kept in shared preferences.
 */
package com.meltavik.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meltavik.look.bean.SampleResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {

    @Test
    public void parsesHoursMinutesSecondsAndRejectsShortTimes() {
        // 1 h 2 min 3 s is 3,600,000 + 120,000 + 3,000 = 3,723,000 ms; a two-part time and null
        // both give 0.
        assertEquals(3723000, CommonUtils.parseTimeToMillis("01:02:03"));
        assertEquals(0, CommonUtils.parseTimeToMillis("02:03"));
        assertEquals(0, CommonUtils.parseTimeToMillis(null));
    }

    @Test
    public void disposeOffTheMainThreadRunsOnDisposeOnTheMainThreadOnce() throws Exception {
        final AtomicReference<Thread> ranOn = new AtomicReference<>();
        // An array, so the anonymous class can change the count.
        final int[] runs = {0};
        final MainThreadDisposable disposable = new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                runs[0]++;
                ranOn.set(Thread.currentThread());
            }
        };
        final CountDownLatch done = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                disposable.dispose();
                disposable.dispose();
                done.countDown();
            }
        }).start();
        done.await();
        assertTrue(disposable.isDisposed());
        // Disposal from a background thread only queues the cleanup; it runs when the main looper
        // idles, and the second dispose() queues nothing more.
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get());
        assertFalse(ranOn.get() == null);
    }

    @Test
    public void eachLaunchIsAddedToTheStoredStartData() throws Exception {
        AppContext.putString("sp_key_start_data", "1600000000000");
        // Points HTTP at local port 1 while the launch is tracked; the finally block clears it so
        // later tests connect directly.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        try {
            AppTracker.getInstance().onAppLaunch();
            // The seed is 13 characters; appending a comma and a 13-digit time makes 27, so
            // reaching length 20 marks the write.
            for (int i = 0; i < 250 && AppContext.getString("sp_key_start_data", "").length() < 20; i++) {
                Thread.sleep(20);
            }
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        String stored = AppContext.getString("sp_key_start_data", "");
        assertTrue(stored, stored.matches("1600000000000,\\d{13}"));
        // A result with code 0 appends the observer's own time string after the existing list.
        new StartDataObserver(AppTracker.getInstance(), "1700000000000")
                .onNext(AppContext.getInstance().getGson().fromJson("{\"code\":0}", SampleResult.class));
        assertEquals(stored + ",1700000000000", AppContext.getString("sp_key_start_data", ""));
    }
}
