/*
 * Shows a web page in a WebView and downloads any file the page offers, then opens it with the
 * package installer. onCreate loads the URL from the launching intent, and the WebView's download
 * listener starts one updateThread per download. Each thread writes the file to storage and posts
 * messages to handler, which drives a progress notification on the main thread. The two maps,
 * keyed by the guessed file name, carry each download's Notification and notify id from the thread
 * to the handler. An entry there blocks a second download of that name until success removes it.
 */
package com.ixvator.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RemoteViews;

import com.ixvator.sdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

public class AdActivity extends Activity {

	private static final String TAG = "Ssjjsy-GameCenterActivity";
	WebView mWebView;
	private boolean goBackFlag = false;
	private ProgressDialog mSpinner;

	private NotificationManager updateNotificationManager = null;
	// Filled by the download threads, read by the handler.
	private ConcurrentHashMap<String, Notification> notfiyMap = new ConcurrentHashMap<String, Notification>();
	/**
	 * Notify id per file name, the low 32 bits of the start time, so each download gets its own
	 * notification unless two start in the same millisecond.
	 */
	private ConcurrentHashMap<String, Integer> notfiyMapInt = new ConcurrentHashMap<String, Integer>();

	/**
	 * Canonical path of the latest download written to external storage; it is not set when the
	 * file goes to internal storage.
	 */
	private String downFileName;

	/**
	 * Handler message codes: DOWNLOAD_COMPLETE carries a progress percentage in arg1 rather than
	 * marking the end, and DOWNLOAD_FALL marks a failure.
	 */
	private final int DOWNLOAD_START = 0;
	private final int DOWNLOAD_COMPLETE = 1;
	private final int DOWNLOAD_FALL = 2;
	private final int DOWNLOAD_SUCCESS = 3;

	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notfiyMap.clear();
		notfiyMapInt.clear();
		mSpinner = new ProgressDialog(this);
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("加载中...");
		updateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The channel id is the package name, the same id run() passes to Notification.Builder, so
		// the download notifications post to this low-importance channel.
		updateNotificationManager.createNotificationChannel(new NotificationChannel(getPackageName(), getPackageName(), NotificationManager.IMPORTANCE_LOW));
		// The custom title must be requested before setContentView, and its layout can only be set
		// with setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.page_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_bar);
		ImageButton btn = (ImageButton) findViewById(R.id.ssjjsyclose);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AdActivity.this.finish();
			}
		});

		mWebView = (WebView) findViewById(R.id.v_page);
		mWebView.setWebViewClient(new SsjjsyWebViewClient());
		mWebView.setDownloadListener(new GameWebViewDownLoadListener());
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setVisibility(View.VISIBLE);
		// The page to show comes from the urlstr extra of the intent that started this activity.
		String url_start = getIntent().getStringExtra("urlstr");
		mWebView.loadUrl(url_start);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back steps through the WebView's history first; only with no earlier page does the key
		// fall to the default Activity handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@SuppressWarnings("unused")
	private void lockScreen() {
		Configuration cfg = getResources().getConfiguration();
		if (cfg.orientation == cfg.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (cfg.orientation == cfg.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (cfg.hardKeyboardHidden == cfg.HARDKEYBOARDHIDDEN_NO) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (cfg.hardKeyboardHidden == cfg.HARDKEYBOARDHIDDEN_YES) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@SuppressLint("InlinedApi")
	private void unlockScreen() {
		// Hands the orientation back to the sensor, releasing a lock set by lockScreen.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	/************************************** 辅助类 **************************************/

	@SuppressLint("SetJavaScriptEnabled")
	private class GameWebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLength) {
			// Each download runs on its own thread, since the connection and file writes may not
			// run on the main thread.
			new Thread(new updateThread(url, userAgent, contentDisposition, mimetype, contentLength)).start();
		}
	}

	class updateThread implements Runnable {
		private String url;
		private String userAgent;
		private String contentDisposition;
		private String mimetype;
		private long contentLength;
		private String urlName;

		public updateThread(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLength) {
			this.url = url;
			this.userAgent = userAgent;
			this.contentDisposition = contentDisposition;
			this.mimetype = mimetype;
			this.contentLength = contentLength;
			// The name downloadFile saves the file under, which the installer is handed.
			urlName = URLUtil.guessFileName(url, contentDisposition, mimetype);
		}

		@SuppressLint("NewApi")
		@Override
		public void run() {
			// A download of the same file name already has a map entry, so this request is
			// dropped.
			if (notfiyMap.containsKey(urlName)) {
				return;
			}
			// Tapping the notification during the download brings this activity back; SINGLE_TOP
			// reuses it when it is already on top.
			Intent updateIntent = new Intent(AdActivity.this, AdActivity.class);
			updateIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent updatePendingIntent = PendingIntent.getActivity(AdActivity.this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);

			// Each download thread builds its own notification.
			Notification updateNotification = new Notification.Builder(AdActivity.this, getPackageName()).build();
			updateNotification.icon = R.drawable.down_icon;
			updateNotification.flags = Notification.FLAG_NO_CLEAR;
			updateNotification.contentView = new RemoteViews(getPackageName(), R.layout.notification);
			updateNotification.contentIntent = updatePendingIntent;

			// Both entries must exist before the first message is sent, because every handler case
			// looks them up by urlName.
			notfiyMap.put(urlName, updateNotification);
			notfiyMapInt.put(urlName, (int) System.currentTimeMillis());
			Message msg = null;
			try {
				msg = handler.obtainMessage();
				msg.what = DOWNLOAD_START;
				msg.obj = urlName;
				handler.sendMessage(msg);
				// A response other than 200 returns 0 without throwing, so neither success nor
				// failure is posted for it.
				if (downloadFile(url, userAgent, contentDisposition, mimetype, contentLength) > 0) {
					Message msgSuccess = handler.obtainMessage();
					msgSuccess.what = DOWNLOAD_SUCCESS;
					msgSuccess.obj = urlName;
					handler.sendMessage(msgSuccess);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				msg = handler.obtainMessage();
				msg.what = DOWNLOAD_FALL;
				msg.obj = urlName;
				handler.sendMessage(msg);
			}
		}

		private long downloadFile(String urlString, String userAgent, String contentDisposition, String mimetype,
				long contentLength) throws IOException {
			long filesize = 0;
			int downLoadFileSize = 0;
			String storageState = Environment.getExternalStorageState();
			boolean sDcardExist = storageState.equals(Environment.MEDIA_MOUNTED);
			String filename = URLUtil.guessFileName(urlString, contentDisposition, mimetype);
			FileOutputStream FOS = null;
			InputStream is = null;
			int updateTotalSize = 0;
			try {
				// With external storage mounted the file goes to the app's external files
				// directory; otherwise it becomes a private file of the same name in internal
				// storage.
				if (sDcardExist) {
					File fileName = new File(getExternalFilesDir(null), filename);
					FOS = new FileOutputStream(fileName);
					downFileName = fileName.getCanonicalPath();
				} else {
					FOS = openFileOutput(filename, Context.MODE_PRIVATE);

				}
				URL mUrl = new URL(urlString);
				HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();

				connection.setDoInput(true);
				connection.connect();
				// The length the server reports, used below as the denominator of the percentage.
				updateTotalSize = connection.getContentLength();
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					is = connection.getInputStream();
					byte[] buf = new byte[1024];
					while (true) {
						int n = is.read(buf);
						if (n == -1) {
							break;
						}
						FOS.write(buf, 0, n);
						filesize += n;
						// Posts step 1 on the first read, then one more step only when the real
						// percentage minus one exceeds the last step posted, so the bar trails by
						// a point and rises by at most one per read. With 1000 bytes in total and
						// step 1 posted, a read bringing filesize to 30 gives 3 - 1 = 2 > 1, so
						// step 2 is posted.
						if (downLoadFileSize == 0 || (int) (filesize * 100 / updateTotalSize) - 1 > downLoadFileSize) {
							downLoadFileSize++;
							Message msg = handler.obtainMessage();
							msg.what = DOWNLOAD_COMPLETE;
							msg.arg1 = downLoadFileSize;
							msg.obj = urlName;
							handler.sendMessage(msg);
						}
					}
					is.close();
					FOS.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A part-way download is a failure: the caller reports it.
				throw e;
			} finally {
				if (is != null) {
					is.close();
				}
				if (FOS != null) {
					FOS.close();
				}
			}
			return filesize;
		}
	}

	/**
	 * Built while the activity is constructed on the main thread, so notification updates and
	 * startActivity run there; messages from one download thread arrive in send order, so START is
	 * handled before any progress.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case DOWNLOAD_START:
				// The ticker shows the file name when the notification is first posted.
				notfiyMap.get(msg.obj).tickerText = (String) msg.obj;
				updateNotificationManager.notify(notfiyMapInt.get(msg.obj),
						notfiyMap.get(msg.obj));
				break;
			case DOWNLOAD_COMPLETE:
				notfiyMap.get(msg.obj).contentView.setProgressBar(R.id.update_notification_progressbar,
						100, msg.arg1, false);
				notfiyMap.get(msg.obj).contentView.setTextViewText(R.id.update_notification_downname,
						(String) msg.obj);
				notfiyMap.get(msg.obj).contentView.setTextViewText(R.id.update_notification_progresstext,
						msg.arg1 + "%");
				updateNotificationManager.notify(notfiyMapInt.get(msg.obj),
						notfiyMap.get(msg.obj));
				break;
			// On failure both map entries stay, so a later download of the same name stops at the
			// check in run().
			case DOWNLOAD_FALL:
				notfiyMap.get(msg.obj).contentView.setTextViewText(R.id.update_notification_progresstext,
						"下载失败");
				updateNotificationManager.notify(notfiyMapInt.get(msg.obj),
						notfiyMap.get(msg.obj));
				break;
			case DOWNLOAD_SUCCESS:
				// Another app may not be given a file:// Uri: AdFileProvider serves the file.
				Uri uri = Uri.parse("content://" + getPackageName() + ".ixvator/" + Uri.encode((String) msg.obj));
				// The installer starts at once, and the notification is given the same intent as
				// its tap action.
				Intent installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
				installIntent.setAction(Intent.ACTION_VIEW);
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(installIntent);
				PendingIntent updatePendingIntent = PendingIntent.getActivity(AdActivity.this, 0, installIntent,
						PendingIntent.FLAG_IMMUTABLE);
				notfiyMap.get(msg.obj).contentIntent = updatePendingIntent;
				notfiyMap.get(msg.obj).contentView.setTextViewText(R.id.update_notification_progresstext,
						"下载成功,点击安装。");
				notfiyMap.get(msg.obj).contentView.setProgressBar(R.id.update_notification_progressbar,
						100, 100, false);
				updateNotificationManager.notify(notfiyMapInt.get(msg.obj),
						notfiyMap.get(msg.obj));
				// The notification is cancelled right after its final update and both entries
				// removed, which lets the same file name be downloaded again.
				updateNotificationManager.cancel(notfiyMapInt.get(msg.obj));
				notfiyMap.remove(msg.obj);
				notfiyMapInt.remove(msg.obj);
				break;
			}
		};
	};

	private class SsjjsyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean ret = false;
			if (url.startsWith("ssjjsy://close")) {
				AdActivity.this.finish();
				ret = true;
			}
			return ret;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The spinner is shown and dismissed only while the activity is not finishing, so no
			// dialog is touched on a closing window.
			if (AdActivity.this != null && !AdActivity.this.isFinishing()) {
				AdActivity.this.mSpinner.show();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (AdActivity.this != null && !AdActivity.this.isFinishing()) {
				AdActivity.this.mSpinner.dismiss();
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Reject pages whose certificate cannot be verified
			handler.cancel();
		}
	}

}
