package com.branetix.oauth;

import android.content.Context;
import android.content.SharedPreferences;

import com.branetix.game.thrift.ApiHeader;
import com.branetix.util.YjUtils;
import com.branetix.util.constant.YJCommContants;

/**
 * Holds the signed-in user: the access token, uid and user name that OAuthView receives, kept
 * across runs in the app's preferences. The game server answers code 10002 to a bad token.
 */
public class UserTokenManager {

	private static final String ACCESS_TOKEN = "access_token";
	private static final String UID = "uid";
	private static final String USER_NAME = "user_name";

	private static UserTokenManager instance = null;

	private Context context;
	private SharedPreferences preferences;

	private UserTokenManager() {
	}

	/**
	 * Made lazily. The method is synchronized, so two first calls still make one instance.
	 */
	public static synchronized UserTokenManager getInstance() {
		if (null == instance) {
			instance = new UserTokenManager();
		}
		return instance;
	}

	public void init(Context context) {
		setContext(context);
	}

	public void setContext(Context context) {
		// Requests built before YjGameApi.init pass a null context; the last one given stays.
		if (null != context) {
			this.context = context;
			preferences = context.getSharedPreferences(YJCommContants.USER_INFO, Context.MODE_PRIVATE);
		}
	}

	/**
	 * Needs an earlier init or setContext with a non-null context; until then preferences is null.
	 */
	final void saveToken(String accessToken, String uid, String userName) {
		preferences.edit().putString(ACCESS_TOKEN, accessToken).putString(UID, uid)
				.putString(USER_NAME, userName).commit();
	}

	/**
	 * Only the token is checked. The uid and the name may still be stored after clearToken.
	 */
	public boolean isLoggedIn() {
		return null != getAccessToken();
	}

	/** Signs the user out: token and user are forgotten. */
	public void resetToken() {
		// Clears every key in the USER_INFO preferences file, not only the three kept here.
		preferences.edit().clear().commit();
	}

	/** Drops a token the server refused; the user signs in again. */
	public void clearToken() {
		// The uid and the name stay, but getCurrentUser now returns null because isLoggedIn is
		// false.
		preferences.edit().remove(ACCESS_TOKEN).commit();
	}

	/** The implicit grant gives no refresh token: a new token comes only from signing in again. */
	public void refreshToken() {
		clearToken();
	}

	/** The signed-in user's name, or null when nobody is signed in. */
	public String getCurrentUser() {
		return isLoggedIn() ? preferences.getString(USER_NAME, null) : null;
	}

	public String getUserId() {
		return getUid();
	}

	public String getUid() {
		return preferences.getString(UID, null);
	}

	public String getAccessToken() {
		return preferences.getString(ACCESS_TOKEN, null);
	}

	public ApiHeader getScoreApiHeader() {
		// Built fresh on every call from the stored values, so uid and token are null when nobody
		// is signed in.
		return new ApiHeader(getUid(), getAccessToken(), YjUtils.getAppKey(context), YjUtils.getAppSecret(context));
	}
}
