package com.meltavik.look.stub;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.File;
import java.io.IOException;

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
}
