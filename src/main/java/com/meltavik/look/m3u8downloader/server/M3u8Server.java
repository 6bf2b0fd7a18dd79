package com.meltavik.look.m3u8downloader.server;

import com.meltavik.look.ErrorLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Local HTTP server that hands downloaded HLS streams (playlists, segments, keys) to the player.
 */
public class M3u8Server extends NanoHTTPD {
    static final int PORT = 8686;
    private static M3u8Server server;

    M3u8Server() {
        super("127.0.0.1", PORT);
    }

    /** Starts the server unless it runs. */
    public static synchronized void execute() {
        if (server == null) {
            try {
                server = new M3u8Server();
                server.start();
            } catch (IOException e) {
                server = null;
                ErrorLogger.log(e);
            }
        }
    }

    /** The server address of a downloaded playlist path; starts the server. */
    public static String toLocalPath(String playPath) {
        execute();
        return "http://127.0.0.1:" + PORT + playPath;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        File file = new File(path);
        try {
            if (path.matches(".*\\.(m3u8|ts|key)")) {
                return newFixedLengthResponse(Response.Status.OK, path.endsWith(".m3u8")
                        ? "application/vnd.apple.mpegurl" : "video/mp2t",
                        new FileInputStream(file), file.length());
            }
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, path);
    }
}
