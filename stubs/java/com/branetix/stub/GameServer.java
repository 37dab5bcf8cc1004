package com.branetix.stub;

import com.branetix.game.thrift.ApiHeader;
import com.branetix.game.thrift.MSRE_GetNearby;
import com.branetix.game.thrift.MSRE_GetRanking;
import com.branetix.game.thrift.MSRE_GetSetting;
import com.branetix.game.thrift.MSRE_RankingItem;
import com.branetix.game.thrift.MSRE_Submit;
import com.branetix.game.thrift.MSRE_getRankingByPage;
import com.branetix.game.thrift.MSR_GetNearby;
import com.branetix.game.thrift.MSR_GetRank;
import com.branetix.game.thrift.MSR_GetRanking;
import com.branetix.game.thrift.MSR_GetRankingByPage;
import com.branetix.game.thrift.MSR_GetSetting;
import com.branetix.game.thrift.MSR_Submit;
import com.branetix.game.thrift.MobileScoreApi$Iface;
import com.branetix.game.thrift.MobileScoreApi$Processor;
import com.branetix.game.thrift.user.MARE_GetUserInfo;
import com.branetix.game.thrift.user.MAR_GetUserInfo;
import com.branetix.game.thrift.user.UserApi$Iface;
import com.branetix.game.thrift.user.UserApi$Processor;
import com.branetix.game.thrift.user.UserApiHeader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;

/**
 * Stand-in for the game's leaderboard and user server, not the real one: it serves
 * /mobileScoreApi and /userApi on 127.0.0.1 over HTTP through the project's own
 * MobileScoreApi$Processor and UserApi$Processor, keeping the submitted scores in memory.
 * Codes: 10000 success, 10002 a caller it does not hold (the app asks for a new sign-in),
 * 10001 an unknown user asked for. Point the app at it with -Drank.api.url=&lt;url&gt;/mobileScoreApi
 * and -Duser.api.url=&lt;url&gt;/userApi.
 */
public final class GameServer implements MobileScoreApi$Iface, UserApi$Iface {
    private final Map<Integer, String> boards;
    private final Map<String, String> users;
    /** Per leaderboard, each user's best score. */
    private final Map<Integer, Map<String, Integer>> scores = new TreeMap<Integer, Map<String, Integer>>();
    /** Per leaderboard, its {min, max} score limits (max 0: no upper limit). */
    private final Map<Integer, int[]> limits = new TreeMap<Integer, int[]>();
    /** Each user's last submit, in seconds. */
    private final Map<String, Long> submitted = new TreeMap<String, Long>();
    /** Each user's {latitude, longitude}, as last sent with a nearby query. */
    private final Map<String, double[]> places = new TreeMap<String, double[]>();
    private HttpServer server;

    /** boards: leaderboard id to name; users: uid to user name. */
    public GameServer(Map<Integer, String> boards, Map<String, String> users) {
        this.boards = boards;
        this.users = users;
        for (Integer id : boards.keySet()) scores.put(id, new TreeMap<String, Integer>());
    }

    /** Gives a leaderboard score limits, which getSetting reports. */
    public void limit(int board, int min, int max) {
        limits.put(board, new int[] {min, max});
    }

    /** Starts on a free port and returns its base address, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/mobileScoreApi", new MobileScoreApi$Processor(this));
        serve("/userApi", new UserApi$Processor(this));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(String path, final TProcessor processor) {
        server.createContext(path, exchange -> {
            try {
                TMemoryBuffer reply = new TMemoryBuffer(256);
                processor.process(new TBinaryProtocol(new TMemoryInputTransport(body(exchange))), new TBinaryProtocol(reply));
                exchange.sendResponseHeaders(200, reply.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.getArray(), 0, reply.length());
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) bytes.write(chunk, 0, n);
        return bytes.toByteArray();
    }

    /** The result structs build only through their private all-field constructors. */
    private static <T> T make(Class<T> type, Object... values) {
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (c.getParameterCount() == values.length && c.getParameterTypes()[0] != type) {
                try {
                    c.setAccessible(true);
                    return type.cast(c.newInstance(values));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    /** ApiHeader keeps its uid to itself. */
    private static String uid(ApiHeader header) {
        try {
            Field uid = ApiHeader.class.getDeclaredField("uid");
            uid.setAccessible(true);
            return (String) uid.get(header);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String NOT_SIGNED_IN = "not signed in";

    private boolean signedIn(ApiHeader header) {
        return header != null && users.containsKey(uid(header));
    }

    /** The board's users, best score first. */
    private List<String> ordered(int board) {
        final Map<String, Integer> kept = scores.containsKey(board) ? scores.get(board) : new TreeMap<String, Integer>();
        List<String> uids = new ArrayList<String>(kept.keySet());
        uids.sort((a, b) -> kept.get(b) - kept.get(a));
        return uids;
    }

    private int rank(int board, String uid) {
        Integer score = scores.get(board).get(uid);
        if (score == null) return 0;
        int rank = 1;
        for (int other : scores.get(board).values()) if (other > score) rank++;
        return rank;
    }

    private MSRE_RankingItem item(int board, String uid) {
        return make(MSRE_RankingItem.class, uid, users.get(uid), scores.get(board).get(uid), rank(board, uid), null, null);
    }

    private Vector items(int board, List<String> uids) {
        Vector items = new Vector();
        for (String uid : uids) items.add(item(board, uid));
        return items;
    }

    @Override
    public MSR_GetSetting getSetting(ApiHeader header) {
        if (!signedIn(header)) return make(MSR_GetSetting.class, 10002, NOT_SIGNED_IN, null);
        Vector settings = new Vector();
        for (Map.Entry<Integer, String> board : boards.entrySet()) {
            MSRE_GetSetting setting = new MSRE_GetSetting();
            setting.setId(board.getKey());
            setting.setRankingName(board.getValue());
            int[] limit = limits.get(board.getKey());
            if (limit != null) {
                setting.setScoreMin(limit[0]);
                setting.setScoreMax(limit[1]);
            }
            settings.add(setting);
        }
        return make(MSR_GetSetting.class, 10000, null, settings);
    }

    @Override
    public MSR_GetRank getRank(ApiHeader header, Vector rIds) {
        if (!signedIn(header)) return make(MSR_GetRank.class, 10002, NOT_SIGNED_IN, null);
        Hashtable ranks = new Hashtable();
        for (Object id : rIds) {
            Map<String, Integer> kept = scores.get(id);
            if (kept != null && kept.containsKey(uid(header))) ranks.put(id, item((Integer) id, uid(header)));
        }
        return make(MSR_GetRank.class, 10000, null, ranks);
    }

    @Override
    public MSR_Submit submit(ApiHeader header, Vector data, int tag, String token, String device) {
        if (!signedIn(header)) return make(MSR_Submit.class, 10002, NOT_SIGNED_IN, null);
        String uid = uid(header);
        submitted.put(uid, System.currentTimeMillis() / 1000);
        Hashtable results = new Hashtable();
        for (Object id : data) {
            Map<String, Integer> kept = scores.get(id);
            if (kept == null) continue;
            Integer last = kept.get(uid);
            int rankLast = rank((Integer) id, uid);
            if (last == null || tag > last) kept.put(uid, tag);
            results.put(id, make(MSRE_Submit.class, tag, rank((Integer) id, uid), last == null ? 0 : last, rankLast));
        }
        return make(MSR_Submit.class, 10000, null, results);
    }

    @Override
    public MSR_GetNearby getNearby(ApiHeader header, int rId, String latitude, String longitude, int filter) {
        if (!signedIn(header)) return make(MSR_GetNearby.class, 10002, NOT_SIGNED_IN, null);
        Vector players = new Vector();
        if (latitude == null || longitude == null) return make(MSR_GetNearby.class, 10000, null, players);
        double[] here = {Double.parseDouble(latitude), Double.parseDouble(longitude)};
        places.put(uid(header), here);
        // Players with a score on the board and a known place, with the distance in meters.
        for (String uid : ordered(rId)) {
            double[] there = places.get(uid);
            if (!uid.equals(uid(header)) && there != null) players.add(make(MSRE_GetNearby.class, uid, users.get(uid),
                    scores.get(rId).get(uid), String.valueOf(submitted.get(uid)), String.valueOf(Math.round(meters(here, there))), null));
        }
        return make(MSR_GetNearby.class, 10000, null, players);
    }

    /** Great-circle distance between two {latitude, longitude} points. */
    private static double meters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    @Override
    public MSR_GetRanking getRanking(ApiHeader header, int id, int tops, int arounds) {
        if (!signedIn(header)) return make(MSR_GetRanking.class, 10002, NOT_SIGNED_IN, null);
        List<String> uids = ordered(id);
        int self = uids.indexOf(uid(header));
        List<String> around = self < 0 ? new ArrayList<String>()
                : uids.subList(Math.max(0, self - arounds), Math.min(uids.size(), self + arounds + 1));
        MSRE_GetRanking ranking = make(MSRE_GetRanking.class, items(id, uids.subList(0, Math.min(tops, uids.size()))), items(id, around));
        return make(MSR_GetRanking.class, 10000, null, ranking);
    }

    @Override
    public MSR_GetRankingByPage getRankingByPage(ApiHeader header, int id, int page, int pageSize) {
        if (!signedIn(header)) return make(MSR_GetRankingByPage.class, 10002, NOT_SIGNED_IN, null);
        List<String> uids = ordered(id);
        int from = Math.min(uids.size(), (page - 1) * pageSize);
        MSRE_getRankingByPage list = make(MSRE_getRankingByPage.class, items(id, uids.subList(from, Math.min(uids.size(), from + pageSize))));
        return make(MSR_GetRankingByPage.class, 10000, null, list);
    }

    @Override
    public MAR_GetUserInfo getUserInfo(UserApiHeader header, int uId) {
        String name = users.get(String.valueOf(uId));
        if (name == null) return make(MAR_GetUserInfo.class, 10001, "unknown user " + uId, null);
        return make(MAR_GetUserInfo.class, 10000, null, make(MARE_GetUserInfo.class, name, name, 0, null, null));
    }

    @Override
    public String test() {
        return "ok";
    }
}
