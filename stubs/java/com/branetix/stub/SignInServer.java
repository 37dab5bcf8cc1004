package com.branetix.stub;

import com.ixvator.stub.AdServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the sign-in service, not the real one: on 127.0.0.1 it answers the implicit grant's
 * authorize.do for the one account it is started with, redirecting to redirect_uri with a new
 * access token, the uid and the user name in the fragment (or error=unauthorized_client for
 * another client_id). Point the app at it with -Doauth.server.url=&lt;address&gt;.
 */
public final class SignInServer {
    private HttpServer server;

    public String start(final String clientId, final String uid, final String userName) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/authorize.do", exchange -> {
            Map<String, String> query = AdServer.query(exchange.getRequestURI().getRawQuery());
            String fragment = clientId.equals(query.get("client_id")) && "token".equals(query.get("response_type"))
                    ? "access_token=" + UUID.randomUUID() + "&token_type=bearer&uid=" + uid + "&user_name=" + userName
                    : "error=unauthorized_client";
            exchange.getResponseHeaders().set("Location", query.get("redirect_uri") + "#" + fragment);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
