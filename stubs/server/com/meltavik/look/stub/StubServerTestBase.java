package com.meltavik.look.stub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test glue: starts the stand-in back end on stubs/data and sends plain HTTP to it as a proxy. */
public abstract class StubServerTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer();
        int port = server.start(new File("stubs/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /**
     * Gives each test its own Glide. Glide outlives a test, and an image load whose result was
     * posted just as the last test's main looper was reset never ends, so a later load of the same
     * picture at the same size would wait on it for ever.
     */
    @Before
    public void resetGlide() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Lets the debounced click listeners, whose flag every test shares, take clicks again. */
    @After
    public void reenableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for up to ten seconds, then asserts it. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets ms of main-looper time pass. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
