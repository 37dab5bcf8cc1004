/*
 * An activity that lists nearby players in a pull-to-refresh list with tabs for ordering. onCreate
 * binds the views and listeners, shows the no-network panel when offline, and creates the adapter.
 * It then takes coordinates from the shared Session and starts a NearbyPlayersLoadTask for the
 * current leaderboard and tab. The refresh listener and adapter are attached after that task
 * starts. longitude, latitude, currentTab and locationReady are package-visible state that the
 * helper classes receive through this activity.
 */
package com.branetix.game.ui;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.branetix.R;
import com.branetix.game.ui.adapter.NearbyPlayersAdapter;
import com.branetix.game.ui.widget.NearbyListView;
import com.branetix.game.ui.widget.NoNetwokView;
import com.branetix.util.YjUtils;
import com.branetix.util.location.LocationService;
import com.branetix.util.location.Session;
import com.branetix.util.log.YJLog;

public class NearbyPlayersView extends Activity {

  static final int TAB_ORDER_SCORE = 0;
  /**
   * Tab indices follow the order score, time, distance.
   */
  static final int TAB_ORDER_TIME = TAB_ORDER_SCORE + 1;
  /**
   * The tab indices are 0, 1 and 2. The task receives them through currentTab.
   */
  static final int TAB_ORDER_DISTANCE = TAB_ORDER_SCORE + 2;

  private ImageButton backButton;
  private RadioGroup tabGroup;

  NearbyListView nearbyListView;
  NearbyPlayersAdapter adapter;
  NoNetwokView noNetworkView;
  String longitude;
  String latitude;

  // 当前选中的tab
  int currentTab = TAB_ORDER_SCORE;
  /**
   * Starts true and is reset by each loadLocation call.
   */
  boolean locationReady = true;

  private void bindViews() {
    backButton = (ImageButton) findViewById(R.id.yj_iv_back);
    tabGroup = (RadioGroup) findViewById(R.id.yj_rg_around_tab);
    noNetworkView = (NoNetwokView) findViewById(R.id.yj_nearby_no_network);
    nearbyListView = (NearbyListView) findViewById(R.id.yj_list_nearby_players);
    backButton.setOnClickListener(new NearbyBackClickListener(this));
    tabGroup.setOnCheckedChangeListener(new NearbyTabCheckListener(this));
    noNetworkView.setOnClickListener(new NearbyNoNetworkClickListener(this));
  }

  final void setNoNetworkVisible(boolean visibility) {
    if (visibility) {
      noNetworkView.setVisibility(View.VISIBLE);
    } else {
      noNetworkView.setVisibility(View.GONE);
    }
  }

  private void bindListeners() {
    backButton.setOnClickListener(new NearbyBackClickListener(this));
    tabGroup.setOnCheckedChangeListener(new NearbyTabCheckListener(this));
    noNetworkView.setOnClickListener(new NearbyNoNetworkClickListener(this));
  }

  /**
   * Uses the Location cached in Session under "location" when it exists. If it is missing, it
   * starts the location service and marks the location as not ready. In that case longitude and
   * latitude keep their previous values, which are null on the first call.
   */
  void loadLocation() {
    Location location = (Location) Session.get("location");
    if (location != null) {
      longitude = String.valueOf(location.getLongitude());
      latitude = String.valueOf(location.getLatitude());
      locationReady = true;
    } else {
      LocationService.getInstance().startLocating(this);
      locationReady = false;
      YJLog.e("获取附近玩家时，定位失败！");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.yj_panel_nearby_friends);
    bindViews();

    if (!YjUtils.isOnline(this)) {
      setNoNetworkVisible(true);
      // Execution continues after this branch, so the adapter is created and the load task still
      // starts while offline.
      nearbyListView.onRefreshComplete();
    }
    adapter = new NearbyPlayersAdapter(this);
    loadLocation();
    nearbyListView.setRefreshing();

    // currentLeaderboardId is the static value that LeaderboardView sets. It stays 0 if that
    // screen never built its pages in this process.
    new NearbyPlayersLoadTask(this, LeaderboardView.currentLeaderboardId, currentTab).execute();

    nearbyListView.setOnRefreshListener(new NearbyListRefreshListener(this));
    // The adapter goes on the inner ListView that the refreshable widget wraps, not on the widget
    // itself.
    ListView list = (ListView) nearbyListView.getRefreshableView();
    list.setAdapter(adapter);
  }

}
