/*
 * Runs YJAgent's start-up report under Robolectric against a local StatisticsServer, whose address
 * reaches the agent through the statistics.url system property. Each test builds an activity on a
 * chosen connected network, calls onResume and polls until a request arrives. It then stops the
 * server and clears the property so later tests start clean.
 */
package com.branetix.analytic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.branetix.analytic.util.PhoneUtils;
import com.branetix.stub.StatisticsServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The start-up report against the statistics server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YJAgentTest {

	/** An activity on the given network, as a new process sees it. */
	private static Activity onNetwork(int type, String typeName) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				type, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(network, "mTypeName", typeName); // the shadow leaves it unset
		// The network is stored both under its type and as the active one, so lookups by type and
		// by active network return the same info.
		shadowOf(cm).setNetworkInfo(type, network);
		shadowOf(cm).setActiveNetworkInfo(network);
		// As on API 35: the phone's ids are refused to the app.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		YJAgent.shouldReport = true; // a new process
		return activity;
	}

	private static void waitForReport(StatisticsServer server) throws Exception {
		// Polls at most 100 times, about ten seconds, sleeping in real time while the report is
		// sent and idling the main looper so work posted back to it can run.
		for (int i = 0; i < 100 && server.requests().isEmpty(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void onResumeSendsOneReportPerProcess() throws Exception {
		StatisticsServer server = new StatisticsServer();
		System.setProperty("statistics.url", server.start() + "/statistics_mobile/log.js");
		try {
			Activity activity = onNetwork(ConnectivityManager.TYPE_WIFI, "WIFI");

			YJAgent.onResume(activity);
			waitForReport(server);
			YJAgent.onResume(activity);
			// Gives a second, unwanted request time to reach the server before the count is
			// checked.
			Thread.sleep(500);

			assertEquals(1, server.requests().size());
			DisplayMetrics screen = activity.getResources().getDisplayMetrics();
			// Wrapping the query in '&' makes each contains check match a whole parameter, so
			// versionCode=10 would not pass for versionCode=1.
			String query = "&" + server.requests().get(0) + "&";
			assertTrue(query, query.contains("&appKey=yj_app_key&") && query.contains("&versionCode=1&")
					&& query.contains("&screen=" + screen.widthPixels + "*" + screen.heightPixels + "&")
					&& query.contains("&newUid=0&"));
			assertEquals(1, PhoneUtils.isNewUser(activity));
		} finally {
			server.stop();
			System.clearProperty("statistics.url");
		}
	}

	@Test
	public void aMobileNetworkWithNoExtraInfoStillReports() throws Exception {
		StatisticsServer server = new StatisticsServer();
		System.setProperty("statistics.url", server.start() + "/statistics_mobile/log.js");
		try {
			YJAgent.onResume(onNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
			waitForReport(server);
			// A mobile connection set up here carries no extra info, and the report must still go
			// out.
			assertEquals(1, server.requests().size());
		} finally {
			server.stop();
			System.clearProperty("statistics.url");
		}
	}
}
