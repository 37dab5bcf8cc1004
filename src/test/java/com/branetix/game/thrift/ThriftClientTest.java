/*
 * Calls each score and user API method through Thrift binary clients over HTTP against a local
 * GameServer seeded with boards 1 and 2 and users 7 and 8. The server starts once for the class
 * and is shared, so scores submitted in one test stay for the rest; submissions go to board 1 in
 * one test and board 2 in another. scores() and users() open a new HTTP transport for every call.
 */
package com.branetix.game.thrift;

import static org.junit.Assert.assertEquals;

import com.branetix.game.thrift.user.MAR_GetUserInfo;
import com.branetix.game.thrift.user.UserApiHeader;
import com.branetix.game.thrift.user.UserApi$Client;
import com.branetix.stub.GameServer;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each client call, built as the request code builds it, against the stand-in game server. */
public class ThriftClientTest {
    private static GameServer server;
    private static String url;
    private static final ApiHeader ANN = new ApiHeader("7", "token", "key", "secret");
    private static final ApiHeader BOB = new ApiHeader("8", "token", "key", "secret");

    @BeforeClass
    public static void start() throws Exception {
        Map<Integer, String> boards = new LinkedHashMap<Integer, String>();
        boards.put(1, "Classic");
        boards.put(2, "Time");
        Map<String, String> users = new LinkedHashMap<String, String>();
        users.put("7", "Ann");
        users.put("8", "Bob");
        server = new GameServer(boards, users);
        url = server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static MobileScoreApi$Client scores() throws Exception {
        return new MobileScoreApi$Client(new TBinaryProtocol(new THttpClient(url + "/mobileScoreApi")));
    }

    private static UserApi$Client users() throws Exception {
        return new UserApi$Client(new TBinaryProtocol(new THttpClient(url + "/userApi")));
    }

    /**
     * Board ids travel in a raw Vector, one id per entry.
     */
    private static Vector board(int id) {
        return new Vector(Arrays.asList(id));
    }

    @Test
    public void submittedScoreComesBackInRankAndPage() throws Exception {
        MSR_Submit submitted = scores().submit(ANN, board(1), 500, "info", "sign");
        assertEquals(10000, submitted.getCode());
        // Submit results are keyed by board id; a lone score on board 1 ranks first, and 10000 is
        // the success code these tests expect.
        assertEquals(1, ((MSRE_Submit) submitted.getData().get(1)).getRank());
        scores().submit(BOB, board(1), 900, "info", "sign");

        // After user 8's 900, user 7's 500 drops to second place.
        MSRE_RankingItem mine = (MSRE_RankingItem) scores().getRank(ANN, board(1)).getData().get(1);
        assertEquals(500, mine.getScore());
        assertEquals(2, mine.getRank());

        // The page holds only one row, which is user 7's.
        Vector page = scores().getRankingByPage(ANN, 1, 2, 1).getData().getListPage();
        assertEquals(1, page.size());
        assertEquals("7", ((MSRE_RankingItem) page.get(0)).getUId());
        assertEquals(500, ((MSRE_RankingItem) page.get(0)).getScore());
    }

    @Test
    public void settingNamesEachBoard() throws Exception {
        Vector settings = scores().getSetting(ANN).getData();
        assertEquals("Classic", ((MSRE_GetSetting) settings.get(0)).getRankingName());
        assertEquals("Time", ((MSRE_GetSetting) settings.get(1)).getRankingName());
    }

    @Test
    public void nearbyListsTheOtherPlayers() throws Exception {
        scores().submit(BOB, board(2), 300, "info", "sign");
        scores().submit(ANN, board(2), 200, "info", "sign");
        // User 8 asks first so the server stores its position; 0.001 degrees of latitude north of
        // user 7 is about 111 m, which comes back as "111".
        scores().getNearby(BOB, 2, "30.501", "114.3", 1);
        Vector nearby = scores().getNearby(ANN, 2, "30.5", "114.3", 1).getData();
        // The caller is left out of its own nearby list, so only user 8 appears.
        assertEquals(1, nearby.size());
        assertEquals("Bob", ((MSRE_GetNearby) nearby.get(0)).getUserName());
        assertEquals("111", ((MSRE_GetNearby) nearby.get(0)).getDis());
    }

    @Test
    public void userInfoAndTestAnswer() throws Exception {
        UserApiHeader header = new UserApiHeader();
        header.setUId("7");
        MAR_GetUserInfo info = users().getUserInfo(header, 8);
        assertEquals(10000, info.getCode());
        assertEquals("Bob", info.getData().getUserName());
        assertEquals("ok", users().test());
        assertEquals("ok", scores().test());
    }

    @Test
    public void unknownCallerAndUserComeBackAsErrorCodes() throws Exception {
        ApiHeader stranger = new ApiHeader("99", "token", "key", "secret");
        // An unknown caller uid is answered with code 10002 rather than an exception, and an
        // unknown user id in getUserInfo gives 10001 and a message naming that id.
        assertEquals(10002, scores().getRank(stranger, board(1)).getCode());
        MAR_GetUserInfo info = users().getUserInfo(new UserApiHeader(), 99);
        assertEquals(10001, info.getCode());
        assertEquals("unknown user 99", info.getMessage());
    }
}
