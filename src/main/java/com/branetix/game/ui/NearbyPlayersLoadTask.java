/*
 * Loads nearby players for NearbyPlayersView in the background. onPreExecute checks the network,
 * then either starts locating or reuses the cached location, and records a start time.
 * doInBackground sends the query with a NearbyRequestCallback that writes nearbyPlayers or
 * requestFailed on this task. onPostExecute picks a toast from those fields and locationReady,
 * fills the adapter when players arrived, and ends the refresh spinner.
 */
package com.branetix.game.ui;

import android.os.AsyncTask;

import com.branetix.R;
import com.branetix.game.service.LbsService;
import com.branetix.util.YjUtils;
import com.branetix.util.location.LocationService;
import com.branetix.util.location.Session;
import com.branetix.util.notification.ToastUtil;

import java.util.Vector;

/**
 * 附近的玩家列表加载任务
 */
final  class NearbyPlayersLoadTask extends AsyncTask<Object, Void, Object>
{
    /**
     * Loads nearby players for one board and order type. nearbyPlayers is set by
     * NearbyRequestCallback and stays null if nothing arrives; requestFailed is set when the
     * request fails.
     */
    private int leaderboardId;
    private int orderType;
    Vector nearbyPlayers;
    boolean requestFailed;
    final NearbyPlayersView nearbyView;
    /**
     * Set in onPreExecute only when that method does not take its offline path; left at 0, it
     * makes the elapsed time huge, so fetchNearbyPlayers never waits.
     */
    private long requestStart = 0L;
    private long requestEnd = 0L;
    
    public NearbyPlayersLoadTask(NearbyPlayersView nearbyPlayersView, int leaderboardId, int orderType)
    {
    	nearbyView = nearbyPlayersView;
    	this.leaderboardId = leaderboardId;
    	this.orderType = orderType;
    }
    
    private Void fetchNearbyPlayers(){
    	// The callback writes nearbyPlayers or requestFailed on this task, and onPostExecute reads
    	// them afterwards.
    	new LbsService().queryNearbyUsers(this.leaderboardId, this.nearbyView.longitude, this.nearbyView.latitude, this.orderType, new NearbyRequestCallback(this));
    	this.requestEnd = System.currentTimeMillis();
    	
    	// 请求过快时稍作等待
    	if(1000 > this.requestEnd-this.requestStart){
    		try {
				Thread.sleep(700);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    	}
		return null;
    }

    
    /**
     * Applies the result to the view the way onPostExecute does, but returns right after ending
     * the spinner when offline.
     */
    private void handleResult(){
    	
    	if (!YjUtils.isOnline(this.nearbyView)) {
            this.nearbyView.setNoNetworkVisible(true);
            this.nearbyView.nearbyListView.onRefreshComplete();
            return;
        }
    	
   	 	this.nearbyView.setNoNetworkVisible(false);
   	 	
        if (this.nearbyView.locationReady)
        {
          if (this.requestFailed)
            ToastUtil.showToastShort(this.nearbyView, R.string.yj_error_network);
          else if (this.nearbyPlayers == null)
            ToastUtil.showToastShort(this.nearbyView, "附近没有玩家");
        }
        else
        {
          ToastUtil.showToastShort(this.nearbyView, "定位失败,检查是否开启定位服务!");
        }
        
        if (this.nearbyPlayers != null){
          this.nearbyView.adapter.setItems(this.nearbyPlayers);
        }
        
        this.nearbyView.nearbyListView.onRefreshComplete();  	
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
    	return this.fetchNearbyPlayers();
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        // When offline at completion, no toast is shown and the list keeps its items.
        if (!YjUtils.isOnline(this.nearbyView)) {
            this.nearbyView.setNoNetworkVisible(true);
            
        } else {
             this.nearbyView.setNoNetworkVisible(false);
           
	        // A location failure outranks everything else; with a location, a failed request beats
	        // a null list, and a null list with no failure means nobody nearby.
	        if (this.nearbyView.locationReady)
	        {
	          if (this.requestFailed)
	            ToastUtil.showToastShort(this.nearbyView, R.string.yj_error_network);
	          else if (this.nearbyPlayers == null)
	            ToastUtil.showToastShort(this.nearbyView, "附近没有玩家");
	        }
	        else
	        {
	          ToastUtil.showToastShort(this.nearbyView, "定位失败,检查是否开启定位服务!");
	        }
	        
	        if (this.nearbyPlayers != null){
	        	this.nearbyView.adapter.setItems(this.nearbyPlayers);
	        }
        }
      
        this.nearbyView.nearbyListView.onRefreshComplete();
    }
    
    @Override
    protected final void onPreExecute()
    {
        
        // Only the offline case with the no-network view not yet shown stops here; when that view
        // is already showing, the code takes the online path below.
        if ((!YjUtils.isOnline(this.nearbyView)) && (!this.nearbyView.noNetworkView.isShown())){
            this.nearbyView.setNoNetworkVisible(true);
            this.nearbyView.nearbyListView.onRefreshComplete();
        } else {
            this.nearbyView.setNoNetworkVisible(false);
            
            // Locating starts only when nothing is cached; a location cached since the last load
            // replaces the view's coordinates.
            if(Session.get("location") == null){
            	LocationService.getInstance().startLocating(this.nearbyView);	
            } else {
            	this.nearbyView.loadLocation();
            }
            
            this.requestStart = System.currentTimeMillis();
        }
    }
}
