package com.ixvator.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ad server and its click / show counter (SERVER and SERVER_DCS of
 * SsjjAdsUnionPicker), not the real one. On 127.0.0.1 it answers the ad-list paths
 * (/app/advertise/get_..._adv) with a JSON array of the ads it was started with, once the
 * request's sign (md5 of idkey, appkey, time and 123) checks out; serves each ad's picture at
 * /img/&lt;W&gt;X&lt;H&gt;.png (one solid colour, that size); answers the show path /s.php and sends the
 * click path /c.php?aid=&amp;cid=&amp;url= on to the ad's url; serves a download at /apk/&lt;name&gt;
 * ({@link #APK_SIZE} bytes, chunked), which /broken/&lt;name&gt; cuts off after its first 1024 bytes as
 * a dropped connection would. Point the app at it with -Dad.server.url=&lt;url&gt; and
 * -Dad.dcs.url=&lt;url&gt;.
 */
public final class AdServer {

    /** One ad: its title, the page a click leads to, its picture's size, how long it stays (s). */
    public static final class Ad {
        final String title, url;
        final int width, height, remainTime;

        public Ad(String title, String url, int width, int height, int remainTime) {
            this.title = title;
            this.url = url;
            this.width = width;
            this.height = height;
            this.remainTime = remainTime;
        }
    }

    /** The size of a download at /apk/&lt;name&gt;. */
    public static final int APK_SIZE = 4096;

    private final List<Ad> ads;
    private HttpServer server;
    private String base;

    public AdServer(List<Ad> ads) {
        this.ads = ads;
    }

    /** Starts on a free port and returns its base address, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/app/advertise/get_")) {
            String sign = md5(query.get("idkey") + query.get("appkey") + query.get("time") + "123");
            if (!sign.equals(query.get("sign"))) {
                send(exchange, 403, "text/plain", "bad sign".getBytes(StandardCharsets.UTF_8));
                return;
            }
            StringBuilder json = new StringBuilder("[");
            for (int i = 0; i < ads.size(); i++) {
                Ad ad = ads.get(i);
                json.append(i == 0 ? "" : ",").append("{\"aid\":\"").append(i + 1).append("\",\"cid\":\"")
                        .append(100 + i + 1).append("\",\"title\":").append(quote(ad.title))
                        .append(",\"img_url\":").append(quote(base + "/img/" + ad.width + "X" + ad.height + ".png"))
                        .append(",\"url\":").append(quote(ad.url)).append(",\"dcs_domain\":").append(quote(base))
                        .append(",\"remainTime\":").append(ad.remainTime).append("}");
            }
            send(exchange, 200, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/img/\\d+X\\d+\\.png")) {
            String[] size = path.substring(5, path.length() - 4).split("X");
            BufferedImage image = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]),
                    BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, Color.ORANGE.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (path.startsWith("/apk/") || path.startsWith("/broken/")) {
            byte[] body = new byte[APK_SIZE];
            for (int i = 0; i < body.length; i++) {
                body[i] = (byte) i;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            if (path.startsWith("/broken/")) {
                out.write(body, 0, 1024);
                out.flush();
                throw new IOException("connection dropped"); // the server closes it unfinished
            }
            out.write(body);
            out.close();
        } else if (path.equals("/s.php")) {
            send(exchange, 200, "text/plain", new byte[0]);
        } else if (path.equals("/c.php") && query.get("url") != null) {
            exchange.getResponseHeaders().set("Location", query.get("url"));
            send(exchange, 302, "text/plain", new byte[0]);
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** The decoded name-value pairs of a raw query string; other stand-ins read theirs with it too. */
    public static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
