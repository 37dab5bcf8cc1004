package com.branetix.oauth;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.branetix.util.YjUtils;
import com.branetix.util.constant.YJCommContants;

/**
 * Sign-in page: runs the implicit grant of YJCommContants in a WebView and catches the redirect to
 * CALLBACK, whose fragment carries access_token, uid and user_name (or an error). Screens that
 * start it read loginFinished / loginCancelled when they resume.
 */
public class OAuthView extends Activity {

	public static boolean loginCancelled = false;
	public static boolean loginFinished = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!url.startsWith(YJCommContants.CALLBACK)) {
					return false;
				}
				signedIn(Uri.parse(url));
				return true;
			}
		});
		setContentView(webView);
		webView.loadUrl(String.format(YJCommContants.AUTHORIZE_URL, YjUtils.getAppKey(this),
				Uri.encode(YJCommContants.CALLBACK)));
	}

	private void signedIn(Uri redirect) {
		Uri fields = Uri.parse("?" + redirect.getEncodedFragment());
		String accessToken = fields.getQueryParameter("access_token");
		if (null == accessToken) {
			// e.g. error=access_denied: the user turned the sign-in down
			loginCancelled = true;
		} else {
			UserTokenManager.getInstance().init(this);
			UserTokenManager.getInstance().saveToken(accessToken, fields.getQueryParameter("uid"),
					fields.getQueryParameter("user_name"));
			loginFinished = true;
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		loginCancelled = true;
		super.onBackPressed();
	}
}
