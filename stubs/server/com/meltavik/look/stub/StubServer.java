package com.meltavik.look.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back end (its *.example hosts and the IP lookup host), reached as the
 * JVM's HTTP proxy. A request for http://host[:port]/path (plus "/" + r when the request has an
 * r parameter) is answered from the data folder with the first of: data/host/path as a plain
 * file; data/host/path/NAME/VALUE.json for the first request parameter NAME=VALUE that has one;
 * data/host/path.json. Anything else gets 404. Every request is recorded.
 */
public class StubServer {

    /** One request as received: method, route (host and path), query and form parameters. */
    public static class Received {
        public final String method;
        public final String route;
        public final Map<String, String> params;

        Received(String method, String route, Map<String, String> params) {
            this.method = method;
            this.route = route;
            this.params = params;
        }
    }

    private final List<Received> received = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private File dataDir;

    /** Starts the server on a free local port over the data folder and returns the port. */
    public int start(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The requests received so far, oldest first. */
    public List<Received> received() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }

    /** The latest request whose route ends with the given text, or null. */
    public Received last(String routeEnd) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).route.endsWith(routeEnd)) {
                return received.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(uri.getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(readAll(exchange.getRequestBody()), "UTF-8"), params);
            }
            String route = host + uri.getPath().replaceAll("/+$", "");
            if (params.containsKey("r")) {
                route += "/" + params.get("r");
            }
            received.add(new Received(exchange.getRequestMethod(), route, params));
            File file = find(route, params);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json")
                    ? "application/json; charset=utf-8" : "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        } finally {
            exchange.close();
        }
    }

    private File find(String route, Map<String, String> params) {
        if (route.contains("..")) {
            return null;
        }
        File plain = new File(dataDir, route);
        if (plain.isFile()) {
            return plain;
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            String value = param.getValue();
            if (!value.isEmpty() && !value.contains("/") && !value.contains("\\") && !value.startsWith(".")) {
                File chosen = new File(dataDir, route + "/" + param.getKey() + "/" + value + ".json");
                if (chosen.isFile()) {
                    return chosen;
                }
            }
        }
        File fallback = new File(dataDir, route + ".json");
        return fallback.isFile() ? fallback : null;
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
