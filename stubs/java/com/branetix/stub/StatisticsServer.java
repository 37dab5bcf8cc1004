package com.branetix.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the statistics server (StatisticsTask's STATISTICS_URL), not the real one: on
 * 127.0.0.1 it records the query of each request to /statistics_mobile/log.js and answers 200.
 * Point the app at it with -Dstatistics.url=&lt;url&gt;/statistics_mobile/log.js.
 */
public final class StatisticsServer {

    private final List<String> requests = new ArrayList<String>();
    private HttpServer server;

    /** Starts on a free port and returns its base address, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/statistics_mobile/log.js", exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getRawQuery());
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The raw query of each request received so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }
}
