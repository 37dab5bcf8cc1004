/*
 * String constants shared across the SDK: an OAuth2 authorize URL and callback, broadcast and
 * extra keys for leaderboard scores, and service endpoints.
 */
package com.branetix.util.constant;

public class YJCommContants {
	public static final String SERVER = "https://login.example/oauth2";
	/**
	 * A format string with two %s slots, filled in order with the client id and the redirect URI;
	 * response_type=token requests an implicit-grant token.
	 */
	public static final String AUTHORIZE_URL = SERVER
			+ "/authorize.do?" + "client_id=%s&redirect_uri=%s&response_type=token";
	public static final String USER_INFO="user_info";
	public final static String CALLBACK = "http://www.portal.example";
	public static final String OAUTH_BROADCAST="com.branetix.oauth.BROWSER";
	public static final String YJ_SUBMITSCORE_DISPLAY="isShow";
	public static final String YJ_LEADERBOARD_SCORE="score";
	public static final String YJ_LEADERBOARD_TOPS="tops";
	public static final String YJ_SCORE_LBIDS="leaderboard_ids";
	public static final String THRIFT_URL="http://rank.api.example/mobileScoreApi";
	public static final String THRIFT_USER_URL="http://dev.users.example/userApi";
}
